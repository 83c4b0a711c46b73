/*
 * Sets or resets the account password using an SMS verification code. The "key_mobile_number"
 * extra picks the mode: with a number, the screen shows it read-only under a caller-supplied
 * title; without one, it shows an editable phone input under the forgot-password title. The code
 * button requests a code, disables itself and schedules a one-second countdown task on a Timer.
 * The submit button validates the phone, code and password, then sends the password MD5-hashed.
 * The static accessors let the click listener, the two callbacks, the countdown task and the
 * Handler reach private state, and onDestroy cancels the countdown, both requests and the Timer.
 */
package com.mitanor.esgame.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.CommonProgressDialog;
import com.mitanor.esgame.ui.common.widget.LoginInputView;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import java.util.Timer;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ChangePasswordCallback;
import unnamed.ChangePasswordClickListener;
import unnamed.ChangePasswordCountdownHandler;
import unnamed.ChangePasswordCountdownTask;
import unnamed.ChangePasswordResultCallback;
import unnamed.SimpleResponse;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.UserManager;

public class ChangePasswordActivity extends BaseFragmentActivity {

    private LoginInputView mobileInput;
    private LoginInputView codeInput;
    private LoginInputView passwordInput;
    private Button codeButton;
    private Button submitButton;

    /**
     * Loaded from a string resource in initViews and read by outside code through
     * getDefaultCodeText.
     */
    private String defaultCodeText;
    private String mobileNumber;//手机号
    private CommonProgressDialog progressDialog;
    private Call<SimpleResponse> verifyCodeCall;//获取验证码的网络请求
    private Call<SimpleResponse> submitCall;//提交新密码的网络请求
    private ChangePasswordCountdownTask countDownTask;//倒计时任务
    private Timer timer;
    /**
     * Set when a code request is sent, not when it succeeds, and exposed through getLastSendTime.
     */
    private long lastSendTime = 0;//最近一次获取验证码的时间戳
    /**
     * Created at field initialization, so it already exists before onCreate. Because it is bound
     * to the main looper, messages sent to it from the Timer's thread are handled on the UI
     * thread.
     */
    private Handler handler = new ChangePasswordCountdownHandler(this, Looper.getMainLooper());//倒计时Handler

    public static ChangePasswordCountdownTask getCountDownTask(ChangePasswordActivity activity) {
        return activity.countDownTask;
    }

    public static void startRequestVerifyCode(ChangePasswordActivity activity) {
        activity.requestVerifyCode();
    }

    public static void startSubmitNewPassword(ChangePasswordActivity activity) {
        activity.submitNewPassword();
    }

    public static String getDefaultCodeText(ChangePasswordActivity activity) {
        return activity.defaultCodeText;
    }

    public static Button getVerifyCodeButton(ChangePasswordActivity activity) {
        return activity.codeButton;
    }

    public static void restoreCodeButton(ChangePasswordActivity activity) {
        activity.resetCodeButton();
    }

    public static long getLastSendTime(ChangePasswordActivity activity) {
        return activity.lastSendTime;
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }

    public static void stopCountDown(ChangePasswordActivity activity) {
        activity.cancelCountDown();
    }

    public static Button getSubmitButton(ChangePasswordActivity activity) {
        return activity.submitButton;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CommonProgressDialog(this);
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mobileNumber = getIntent().getStringExtra("key_mobile_number");
        // A non-null number selects the read-only mode; this branch also reads the current user
        // directly, so it expects one to be logged in.
        if (mobileNumber != null) {
            mHeaderView.setTitle(getIntent().getStringExtra("key_activity_title"));
            TextView mobileText = (TextView) findViewById(R.id.tv_mobile);
            // The extra hint is shown only when the user has no password yet (isSetPassword is 0).
            if (UserManager.getInstance().getUser().isSetPassword == 0) {
                findViewById(R.id.tips2).setVisibility(View.VISIBLE);
            }
            mobileText.setText(mobileNumber);
            mobileText.setVisibility(View.VISIBLE);
        } else {//显示手机号输入框
            mHeaderView.setTitle(R.string.title_forget_psd);
            mobileInput = (LoginInputView) findViewById(R.id.mobile_input);
            mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
            mobileInput.hideIcon();
            // Caps the phone input at 11 characters; StringUtils.isPhoneNumber still decides
            // whether the text is valid.
            mobileInput.setInputMaxLength(11);
            mobileInput.setInputLeftPadding(UiUtils.dipToPx(this, 15));
            mobileInput.setInputHint(R.string.hint_enter_phone_number);
            mobileInput.setVisibility(View.VISIBLE);
        }
        codeInput = (LoginInputView) findViewById(R.id.code_input);
        codeInput.setInputLeftPadding(UiUtils.dipToPx(this, 15));
        codeInput.setInputHint(R.string.hint_enter_code);
        // The code input accepts at most 6 digits. It is cleared on every initViews call.
        codeInput.setInputMaxLength(6);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.hideIcon();
        codeInput.setText("");
        passwordInput = (LoginInputView) findViewById(R.id.password_input);
        passwordInput.setInputLeftPadding(UiUtils.dipToPx(this, 15));
        passwordInput.setInputHint(R.string.hint_enter_new_password);
        // The new password is capped at 20 characters, and StringUtils.isValidPassword applies the
        // remaining rules on submit.
        passwordInput.setInputMaxLength(20);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.hideIcon();
        // One listener instance serves both the submit button and the code button.
        ChangePasswordClickListener clickListener = new ChangePasswordClickListener(this);
        defaultCodeText = getString(R.string.default_code_text);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(clickListener);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        codeButton.setOnClickListener(clickListener);
    }

    /**
     * 重置获取验证码按钮
     */
    private void resetCodeButton() {
        // The countdown is stopped before the button is restored, so no later tick from the old
        // task can overwrite the restored text.
        cancelCountDown();
        codeButton.setText(R.string.get_code);
        codeButton.setEnabled(true);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // mobileInput is created only when mobileNumber is null, so this choice never reads an
        // input that was not set up.
        String mobile = mobileNumber == null ? mobileInput.getText() : mobileNumber;
        if (!StringUtils.isPhoneNumber(mobile)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.please_input_valid_number);
            return;
        }
        //取消正在进行的倒计时
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
        /*注销获取验证码的请求*/
        if (verifyCodeCall != null) {
            verifyCodeCall.cancel();
        }
        verifyCodeCall = ApiClient.getInstance().getAccountApi().sendPasswordChangeCode(mobile);
        verifyCodeCall.enqueue(new ChangePasswordCallback(this));
        // Disabled as soon as the request is sent. restoreCodeButton, which calls resetCodeButton,
        // enables it again.
        codeButton.setEnabled(false);
        lastSendTime = System.currentTimeMillis();
        // One Timer is created lazily and reused for every request; only the task is replaced.
        if (timer == null) {
            timer = new Timer();
        }
        // A new task is needed each time because a cancelled TimerTask cannot be scheduled again.
        countDownTask = new ChangePasswordCountdownTask(this, null);
        // Ticks every 1000 ms starting immediately; every request schedules on the page's one
        // Timer, which onDestroy cancels.
        timer.schedule(countDownTask, 0, 1000);
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        // Checks run in order (phone, code, password), and each failure shows a hint and returns
        // before the submit button is disabled. For example, a code of "   " trims to empty and
        // gets the enter-code hint.
        String mobile = mobileNumber == null ? mobileInput.getText() : mobileNumber;
        if (!StringUtils.isPhoneNumber(mobile)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.please_input_valid_number);
            return;
        }
        String verificationCode = codeInput.getText().trim();
        if (StringUtils.isEmpty(verificationCode)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.hint_enter_code);
            return;
        }
        // The password is trimmed before the validity check and the hash, so leading and trailing
        // spaces never reach the server.
        String password = passwordInput.getText().trim();
        if (!StringUtils.isValidPassword(password)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.password_invalid);
            return;
        }
        // Stays disabled until outside code enables it again through getSubmitButton. A previous
        // submit still in flight is cancelled before the new one is sent.
        submitButton.setEnabled(false);
        if (submitCall != null) {
            submitCall.cancel();
        }
        // The password is sent as an MD5 hash from StringUtils.md5, while the phone number and
        // code are sent as entered after trimming.
        submitCall = ApiClient.getInstance().getAccountApi().resetPassword(mobile, verificationCode, StringUtils.md5(password));
        submitCall.enqueue(new ChangePasswordResultCallback(this));
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
    }

    /**
     * 取消请求
     */
    private void cancelRequests() {
        // Cancels whichever requests exist, then clears both fields so a later cancel does not
        // touch an old call.
        if (verifyCodeCall != null) {
            verifyCodeCall.cancel();
        }
        if (submitCall != null) {
            submitCall.cancel();
        }
        verifyCodeCall = null;
        submitCall = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the dialog first, then the countdown task, both requests, and finally
        // the Timer, which also discards any tasks still scheduled on it.
        progressDialog.dismiss();
        cancelCountDown();
        cancelRequests();
        if (timer != null) {
            timer.cancel();
        }
    }
}
