/*
 * Wraps an ORMLite Dao for DownloadInfo rows, fetched from DatabaseHelper when constructed, and
 * offers listing, inserting, deleting by url and updating. Each method catches SQLException,
 * prints it and returns normally, so a failed read yields a null list and a failed write is
 * silently skipped.
 */
package com.lzy.okhttpserver.download;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DownloadInfoDao {
    private Dao<DownloadInfo, Integer> dao;

    public DownloadInfoDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(DownloadInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DownloadInfo> queryForAll() {
        List<DownloadInfo> downloadInfos = null;
        try {
            downloadInfos = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return downloadInfos;
    }

    public void create(DownloadInfo info) {
        try {
            dao.create(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String url) {
        try {
            // Deletes every row whose url column equals the given url: queryForEq first collects
            // the matching rows, then delete removes that collection.
            dao.delete(dao.queryForEq("url", url));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(DownloadInfo info) {
        try {
            dao.update(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
