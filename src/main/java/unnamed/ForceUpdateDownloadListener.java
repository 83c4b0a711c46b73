/*
 * Forwards download events for the forced update to ForceUpdateActivity's handler as messages:
 * what 1 carries the percent done and what 2 signals completion. On finish or error it marks the
 * update as no longer running.
 */
package unnamed;

import android.os.Message;

import com.mitanor.esgame.ui.ForceUpdateActivity;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.listener.DownloadListener;

public class ForceUpdateDownloadListener extends DownloadListener {

    final ForceUpdateActivity activity;

    public ForceUpdateDownloadListener(ForceUpdateActivity forceUpdateActivity) {
        activity = forceUpdateActivity;
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        Message message = ForceUpdateActivity.getHandler(activity).obtainMessage();
        message.what = 1;
        // The handler parses obj with Integer.parseInt, so the percent is sent as a whole-number
        // string: progress 0.45678 rounds to 4568, becomes 45.68 and is truncated to "45".
        message.obj = (int) (Math.round(downloadInfo.getProgress() * 10000) * 1.0f / 100) + "";
        ForceUpdateActivity.getHandler(activity).sendMessage(message);
    }

    @Override
    public void onFinish(DownloadInfo downloadInfo) {
        Message message = ForceUpdateActivity.getHandler(activity).obtainMessage();
        message.what = 2;
        message.obj = 100 + "";
        ForceUpdateActivity.getHandler(activity).sendMessage(message);
        // Clearing the flag allows the update to be started again.
        ForceUpdateActivity.setUpdateStarted(activity, false);
    }

    @Override
    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
        AppUtils.showToast("暂时无法完成下载，请退出后重试");
        ForceUpdateActivity.setUpdateStarted(activity, false);
    }
}
