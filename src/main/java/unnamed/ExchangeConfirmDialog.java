/*
 * Confirmation dialog for exchanging one RechargeItem. showExchangeConfirm must run before confirm
 * is pressed, because onClick reads exchangeItem's id, face value and price to build the
 * exchangeLybCredit request. Confirm disables its own button and enqueues the call with an
 * ExchangeCallback, which re-enables it and, on success, dismisses this dialog and calls
 * showLoading. dismiss also cancels an executed request, so closing the dialog cancels an
 * in-flight exchange call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitanor.esgame.R;

import retrofit2.Call;

public class ExchangeConfirmDialog extends Dialog implements View.OnClickListener {

    private RechargeItem exchangeItem;

    /**
     * Replaced on each confirm press and kept so that dismiss can cancel the latest call.
     */
    private Call<ExchangeResponse> exchangeCall;

    private TextView messageView;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    public ExchangeConfirmDialog(Context context) {
        super(context, R.style.VSTheme_CenterDialog);
        setContentView(R.layout.dialog_ver_btn);
        messageView = (TextView) findViewById(R.id.dialog_message);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
        Button confirmBtn = (Button) findViewById(R.id.dialog_btn_confirm);
        confirmBtn.setText(R.string.txt_confirm);
        confirmBtn.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage(R.string.loading_hint_common);
        }
        loadingDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_btn_confirm:
                // Disabling the button blocks repeat presses from sending a second request until
                // ExchangeCallback re-enables it.
                v.setEnabled(false);
                exchangeCall = ApiClient.getInstance().getGameApi().exchangeLybCredit(exchangeItem.rechargeId, exchangeItem.faceValue, exchangeItem.price);
                exchangeCall.enqueue(new ExchangeCallback(this, v));
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        cancelRequest();
    }

    private void cancelRequest() {
        // isExecuted is true once enqueue has run, so a dialog dismissed before any confirm press
        // skips the cancel.
        if (exchangeCall != null && exchangeCall.isExecuted()) {
            exchangeCall.cancel();
        }
    }

    public void showExchangeConfirm(RechargeItem item) {
        exchangeItem = item;
        final String price = item.price;
        final SpannableString message = new SpannableString("确定要花费" + price + "金券兑换金币？");
        int color = getContext().getResources().getColor(R.color.bg_color_main);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // With price "30", start is 5 and the span covers characters 5 to 7, so only the price is
        // coloured.
        int start = "确定要花费".length();
        message.setSpan(colorSpan, start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(message);
        show();
    }
}
