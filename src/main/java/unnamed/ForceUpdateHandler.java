/*
 * Applies download messages to ForceUpdateActivity's views, as the Handler.Callback fed by
 * ForceUpdateDownloadListener. During the download the action text shows the percent and the
 * progress strip grows to that share of its full width. On completion the strip fills and becomes
 * the button that installs the downloaded package.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.ForceUpdateActivity;

public class ForceUpdateHandler implements Handler.Callback {

    final ForceUpdateActivity activity;

    public ForceUpdateHandler(ForceUpdateActivity forceUpdateActivity) {
        activity = forceUpdateActivity;
    }

    // what 1: download progress in percent, what 2: download finished
    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message message) {
        // Every message, whatever its what value, must carry an integer string in obj, or parsing
        // throws before the switch is reached.
        int percent = Integer.parseInt(message.obj.toString());
        switch (message.what) {
            case 1:
                ForceUpdateActivity.getActionText(activity).setText(percent + "%");
                ViewGroup.LayoutParams layoutParams = ForceUpdateActivity.getProgressStrip(activity).getLayoutParams();
                // At 45 percent with a full width of 600 pixels, the strip is set to 270.
                layoutParams.width = (int) ((percent * 1.0f / 100) * ForceUpdateActivity.getProgressFullWidth(activity));
                ForceUpdateActivity.getProgressStrip(activity).setLayoutParams(layoutParams);
                break;
            case 2:
                ForceUpdateActivity.getActionText(activity).setText(R.string.launch_updated_version_notice);
                ViewGroup.LayoutParams fullWidthParams = ForceUpdateActivity.getProgressStrip(activity).getLayoutParams();
                fullWidthParams.width = ForceUpdateActivity.getProgressFullWidth(activity);
                ForceUpdateActivity.getProgressStrip(activity).setLayoutParams(fullWidthParams);
                // Only after the download finishes does a tap on the strip start installation.
                ForceUpdateActivity.getProgressStrip(activity).setOnClickListener(new InstallClickListener(this));
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
