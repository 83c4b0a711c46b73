// Stand-in for the ipaynow plugin's environment checks (an SDK internal missing from the tree).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class EnvChecker {
    public static boolean canPay() {
        return true;
    }

    public static boolean hasPermissions(Activity act) {
        return act.getPackageManager().checkPermission("android.permission.INTERNET", act.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
