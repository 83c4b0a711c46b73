/*
 * Downloads an update package and shows it in a custom notification with the fixed id 10010.
 * onCreate builds the notification and the download manager. onStartCommand parses a VersionInfo
 * from the "key_data" JSON extra and calls startDownload, which picks a task action by the package
 * URL. The download listener and the handler are both built with this service and reach its
 * private state through the static accessors at the end. onDestroy cancels the notification.
 */
package com.mitanor.esgame.globaluse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.mitanor.esgame.R;
import com.google.gson.Gson;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttpserver.listener.DownloadListener;

import java.io.File;

import unnamed.AppUtils;
import unnamed.DownloadNotificationHandler;
import unnamed.DownloadProgressListener;
import unnamed.VersionInfo;

public class AppUpdateService extends Service {
	private String downloadUrl;
	public NotificationManager notificationManager;
	public Notification notification;
	private VersionInfo updateInfo;
    private DownloadManager downloadManager;
    /**
     * Created at field initialisation, before onCreate. startDownload sends it message what 2 with
     * obj "100" when the finished file is already on disk.
     */
    private Handler handler = new Handler(new DownloadNotificationHandler(this));
    private DownloadListener downloadListener = new DownloadProgressListener(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);	
		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载...";
		notification.when = System.currentTimeMillis();
		notification.flags = Notification.FLAG_AUTO_CANCEL; // 行为，点击后自动取消
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_download_item);;
		contentView.setProgressBar(R.id.pbDownload, 100, 0, false);
		contentView.setTextViewText(R.id.tvDownloadTitle, "开始下载");
		notification.contentView = contentView;
		// Reusing id 10010 lets later posts replace this notification, and lets onDestroy and the
		// error path in onStartCommand remove it.
		notificationManager.notify(10010, notification);
		downloadManager = DownloadService.getDownloadManager(this.getApplicationContext());
		// This is the same AppUtils.getUpdateDir folder that ForceUpdateActivity sets.
		downloadManager.setTargetFolder(AppUtils.getUpdateDir());

	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		downloadUrl=null;
		notification=null;
		// Must run before the manager field is set to null on the next line.
		notificationManager.cancel(10010);
		notificationManager=null;
	}



	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		try {
			// A missing or malformed "key_data" extra, or a null downUrl, throws here; no download
			// starts, so the start notification is dropped.
			updateInfo = new Gson().fromJson(intent.getStringExtra("key_data"), VersionInfo.class);
			downloadUrl=updateInfo.downUrl;
			startDownload();
		} catch (Exception e) {
			notificationManager.cancel(10010);
		}
		// Returns the superclass start mode whether or not a download began.
		return super.onStartCommand(intent, flags, startId);
	}

	// starts the download, or reports completion if the finished file is still present
	public void startDownload() {
        DownloadInfo downloadInfo = downloadManager.getTaskByUrl(updateInfo.downUrl);
        // Three cases. No task for the URL adds one. A finished task keeps its file and only
        // reports completion, or is removed and re-added when its file is gone. Any other state
        // calls addTask again with the listener.
        if (downloadInfo == null) {
            downloadManager.addTask(updateInfo.downUrl, downloadListener);
        } else if (downloadInfo.getState() == DownloadManager.FINISH) {
            if (new File(downloadInfo.getTargetPath()).exists()) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                // Sends the same message (what 2, obj "100") that ForceUpdateActivity sends in the
                // same case.
                msg.obj = "100";
                handler.sendMessage(msg);
            } else {
                downloadManager.removeTask(updateInfo.downUrl);
                downloadManager.addTask(updateInfo.downUrl, downloadListener);
            }
        } else {
            downloadManager.addTask(updateInfo.downUrl, downloadListener);
        }
	}

    /**
     * Static accessors take the service explicitly, so the handler and listener built with it can
     * read its handler, manager and URL.
     */
    public static Handler getHandler(AppUpdateService thiz) {
        return thiz.handler;
    }

    public static DownloadManager getDownloadManager(AppUpdateService thiz) {
        return thiz.downloadManager;
    }

    public static String getDownloadUrl(AppUpdateService thiz) {
        return thiz.downloadUrl;
    }
}
