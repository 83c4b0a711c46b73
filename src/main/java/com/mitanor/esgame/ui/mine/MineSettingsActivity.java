/*
 * Settings screen for the logged-in user, with entries for avatar, nickname, password, feedback,
 * version check and logout. A shared click listener routes item clicks by view id into
 * handleItemClick, which opens the matching activity or starts an asynchronous version check whose
 * callback calls openUpdateDialog. A user-action listener is added to UserManager in onCreate and
 * removed in onDestroy; the static getters for the avatar and nickname items are what let outside
 * code refresh those rows.
 */
package com.mitanor.esgame.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.repository.analytics.AnalyticsManager;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.CommonAlertDialog;
import com.mitanor.esgame.ui.common.widget.CommonItemBarView;
import com.mitanor.esgame.ui.mine.avatar.ChangeAvatarActivity;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.AppUpdateDialog;
import unnamed.CheckUpdateCallback;
import unnamed.LogoutDialogListener;
import unnamed.MineSettingsActionListener;
import unnamed.MineSettingsClickListener;
import unnamed.StringUtils;
import unnamed.UserActionListener;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.VersionInfo;
import unnamed.VersionResponse;

public class MineSettingsActivity extends BaseFragmentActivity {

    private CommonItemBarView avatarItem;
    private CommonItemBarView nicknameItem;
    /**
     * Created on the first version check and reused for every later check.
     */
    private Callback<VersionResponse> versionCallback;
    private Call<VersionResponse> versionCall;
    private AppUpdateDialog updateDialog;
    /**
     * Built on the first logout tap and reused, so its buttons, text and listener are set up only
     * once.
     */
    CommonAlertDialog logoutDialog;

    /**
     * Held in a field so the same instance passed to addActionListener is later passed to
     * removeActionListener.
     */
    private UserActionListener userStateListener = new MineSettingsActionListener(this);

    public static CommonItemBarView getNicknameItem(MineSettingsActivity activity) {
        return activity.nicknameItem;
    }

    public static void dispatchItemClick(MineSettingsActivity activity, int viewId) {
        activity.handleItemClick(viewId);
    }

    public static void openUpdateDialog(MineSettingsActivity activity, VersionInfo info) {
        activity.showUpdateDialog(info);
    }

    public static CommonItemBarView getAvatarItem(MineSettingsActivity activity) {
        return activity.avatarItem;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_mine_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderView.setTitle(R.string.title_more_settings);
        UserManager.getInstance().addActionListener(userStateListener);
        initViews();
    }

    private void initViews() {
        MineSettingsClickListener clickListener = new MineSettingsClickListener(this);
        // The user's fields are read directly here, so the screen expects a logged-in user.
        UserInfo user = UserManager.getInstance().getUser();
        avatarItem = (CommonItemBarView) findViewById(R.id.iv_avatar);
        avatarItem.setOnClickListener(clickListener);
        avatarItem.setExtraImage(user.userAvatar);
        nicknameItem = (CommonItemBarView) findViewById(R.id.item_nickname);
        nicknameItem.setOnClickListener(clickListener);
        // The nickname is displayed through StringUtils.maskPhone.
        nicknameItem.setExtraText(StringUtils.maskPhone(user.nickName));
        CommonItemBarView changePasswordItem = (CommonItemBarView) findViewById(R.id.item_change_password);
        changePasswordItem.setTitle(R.string.title_change_password);
        changePasswordItem.setOnClickListener(clickListener);
        // An isSetPassword value of 1 labels the row as change password; any other value labels it
        // as set password.
        if (user.isSetPassword == 1) {
            changePasswordItem.setExtraText(R.string.change_password);
        } else {
            changePasswordItem.setExtraText(R.string.set_password);
        }
        findViewById(R.id.item_change_password).setOnClickListener(clickListener);
        findViewById(R.id.item_feedback).setOnClickListener(clickListener);
        findViewById(R.id.item_version_check).setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending version check and undoes the listener registration made in onCreate.
        ApiClient.cancelCall(versionCall);
        UserManager.getInstance().removeActionListener(userStateListener);
    }

    /**
     * 处理各个条目的点击
     *
     * @param viewId 对应的viewId
     */
    private void handleItemClick(int viewId) {
        Intent intent;
        switch (viewId) {
            case R.id.iv_avatar:
                startActivity(new Intent(this, ChangeAvatarActivity.class), false);
                break;
            case R.id.item_nickname:
                // The nickname goes under "key_data", the extra that ChangeNicknameActivity reads
                // to prefill its input. If there is no user, the extras bundle is sent empty.
                Bundle extras = new Bundle();
                UserInfo user = UserManager.getInstance().getUser();
                if (user != null) {
                    extras.putString("key_data", user.nickName);
                }
                ActivityLauncher.startActivityWithExtras(this, extras, ChangeNicknameActivity.class);
                break;
            case R.id.item_change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                // The title follows the same isSetPassword rule as the row label. The mobile
                // number makes ChangePasswordActivity show it read-only; if the number is null,
                // that screen falls back to its editable phone input.
                intent.putExtra("key_activity_title", UserManager.getInstance().getUser().isSetPassword == 1 ?
                        getResources().getString(R.string.change_password_title) :
                        getResources().getString(R.string.set_password_title));
                intent.putExtra("key_mobile_number", UserManager.getInstance().getUser().mobile);
                startActivity(intent);
                break;
            case R.id.item_feedback:
                ActivityLauncher.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.item_version_check:
                // Only a previous check that has already been executed is cancelled. The request
                // sends the app version name and an empty string.
                if (versionCall != null && versionCall.isExecuted()) {
                    versionCall.cancel();
                }
                versionCall = ApiClient.getInstance().getGameApi().checkVersionUpdate(AnalyticsManager.getVersionName(), "");
                if (versionCallback == null) {
                    versionCallback = new CheckUpdateCallback(this);
                }
                versionCall.enqueue(versionCallback);
                break;
        }
    }

    private void showUpdateDialog(VersionInfo info) {
        // One dialog is created lazily and reused. It is not shown again while already visible, so
        // repeated checks do not stack dialogs.
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialog(getActivity());
        }
        if (!updateDialog.isShowing()) {
            updateDialog.showUpdate(info);
        }
    }

    public void logout(View view) {
        // Shows a confirmation dialog; LogoutDialogListener handles its buttons.
        if (logoutDialog == null) {
            logoutDialog = new CommonAlertDialog(this);
            logoutDialog.setLeftButtonText(R.string.cancel);
            logoutDialog.setContent(R.string.confirm_logout);
            logoutDialog.setRightButtonText(R.string.ok);
            logoutDialog.setEventListener(new LogoutDialogListener(this));
        }
        logoutDialog.show();
    }
}
