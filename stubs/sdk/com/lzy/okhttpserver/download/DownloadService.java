// Stand-in for com.lzy.okhttpserver.download.DownloadService (okhttp-server): only the shared DownloadManager;
// not an Android Service.
package com.lzy.okhttpserver.download;

import android.content.Context;

public class DownloadService {
    private static DownloadManager manager;

    /**
     * One manager per application instance (a new process, or a new Robolectric test, gets a new one).
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        Context app = context.getApplicationContext();
        if (manager == null || manager.context != app) {
            manager = new DownloadManager(app);
        }
        return manager;
    }
}
