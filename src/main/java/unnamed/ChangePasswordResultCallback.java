/*
 * Handles the reply to submitting a new password. On resultCode 1 the next step depends on the
 * stored user. With no user, the activity just finishes after the dialog. A user who already had a
 * password is sent to the main screen. Otherwise the user is marked as having a password, saved
 * through UserManager, and also sent to the main screen, with the set-password message. Any other
 * code shows the server message, a null body goes to onFailure, and the submit button is
 * re-enabled on every outcome.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordResultCallback implements Callback<SimpleResponse> {
    final ChangePasswordActivity activity;

    public ChangePasswordResultCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse result = response.body();
        if (result != null && result.resultCode == 1) {
            // mark whether user created password here
            UserInfo user = UserManager.getInstance().getUser();
            if (user == null) {
                // Finish after dialog button clicked!
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.change_password_success, new ChangePasswordFinishRunnable(this));
            } else if (user.isSetPassword == 1){
                // redirect to my page
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.change_password_success, new GoToMainTabRunnable(this));
            } else {
                // The flag is saved before the dialog is shown, so the change does not depend on
                // the dialog's runnable ever running.
                user.isSetPassword = 1;
                UserManager.getInstance().updateUser(user);
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.set_password_success, new GoToMainTabFallbackRunnable(this));
            }
        } else if (result != null) {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_HINT, result.resultMessage);
        } else {
            onFailure(call, new NullPointerException());
        }
        ChangePasswordActivity.getSubmitButton(activity).setEnabled(true);
    }
    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable e) {
        // This error path does not check connectivity; it always shows the change-failed message.
        activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.change_password_failure);
        ChangePasswordActivity.getSubmitButton(activity).setEnabled(true);
    }
}
