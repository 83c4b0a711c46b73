/*
 * Handles the reply to a security-code request on the password page. Only resultCode 1 counts as
 * success and shows the code-sent hint. A null body or any other code is routed to onFailure, so
 * both cases share one error path. That path shows an error, stops the countdown and makes the
 * code button clickable again.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<SimpleResponse> {
    final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse result = response.body();
        if (result != null) {
            if (result.resultCode == 1) {
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.hint_security_code_send);
            } else {
                // onFailure never reads the exception passed here; it only fills the parameter.
                onFailure(call, new NullPointerException());
            }
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable e) {
        // The message depends on connectivity: request failure when a network is up, network error
        // otherwise.
        if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.fail_request_security_code);
        } else {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
        }
        // Cancelling nulls the countdown task, and the handler drops ticks while it is null, so a
        // tick already sent cannot overwrite the restored text.
        ChangePasswordActivity.stopCountDown(activity);
        ChangePasswordActivity.getVerifyCodeButton(activity).setText(R.string.get_security_code);
        ChangePasswordActivity.getVerifyCodeButton(activity).setEnabled(true);
    }
}
