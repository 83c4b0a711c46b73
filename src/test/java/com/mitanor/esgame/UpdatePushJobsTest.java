/*
 * Tests the version check and the push alias against AppTestBase's server. Each update test sets
 * the version the server reports, launches MainActivity or ForceUpdateActivity, and follows the
 * services, notifications and install intents that result. Downloads run in AppUpdateService,
 * built by hand with Robolectric's ServiceController from the start intent the app recorded. The
 * helpers installed, waitForStarted and notification read back the install intent, a started
 * intent that arrives later, and notification 10010. The @After puts the server's version back so
 * a newer version set by one test is not reported in the next.
 */
package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttpserver.download.DownloadService;
import com.mitanor.esgame.globaluse.AppUpdateService;
import com.mitanor.esgame.ui.ForceUpdateActivity;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import unnamed.AppUpdateDialog;
import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.VersionInfo;

/**
 * Job 12 (the main screen's daily version check: optional update through the dialog and the notification
 * service, forced update through its own screen; the apk is the backend stand-in's) and job 29 (push alias).
 */
public class UpdatePushJobsTest extends AppTestBase {

    /**
     * MIME type every install intent must carry; installed() checks it.
     */
    private static final String APK = "application/vnd.android.package-archive";

    @After
    public void resetVersion() {
        // Runs after each test, including a failed one, so later tests see no update offered.
        server.setVersion("1.0.0", 0);
    }

    @Test
    public void optionalUpdateDownloadsInNotificationThenInstallsOnceFetched() {
        server.setVersion("1.0.1", 2, "修复若干问题");
        launch(MainActivity.class, intent(MainActivity.class));
        // Polls until the reply to the main screen's version check has shown the update dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("v1.0.1") && shown.contains("修复若干问题"));

        dialog.findViewById(R.id.btn_update).performClick();
        // The update button only starts AppUpdateService. Robolectric records the start intent
        // without running the service, so the test builds the service from that intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<AppUpdateService> service = Robolectric.buildService(AppUpdateService.class, start).create();
        service.startCommand(0, 1);
        // The service starts the install intent once the download ends, so the test polls for it.
        // The file must have the full 16 KiB.
        File apk = installed(waitForStarted());
        assertEquals(16 * 1024, apk.length());
        // contentView is the notification's RemoteViews; applying it into a throwaway FrameLayout
        // inflates its layout so its texts can be read.
        String note = texts(notification().contentView.apply(service.get(), new FrameLayout(service.get())));
        assertTrue(note, note.contains("下载完成,点击安装") && note.contains("100%"));

        // Later, in a new process (the tasks come back from their table), a tap finds the finished file and
        // installs it without fetching it again.
        apk.setLastModified(1000);
        // Clearing DownloadService's static manager makes the next service create a new one, as
        // after a restart, so its tasks must be read back from storage.
        setStatic(DownloadService.class, "manager", null);
        service = Robolectric.buildService(AppUpdateService.class, start).create();
        service.startCommand(0, 2);
        idle();
        // A single idle is enough here, because the finished file is found without a download.
        assertEquals(apk, installed(nextStarted()));
        assertEquals(1000, apk.lastModified());
        // A finished task whose file is gone is fetched again.
        assertTrue(apk.delete());
        // A third start of the same service: the task is marked done but its file is gone, so the
        // file is fetched again.
        service.startCommand(0, 3);
        assertEquals(apk, installed(waitForStarted()));
        assertEquals(16 * 1024, apk.length());

        // Once a day: a newer version the same day is not asked for.
        server.setVersion("1.0.3", 2, "又一版");
        // Launches main again the same day with a newer version on the server.
        launch(MainActivity.class, intent(MainActivity.class));
        settle();
        // The latest dialog is still the first dialog object, so no second update dialog was
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void forcedUpdateClosesMainDownloadsAndTapInstalls() {
        server.setVersion("1.0.2", 1, "必须更新");
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        waitFor(main::isFinishing);
        // The forced version is stored in PreferenceStore before main finishes; the second launch
        // below relies on it.
        assertEquals("1.0.2", PreferenceStore.getInstance().getForceUpdateInfo().version);
        ForceUpdateActivity force = launch(ForceUpdateActivity.class, nextStarted(ForceUpdateActivity.class));
        assertTrue(texts(force.getWindow().getDecorView()).contains("必须更新"));
        TextView action = (TextView) force.findViewById(R.id.tv_update_action_less);
        // The action text changes to the notice only once the download is finished, so this waits
        // for the file.
        waitFor(() -> action.getText().toString().equals(force.getString(R.string.launch_updated_version_notice)));
        force.findViewById(R.id.tv_update_status_less).performClick();
        assertTrue(force.isFinishing());
        // Tapping the status finishes the screen and starts an install of the full 16 KiB file.
        File apk = installed(nextStarted());
        assertEquals(16 * 1024, apk.length());

        // The stored update takes over the next start without asking the server; the file is not fetched again.
        server.setVersion("1.0.0", 0);
        apk.setLastModified(1000);
        // The server now reports no update, yet main still finishes at once, so the stored forced
        // update is read without waiting for a reply.
        assertTrue(launch(MainActivity.class, intent(MainActivity.class)).isFinishing());
        ForceUpdateActivity again = launch(ForceUpdateActivity.class, nextStarted(ForceUpdateActivity.class));
        TextView againAction = (TextView) again.findViewById(R.id.tv_update_action_less);
        // Already set on launch, with no wait: the stored file counts as downloaded.
        assertEquals(again.getString(R.string.launch_updated_version_notice), againAction.getText().toString());
        again.findViewById(R.id.tv_update_status_less).performClick();
        assertEquals(apk, installed(nextStarted()));
        assertEquals(1000, apk.lastModified());
    }

    @Test
    public void failedDownloadsSayFailedAndRetry() {
        // Builds the forced version info by hand, pointing at an address the server has no file
        // for, and passes it as JSON in key_data.
        VersionInfo info = new VersionInfo();
        info.version = "1.0.9";
        info.updateState = 1;
        info.downUrl = BASE + "/download/missing.apk";
        String json = new Gson().toJson(info);

        ActivityController<ForceUpdateActivity> force = Robolectric.buildActivity(ForceUpdateActivity.class,
                intent(ForceUpdateActivity.class).putExtra("key_data", json)).setup();
        // shownToastCount counts every toast shown so far, so 1 means the first download failed
        // exactly once.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("暂时无法完成下载，请退出后重试", ShadowToast.getTextOfLatestToast());
        force.get().findViewById(R.id.tv_update_status_less).performClick();
        // After a failed download, tapping the status starts nothing.
        assertNull(nextStarted());
        // Coming back to the screen tries again.
        force.pause().resume();
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        // The notification service drops its notification.
        ServiceController<AppUpdateService> service = Robolectric.buildService(AppUpdateService.class,
                intent(AppUpdateService.class).putExtra("key_data", json)).create();
        // Creating the service alone already posts notification 10010, before any start command.
        assertNotNull(notification());
        service.startCommand(0, 1);
        // The failed download removes the notification, and no install intent follows.
        waitFor(() -> notification() == null);
        assertNull(nextStarted());
    }

    @Test
    public void loginSetsPushAliasToUidAndLogoutClearsIt() {
        UserInfo user = loginNew();
        // After login, the alias is the uid written as a decimal string.
        assertEquals(String.valueOf(user.uid), JPushInterface.getAlias());

        MineSettingsActivity settings = launch(MineSettingsActivity.class, intent(MineSettingsActivity.class));
        // logout is a click handler and is called here with no view; it opens a confirmation whose
        // right button confirms.
        settings.logout(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(settings.isFinishing());
        // Logging out sets the alias to an empty string.
        assertEquals("", JPushInterface.getAlias());
    }

    /** The apk an install request opens, checked to exist. */
    private static File installed(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The data URI's path is the apk's path on disk.
        File apk = new File(install.getData().getPath());
        assertTrue(apk.isFile());
        return apk;
    }

    private static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        // nextStarted takes the intent off the queue on each poll, so the assignment inside the
        // condition keeps the non-null one that ends the wait.
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when the service has no notification with this id posted.
        return shadowOf(nm).getNotification(10010);
    }

    /** Lets any reply that might come arrive. */
    private static void settle() {
        // A wall-clock deadline one second ahead. waitFor keeps polling until it passes, so
        // anything waitFor does while polling goes on for that whole second.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
