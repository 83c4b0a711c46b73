// Stand-in for com.lzy.okhttpserver.download.DownloadManager (okhttp-server): GETs a URL with OkHttp into
// targetFolder/<last URL segment>, reports progress/finish/error to the task's listener on the main thread,
// and keeps the tasks in DownloadInfoDao so they survive a restart.
package com.lzy.okhttpserver.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the okhttp-server manager, which can pause and restart tasks, this one starts an OkHttp
 * call for each new or unfinished task as soon as it is added, and it offers no pause or restart.
 */
public class DownloadManager {
    public static final int DOWNLOADING = 2;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    final Context context;
    private final DownloadInfoDao dao;
    private final Map<String, Task> tasks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String targetFolder;

    DownloadManager(Context context) {
        this.context = context;
        dao = new DownloadInfoDao(context);
        List<DownloadInfo> saved = dao.queryForAll();
        if (saved != null) {
            for (DownloadInfo info : saved) {
                tasks.put(info.url, new Task(info));
            }
        }
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
        new File(targetFolder).mkdirs();
    }

    /**
     * Null for an unknown URL; a finished task stays until it is removed.
     */
    public synchronized DownloadInfo getTaskByUrl(String url) {
        Task task = tasks.get(url);
        return task == null ? null : task.info;
    }

    /**
     * A known URL keeps its task and gets the new listener; the transfer starts again only when it is
     * neither running nor finished.
     */
    public synchronized void addTask(String url, DownloadListener listener) {
        Task task = tasks.get(url);
        if (task == null) {
            DownloadInfo info = new DownloadInfo();
            info.url = url;
            List<String> segments = HttpUrl.get(url).pathSegments();
            info.targetPath = new File(targetFolder, segments.get(segments.size() - 1)).getAbsolutePath();
            dao.create(info);
            task = new Task(info);
            tasks.put(url, task);
        }
        task.listener = listener;
        if (task.info.state != FINISH && task.call == null) {
            task.start();
        }
    }

    /**
     * Cancels the transfer, deletes the rows and the file, and forgets the task.
     */
    public synchronized void removeTask(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            if (task.call != null) {
                task.call.cancel();
                task.call = null;
            }
            new File(task.info.targetPath).delete();
        }
        dao.delete(url);
    }

    public synchronized void removeAllTask() {
        for (String url : new ArrayList<>(tasks.keySet())) {
            removeTask(url);
        }
    }

    private class Task implements Callback {
        final DownloadInfo info;
        volatile DownloadListener listener;
        /** The running transfer, null when none runs. */
        Call call;

        Task(DownloadInfo info) {
            this.info = info;
        }

        void start() {
            info.state = DOWNLOADING;
            info.progress = 0;
            dao.update(info);
            call = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(info.url).build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call c, IOException e) {
            done(c, ERROR, e);
        }

        @Override
        public void onResponse(Call c, Response response) {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(info.targetPath);
                try {
                    byte[] buffer = new byte[8192];
                    long received = 0;
                    int percent = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        received += n;
                        // one callback per whole percent
                        if (total > 0 && received * 100 / total != percent) {
                            percent = (int) (received * 100 / total);
                            info.progress = received * 1f / total;
                            mainHandler.post(() -> listener.onProgress(info));
                        }
                    }
                } finally {
                    out.close();
                }
                done(c, FINISH, null);
            } catch (IOException e) {
                done(c, ERROR, e);
            } finally {
                response.close();
            }
        }

        private void done(Call c, int state, IOException e) {
            synchronized (DownloadManager.this) {
                if (call != c) {
                    return; // removed meanwhile
                }
                call = null;
                info.state = state;
                if (state == FINISH) {
                    info.progress = 1;
                }
                dao.update(info);
            }
            if (state == FINISH) {
                mainHandler.post(() -> listener.onFinish(info));
            } else {
                mainHandler.post(() -> listener.onError(info, e.getMessage(), e));
            }
        }
    }
}
