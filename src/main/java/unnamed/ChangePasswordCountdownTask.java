/*
 * Timer task that works out the seconds left in a 60-second window from the activity's last send
 * time. It posts that number to the activity's handler, so the button update runs on the handler's
 * looper rather than on the timer thread.
 */
package unnamed;

import android.os.Message;

import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

import java.util.TimerTask;

public class ChangePasswordCountdownTask extends TimerTask {
    final ChangePasswordActivity activity;

    private ChangePasswordCountdownTask(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public ChangePasswordCountdownTask(ChangePasswordActivity activity, ChangePasswordClickListener listener) {
        this(activity);
    }

    @Override
    public void run() {
        long duration = System.currentTimeMillis() - ChangePasswordActivity.getLastSendTime(activity);
        // Example: 2,500 ms after sending floors to 2, giving 58; at 60,000 ms or later the value
        // is 0 or negative, which the handler treats as finished.
        int seconds = 60 - (int) Math.floor(duration / 1000d);
        Message msg;
        msg = Message.obtain();
        msg.what = seconds;
        ChangePasswordActivity.getHandler(activity).sendMessage(msg);
    }
}
