/*
 * Receives the recharge menu for PropertyExchangeActivity. A body with resultCode 1 is saved to
 * PreferenceStore and then shown; anything else counts as failure. On failure, reloadWalletInfo is
 * called and the request count incremented only while that count is 0. Further failures do nothing
 * while the count stays above 0.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyExchangeCallback implements Callback<RechargeMenuResponse> {
    final PropertyExchangeActivity activity;

    public PropertyExchangeCallback(PropertyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RechargeMenuResponse> call, Response<RechargeMenuResponse> response) {
        RechargeMenuResponse resp = response.body();
        if (resp != null && resp.resultCode == 1) {
            PreferenceStore.getInstance().setRechargeMenu(resp);
            PropertyExchangeActivity.showWalletInfo(activity, resp);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<RechargeMenuResponse> call, Throwable t) {
        if (PropertyExchangeActivity.getRequestCount(activity) == 0) {
            PropertyExchangeActivity.reloadWalletInfo(activity);
            PropertyExchangeActivity.incrementRequestCount(activity);
        }
    }
}
