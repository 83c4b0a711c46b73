/*
 * Looks up PackageInfo with the PackageManager, using flags of 0. The result is null for an empty
 * package name or when the lookup throws, such as for a package that is not installed.
 * getAppPackageInfo uses the calling context's own package name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;

import java.util.HashMap;
import java.util.Map;

public class PackageUtils {

	private static Map<String, PackageInstaller> installers = new HashMap<>();

	public static PackageInfo getPackageInfo(Context context, String packageName) {
		PackageInfo packageInfo = null;
		if (!StringUtils.isEmpty(packageName)) {
			try {
				packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			} catch (Exception e) {
				// ignore
			}
		}
		return packageInfo;
	}

	public static PackageInfo getAppPackageInfo(Context context) {
		return getPackageInfo(context, context.getPackageName());
	}
}
