/*
 * Click handler that asks UserInfoPannelView to sign in, but only when AppUtils.allowAction
 * permits the action.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.UserInfoPannelView;

public class UserInfoActionListener implements View.OnClickListener {

    final UserInfoPannelView panel;

    public UserInfoActionListener(UserInfoPannelView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            UserInfoPannelView.signIn(panel);
        }
    }
}
