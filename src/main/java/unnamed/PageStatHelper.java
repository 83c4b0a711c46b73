package unnamed;

import android.app.Activity;

/**
 * Page statistics hooks called by BaseFragmentActivity; no statistics SDK is present, so they do
 * nothing.
 */
public class PageStatHelper {

    /**
     * Both hooks have empty bodies, so calling them has no effect.
     */
    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }
}
