/*
 * Receives broadcasts for the online-game page. The callback-URL action reloads the page's web
 * view at the URL in the "key_callback_url" extra and clears the right side of the header. Any
 * other action finishes the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

public class CallbackUrlReceiver extends BroadcastReceiver{
    final MyOnlineGameActivity activity;

    public CallbackUrlReceiver(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("web_action_load_callbackurl".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                String callbackUrl = intent.getStringExtra("key_callback_url");
                // If the action has no extras or an empty URL, it is ignored and the page stays as
                // it is.
                if (!TextUtils.isEmpty(callbackUrl)) {
                    MyOnlineGameActivity.getWebViewAgent(activity).refreshWebPage(callbackUrl);
                    MyOnlineGameActivity.getHeaderView(activity).setRightEmpty();
                }
            }
        } else {
            activity.finish();
        }
    }
}
