/*
 * Closes the given LoadingDialog when run, skipping it if it is no longer showing.
 */
package unnamed;

class DismissRunnable implements Runnable {
    final LoadingDialog dialog;

    DismissRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
