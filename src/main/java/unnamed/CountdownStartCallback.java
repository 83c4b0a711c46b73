/*
 * Handles the reply to a code request on the login page. Success (resultCode 1) starts a
 * countdown: it sets the page's counting flag and start time, then schedules a CountdownTask on a
 * new Timer that posts ticks to the page's handler. Any other reply goes to onFailure. While the
 * page's activity is still present, onFailure shows an error chosen by connectivity, cancels the
 * countdown, clears the counting flag and re-enables the send-code button.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountdownStartCallback implements Callback<SimpleResponse> {
    final LoginFragment page;

    CountdownStartCallback(LoginFragment page) {
        this.page = page;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse result = response.body();
        if (result != null && result.resultCode == 1) {
            // go to countdown
            page.counting = true;
            // The start time must be set before the task is scheduled, because the first run
            // computes the remaining seconds from it.
            page.countdownStart = System.currentTimeMillis();
            // set countdown thread
            Timer timer = new Timer();
            page.countdownTask = new CountdownTask(page);
            // Ticks every 1000 ms starting immediately; the task is kept on page.countdownTask so
            // cancelCountdown can stop it.
            timer.schedule(page.countdownTask, 0L, 1000L);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable e) {
        // When the activity is gone nothing is touched, so no dialog or view update is attempted
        // on a screen that no longer exists.
        if (!AppUtils.isActivityGone(page.getActivity())) {
            if (NetworkUtils.isNetworkAvailable(page.getActivity())) {
                page.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.fail_request_security_code);
            } else {
                page.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
            }
            page.cancelCountdown();
            page.counting = false;
            page.sendCodeButton.setText(R.string.get_security_code);
            page.sendCodeButton.setEnabled(true);
        }
    }
}
