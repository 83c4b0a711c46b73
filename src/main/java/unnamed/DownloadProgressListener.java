/*
 * Relays download callbacks to the update service's handler as messages: what 1 carries a percent
 * string and what 2 carries "100". On error it cancels the update notification.
 */
package unnamed;

import android.os.Message;

import com.mitanor.esgame.globaluse.AppUpdateService;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.listener.DownloadListener;

public class DownloadProgressListener extends DownloadListener {
    final AppUpdateService service;

    public DownloadProgressListener(AppUpdateService service) {
        this.service = service;
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        Message msg = AppUpdateService.getHandler(service).obtainMessage();
        msg.what = 1;
        // Treats progress as a fraction. For example, 0.4567 becomes round(4567)=4567, then 45.67,
        // then int 45, which is sent as the string "45".
        msg.obj = (int) (Math.round(downloadInfo.getProgress() * 10000) * 1f / 100) + "";
        AppUpdateService.getHandler(service).sendMessage(msg);
    }

    @Override
    public void onFinish(DownloadInfo downloadInfo) {
        Message msg = AppUpdateService.getHandler(service).obtainMessage();
        msg.what = 2;
        msg.obj = "100";
        AppUpdateService.getHandler(service).sendMessage(msg);
    }

    @Override
    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
        // On failure the progress notification is removed; nothing else is reported.
        if (service.notificationManager != null) {
            service.notificationManager.cancel(10010);
        }
    }
}
