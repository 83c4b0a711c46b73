// Stand-in for the ipaynow plugin's registry of its pages (an SDK internal missing from the tree). Nothing reads it
// here, so it keeps no reference to the activity.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PayRegistry {
    private static final PayRegistry instance = new PayRegistry();

    public static PayRegistry getInstance(Context context) {
        return instance;
    }

    public void register(Activity activity) {
    }
}
