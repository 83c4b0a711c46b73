/*
 * Edits the user's nickname. The current nickname arrives in the "key_data" extra and prefills the
 * input. On save, the code checks the rate limit, the network and the nickname rules. It then
 * sends the space-stripped nickname through the account API, shows a progress dialog and disables
 * the clicked view. ChangeNicknameCallback receives that view, and the static getters let it and
 * NicknameTextWatcher reach the save button, the submitted nickname and the dialog.
 */
package com.mitanor.esgame.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.CommonProgressDialog;
import com.mitanor.esgame.ui.common.widget.LoginInputView;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ChangeNicknameCallback;
import unnamed.NetworkUtils;
import unnamed.NicknameTextWatcher;
import unnamed.SimpleResponse;
import unnamed.StringUtils;
import unnamed.UiUtils;

public class ChangeNicknameActivity extends BaseFragmentActivity {

    /**
     * Holds the space-stripped text stored by the last validateNickname call, which is the value
     * sent to the server. It stays null until the first save attempt.
     */
    private String nickname;

    private Button saveButton;
    private LoginInputView nicknameInput;
    private CommonProgressDialog progressDialog;
    private Call<SimpleResponse> call;

    public static Button getSaveButton(ChangeNicknameActivity activity) {
        return activity.saveButton;
    }

    public static String getNickname(ChangeNicknameActivity activity) {
        return activity.nickname;
    }

    public static CommonProgressDialog getProgressDialog(ChangeNicknameActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CommonProgressDialog(this);
        initViews();
    }

    private void initViews() {
        mHeaderView.setTitle(R.string.title_change_nickname);
        saveButton = (Button) findViewById(R.id.btn_save);
        nicknameInput = (LoginInputView) findViewById(R.id.nickname_input);

        // This local variable shadows the nickname field and is used only for prefilling, so the
        // field is not set here.
        String nickname = getIntent().getStringExtra("key_data");
        if (!TextUtils.isEmpty(nickname)) {
            nicknameInput.setText(nickname);
            // Puts the cursor after the prefilled text so the user can keep typing at the end.
            nicknameInput.setSelection(nickname.length());
        }
        nicknameInput.hideIcon();
        nicknameInput.setInputLeftPadding(UiUtils.dipToPx(this, 20));
        // Input is capped at 12 characters, including spaces. validateNickname also requires at
        // least 5 characters once spaces are removed, so "ab cd" becomes "abcd" (4 characters) and
        // is rejected.
        nicknameInput.setInputMaxLength(12);
        nicknameInput.setInputTextSize(14f);
        nicknameInput.setInputHint(R.string.hint_enter_nickname);
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
    }

    public void doModify(View view) {
        // The guards run in order and each one returns early: the rate limit first, then
        // connectivity (which shows an error toast), then validation (which shows a hint). No
        // request is made and the view stays enabled if any guard fails.
        if (!AppUtils.allowAction()) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.net_error);
            return;
        }
        if (!validateNickname()) {
            return;
        }
        // Only a previous call that has already been executed is cancelled before the field is
        // replaced with the new call.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        progressDialog.show();
        call = ApiClient.getInstance().getAccountApi().changeNickName(nickname);
        call.enqueue(new ChangeNicknameCallback(this, view));
        // The view is disabled after the request is queued and is passed to the callback together
        // with this activity.
        view.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the call cancelled only if a request was ever started.
        // Nulling the field drops the reference to the finished call.
        if (call != null) {
            progressDialog.dismiss();
            call.cancel();
            call = null;
        }
    }

    /**
     * 校验昵称
     *
     * @return 校验通过返回true，否则返回false
     */
    private boolean validateNickname() {
        boolean isValid = false;
        // Side effect: the field keeps the stripped text, which doModify then sends and
        // getNickname exposes.
        nickname = StringUtils.removeSpaces(nicknameInput.getText());
        if (StringUtils.isEmpty(nickname)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.please_input_nickname);
        } else if (nickname.length() < 5) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.nickname_invalid);
        } else {
            isValid = true;
        }
        return isValid;
    }
}
