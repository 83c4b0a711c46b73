/*
 * Handles the login reply for the login page. resultCode 1 shows a success dialog whose runnable
 * saves the login and closes the activity, so the user is logged in only when that runnable runs.
 * Another code that carries a message shows that message. Another code without a message, or a
 * null body, goes to onFailure. The login button is re-enabled on every path.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginResponse> {
    final LoginFragment page;

    LoginCallback(LoginFragment page) {
        this.page = page;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse result = response.body();
        if (result != null) {
            if (result.resultCode == 1) {
                page.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.succeed_login, new FinishAfterSaveRunnable(this, result));
            } else if (result.resultMessage != null) {
                page.showToastDialog(ToastDialog.TOAST_TYPE_HINT, result.resultMessage);
            } else {
                onFailure(call, new NullPointerException());
            }
        } else {
            onFailure(call, new NullPointerException());
        }
        page.loginButton.setEnabled(true);
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable e) {
        // The message depends on connectivity: login failure when online, network error when
        // offline.
        if (NetworkUtils.isNetworkAvailable(page.getActivity())) {
            page.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.fail_request_login);
        } else {
            page.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
        }
        page.loginButton.setEnabled(true);
    }
}
