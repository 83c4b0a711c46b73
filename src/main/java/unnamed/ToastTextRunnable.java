/*
 * Runnable that shows a short text toast using the application context; AppUtils posts it to the
 * main thread.
 */
package unnamed;

import android.widget.Toast;

import com.mitanor.esgame.CornApplication;

final class ToastTextRunnable implements Runnable {
    final String info;

    ToastTextRunnable(String info) {
        this.info = info;
    }

    @Override
    public void run() {
        Toast.makeText(CornApplication.getInstance(), info, Toast.LENGTH_SHORT).show();
    }
}
