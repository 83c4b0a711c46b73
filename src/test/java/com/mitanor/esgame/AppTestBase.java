package com.mitanor.esgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitanor.esgame.server.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.AppUtils;
import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.UserManager;

/**
 * Shared set-up for the app's tests: one backend stand-in per JVM reached through the proxy settings, the
 * app's process-wide singletons dropped after each test (Robolectric keeps static state between tests but
 * gives each test a new Application and new preferences), and helpers to wait for network replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // Retrofit delivers callbacks on the main thread only on its Android platform, which it recognises by
        // this property; under Robolectric the JVM's own value would send them to OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected static BackendServer server;
    private static final AtomicInteger MOBILES = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start();
        }
        server.setAsProxy();
    }

    @After
    public void dropSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {PreferenceStore.class, UserManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Lets the next tap through the app's 700 ms tap debounce (AppUtils.allowAction, on the real clock): a test
     * taps faster than a person, and the debounce would swallow its taps depending on how fast the machine is.
     */
    protected static void allowTap() {
        try {
            Field f = AppUtils.class.getDeclaredField("lastThrottleTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A mobile number no other test uses, so tests sharing the server don't meet. */
    protected static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 % 100000) * 1000 + MOBILES.incrementAndGet());
    }

    /** Registers a user on the server and logs it in the way the app stores a login. */
    protected UserInfo loginNew() {
        String mobile = newMobile();
        server.register(mobile);
        UserInfo user = new Gson().fromJson(server.userJson(mobile), UserInfo.class);
        UserManager.getInstance().login(user);
        return user;
    }

    /** Runs the main looper until the condition holds, letting network replies arrive in between. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** All visible texts under a view, joined with '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
