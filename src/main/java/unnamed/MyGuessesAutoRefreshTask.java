/*
 * Starts the pull-to-refresh animation from code, which triggers the fragment's refresh handler.
 */
package unnamed;

class MyGuessesAutoRefreshTask implements Runnable {

    final MyGuessesFragment owner;

    MyGuessesAutoRefreshTask(MyGuessesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.autoRefresh();
    }
}
