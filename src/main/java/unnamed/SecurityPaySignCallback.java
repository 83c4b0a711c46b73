/*
 * Handles the reply to a signing request and starts the payment. The reply's data is read as a
 * Gson LinkedTreeMap, and its "sign" value is joined with "&" to the pre-sign message stored on
 * the activity. PayLauncher is reset and then pay is called with the joined string. A failure
 * shows an error dialog that depends on the network state.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.wallet.SecurityPayActivity;
import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityPaySignCallback implements Callback<SimpleResponse> {

	final SecurityPayActivity activity;

	public SecurityPaySignCallback(SecurityPayActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
		if (response.body() == null) {
			onFailure(call, new NullPointerException());
			return;
		}
		// The untyped data field arrives from Gson as a LinkedTreeMap, so the sign is read by key.
		LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) response.body().data;
		if (map != null) {
			String signString = (String) map.get("sign");
			// For example, a pre-sign message "a=1&b=2" and a sign "xyz" give "a=1&b=2&xyz".
			String params = SecurityPayActivity.getPreSignMessage(activity) + "&" + signString;
			// reset is called before each pay.
			PayLauncher.reset(null);
			PayLauncher.pay(activity, params);
		}
	}

	@Override
	public void onFailure(Call<SimpleResponse> call, Throwable t) {
		if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
			activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, "暂时无法完成支付，请稍后重试");
		} else {
			activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
		}
	}
}
