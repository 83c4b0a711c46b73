/*
 * Dialog that offers to open the property exchange screen. Cancel only closes it. Confirm starts
 * PropertyExchangeActivity with key_property_exchange_type set to 2 and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

public class WalletExchangeDialog extends Dialog implements View.OnClickListener {

    private TextView messageView;

    private Button confirmButton;

    public WalletExchangeDialog(Context context) {
        super(context, R.style.VSTheme_CenterDialog);
        setContentView(R.layout.dialog_ver_btn);
        messageView = (TextView) findViewById(R.id.dialog_message);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.dialog_btn_confirm);
        confirmButton.setOnClickListener(this);
        // The message and confirm title are fixed here at construction, unlike
        // ExchangeConfirmDialog, which sets its message for each item.
        messageView.setText(R.string.wallet_exchange_dialog_message);
        // Only outside touches are turned off, so the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        confirmButton.setText(R.string.wallet_exchange_btn_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_btn_confirm:
                Bundle extras = new Bundle();
                extras.putInt("key_property_exchange_type", 2);
                ActivityLauncher.startActivityWithExtras(getContext(), extras, PropertyExchangeActivity.class);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
