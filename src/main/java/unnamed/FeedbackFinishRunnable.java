/*
 * Dialog action that finishes the feedback activity, reached through its callback.
 */
package unnamed;

class FeedbackFinishRunnable implements Runnable {
    final FeedbackCallback callback;

    FeedbackFinishRunnable(FeedbackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
