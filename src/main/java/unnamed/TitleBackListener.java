package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Closes the payment page when the title bar's back button is tapped. It returns
 * PayResultCodes.statusCode as "respCode", with result code 1.
 */
final class TitleBackListener implements View.OnClickListener {
    final BasePayPage page;
    
    TitleBackListener(BasePayPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        BasePayPage page = this.page;
        String state = PayResultCodes.statusCode;
        Intent payResultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("respCode", state);
        // "respMsg" is put only for the cancel and fail codes, and its value is null. A null
        // status matches neither code.
        if(PayResultCodes.cancelCode.equals(state) || PayResultCodes.failCode.equals(state)) {
            bundle.putString("respMsg", null);
        }
        payResultIntent.putExtras(bundle);
        page.activity.setResult(1, payResultIntent);
        page.activity.finish();
    }
}
