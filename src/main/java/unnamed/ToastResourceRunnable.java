/*
 * Runnable that shows a short toast for a string resource id using the application context;
 * AppUtils posts it to the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.mitanor.esgame.CornApplication;

final class ToastResourceRunnable
        implements Runnable {
    final int resId;

    ToastResourceRunnable(int resId) {
        this.resId = resId;
    }

    @Override
    public void run() {
        Toast.makeText(CornApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
