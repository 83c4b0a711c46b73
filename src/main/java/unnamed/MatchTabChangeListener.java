/*
 * Switches the match guess screen's tab content in one fragment transaction: hides the current
 * tab's fragment, then shows the chosen one or, on first choice, creates it with the match id and
 * adds it to the tab content frame. It then records the new current tab, commits, and starts the
 * fragment's lazy load if it is already added and not yet loaded.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

/**
 * Click tabWidget, switch the shown fragment.
 */
public class MatchTabChangeListener implements TabHost.OnTabChangeListener {

    final MatchGuessActivity activity;
    public MatchTabChangeListener(MatchGuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (StringUtils.isEmpty(tabId)) return;
        FragmentTransaction trans = MatchGuessActivity.getFragmentManager(activity).beginTransaction();
        MatchTab[] tabs = MatchTab.values();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId().equals(tabId)) {
                // The fragment at the recorded current tab must exist, since hide is called on it
                // before anything new is created.
                trans.hide(MatchGuessActivity.getFragments(activity)[MatchGuessActivity.getCurrentTab(activity)]);
                if (MatchGuessActivity.getFragments(activity)[i] == null) {
                    MatchGuessActivity.getFragments(activity)[i] = MatchTab.createFragment(tabId, MatchGuessActivity.getMatchId(activity));
                    trans.add(android.R.id.tabcontent, MatchGuessActivity.getFragments(activity)[i]);
                } else {
                    trans.show(MatchGuessActivity.getFragments(activity)[i]);
                }
                MatchGuessActivity.setCurrentTab(activity, i);
                trans.commit();
                LazyLoadFragment lazyLoadFragment = (LazyLoadFragment) MatchGuessActivity.getFragments(activity)[i];
                lazyLoadFragment.setLoadOnCreate();
                // Commit runs later, so a fragment created just now is normally not added yet;
                // this call covers fragments that are shown again.
                if (lazyLoadFragment.isAdded() && !lazyLoadFragment.hasLazyLoaded()) {
                    lazyLoadFragment.lazyLoad();
                }
                return;
            }
        }
    }
}
