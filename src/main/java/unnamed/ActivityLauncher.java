/*
 * Static helpers that build an explicit Intent for an activity class, optionally attach a Bundle
 * of extras, and start it from the given context or activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.CommonWebActvity;

public class ActivityLauncher {
    public static void startActivity(Context context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityWithExtras(final Context context, final Bundle extras,
                                               final Class<? extends Activity> activityClass) {
        final Intent intent = new Intent(context, activityClass);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startActivityWithAnimation(BaseFragmentActivity activity, Bundle bundle,
                                                  Class<? extends Activity> activityClass, boolean animate) {
        final Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        // Delegates to the BaseFragmentActivity overload that takes the animate flag, so that
        // activity class decides how the transition looks.
        activity.startActivity(intent, animate);
    }

    public static void openWebPage(Context context, String url) {
        final Bundle bundle = new Bundle();
        // The url travels as a string extra under this fixed key, so the receiving activity has to
        // look it up under the same key.
        bundle.putString("key_jump_detail_url", url);
        startActivityWithExtras(context, bundle, CommonWebActvity.class);
    }
}
