package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;

import com.mitanor.esgame.ui.GuideActivity;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.HomepageFragment;
import unnamed.PreferenceStore;

/** Job 1: splash, first-run guide, main tabs, back twice to exit. */
public class StartJobTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenMainAndSecondLaunchGoesStraightToMain() {
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        // The splash stores the nav menu the server sends (version 1 with its five tabs).
        waitFor(() -> PreferenceStore.getInstance().getNavMenuVersion() == 1);
        assertEquals("赛事", PreferenceStore.getInstance().getNavMenu().get(0).menuName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = launch(GuideActivity.class, next);
        ViewPager pager = guide.findViewById(R.id.pager_content);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        findButton(pager).performClick();
        assertTrue(PreferenceStore.getInstance().hasAppGuided());
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = launch(MainActivity.class, next);
        assertEquals(0, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomepageFragment);
        assertTrue(texts(main.getWindow().getDecorView()).contains("热帖|关注|"));

        SplashActivity again = launch(SplashActivity.class, intent(SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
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

    private static Button findButton(View v) {
        if (v instanceof Button) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
