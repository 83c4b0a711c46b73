/*
 * Supplies device identifiers and the external storage path through static helpers that use the
 * application instance as context. getDeviceId caches its result in a static field. With the
 * phone-state permission it uses the telephony device id. If that id is empty, it uses a random
 * UUID saved in preferences, so the value stays the same across launches. Without the permission
 * it returns the Android ID and does not cache it.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mitanor.esgame.CornApplication;

import java.util.UUID;

public class DeviceUtils {

	/**
	 * Filled only on the permission-granted path and reused by every later call in the process.
	 */
	private static String deviceId = null;

	@SuppressLint("HardwareIds")
	public static String getDeviceId() {
		if (deviceId == null) {
			Context context = CornApplication.getInstance();
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (hasPhonePermission(context)) {
				deviceId = telephonyManager.getDeviceId();
				// The UUID is created once and saved under "key_uuid". Later launches read the
				// saved value instead of making a new one.
				if (TextUtils.isEmpty(deviceId)) {
					SharedPreferences preferences = CornApplication.getInstance().getPreferences();
					String uuid = preferences.getString("key_uuid", null);
					if (TextUtils.isEmpty(uuid)) {
						uuid = UUID.randomUUID().toString();
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("key_uuid", uuid);
						editor.apply();
					}
					deviceId = uuid;
				}
			} else {
				// deviceId is not assigned here, so each call without the permission queries the
				// Android ID again. If the permission is granted later, the next call takes the
				// telephony path.
				return getAndroidId();
			}
		}
		return deviceId;
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(CornApplication.getInstance().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	private static boolean hasPhonePermission(Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
