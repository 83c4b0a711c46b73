/*
 * Feeds the ViewPager of GuessTabsFragment from that fragment's fragments array, so page positions
 * follow tab order. The array is read live, so setupTabs fills it before the adapter is set.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GuessPagerAdapter extends FragmentPagerAdapter {
    final GuessTabsFragment host;

        GuessPagerAdapter(GuessTabsFragment host, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.host = host;
        }

        @Override
        public Fragment getItem(int position) {
            return host.fragments[position];
        }

        @Override
        public int getCount() {
            return host.fragments.length;
        }
    }
