// Stand-in for com.lzy.okhttpserver.download.DownloadInfo (okhttp-server): one download task, an ormlite row.
package com.lzy.okhttpserver.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "download_info")
public class DownloadInfo {
    @DatabaseField(generatedId = true)
    Integer id;
    @DatabaseField(columnName = "url")
    String url;
    @DatabaseField
    String targetPath;
    @DatabaseField
    int state;
    /** Fraction done, 0..1. */
    @DatabaseField
    float progress;

    public int getState() {
        return state;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public float getProgress() {
        return progress;
    }
}
