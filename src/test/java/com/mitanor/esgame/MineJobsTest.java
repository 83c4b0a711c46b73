/*
 * These tests drive the account screens (Mine tab panel, check-in, avatar, nickname, feedback,
 * settings) and check each outcome both on the `server` record and on the user held by
 * UserManager. Each test signs in a fresh account, then either launches a screen directly or
 * follows the intent the previous screen started, picked up through nextStarted. It waits on
 * replies with waitFor or idleFor. The avatar tests act as the gallery, camera and cropper: they
 * answer the app's result requests, coded 129, 128 and 127, by writing PNG to the output each
 * request names. The tab, pickAndCrop and crop helpers hold the sequences these tests share.
 */
package com.mitanor.esgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitanor.esgame.server.Store;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.widget.LoginInputView;
import com.mitanor.esgame.ui.login.LoginActivity;
import com.mitanor.esgame.ui.mine.ChangeNicknameActivity;
import com.mitanor.esgame.ui.mine.FeedbackActivity;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;
import com.mitanor.esgame.ui.mine.avatar.ChangeAvatarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import unnamed.CropUtils;
import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.UserManager;

/** Mine jobs J7-J11: profile panel and check-in, avatar, nickname, feedback, settings (version check, logout). */
public class MineJobsTest extends AppTestBase {

    /** A 1x1 PNG, as the cropper would leave at the crop output. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Test
    public void panelShowsServerUserAndChecksIn() {
        String mobile = newMobile();
        server.register(mobile);
        // A stale local copy, with gold and credits of 7, is logged in, so the panel must show the
        // server's values rather than the local ones.
        UserInfo stale = new Gson().fromJson(server.userJson(mobile), UserInfo.class);
        stale.gold = 7;
        stale.lybCredits = 7;
        UserManager.getInstance().login(stale);
        View mine = mineTab();
        TextView level = mine.findViewById(R.id.tv_level);
        // Waits until the level text reads 0, the server's credits; after the check-in it reads
        // 10, which matches server credits.
        waitFor(() -> level.getText().toString().trim().equals("0"));
        // The name shows the mobile masked: the first three digits, four asterisks, then
        // everything from index 7 on, which for an 11-digit number is the last four.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(mine, R.id.tv_name));
        assertEquals("0", text(mine, R.id.tv_coin).trim());
        Button sign = mine.findViewById(R.id.tv_action);
        // "签到" means check in; a successful check-in disables the button, relabels it "已签到"
        // (checked in) and adds 10 credits on both sides.
        assertEquals("签到", sign.getText().toString());
        click(sign);
        waitFor(() -> !sign.isEnabled());
        assertEquals("已签到", sign.getText().toString());
        assertEquals("10", level.getText().toString().trim());
        assertEquals(10, server.user(mobile).credits());
        assertEquals(10, UserManager.getInstance().getUser().lybCredits);
        assertTrue(UserManager.getInstance().getUser().hasSignIned);
    }

    @Test
    public void loggedOutPanelAsksLoginAndSecondCheckInIsRefused() {
        View mine = mineTab();
        View panel = mine.findViewById(R.id.user_panel);
        // texts() yields each text followed by a bar; a logged-out panel offers register/login and
        // login to earn experience.
        assertTrue(texts(panel).contains("注册/登录|登录领取经验|"));
        // Drains the intents already started so that each nextStarted below sees only the one its
        // click starts.
        while (nextStarted() != null) { }
        click(panel);
        nextStarted(LoginActivity.class);
        // The wallet entry, like the panel, sends a logged-out user to login.
        click(mine.findViewById(R.id.wallet_item));
        nextStarted(LoginActivity.class);

        String mobile = loginNew().mobile;
        Button sign = mine.findViewById(R.id.tv_action);
        click(sign);
        waitFor(() -> !sign.isEnabled());
        // The same account, as another device stored it before today's check-in, tries again.
        UserManager.getInstance().login(new Gson().fromJson(server.userJson(mobile).replace("\"SignStatus\":1",
                "\"SignStatus\":0"), UserInfo.class));
        assertTrue(sign.isEnabled());
        click(sign);
        // The server refuses the second check-in: the toast says check-in failed, the label
        // reverts and credits stay at 10.
        waitFor(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("签到", sign.getText().toString());
        assertEquals(10, server.user(mobile).credits());
    }

    @Test
    public void pickedPictureBecomesAvatar() throws Exception {
        String mobile = loginNew().mobile;
        MineSettingsActivity settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        click(settings.findViewById(R.id.iv_avatar));
        // nextStarted returns the intent the settings screen started on the avatar tap; launching
        // it plays that start.
        ChangeAvatarActivity avatar = launch(ChangeAvatarActivity.class, nextStarted());
        pickAndCrop(avatar);
        waitFor(avatar::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String url = server.user(mobile).avatar();
        assertEquals(url, UserManager.getInstance().getUser().userAvatar);
        // The URL the server stored must serve exactly the bytes crop wrote at the crop output.
        assertArrayEquals(PNG, new URL(url).openStream().readAllBytes());
    }

    @Test
    public void cameraPhotoBecomesAvatarInSettingsAndOnThePanel() throws Exception {
        String mobile = loginNew().mobile;
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        View mine = tab(main, 2);
        click(mine.findViewById(R.id.header_view_right));
        MineSettingsActivity settings = launch(MineSettingsActivity.class, nextStarted());
        click(settings.findViewById(R.id.iv_avatar));
        ChangeAvatarActivity avatar = launch(ChangeAvatarActivity.class, nextStarted());
        ShadowActivity sa = shadowOf(avatar);
        click(avatar.findViewById(R.id.id_photo_from_camera));
        ShadowActivity.IntentForResult camera = sa.getNextStartedActivityForResult();
        // 128 is the camera request code.
        assertEquals(128, camera.requestCode);
        // The camera writes its photo to the output it is handed, which lands in the app's capture file.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = avatar.getContentResolver().openOutputStream(output)) {
            out.write(PNG);
        }
        Uri shot = CropUtils.getDefaultOutputUri();
        assertArrayEquals(PNG, Files.readAllBytes(Paths.get(shot.getPath())));
        // The camera result carries no data, so the app must crop its own capture file; crop then
        // checks that it asks for that file.
        sa.receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(sa, shot);
        waitFor(avatar::isFinishing);
        String url = server.user(mobile).avatar();
        // Both the settings row and the Mine panel must request the new avatar URL.
        assertEquals(url, imageAsked(settings.findViewById(R.id.section_extra_iamge)));
        assertEquals(url, imageAsked(mine.findViewById(R.id.iv_avatar)));
    }

    @Test
    public void avatarNotUploadedOfflineAndCancelledPickCloses() throws Exception {
        String mobile = loginNew().mobile;
        String before = server.user(mobile).avatar();
        ChangeAvatarActivity avatar = launch(ChangeAvatarActivity.class, intent(ChangeAvatarActivity.class));
        // Offline only after launch, so the screen opens normally and only the upload fails.
        offline();
        pickAndCrop(avatar);
        idleFor(500);
        // The toast reads network connection failed, please check the network; the screen stays
        // open and neither the server nor the local avatar changes.
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(avatar.isFinishing());
        assertEquals(before, server.user(mobile).avatar());
        assertEquals(before, UserManager.getInstance().getUser().userAvatar);
        click(avatar.findViewById(R.id.id_photo_from_gallery));
        // A cancelled gallery pick closes the avatar screen.
        shadowOf(avatar).receiveResult(shadowOf(avatar).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(avatar.isFinishing());
    }

    @Test
    public void nicknameChangesOnServerAndLocally() {
        String mobile = loginNew().mobile;
        MineSettingsActivity settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        click(settings.findViewById(R.id.item_nickname));
        ChangeNicknameActivity nick = launch(ChangeNicknameActivity.class, nextStarted());
        LoginInputView input = nick.findViewById(R.id.nickname_input);
        // A new account's nickname is its mobile number, which prefills the input.
        assertEquals(mobile, input.getText());
        input.setText("电竞 玩家abc");
        click(nick.findViewById(R.id.btn_save));
        // Whitespace is stripped throughout, not just trimmed: "电竞 玩家abc" is stored as "电竞玩家abc".
        waitFor(() -> "电竞玩家abc".equals(server.user(mobile).nickName()));
        waitFor(() -> dialogText().contains("昵称修改成功"));
        assertEquals("电竞玩家abc", UserManager.getInstance().getUser().nickName);
        assertTrue(texts(settings.findViewById(R.id.item_nickname)).contains("电竞玩家abc"));
        // The success dialog reads nickname changed; the screen closes by itself within about 2 s.
        idleFor(2000);
        assertTrue(nick.isFinishing());
    }

    @Test
    public void badNicknamesAreRefused() {
        String mobile = loginNew().mobile;
        // key_data carries the current nickname into the screen.
        Intent i = intent(ChangeNicknameActivity.class).putExtra("key_data", mobile);
        ChangeNicknameActivity nick = launch(ChangeNicknameActivity.class, i);
        LoginInputView input = nick.findViewById(R.id.nickname_input);
        input.setText("   ");
        click(nick.findViewById(R.id.btn_save));
        // A blank entry asks for a nickname.
        assertTrue(dialogText().contains("请输入昵称"));
        input.setText("ab c d");
        click(nick.findViewById(R.id.btn_save));
        // "ab c d" is six characters but four once spaces go, so it fails the at-least-5 rule,
        // which counts characters after spaces are removed.
        assertTrue(dialogText().contains("昵称至少需要5个字符"));
        idleFor(500);
        assertEquals(mobile, server.user(mobile).nickName());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndThanked() {
        int uid = loginNew().uid;
        MineSettingsActivity settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        click(settings.findViewById(R.id.item_feedback));
        FeedbackActivity feedback = launch(FeedbackActivity.class, nextStarted());
        ((EditText) feedback.findViewById(R.id.et_content_input)).setText(" 比赛页面加载有点慢 ");
        ((EditText) feedback.findViewById(R.id.et_contact_input)).setText("qq 12345");
        click(byText(feedback.getWindow().getDecorView(), "提交"));
        waitFor(() -> dialogText().contains("感谢您的反馈"));
        // Content is trimmed of outer spaces while the contact keeps its inner space; the entry is
        // matched by equality inside server.feedbacks().
        assertTrue(server.feedbacks().contains(new Store.Feedback(uid, "比赛页面加载有点慢", "qq 12345")));
        idleFor(2000);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void badFeedbackIsRefused() {
        int uid = loginNew().uid;
        FeedbackActivity feedback = launch(FeedbackActivity.class, intent(FeedbackActivity.class));
        EditText content = feedback.findViewById(R.id.et_content_input);
        View submit = byText(feedback.getWindow().getDecorView(), "提交");
        // Each case pairs input with the expected dialog: blank asks for content; 3 characters and
        // 201 characters both fall outside the 4-200 range.
        String[][] cases = {{"   ", "请输入反馈内容"}, {"abc", "反馈内容须为4-200字"},
                {"长".repeat(201), "反馈内容须为4-200字"}};
        for (String[] c : cases) {
            content.setText(c[0]);
            click(submit);
            assertTrue(c[1], dialogText().contains(c[1]));
        }
        idleFor(500);
        // No refused case may reach the server for this user.
        assertTrue(server.feedbacks().stream().noneMatch(f -> f.uid() == uid));
    }

    @Test
    public void versionCheckAndLogout() {
        int uid = loginNew().uid;
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        WebView guessPage = byClass(tab(main, 1), WebView.class);
        idleFor(600);
        // The guess tab's page URL carries the signed-in uid; after logout it carries an empty uid
        // and token.
        assertTrue(url(guessPage).contains("uid=" + uid + "&"));
        View mine = tab(main, 2);
        click(mine.findViewById(R.id.header_view_right));
        MineSettingsActivity settings = launch(MineSettingsActivity.class, nextStarted());
        click(settings.findViewById(R.id.item_version_check));
        // With the server at 1.0.0 the check reports already the latest version.
        waitFor(() -> dialogText().contains("当前已是最新版本!"));
        try {
            server.setVersion("1.2.0", 2, "新增赛事", "修复问题");
            click(settings.findViewById(R.id.item_version_check));
            // The update dialog shows the version with a v prefix, then each note on its own line.
            waitFor(() -> dialogText().contains("v1.2.0|新增赛事\n修复问题\n|"));
            Dialog update = ShadowDialog.getLatestDialog();
            click(update.findViewById(R.id.btn_ignore));
            assertFalse(update.isShowing());
            // Ignoring stores the offered version in PreferenceStore.
            assertEquals("1.2.0", PreferenceStore.getInstance().getIgnoredVersion());
        } finally {
            // Puts 1.0.0 back even when an assertion above fails.
            server.setVersion("1.0.0", 0);
        }
        View logout = byText(settings.getWindow().getDecorView(), "退出登录");
        click(logout);
        // The left button cancels: the user stays signed in and settings stays open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        assertEquals(uid, UserManager.getInstance().getUser().uid);
        assertFalse(settings.isFinishing());
        click(logout);
        assertTrue(dialogText().contains("确定要退出登录吗？"));
        // The right button confirms: the user is cleared, key_user_info leaves the preferences,
        // settings finishes, and the panel and guess URL return to their logged-out forms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertNull(UserManager.getInstance().getUser());
        assertFalse(CornApplication.getInstance().getPreferences().contains("key_user_info"));
        assertTrue(settings.isFinishing());
        assertTrue(texts(mine.findViewById(R.id.user_panel)).contains("注册/登录|"));
        assertTrue(url(guessPage).contains("uid=&accesstoken=&"));
    }

    /** Main screen switched to its Mine tab, as the tab bar does; returns the tab's view. */
    private View mineTab() {
        // Index 2 is the Mine tab.
        return tab(launch(MainActivity.class, intent(MainActivity.class)), 2);
    }

    private static View tab(MainActivity main, int index) {
        // Switches tabs the way the tab bar does, then idles so the fragment's view exists before
        // it is read; fragment indices match tab indices.
        MainActivity.getTabHost(main).setCurrentTab(index);
        idle();
        return MainActivity.getTabFragments(main)[index].getView();
    }

    /** Gallery pick (129), then the crop it starts. */
    private void pickAndCrop(ChangeAvatarActivity avatar) throws Exception {
        ShadowActivity sa = shadowOf(avatar);
        click(avatar.findViewById(R.id.id_photo_from_gallery));
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(129, pick.requestCode);
        // Any media URI serves here; the crop request must carry it as its data.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop(sa, picked);
    }

    /** The crop (127) of the picture taken or picked, whose output file the cropper writes. */
    private static void crop(ShadowActivity sa, Uri source) throws Exception {
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(127, crop.requestCode);
        // The crop must work on the picture just taken or picked.
        assertEquals(source, crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing PNG to the crop output path does the cropper's part, which is what the upload
        // then reads.
        try (FileOutputStream fs = new FileOutputStream(out.getPath())) {
            fs.write(PNG);
        }
        // A result with no data: the app reads the crop from the output file it named.
        sa.receiveResult(crop.intent, Activity.RESULT_OK, null);
    }
}
