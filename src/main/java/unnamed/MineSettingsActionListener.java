/*
 * Keeps the settings rows in step with user changes. For events whose from equals 1 it reads the
 * current user. MODIFY_INFO rewrites the nickname row's text through StringUtils.maskPhone,
 * MODIFY_AVATAR sets the avatar row's image, and other actions are ignored.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.MineSettingsActivity;

public class MineSettingsActionListener implements UserActionListener {
    final MineSettingsActivity activity;

    public MineSettingsActionListener(MineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserAction(UserAction action, int from) {
        if (from == 1) {
            UserInfo user = UserManager.getInstance().getUser();
            switch (action) {
                case MODIFY_INFO:
                    MineSettingsActivity.getNicknameItem(activity).setExtraText(StringUtils.maskPhone(user.nickName));
                    break;
                case MODIFY_AVATAR:
                    MineSettingsActivity.getAvatarItem(activity).setExtraImage(user.userAvatar);
                    break;
            }
        }
    }
}
