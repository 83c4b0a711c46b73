/*
 * Watchdog that ends a payment attempt twenty minutes after the given start time, posting
 * PayTimeoutNotifier through runOnUiThread. run() blocks its thread with sleeps until it ends.
 */
package unnamed;

import android.os.SystemClock;

import com.ipaynow.plugin.activity.PayMethodActivity;

import java.util.Date;

public final class PayTimeoutWaiter implements Runnable {
    private final Date startTime;
    final PayMethodActivity activity;

    public PayTimeoutWaiter(PayMethodActivity activity, Date startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        boolean waiting = true;

        // polls every 100 ms until the time limit passes or the activity reports that paying is over
        while(waiting) {
            Date currentTime = new Date(System.currentTimeMillis());
            long elapsed = currentTime.getTime() - this.startTime.getTime();
            // 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes; the long literal keeps the
            // product in long arithmetic.
            if (elapsed >= 20L * 60 * 1000) {
                this.activity.runOnUiThread(new PayTimeoutNotifier(this));
                waiting = false;
            } else {
                // When the activity reports that paying is over, the loop sleeps once more before
                // exiting and posts no notifier.
                if (PayMethodActivity.isFinishedPaying(this.activity)) {
                    waiting = false;
                }
                SystemClock.sleep(100L);
            }
        }

    }
}
