/*
 * Handles the server reply to a bet placed from BetDialog. Every path re-enables the bet button
 * that BetDialog disabled before sending, so the user can bet again.
 */
package unnamed;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BetCallback implements Callback<BettingResponse> {

    final BetDialog dialog;
    final String amount;
    final View button;

    BetCallback(BetDialog betDialog, String value, View view) {
        dialog = betDialog;
        amount = value;
        button = view;
    }

    @Override
    public void onResponse(Call<BettingResponse> call, Response<BettingResponse> response) {
        if (response.body() != null) {
            // resultCode 1 means the bet was accepted: the amount is subtracted from the local
            // user balance, the dialog is closed, mission 10002 is completed and the success
            // notice is shown.
            if (response.body().resultCode == 1) {
                UserManager.getInstance().deductAmount(Integer.parseInt(amount));
                button.setEnabled(true);
                dialog.dismiss();
                ForceUpdateManager.getInstance().completeMission(10002);
                dialog.showBetSucceeded();
            } else {
                button.setEnabled(true);
                // Any other code shows the server's resultMessage as a toast.
                AppUtils.showToast(response.body().resultMessage);
            }
        } else {
            // A missing body is handled the same way as a network failure.
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<BettingResponse> call, Throwable throwable) {
        button.setEnabled(true);
        AppUtils.showToast("投注失败，发生异常");
    }

}
