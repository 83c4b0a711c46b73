package unnamed;

import android.widget.Toast;

import com.mitanor.esgame.CornApplication;

final class ToastResourceRunnable
        implements Runnable {
    final int resId;

    ToastResourceRunnable(int resIdParam) {
        resId = resIdParam;
    }

    @Override
    public void run() {
        Toast.makeText(CornApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
