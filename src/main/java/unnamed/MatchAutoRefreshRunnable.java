/*
 * Starts the automatic pull on MatchGuessListFragment's layout; refreshData posts it 100 ms after
 * being called.
 */
package unnamed;

class MatchAutoRefreshRunnable implements Runnable {
    final MatchGuessListFragment fragment;

    MatchAutoRefreshRunnable(MatchGuessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
