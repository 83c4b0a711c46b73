/*
 * Finishes MainActivity on any broadcast delivered to it; which broadcasts arrive depends on the
 * filter it is registered with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitanor.esgame.ui.MainActivity;

public class MainFinishReceiver extends BroadcastReceiver {

    final MainActivity activity;

    public MainFinishReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
