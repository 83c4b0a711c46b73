package unnamed;

/**
 * Posted runnable that starts the refresh layout's own pull animation, which in turn triggers
 * onRefreshBegin.
 */
class AutoRefreshTask2 implements Runnable {

    final MyGuessesFragment owner;

    AutoRefreshTask2(MyGuessesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.autoRefresh();
    }
}
