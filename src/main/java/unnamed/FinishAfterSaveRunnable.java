/*
 * Runs after the login success dialog. It hands the response data to UserManager.login and only
 * then finishes the host activity, so the login is stored before the screen closes.
 */
package unnamed;

class FinishAfterSaveRunnable implements Runnable {
    final LoginCallback callback;
    final LoginResponse result;

    FinishAfterSaveRunnable(LoginCallback callback, LoginResponse result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        UserManager.getInstance().login(result.data);
        callback.page.getActivity().finish();
    }
}
