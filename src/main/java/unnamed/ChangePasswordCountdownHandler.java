/*
 * Applies countdown ticks on the password page's looper. Each message's what field carries the
 * seconds remaining. Positive values are written into the code button through the activity's
 * format text, and zero or below restores the button.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

public class ChangePasswordCountdownHandler extends Handler {
    final ChangePasswordActivity activity;
    public ChangePasswordCountdownHandler(ChangePasswordActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int seconds = msg.what;
        // A tick sent before the countdown was cancelled is dropped, so it cannot overwrite the
        // restored button.
        if (ChangePasswordActivity.getCountDownTask(activity) == null) {
            return;
        }
        // Example: a tick carrying 42 shows the default code text formatted with 42; a tick
        // carrying 0 or -1 calls restoreCodeButton instead.
        if (seconds > 0) {
            ChangePasswordActivity.getVerifyCodeButton(activity).setText(String.format(ChangePasswordActivity.getDefaultCodeText(activity), seconds));
        } else {
            ChangePasswordActivity.restoreCodeButton(activity);
        }
    }
}
