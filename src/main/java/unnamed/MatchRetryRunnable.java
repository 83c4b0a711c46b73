/*
 * Posted by MatchRetryClickListener; asks the fragment's activity to notify its guess listeners.
 */
package unnamed;

class MatchRetryRunnable implements Runnable {
    final MatchRetryClickListener listener;

    MatchRetryRunnable(MatchRetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.activity.notifyGuessListeners();
    }
}
