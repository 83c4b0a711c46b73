/*
 * Saves the navigation menus fetched during the splash screen, together with their version, and
 * records mission 103 as done.
 */
package unnamed;

import com.mitanor.esgame.ui.SplashActivity;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

public class SplashCallback extends ActivityErrorSubscriber<NavigationMenus> {

    final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, BaseFragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = splashActivity;
    }

    @Override
    public void onData(NavigationMenus navigationMenus) {
        // A null or empty list leaves the stored menus and version unchanged.
        if (navigationMenus.list != null && navigationMenus.list.size() > 0) {
            PreferenceStore.getInstance().setNavMenu(navigationMenus.list);
            PreferenceStore.getInstance().setNavMenuVersion(navigationMenus.version);
            PreferenceStore.getInstance().setMission103CompleteTime();
        }
    }

    /**
     * Errors are not shown to the user.
     */
    @Override
    public void showError(Throwable throwable) {
    }

}
