/*
 * Dialog action that finishes the nickname activity once the success dialog runs it.
 */
package unnamed;

class NicknameFinishRunnable implements Runnable {
    final ChangeNicknameCallback callback;

    NicknameFinishRunnable(ChangeNicknameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
