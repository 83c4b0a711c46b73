package com.mitanor.esgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (README: mvn -q test -Dtest=Launch): starts the app from its manifest's launcher activity with
 * the backend stand-in, goes the way a first-time user goes (splash, then the guide, whose last page opens the
 * main screen), prints each screen shown, finishes the page load of the last one's web views (the host's WebView
 * never does) and writes a PNG of the last one to target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {

    @Test
    public void run() throws Exception {
        // The launcher activity is resolved from the manifest, as a home screen would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = show(launcher);
        // Past the splash's 3 s countdown, with the nav-menu reply in between.
        for (int i = 0; i < 40; i++) {
            idleFor(100);
            Thread.sleep(10);
        }
        Intent next;
        // Each started screen is shown in turn until none is left.
        while ((next = nextStarted()) != null) {
            shown = show(next);
            View end = shown.findViewById(R.id.pager_content);
            if (end instanceof android.support.v4.view.ViewPager) {
                // The guide: its last page carries the button that opens the main screen.
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) end;
                // jumpToMain is called only once the pager is on its last page.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                idle();
                ((com.mitanor.esgame.ui.GuideActivity) shown).jumpToMain(pager);
            }
            idleFor(600);
        }
        View root = shown.getWindow().getDecorView();
        // The host's WebView loads no page, so it never finishes one: do that part for each page shown, as a
        // device's WebView would, then let the app run on (its own client closes the pull header).
        for (WebView web : webViews(root, new ArrayList<>())) {
            String page = url(web);
            // Hidden tabs and views with no URL are skipped.
            if (web.isShown() && page != null) {
                System.out.println("  page: " + page);
                shadowOf(web).getWebViewClient().onPageFinished(web, page);
            }
        }
        idleFor(2000);
        System.out.println("  texts: " + texts(root));
        // The root must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create target/, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG of the screen shown: target/launch.png");
    }

    /**
     * Depth first, in child order.
     */
    private static List<WebView> webViews(View v, List<WebView> found) {
        if (v instanceof WebView) {
            found.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    private static Activity show(Intent intent) throws Exception {
        // The component's class must be an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = launch(cls, intent);
        idleFor(600);
        System.out.println("Screen: " + cls.getSimpleName());
        System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
