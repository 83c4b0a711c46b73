/*
 * Binds one exchange row and handles taps on its exchange button. A tap first passes the
 * AppUtils.allowAction check, then a network check. After that, the exchange type chooses the
 * path. Type 1 compares the item price with the user's gold and shows either the gold-lack prompt
 * or a confirm dialog. Any other type opens SecurityPayActivity with the item's face value and
 * price.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;
import com.mitanor.esgame.ui.mine.wallet.SecurityPayActivity;

public class ExchangeButtonHolder extends BaseViewHolder implements View.OnClickListener {

	final PropertyExchangeAdapter host;
	final TextView exchangeButton;
	/**
	 * Not set in this class; it must be assigned before the button is tapped, because exchange and
	 * openSecurityPay read its price and face value.
	 */
	RechargeItem exchangeItem;
	TextView goldText;
	TextView priceText;

	public ExchangeButtonHolder(PropertyExchangeAdapter host, View itemView) {
		super(itemView);
		this.host = host;
		goldText = (TextView) itemView.findViewById(R.id.text_game_coin);
		priceText = (TextView) itemView.findViewById(R.id.text_price);
		exchangeButton = (TextView) itemView.findViewById(R.id.button_exchange);
		exchangeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.allowAction()) {
			exchange();
		}
	}

	private void exchange() {
		if (NetworkUtils.isNetworkAvailable(host.activity.getActivity())) {
			// exchange type 1 is paid from the user's gold balance
			if (PropertyExchangeActivity.getExchangeType(host.activity) == 1) {
				// The confirm dialog is created on first use and stored on the activity, so later
				// taps reuse the same instance.
				if (PropertyExchangeActivity.getExchangeDialog(host.activity) == null) {
					PropertyExchangeActivity.setExchangeDialog(host.activity,
							new ExchangeConfirmDialog(host.activity));
				}
				UserInfo user = UserManager.getInstance().getUser();
				// With no current user, the tap does nothing.
				if (user != null) {
					try {
						// A price above the user's gold shows the gold-lack prompt, not the confirm
						// dialog; a price that does not parse as a float is swallowed with no
						// feedback.
						if (Float.parseFloat(exchangeItem.price) > user.gold) {
							host.activity.showGoldLackPrompt();
						} else {
							PropertyExchangeActivity.getExchangeDialog(host.activity).showExchangeConfirm(
									exchangeItem);
						}
					} catch (Exception e) {
					}
				}
			} else {
				openSecurityPay();
			}
		} else {
			AppUtils.showToastResource(R.string.network_error);
		}
	}

	private void openSecurityPay() {
		Bundle param = new Bundle();
		// SecurityPayActivity receives the face value and price under these two keys.
		param.putString("key_exchange_gold_value", exchangeItem.faceValue);
		param.putString("key_exchange_gold_price", exchangeItem.price);
		ActivityLauncher.startActivityWithExtras(host.activity, param, SecurityPayActivity.class);
	}
}
