/*
 * Receives the recharge menu for MyWalletActivity. With resultCode 1 it fills the wallet views and
 * then saves the menu to PreferenceStore; any other body goes to onFailure. On failure, wallet
 * info is reloaded and the request count incremented only while that count is 0. Later failures do
 * nothing while the count stays above 0.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.MyWalletActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletRefreshCallback implements Callback<RechargeMenuResponse> {

    final MyWalletActivity activity;

    public WalletRefreshCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RechargeMenuResponse> call, Response<RechargeMenuResponse> response) {
        RechargeMenuResponse resp = response.body();
        if (resp != null && resp.resultCode == 1) {
            MyWalletActivity.setWalletInfo(activity, resp);
            PreferenceStore.getInstance().setRechargeMenu(resp);
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<RechargeMenuResponse> call, Throwable t) {
        if (MyWalletActivity.getRequestCount(activity) == 0) {
            MyWalletActivity.reloadWalletInfo(activity);
            MyWalletActivity.incrementRequestCount(activity);
        }
    }
}
