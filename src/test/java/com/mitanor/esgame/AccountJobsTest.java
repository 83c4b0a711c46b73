package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.login.LoginActivity;
import com.mitanor.esgame.ui.mine.ChangePasswordActivity;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoginFragment;
import unnamed.RegisterFragment;
import unnamed.UserInfo;
import unnamed.UserManager;

/** Jobs 3-6 (jobs-api.md J3-J6): SMS login, password login, reset password, change or set password. */
public class AccountJobsTest extends AppTestBase {

    /** J3: a sent code starts the 60 s countdown; the right code makes a new mobile a user, stores it, closes. */
    @Test
    public void smsLoginMakesNewMobileAUser() {
        LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
        assertEquals(str(R.string.title_login), title(a));
        View page = fragment(a, LoginFragment.class).getView();
        String mobile = newMobile();
        // On this page the mobile number goes into edit_password.
        type(page.findViewById(R.id.edit_password), mobile);
        TextView send = page.findViewById(R.id.btn_verify_code);
        tap(send);
        // %d becomes 60 or 59, since one countdown tick may pass before the check.
        waitFor(() -> send.getText().toString().matches(str(R.string.sended_code_title).replace("%d", "(60|59)")));
        assertFalse(send.isEnabled());
        // lastCode returns the code the test server sent to this mobile, so no fixed code is
        // needed.
        type(page.findViewById(R.id.edit_phone_confirm_code), server.lastCode(mobile));
        tap(page.findViewById(R.id.btn_login));
        expect(str(R.string.succeed_login));
        assertTrue(a.isFinishing());
        // The server holds an account for the mobile only after the right code was entered.
        assertEquals(mobile, server.user(mobile).mobile());
        assertEquals(server.user(mobile).token(), UserManager.getInstance().getUser().accessToken);
        // The stored user is checked as raw preferences text, and containing the mobile is enough.
        String stored = CornApplication.getInstance().getPreferences().getString("key_user_info", "");
        assertTrue(stored.contains(mobile));

        // The agreement link is the last 8 characters of the tip and opens the agreement page.
        TextView tip = page.findViewById(R.id.text_agreement);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(tip);
        // Only the URL's ending is checked, so the host part may differ.
        assertTrue(nextStarted().getStringExtra("key_jump_detail_url").endsWith("/UC/AgreementAndroid"));
    }

    /** J3 error paths: a wrong mobile, an empty code and a wrong code log no one in. */
    @Test
    public void smsLoginRefusesWrongMobileEmptyOrWrongCode() {
        LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
        View page = fragment(a, LoginFragment.class).getView();
        TextView send = page.findViewById(R.id.btn_verify_code);
        View login = page.findViewById(R.id.btn_login);
        // Tapping send on an empty field gives the phone error toast.
        tap(send);
        expect(str(R.string.error_phone_number));
        // Ten digits fail the phone check, so send stays disabled and login shows the same error.
        type(page.findViewById(R.id.edit_password), "1380013800");
        assertFalse(send.isEnabled());
        tap(login);
        expect(str(R.string.error_phone_number));
        String mobile = newMobile();
        type(page.findViewById(R.id.edit_password), mobile);
        // A valid fresh mobile enables send, and login without a code asks for one.
        assertTrue(send.isEnabled());
        tap(login);
        expect(str(R.string.error_empty_confirm_code));
        tap(send);
        // Waits until the countdown has replaced the button label.
        waitFor(() -> !send.isEnabled() && !send.getText().toString().equals(str(R.string.get_security_code)));
        String code = server.lastCode(mobile);
        // Picks a code that surely differs from the sent one: 111111 when 000000 was sent, else
        // 000000.
        type(page.findViewById(R.id.edit_phone_confirm_code), code.equals("000000") ? "111111" : "000000");
        tap(login);
        expect("验证码错误或已失效");
        assertTrue(login.isEnabled());
        assertFalse(a.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        assertNull(server.user(mobile));
    }

    /** J4: the password goes as its md5 (the server keeps only that) and the right one logs in. */
    @Test
    public void passwordLoginWithRightPassword() {
        LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
        View page = openPasswordLogin(a);
        // This pair is a user the test server already holds, with uid 10001.
        type(page.findViewById(R.id.edit_password), "13800000001");
        type(page.findViewById(R.id.edit_confirm_password), "abc123");
        tap(page.findViewById(R.id.btn_login));
        // Password login reports success with the register_success string.
        expect(str(R.string.register_success));
        assertTrue(a.isFinishing());
        assertEquals(10001, UserManager.getInstance().getUser().uid);
    }

    /** J4 error paths: a bad or wrong password; a mobile with no password gets the 1001 dialog, whose agree leads
     * to SMS login, from which back leaves the screen. */
    @Test
    public void passwordLoginRefusalsAndNoPasswordDialogLeadsToSmsLogin() {
        LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class));
        View page = openPasswordLogin(a);
        type(page.findViewById(R.id.edit_password), "13800000001");
        // Five characters are refused with the empty-password message.
        type(page.findViewById(R.id.edit_confirm_password), "abc12");
        tap(page.findViewById(R.id.btn_login));
        expect(str(R.string.error_empty_password));
        // Six characters that do not match reach the server and are refused.
        type(page.findViewById(R.id.edit_confirm_password), "abc124");
        tap(page.findViewById(R.id.btn_login));
        expect("密码错误");
        String mobile = newMobile();
        // Registered without a password, so login answers with the password_not_set dialog.
        server.register(mobile);
        type(page.findViewById(R.id.edit_password), mobile);
        type(page.findViewById(R.id.edit_confirm_password), "abc123");
        tap(page.findViewById(R.id.btn_login));
        waitFor(() -> dialogText().contains(str(R.string.password_not_set)));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("未注册"));
        // btn_right is the agree button. It closes the dialog without logging anyone in.
        tap(d.findViewById(R.id.btn_right));
        assertFalse(d.isShowing());
        assertNull(UserManager.getInstance().getUser());
        assertEquals(str(R.string.title_login), title(a));
        View sms = a.findViewById(R.id.btn_verify_code);
        assertTrue("SMS login shown again", sms != null && sms.isShown());
        // Reopens the password page on top of SMS login, so the first back has a page to pop.
        assertTrue(openPasswordLogin(a).isShown());
        a.onBackPressed();
        // idle lets the back transaction finish before SMS login is checked.
        idle();
        assertTrue(sms.isShown());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** J5: logged out, the forgot-password link resets the password with a code; the new password then logs in. */
    @Test
    public void resetPasswordThenLogInWithIt() {
        String mobile = newMobile();
        server.register(mobile);
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        View page = openPasswordLogin(login);
        // text_login on the password page is the forgot-password link.
        tap(page.findViewById(R.id.text_login));
        // Robolectric only records started intents, so the reset screen is launched by hand.
        ChangePasswordActivity a = launch(ChangePasswordActivity.class, nextStarted());
        assertEquals(str(R.string.title_forget_psd), title(a));
        type(a.findViewById(R.id.mobile_input), mobile);
        TextView get = a.findViewById(R.id.btn_get_code);
        tap(get);
        waitFor(() -> dialogText().contains(str(R.string.hint_security_code_send)));
        assertFalse(get.isEnabled());
        waitFor(() -> get.getText().toString().matches(str(R.string.default_code_text).replace("%d", "(60|59)")));
        type(a.findViewById(R.id.code_input), server.lastCode(mobile));
        type(a.findViewById(R.id.password_input), "newpass1");
        tap(a.findViewById(R.id.btn_submit));
        expect(str(R.string.change_password_success));
        assertTrue(a.isFinishing());
        assertTrue(server.user(mobile).passwordSet());

        // The password page stayed open under the reset screen, so the new password is typed
        // there.
        type(page.findViewById(R.id.edit_password), mobile);
        type(page.findViewById(R.id.edit_confirm_password), "newpass1");
        tap(page.findViewById(R.id.btn_login));
        expect(str(R.string.register_success));
        assertTrue(login.isFinishing());
        assertEquals(mobile, UserManager.getInstance().getUser().mobile);
    }

    /** J5 error paths: a short password gets password_invalid; a failed code request ends the countdown. */
    @Test
    public void resetPasswordRefusesShortPasswordAndGivesCodeButtonBack() {
        String mobile = newMobile();
        server.register(mobile);
        ChangePasswordActivity a = launch(ChangePasswordActivity.class, intent(ChangePasswordActivity.class));
        type(a.findViewById(R.id.mobile_input), mobile);
        type(a.findViewById(R.id.code_input), "123456");
        // Five characters are refused with password_invalid, and the server password stays unset.
        type(a.findViewById(R.id.password_input), "abc12");
        tap(a.findViewById(R.id.btn_submit));
        expect(str(R.string.password_invalid));
        assertFalse(server.user(mobile).passwordSet());
        // Reset codes go only to registered mobiles: the failure ends the countdown started with the request.
        type(a.findViewById(R.id.mobile_input), newMobile());
        TextView get = a.findViewById(R.id.btn_get_code);
        tap(get);
        expect(str(R.string.fail_request_security_code));
        // The label returns to get_security_code and the button is usable again.
        assertEquals(str(R.string.get_security_code), get.getText().toString());
        assertTrue(get.isEnabled());
    }

    /** J6: from settings the user's mobile is fixed; a first password turns the item into "change", and done
     * brings the main screen to the mine tab. */
    @Test
    public void setFirstPasswordFromSettings() {
        // A new user has no password yet, so the settings item offers set_password.
        UserInfo user = loginNew();
        MineSettingsActivity settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        View item = settings.findViewById(R.id.item_change_password);
        assertTrue(texts(item).contains(str(R.string.set_password)));
        tap(item);
        ChangePasswordActivity a = launch(ChangePasswordActivity.class, nextStarted());
        assertEquals(str(R.string.set_password_title), title(a));
        TextView mobile = a.findViewById(R.id.tv_mobile);
        // The mobile is shown as fixed text, and the editable input is hidden.
        assertTrue(mobile.isShown() && !(mobile instanceof EditText));
        assertEquals(user.mobile, mobile.getText().toString());
        assertFalse(a.findViewById(R.id.mobile_input).isShown());
        assertTrue(a.findViewById(R.id.tips2).isShown());
        tap(a.findViewById(R.id.btn_get_code));
        waitFor(() -> dialogText().contains(str(R.string.hint_security_code_send)));
        type(a.findViewById(R.id.code_input), server.lastCode(user.mobile));
        type(a.findViewById(R.id.password_input), "first1");
        tap(a.findViewById(R.id.btn_submit));
        expect(str(R.string.set_password_success));
        assertTrue(a.isFinishing());
        assertTrue(server.user(user.mobile).passwordSet());
        Intent next = nextStarted(MainActivity.class);
        // The main screen (singleTask) already runs under settings, so the intent reaches it as a new intent.
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        main.newIntent(next);
        assertEquals(2, MainActivity.getTabHost(main.get()).getCurrentTab());

        // A settings screen opened again now offers change_password.
        settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        assertTrue(texts(settings.findViewById(R.id.item_change_password)).contains(str(R.string.change_password)));
    }

    /**
     * The header button switches to password login, which is the RegisterFragment page under
     * title_register.
     */
    private View openPasswordLogin(LoginActivity a) {
        tap(a.findViewById(R.id.header_view_search));
        assertEquals(str(R.string.title_register), title(a));
        return fragment(a, RegisterFragment.class).getView();
    }

    /**
     * Returns the first attached fragment of that class, and fails the test if there is none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Reads app strings, so the assertions follow the resources.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String title(FragmentActivity a) {
        return text(a, R.id.header_view_title);
    }

    /** Types into an EditText, or into the one inside a LoginInputView. */
    private static void type(View v, String s) {
        ((EditText) (v instanceof EditText ? v : v.findViewById(R.id.et_input))).setText(s);
    }

    /** A user's tap: the view must be shown and enabled; the app's 700 ms tap debounce is let through. */
    private static void tap(View v) {
        allowTap();
        assertTrue(shadowOf(v).checkedPerformClick());
        // Runs the work the tap posted before the next step.
        idle();
    }

    /** Waits for a toast dialog with this message, then lets it close itself (running what follows it). */
    private static void expect(String message) {
        waitFor(() -> dialogText().contains(message));
        // 1600 ms lets the toast dialog close itself, after which no dialog text remains.
        idleFor(1600);
        assertEquals("", dialogText());
    }
}
