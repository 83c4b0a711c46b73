/*
 * Lazy singleton wrapping the JPush SDK. It initialises the SDK with the application context and
 * keeps the push alias in step with the logged-in user.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.mitanor.esgame.CornApplication;

public class PushManager {
	private static PushManager instance = null;
	
	public static PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}
	
	private PushManager() {
	}
	
	public void initPush() {
		JPushInterface.setDebugMode(false);
		JPushInterface.init(CornApplication.getInstance());
	}
	
	public void setUserAlias(final Context context) {
		// The alias is the user's uid as a string; with no user, an empty alias is set instead.
		final UserInfo user = UserManager.getInstance().getUser();
		if (user != null) {
			JPushInterface.setAlias(context, user.uid + "", new PushAliasCallback(this));
		} else {
			clearAlias(context);
		}
	}
	
	private void clearAlias(Context context) {
		JPushInterface.setAlias(context, "", new ClearAliasCallback(this));
	}
	

	public void handleNotificationExtras(Bundle extras) {

	}
	
	/**
	 * Uses the application context, so it works without an activity, as UserManager.logout needs.
	 */
	public void clearUserAlias() {
		clearAlias(CornApplication.getInstance());
	}
}
