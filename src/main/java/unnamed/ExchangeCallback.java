/*
 * Completes the exchange request sent by ExchangeConfirmDialog and holds the confirm button that
 * the dialog disabled before sending. Every outcome re-enables that button. A resultCode of 1
 * pushes the returned gold and credit balances into UserManager, dismisses the dialog and shows
 * its loading indicator. Any other code only re-enables the button, with no message.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExchangeCallback implements Callback<ExchangeResponse> {

    final ExchangeConfirmDialog dialog;

    final View button;

    ExchangeCallback(ExchangeConfirmDialog dialog, View button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onResponse(Call<ExchangeResponse> call, Response<ExchangeResponse> response) {
        // A null body goes down the failure path, which enables the button and shows a message.
        if (response.body() != null) {
            final CreditBalance data = response.body().data;
            if (response.body().resultCode == 1) {
                UserManager.getInstance().updateAmounts(data.gold, data.lybCredit);
                dialog.dismiss();
                dialog.showLoading();
            }
            button.setEnabled(true);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<ExchangeResponse> call, Throwable t) {
        // Done before the network check so the button is usable again in both branches.
        button.setEnabled(true);
        if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
            AppUtils.showToast("暂时无法完成兑换，请稍后重试");
        } else {
            AppUtils.showToastResource(R.string.toast_network_problem);
        }
    }
}
