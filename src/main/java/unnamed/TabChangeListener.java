/*
 * Moves the guess channel's ViewPager to the page of the tab whose id matches, using the GuessTab
 * ordinal as the page index; an empty or unknown id changes nothing.
 */
package unnamed;

import android.widget.TabHost;

/**
 * Click tabWidget, switch ViewPager content.
 */
class TabChangeListener implements TabHost.OnTabChangeListener {
    final GuessTabsFragment host;

        TabChangeListener(GuessTabsFragment host) {
            this.host = host;
        }

        @Override
        public void onTabChanged(String tabId) {
            if (StringUtils.isEmpty(tabId)) return;
            GuessTab[] tabs = GuessTab.values();
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i].getId().equals(tabId)) {
                    host.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
