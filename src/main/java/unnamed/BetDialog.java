/*
 * Collects a bet amount for the game set by setGameId, checks it against the user's coin balance,
 * sends it with the game API and leaves the reply to BetCallback. At construction the dialog
 * registers a BetUserActionListener with UserManager, so the balance line refreshes when user info
 * changes; the owner calls unregisterListener to detach it. The pending Call is kept so that
 * dismissing the dialog can cancel it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

import retrofit2.Call;

public class BetDialog extends Dialog implements View.OnClickListener {

    private final EditText amountInput;
    private String gameId;
    private TextView balanceText;
    /**
     * Created on the first successful bet and reused for later ones.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the last bet request so dismiss can cancel it.
     */
    private Call<BettingResponse> betCall;
    private UserActionListener listener = new BetUserActionListener(this);

    public BetDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_guess_bet);
        balanceText = (TextView) findViewById(R.id.btn_bt);
        amountInput = (EditText) findViewById(R.id.bet_count);
        findViewById(R.id.btn_charge).setOnClickListener(this);
        findViewById(R.id.btn_bet).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        UserManager.getInstance().addActionListener(listener);
    }

    /**
     * Rebuilds the balance line and colours the number. The prefix is four characters plus two
     * spaces, so the span starts at the second space and runs credits.length() + 2 characters. For
     * 120 credits it covers indices 5 to 10: the number with one space on each side.
     */
    final void updateBalanceText() {
        String credits = Integer.toString(UserManager.getInstance().getUser().lybCredits);
        SpannableString styledText = new SpannableString("您现在有  " + credits + "  金币可以使用");
        styledText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorOrangeNotice)), 5, 5 + credits.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceText.setText(styledText);
    }

    @Override
    public void show() {
        super.show();
        // Refreshes the balance each time the dialog is shown, since it may have changed while
        // hidden.
        updateBalanceText();
    }

    public void unregisterListener() {
        UserManager.getInstance().removeActionListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing unless AppUtils.allowAction() returns true.
        if (AppUtils.allowAction()) {
            switch (v.getId()) {
                case R.id.btn_close:
                    dismiss();
                    return;
                case R.id.btn_charge:
                    Bundle bundle = new Bundle();
                    // Opens the exchange screen with type 2 so the user can top up coins.
                    bundle.putInt("key_property_exchange_type", 2);
                    ActivityLauncher.startActivityWithExtras(getContext(), bundle, PropertyExchangeActivity.class);
                    return;
                case R.id.btn_bet:
                    String value = amountInput.getText().toString();
                    // Before any request is sent, an empty amount, zero, or more coins than the
                    // user holds is rejected, each with its own toast.
                    if (TextUtils.isEmpty(value)) {
                        AppUtils.showToast("请输入投注的金币数");
                        return;
                    }
                    int intValue = Integer.parseInt(value);
                    if (intValue == 0) {
                        AppUtils.showToast("投注的金币数不能为0!");
                        return;
                    } else if (intValue > UserManager.getInstance().getUser().lybCredits) {
                        AppUtils.showToast("金币不足!请充值");
                        return;
                    } else {
                        // Disables the bet button until BetCallback re-enables it, so one tap
                        // sends only one request.
                        v.setEnabled(false);
                        betCall = ApiClient.getInstance().getGameApi().guessBetting(gameId, Integer.parseInt(value));
                        betCall.enqueue(new BetCallback(this, value, v));
                        return;
                    }
                default:
                    return;
            }
        }
    }

    final void showBetSucceeded() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage(R.string.bet_successfully);
        }
        loadingDialog.show();
    }

    @Override
    public void dismiss() {
        // Clears the amount so the next show starts empty.
        amountInput.setText("");
        super.dismiss();
        // Cancels the request if it is still running, so no reply acts on a closed dialog;
        // BetCallback dismisses only after it has handled its reply.
        cancelBetCall();
    }

    private void cancelBetCall() {
        // Only a call that has already been enqueued is cancelled.
        if (betCall != null && betCall.isExecuted()) {
            betCall.cancel();
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
