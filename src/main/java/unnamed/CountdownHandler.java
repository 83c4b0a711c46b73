/*
 * Applies the login page's countdown ticks. A positive seconds value rewrites the send-code button
 * with the fragment's countdown format, and zero or below hands over to onCountdownFinished.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountdownHandler extends Handler {
    final LoginFragment fragment;
    CountdownHandler(LoginFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int secondsLeft = msg.what;
        if (secondsLeft > 0) {
            fragment.sendCodeButton.setText(String.format(fragment.countdownFormat, secondsLeft));
        } else {
            fragment.onCountdownFinished();
        }
    }
}
