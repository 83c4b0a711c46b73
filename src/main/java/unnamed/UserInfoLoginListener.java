/*
 * Click handler that has UserManager make sure the user is logged in, using the panel's context,
 * when AppUtils.allowAction permits it.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.UserInfoPannelView;

public class UserInfoLoginListener implements View.OnClickListener {

    final UserInfoPannelView panel;

    public UserInfoLoginListener(UserInfoPannelView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            UserManager.getInstance().ensureLoggedIn(panel.getContext());
        }
    }
}
