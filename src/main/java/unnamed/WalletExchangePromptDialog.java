/*
 * Uses the same layout as WalletExchangeDialog but sets no message or button text, so the layout's
 * own text is shown. Confirm starts PropertyExchangeActivity with key_property_exchange_type set
 * to 2 and closes the dialog. Cancel only closes it, and touches outside the dialog do not dismiss
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;

public class WalletExchangePromptDialog extends Dialog implements View.OnClickListener {

    public WalletExchangePromptDialog(Context context) {
        super(context, R.style.VSTheme_CenterDialog);
        setContentView(R.layout.dialog_ver_btn);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_btn_confirm).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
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
