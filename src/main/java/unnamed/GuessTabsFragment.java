/*
 * Hosts the guess channel: a TabHost whose tabs only supply indicators, kept in step with a
 * ViewPager that shows one fragment per GuessTab. Tab clicks go through TabChangeListener to the
 * pager, and page swipes go through TabPageChangeListener back to the TabHost and trigger lazy
 * loading. The fragments array is filled once in setupTabs and shared with the pager adapter and
 * both listeners, which reach it through package-private fields.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragment;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.common.widget.DummyTabContent;
import com.mitanor.esgame.ui.guess.GuessTabItemView;

public class GuessTabsFragment extends BaseFragment {
    private static final int TAB_COUNT = GuessTab.values().length;
    TabHost tabHost;
    ViewPager viewPager;
    /**
     * One slot per GuessTab, indexed by ordinal; a slot stays null if creating that fragment
     * failed.
     */
    Fragment[] fragments = new Fragment[TAB_COUNT];
    private int currentTab;
    private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_guess;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        final View contentView = getView();
        if (contentView != null) {
                setupTabs(contentView);
        }
    }
    private void setupTabs(View contentView) {
        tabHost = (TabHost) contentView.findViewById(android.R.id.tabhost);
        // A TabHost found by id must have setup called before any tab is added.
        tabHost.setup();
        tabHost.getTabWidget().setStripEnabled(false);
        GuessTab[] tabs = GuessTab.values();
        for (int i = 0; i < tabs.length; i++) {
            GuessTab tab = tabs[i];
            fragments[i] = GuessTab.createFragment(i);
            GuessTabItemView indicator = new GuessTabItemView(getContext());
            indicator.setIcon(tab.getIconResId());
            tabHost.addTab(tabHost.newTabSpec(tab.getId())
                            .setIndicator(indicator)
                            .setContent(new DummyTabContent(getContext()))
            );
        }
        tabHost.setOnTabChangedListener(tabChangeListener);
        FragmentManager fragmentManager = getChildFragmentManager();
        viewPager = (ViewPager) contentView.findViewById(R.id.pager);


        // A limit equal to the page count keeps every page attached once created, so swiping never
        // tears a tab fragment down.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new GuessPagerAdapter(this, fragmentManager));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        ((LazyLoadFragment) fragments[currentTab]).setLoadOnCreate();
        // Only the starting page is flagged to load on creation; the other tabs load on first
        // selection through TabPageChangeListener.
        tabHost.setCurrentTab(currentTab);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && tabHost != null) {
            // Casts on the assumption that each tab fragment extends LazyLoadFragment, then
            // re-runs the visible tab's resume statistics when this fragment is shown again.
            LazyLoadFragment currentFragment = (LazyLoadFragment) fragments[tabHost.getCurrentTab()];
            if (currentFragment != null) {
                currentFragment.processResumeStatSpecial();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void selectTab(final int index) {
        currentTab = index;
        // The switch is posted 50 ms later on the TabHost, so tabHost must already be set up;
        // currentTab is stored first so a later setupTabs starts on this index.
        tabHost.postDelayed(new SelectTabRunnable(this, index), 50);

    }
}
