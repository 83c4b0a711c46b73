/*
 * Drives the splash countdown. Each message either navigates on or schedules the next tick one
 * second later. It then makes the ad container visible and redraws the countdown and skip texts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.SplashActivity;

public class SplashHandler extends Handler {

    final SplashActivity activity;

    public SplashHandler(SplashActivity splashActivity, Looper looper) {
        super(looper);
        activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The count is read before this message calls decrementCountdown, so navigation happens on
        // the tick after the count reaches zero.
        if (SplashActivity.getCountdownSeconds(activity) <= 0 && !SplashActivity.isSkipped(activity)) {
            SplashActivity.checkNavigation(activity);
        } else {
            activity.delayHandler.sendEmptyMessageDelayed(0, 1000L);
        }
        if (SplashActivity.getAdContainer(activity).getVisibility() != View.VISIBLE) {
            SplashActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
        }
        SplashActivity.applyStyledTextTo(activity, SplashActivity.getCountdownView(activity), String.format(activity.getResources().getString(R.string.left_time), SplashActivity.decrementCountdown(activity)));
        SplashActivity.getSkipView(activity).setText(R.string.skip);
    }

}
