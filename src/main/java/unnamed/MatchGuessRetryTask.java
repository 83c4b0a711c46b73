/*
 * Delayed retry step that asks the guess activity to notify its guess listeners again.
 */
package unnamed;

class MatchGuessRetryTask implements Runnable {
    final MatchGuessRetryListener owner;

    MatchGuessRetryTask(MatchGuessRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.notifyGuessListeners();
    }
}
