// Stand-in for the ipaynow plugin's environment checks (an SDK internal missing from the tree).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class EnvChecker {
    public static boolean canPay() {
        return true;
    }

    /** The app's manifest declares INTERNET and ACCESS_NETWORK_STATE, which is all the plugin needs here. */
    public static boolean hasPermissions(Activity act) {
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
