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
        // AppUtils.allowAction gates every click, so neither button runs its action when it
        // returns false.
        if (AppUtils.allowAction()) {
            switch (v.getId()) {
                // Tapping again while a countdown task exists is ignored, so no second code
                // request is sent.
                case R.id.get_code_button:
                    // only when no countdown is running
                    if (ChangePasswordActivity.getCountDownTask(activity) == null) {
                        ChangePasswordActivity.startRequestVerifyCode(activity);
                    }
                    break;
                case R.id.submit_button:
                    ChangePasswordActivity.startSubmitNewPassword(activity);
                    break;
            }
        }
    }
}
