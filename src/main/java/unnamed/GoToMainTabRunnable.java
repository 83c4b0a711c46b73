/*
 * Opens the main activity with "extra_to_index" set to 2 and then finishes the password activity.
 * The result callback uses it after an existing password has been changed.
 */
package unnamed;

import android.os.Bundle;

import com.mitanor.esgame.ui.MainActivity;

class GoToMainTabRunnable implements Runnable {
    final ChangePasswordResultCallback callback;

    GoToMainTabRunnable(ChangePasswordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_to_index", 2);
        ActivityLauncher.startActivityWithExtras(callback.activity.getActivity(), bundle, MainActivity.class);
        callback.activity.finish();
    }
}
