/*
 * Keeps the guess channel's TabHost on the same index as the ViewPager, and starts a page's lazy
 * load when it is selected while added but not yet loaded. The load is posted to the pager rather
 * than run inside the page-change callback. Scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.mitanor.esgame.ui.common.LazyLoadFragment;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final GuessTabsFragment host;

        TabPageChangeListener(GuessTabsFragment host) {
            this.host = host;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            host.tabHost.setCurrentTab(position);
            LazyLoadFragment currentFragment = (LazyLoadFragment) host.fragments[position];
            if (currentFragment.isAdded() && !currentFragment.hasLazyLoaded()) {
                host.viewPager.post(new LazyLoadRunnable(this, currentFragment));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
