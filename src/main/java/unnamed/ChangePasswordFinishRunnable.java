/*
 * Dialog action that finishes the password activity held by the result callback.
 */
package unnamed;

class ChangePasswordFinishRunnable implements Runnable {
    final ChangePasswordResultCallback callback;

    ChangePasswordFinishRunnable(ChangePasswordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
