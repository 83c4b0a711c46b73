package unnamed;

import com.mitanor.esgame.ui.mine.wallet.SecurityPayActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to order creation for SecurityPayActivity. When the reply carries order data,
 * the order number and notify URL are stored on the activity. A missing body or missing data is
 * sent to onFailure.
 */
public class SecurityPayInfoCallback implements Callback<CreateOrderResponse> {

	final SecurityPayActivity activity;

	public SecurityPayInfoCallback(SecurityPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<CreateOrderResponse> call, Response<CreateOrderResponse> response) {
		if (response.body() == null) {
			onFailure(call, new NullPointerException());
			return;
		}
		OrderInfo order = response.body().data;
		if (order != null) {
			SecurityPayActivity.setOrderNo(activity, order.orderNo);
			SecurityPayActivity.setNotifyUrl(activity, order.notifyUrl);
		} else {
			onFailure(call, new NullPointerException());
		}
	}

	@Override
	public void onFailure(Call<CreateOrderResponse> call, Throwable t) {
	}
}
