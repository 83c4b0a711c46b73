/*
 * Starts the pull-to-refresh layout's automatic refresh on a GuessWebFragment; loadUrl posts it
 * 500 ms after setting the page address.
 */
package unnamed;

class AutoRefreshRunnable implements Runnable {
    final GuessWebFragment fragment;

            AutoRefreshRunnable(GuessWebFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void run() {
                fragment.refreshLayout.autoRefresh();
            }
        }
