/*
 * Drives the app's start-up screens under Robolectric through the AppTestBase helpers (launch,
 * nextStarted, idleFor, waitFor), each test starting an activity and then checking the intent it
 * started next or the state it left in PreferenceStore. The first test chains splash, guide and
 * main by feeding each launch the intent the previous screen started. It then launches the splash
 * again to see the stored guided flag skip the guide. The other tests call MainActivity's back
 * key, toast dialog and permission callback directly.
 */
package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TabHost;

import com.mitanor.esgame.ui.GuideActivity;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomepageFragment;
import unnamed.PreferenceStore;

/**
 * Job 1: splash, first-run guide, main tabs, back twice to exit; the base screen's toast dialog and permission
 * result.
 */
public class StartJobTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenMainAndSecondLaunchGoesStraightToMain() {
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        // The splash stores the nav menu the server sends (version 1 with its five tabs).
        waitFor(() -> PreferenceStore.getInstance().getNavMenuVersion() == 1);
        assertEquals("赛事", PreferenceStore.getInstance().getNavMenu().get(0).menuName);
        // Idles the main looper 3.1 s so the splash's delayed move to the next screen runs before
        // nextStarted reads the started intent.
        idleFor(3100);
        Intent next = nextStarted(GuideActivity.class);
        assertTrue(splash.isFinishing());

        GuideActivity guide = launch(GuideActivity.class, next);
        ViewPager pager = guide.findViewById(R.id.pager_content);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages (index 3), where byClass finds the button clicked
        // next.
        pager.setCurrentItem(3);
        idle();
        byClass(pager, Button.class).performClick();
        // The click stores the guided flag, which is what sends the second splash launch below
        // straight to MainActivity.
        assertTrue(PreferenceStore.getInstance().hasAppGuided());
        next = nextStarted(MainActivity.class);

        MainActivity main = launch(MainActivity.class, next);
        assertEquals(0, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomepageFragment);
        // texts joins visible texts with "|", so this checks the two labels appear next to each
        // other and in this order.
        assertTrue(texts(main.getWindow().getDecorView()).contains("热帖|关注|"));

        launch(SplashActivity.class, intent(SplashActivity.class));
        idleFor(3100);
        nextStarted(MainActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.prompt_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A slower second press only prompts again; a quick one then finishes.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void toastDialogRunsItsRunnableOnceNotOnLaterToasts() {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // A one-element array lets the lambda count its runs, since a lambda can't assign a local
        // variable.
        int[] runs = {0};
        main.showToastDialog(1, R.string.prompt_exit_app, () -> runs[0]++);
        // Each 1600 ms idle lets the current dialog's timed work, including its runnable, finish
        // before the next dialog is shown.
        idleFor(1600);
        assertEquals(1, runs[0]);
        main.showToastDialog(2, "请为应用开启读取权限");
        idleFor(1600);
        main.showToastDialog(2, R.string.prompt_exit_app);
        idleFor(1600);
        // Still 1 after two later dialogs shown without a runnable, so the first runnable was not
        // kept and run again.
        assertEquals(1, runs[0]);
    }

    @Test
    public void interruptedPermissionRequestAsksForThePermission() {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // An interrupted request comes back with empty arrays.
        main.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertTrue(dialogText().contains("请为应用开启读取权限"));
    }
}
