/*
 * Switches the visible fragment when the main TabHost changes tab. In one transaction it hides the
 * current tab's fragment, then adds the new tab's fragment on first selection or shows it again
 * afterwards. It records the new index in activity.currentTabIndex, which the next switch hides.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity activity;

    public MainTabChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (!StringUtils.isEmpty(tabId)) {
            FragmentTransaction fragmentTransaction = MainActivity.getTabFragmentManager(activity).beginTransaction();
            MainTab[] values = MainTab.values();
            for (int i = 0; i < values.length; i++) {
                if (values[i].getId().equals(tabId)) {
                    fragmentTransaction.hide(MainActivity.getTabFragments(activity)[activity.currentTabIndex]);
                    // Fragments are built lazily and cached in the activity's array at the tab's
                    // position.
                    if (MainActivity.getTabFragments(activity)[i] == null) {
                        MainActivity.getTabFragments(activity)[i] = MainTab.createFragment(tabId);
                        fragmentTransaction.add(R.id.realtabcontent, MainActivity.getTabFragments(activity)[i]);
                    } else {
                        fragmentTransaction.show(MainActivity.getTabFragments(activity)[i]);
                    }
                    activity.currentTabIndex = i;
                    break;
                }
            }
            try {
                // Commits even after state has been saved; exceptions thrown by the commit are
                // ignored.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e1) {
            }
        }
    }
}
