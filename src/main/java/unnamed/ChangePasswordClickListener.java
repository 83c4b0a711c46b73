/*
 * Routes clicks on the password page: the get-code button starts a verification-code request and
 * the submit button submits the new password. When AppUtils.allowAction() returns false every
 * click is dropped, and ids other than these two do nothing.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            switch (v.getId()) {
                case R.id.btn_get_code:
                    // only when no countdown is running
                    if (ChangePasswordActivity.getCountDownTask(activity) == null) {
                        ChangePasswordActivity.startRequestVerifyCode(activity);
                    }
                    break;
                case R.id.btn_submit:
                    ChangePasswordActivity.startSubmitNewPassword(activity);
                    break;
            }
        }
    }
}
