/*
 * Turns download messages from DownloadProgressListener into updates of the app-update
 * notification held by AppUpdateService. When the download finishes, it offers the downloaded
 * package for installation and launches the installer. Progress and finish share one notification
 * id, so each update replaces the previous one.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.mitanor.esgame.R;
import com.mitanor.esgame.globaluse.AppUpdateService;

import java.io.File;

public class DownloadNotificationHandler implements Handler.Callback {
    final AppUpdateService service;

    public DownloadNotificationHandler(AppUpdateService service) {
        this.service = service;
    }

    // what: 1 = progress update, 2 = download finished
    @Override
    public boolean handleMessage(Message msg) {
        // This is parsed before the switch, so every message sent here must carry a numeric string
        // in obj, finish messages included ("100").
        final int progress = Integer.parseInt(msg.obj.toString());
        switch (msg.what) {
            case 1:
                RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.layout_update_notification_view);
                contentView.setTextViewText(R.id.tvUpdateStatus, "正在下载中");
                // The maximum is 100 because progress arrives as a whole percent from
                // DownloadProgressListener.
                contentView.setProgressBar(R.id.pbUpdateDownload, 100, progress, false);
                contentView.setTextViewText(R.id.tvUpdateProgress, String.format(service.getResources().getString(R.string.update_text_progress), progress));
                service.notification.contentView = contentView;
                service.notificationManager.notify(10010, service.notification);
                break;
            case 2:
                RemoteViews successView = new RemoteViews(service.getPackageName(), R.layout.layout_update_notification_view);
                service.notification.tickerText = "";
                successView.setTextViewText(R.id.tvUpdateStatus, "下载完成,点击安装");
                successView.setProgressBar(R.id.pbUpdateDownload, 100, progress, false);
                successView.setTextViewText(R.id.tvUpdateProgress, progress + "%");
                final Intent updateIntent = new Intent();
                updateIntent.setAction(Intent.ACTION_VIEW);
                // The file path comes from the download task registered for the service's download
                // URL, so that task must still be known to the download manager at this point.
                Uri uri = Uri.fromFile(new File(AppUpdateService.getDownloadManager(service).getTaskByUrl(AppUpdateService.getDownloadUrl(service)).getTargetPath()));
                updateIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.notification.contentView = successView;
                // Auto-cancel removes the notification once the user taps it to install.
                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                service.notification.contentIntent = PendingIntent.getActivity(service, 1, updateIntent, 0);
                service.notificationManager.cancel(10010);
                service.notificationManager.notify(10010, service.notification);
                // Besides being the tap target, the installer is also opened right away.
                // FLAG_ACTIVITY_NEW_TASK is needed because a service has no task of its own to
                // start an activity in.
                service.startActivity(updateIntent);
                break;
        }
        return false;
    }
}
