/*
 * Handles the reply to sending feedback. resultCode 1 shows a thanks dialog whose runnable
 * finishes the activity. Another code shows the server message, and a null body goes through
 * onFailure. Both paths dismiss the progress dialog and re-enable the view that started the
 * request.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.FeedbackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<SimpleResponse> {
    final FeedbackActivity activity;
    /**
     * The view that triggered the send; it is re-enabled on every outcome so feedback can be sent
     * again.
     */
    final View view;

    public FeedbackCallback(FeedbackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse result = response.body();
        if (result != null) {
            if (result.resultCode == 1) {
                activity.showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.mine_feedback_thanks, new FeedbackFinishRunnable(this));
            } else {
                activity.showToastDialog(ToastDialog.TOAST_TYPE_HINT, result.resultMessage);
            }
        } else {
            onFailure(call, new NullPointerException());
        }
        FeedbackActivity.getProgressDialog(activity).dismiss();
        view.setEnabled(true);
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable e) {
        // With a network present the feedback-failed message is shown, otherwise the network
        // error.
        if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.feedback_failure);
        } else {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
        }
        view.setEnabled(true);
        FeedbackActivity.getProgressDialog(activity).dismiss();
    }
}
