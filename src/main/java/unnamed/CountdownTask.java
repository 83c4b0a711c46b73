/*
 * Timer task for the login page. Each run computes 60 minus the whole seconds since countdownStart
 * and posts the result to the page's handler in the message's what field; for example, it posts 59
 * after 1,200 ms.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final LoginFragment page;

    CountdownTask(LoginFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        long duration = System.currentTimeMillis() - page.countdownStart;
        int seconds = 60 - (int) Math.floor(duration / 1000d);
        Message msg = Message.obtain();
        msg.what = seconds;
        page.countdownHandler.sendMessage(msg);
    }
}
