package unnamed;

/**
 * Serves the host's prebuilt fragments and never creates new ones, so the page count is always the
 * tab count.
 */
class GuessPagerAdapter extends FragmentPagerAdapterBase {
    final GuessTabsFragment host;

        GuessPagerAdapter(GuessTabsFragment host, FragmentHost fragmentHost) {
            super(fragmentHost);
            this.host = host;
        }

        @Override
        public TabFragment getItem(int position) {
            return host.fragments[position];
        }

        @Override
        public int getCount() {
            return host.fragments.length;
        }
    }
