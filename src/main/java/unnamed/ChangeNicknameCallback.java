/*
 * Handles the server's reply to a nickname change. A body with resultCode 1 saves the activity's
 * nickname into UserManager and shows a success dialog whose runnable finishes the activity.
 * Another code shows the server message, and a missing body shows a fixed hint. Every outcome,
 * including a network failure, re-enables the trigger view and dismisses the progress dialog.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.ChangeNicknameActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNicknameCallback implements Callback<SimpleResponse> {
    final ChangeNicknameActivity activity;
    /**
     * The view whose click started the request; it is re-enabled on every outcome so the user can
     * retry.
     */
    final View view;

    public ChangeNicknameCallback(ChangeNicknameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse result = response.body();
        if (result != null) {
            if (result.resultCode == 1) {
                // The nickname is read back from the activity rather than from the response, so
                // the activity must still hold the submitted value when the reply arrives.
                UserManager.getInstance().setNickname(ChangeNicknameActivity.getNickname(activity));
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.nickname_change_success, new NicknameFinishRunnable(this));
            } else {
                activity.showToastDialog(ToastDialog.TOAST_TYPE_HINT, result.resultMessage);
            }
        } else {
            // sensitive name
            activity.showToastDialog(ToastDialog.TOAST_TYPE_HINT, "昵称不支持特殊字符");
        }
        view.setEnabled(true);
        ChangeNicknameActivity.getProgressDialog(activity).dismiss();
    }
    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable e) {
        // With a network available the change-failed message is shown; without one, the network
        // error.
        if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.change_nickname_failure);
        } else {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
        }
        view.setEnabled(true);
        ChangeNicknameActivity.getProgressDialog(activity).dismiss();
    }
}
