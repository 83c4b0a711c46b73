/*
 * Shared static helpers: a lazily built cache directory path, toasts posted to the main thread,
 * app string lookup, and a global 700 ms throttle for repeated user actions.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mitanor.esgame.CornApplication;

import java.io.File;

public class AppUtils {
    public static Handler mainHandler;
    private static String cachePath;
    private static long lastThrottleTime;
    private static long lastCheckTime;

    public static String getCachePath() {
        if (cachePath == null) {
            cachePath = DeviceUtils.getExternalStoragePath() + "/mitanor/esgame";
        }
        return cachePath;
    }
    // 更新文件的存放目录
    public static String getUpdateDir() {
        return getCachePath() + File.separator + "update";
    }


    public static void showToastResource(final int resId) {
        // Toasts go through mainHandler, so both toast helpers may be called from any thread.
        mainHandler.post(new ToastResourceRunnable(resId));
    }

    public static void showToast(final String info) {
        mainHandler.post(new ToastTextRunnable(info));
    }

    public static String getAppString(int resId) {
        return CornApplication.getInstance().getString(resId);
    }

    /**
     * Allows an action only when more than 700 ms have passed since the last allowed one; refused
     * calls do not move the window. Example: allowed at 1000, refused at 1500, allowed again at
     * 1701.
     */
    public static boolean allowAction() {
        boolean allow = false;
        long now = System.currentTimeMillis();
        final long delay = 700;
        if (now - lastThrottleTime > delay) {
            allow = true;
            lastThrottleTime = now;
        }
        return allow;
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    static {
        cachePath = null;
        mainHandler = new Handler(Looper.getMainLooper());
        lastThrottleTime = 0L;
        lastCheckTime = 0L;
    }
}
