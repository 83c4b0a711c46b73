/*
 * A Runnable that asks SplashActivity to check and carry out its navigation away from the splash
 * screen.
 */
package unnamed;

import com.mitanor.esgame.ui.SplashActivity;

public class SplashJumpRunnable implements Runnable {

    final SplashActivity activity;

    public SplashJumpRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity.checkNavigation(activity);
    }
}
