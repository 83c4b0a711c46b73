/*
 * Posted by GuessTabsFragment.selectTab to change the TabHost's current tab to the given index
 * after a 50 ms delay.
 */
package unnamed;

class SelectTabRunnable implements Runnable {
    final GuessTabsFragment host;
    final int tabIndex;

        SelectTabRunnable(GuessTabsFragment host, int tabIndex) {
            this.host = host;
            this.tabIndex = tabIndex;
        }

        @Override
        public void run() {
            host.tabHost.setCurrentTab(tabIndex);
        }
    }
