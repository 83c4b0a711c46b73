package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.google.gson.Gson;
import com.mitanor.esgame.device.MediaProvider;
import com.mitanor.esgame.server.BackendServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.UserManager;

/**
 * Shared set-up for the app's tests: one backend stand-in per JVM reached through the proxy settings, the device's
 * media provider (stubs/device), the app's process-wide singletons dropped after each test (Robolectric keeps static
 * state between tests but gives each test a new Application and new preferences), and helpers to wait for network
 * replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // Retrofit delivers callbacks on the main thread only on its Android platform, which it recognises by
        // this property; under Robolectric the JVM's own value would send them to OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The backend stand-in's address, reached through the proxy. */
    protected static final String BASE = "http://www.matchhub.example";
    /**
     * Kept across test classes in the same JVM, so the server and the users registered on it
     * outlive a single class.
     */
    protected static BackendServer server;
    /**
     * Raises the low digits of newMobile, so two calls within the same microsecond still differ.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger();
    /** The screens launch opened in this test, newest last. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Starts the server only on the first class. The proxy settings below are applied again
        // for every class.
        if (server == null) {
            server = BackendServer.start();
        }
        server.setAsProxy();
    }

    /** The device's media provider, which the host lacks; each test's new Application gets its own. */
    @Before
    public void addMediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void dropSingletons() throws Exception {
        // Robolectric never destroys a screen that is left open, as the device does when it is done with it: each
        // screen's own onDestroy stops its countdown and its calls, which would otherwise tick on into a later test's
        // set-up and lay out this test's views before that test's Application exists.
        while (!LAUNCHED.isEmpty()) {
            // Closes the newest first, the reverse of the launch order. close() runs the screen
            // through pause, stop and destroy.
            LAUNCHED.remove(LAUNCHED.size() - 1).close();
        }
        for (Class<?> c : new Class<?>[] {PreferenceStore.class, UserManager.class}) {
            // The next getInstance() builds new objects on the next test's Application and
            // preferences. ApiClient is kept, because the wait below reaches into it.
            setStatic(c, "instance", null);
        }
        // Lets the test's requests still in flight hand their replies to this test's main looper, which Robolectric
        // then clears, so that no reply lands in the next test's set-up.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // Assumes Retrofit's call factory is an OkHttpClient; any other factory fails the cast
        // here.
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(ApiClient.getInstance())).callFactory()).dispatcher();
        // Waits at most 500 rounds of 10 ms, about 5 s, then goes on without failing.
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    /** Sets a static field, private or not. */
    protected static void setStatic(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the next tap through the app's 700 ms tap debounce (AppUtils.allowAction, on the real clock): a test
     * taps faster than a person, and the debounce would swallow its taps depending on how fast the machine is.
     */
    protected static void allowTap() {
        // Zero places the last recorded tap at the epoch, long before now on the real clock.
        setStatic(AppUtils.class, "lastThrottleTime", 0L);
    }

    /** A click past the app's tap debounce, then the main looper idled. */
    protected static void click(View v) {
        allowTap();
        // performClick returns false when no click listener ran, so tapping a view with none fails
        // the test.
        assertTrue(v.performClick());
        idle();
    }

    /** A link tap as the WebView reports it, then the main looper idled: true when the app took it over. */
    protected static boolean tap(WebView wv, String url) {
        // Calls the app's WebViewClient directly, because Robolectric's WebView never follows
        // links itself.
        boolean taken = shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
        idle();
        return taken;
    }

    /** The URL the app asked Glide to load into an image view (Glide keeps its request in the view's tag). */
    protected static Object imageAsked(View v) {
        try {
            Field model = GenericRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            // A view whose tag is not Glide's request fails here.
            return model.get(v.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The URL the web view was last told to load, or null. */
    protected static String url(WebView wv) {
        return shadowOf(wv).getLastLoadedUrl();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by ms, running what falls due. */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Takes the device off the network. */
    protected static void offline() {
        // With no active network info, the app sees no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A page or API reply from the backend stand-in, through the proxy the app uses. */
    protected static String fetch(String url) {
        // The JVM-wide proxy settings from setAsProxy route this request to the server, as they do
        // the app's calls.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A mobile number no other test uses, so tests sharing the server don't meet. */
    protected static String newMobile() {
        // Microseconds mod 100000, times 1000, plus the counter. For example, 12345 and 7 give
        // "13912345007". The number stays eight digits after "139" while the counter is below
        // 1000.
        return String.format("139%08d", (System.nanoTime() / 1000 % 100000) * 1000 + MOBILES.incrementAndGet());
    }

    /** Registers a user on the server and logs it in the way the app stores a login. */
    protected UserInfo loginNew() {
        String mobile = newMobile();
        server.register(mobile);
        // Built from the server's own JSON, so the uid and token match what the server checks.
        UserInfo user = new Gson().fromJson(server.userJson(mobile), UserInfo.class);
        UserManager.getInstance().login(user);
        return user;
    }

    /** Runs the main looper until the condition holds, letting network replies arrive in between. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15 s deadline on the real clock, not the looper's fake one.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Runs anything posted since the last round before the condition is checked.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Only checked after a miss, so a condition that holds on the last round still passes.
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                // The gap in which OkHttp's threads can hand in their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** waitFor, letting the app's delayed posts run too: the fake clock moves 50 ms a round. */
    protected static void until(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round sleeps at least 20 ms, so a timeout allows at most about 750 rounds. That
            // moves the fake clock by at most about 37.5 s.
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the screen visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so that dropSingletons closes it after the test.
        LAUNCHED.add(controller);
        return controller.get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app asked to start, checked to be of this class. */
    protected static Intent nextStarted(Class<?> cls) {
        Intent next = nextStarted();
        // Fails when nothing was started, since next is null then.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of the dialog on screen, or "" when none shows. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed counts as none.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    /** The text of the TextView with this id in an activity, a dialog or a view. */
    protected static String text(Object host, int id) {
        // Any host that is neither an Activity nor a Dialog is taken for a View; other types fail
        // the cast.
        View v = host instanceof Activity ? ((Activity) host).findViewById(id)
                : host instanceof Dialog ? ((Dialog) host).findViewById(id) : ((View) host).findViewById(id);
        // Fails when the id is missing or is not a TextView.
        return ((TextView) v).getText().toString();
    }

    /** The first visible TextView under v (v included) with exactly this text, or null. */
    protected static View byText(View v, String text) {
        // Checks only the view's own visibility, not its parents'.
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString())
                && x.getVisibility() == View.VISIBLE);
    }

    /** The first view of this class under v (v included), or null. */
    protected static <T> T byClass(View v, Class<T> cls) {
        return cls.cast(find(v, cls::isInstance));
    }

    private static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        // Depth-first in child order: the first match wins, and a parent comes before its
        // children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All visible texts under a view, joined with '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view skips its whole subtree, unlike byText.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Every other text gets a '|' after it, the last one too: two
        // labels "A" and "B" give "A|B|".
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
