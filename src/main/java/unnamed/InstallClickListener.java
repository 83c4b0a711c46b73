/*
 * Opens the downloaded update for installation when the full progress strip is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mitanor.esgame.ui.ForceUpdateActivity;

import java.io.File;

class InstallClickListener implements View.OnClickListener {

    final ForceUpdateHandler handler;

    InstallClickListener(ForceUpdateHandler forceUpdateHandler) {
        handler = forceUpdateHandler;
    }

    @Override
    public void onClick(View v) {
        // The update screen is finished before the installer is launched.
        handler.activity.finish();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The file is the target path of the download task found by the update's downUrl, and it
        // is opened with the Android package MIME type.
        intent.setDataAndType(Uri.fromFile(new File(ForceUpdateActivity.getDownloadManager(handler.activity).getTaskByUrl(ForceUpdateActivity.getUpdateInfo(handler.activity).downUrl).getTargetPath())), "application/vnd.android.package-archive");
        // Starts the installer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.activity.startActivity(intent);
    }

}
