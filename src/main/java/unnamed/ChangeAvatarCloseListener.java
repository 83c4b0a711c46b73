/*
 * Click handler that closes the avatar-change activity it was built with, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.avatar.ChangeAvatarActivity;

public class ChangeAvatarCloseListener implements View.OnClickListener {

    final ChangeAvatarActivity activity;

    public ChangeAvatarCloseListener(ChangeAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
