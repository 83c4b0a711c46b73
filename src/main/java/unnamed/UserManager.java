/*
 * Lazy singleton that owns the logged-in user. It loads the user once from SharedPreferences as
 * Gson JSON and keeps it in memory. After each change it saves the user back and notifies
 * listeners synchronously, in registration order. Login and logout also set or clear the push
 * alias, and server calls go through ApiClient's AccountApi.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.ui.login.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class UserManager {
    private static UserManager instance;
    private UserInfo currentUser;
    /**
     * Set on the first getUser call, so preferences are read only once even when nothing valid is
     * stored.
     */
    private boolean userLoaded;
    private long lastRefreshTime;
    /**
     * Minimum gap in milliseconds between non-forced user info refreshes.
     */
    private int refreshIntervalMs;
    private List<UserActionListener> actionListeners;
    /**
     * The latest user info request, kept so that a newer refresh can cancel it.
     */
    private Call<LoginResponse> pendingCall;

    private UserManager() {
        currentUser = null;
        userLoaded = false;
        refreshIntervalMs = 60000;
        actionListeners = new ArrayList<UserActionListener>();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Returns true when a user is in memory or can be loaded. Otherwise it opens LoginActivity
     * from the given context and returns false, so the caller can skip the guarded action.
     */
    public boolean ensureLoggedIn(final Context context) {
        boolean result = true;
        if (currentUser == null) {
            currentUser = getUser();
            if (currentUser == null) {
                result = false;
                final Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        }
        return result;
    }

    public void login(UserInfo info) {
        currentUser = info;
        // signStatus 1 is mapped to hasSignIned before saving, so the flag is persisted with the
        // user.
        if (currentUser.signStatus == 1) {
            currentUser.hasSignIned = true;
        }
        saveUser();
        PushManager.getInstance().setUserAlias(CornApplication.getInstance());
        notifyUserAction(UserAction.LOGIN, 1);
    }

    public void updateUser(UserInfo newUser) {
        currentUser = newUser;
        if (currentUser.signStatus == 1) {
            currentUser.hasSignIned = true;
        }
        saveUser();
        notifyUserAction(UserAction.MODIFY_INFO, 1);
    }

    /**
     * A null user removes the stored entry, which is how logout clears it.
     */
    private void saveUser() {
        final SharedPreferences preferences = CornApplication.getInstance().getPreferences();
        final SharedPreferences.Editor editor = preferences.edit();
        if (currentUser == null) {
            editor.remove("key_user_info");
        } else {
            final Gson gson = new Gson();
            editor.putString("key_user_info", gson.toJson(currentUser));
        }
        editor.apply();
    }

    public UserInfo getUser() {
        // The flag is set before reading, so a missing or unparsable entry is not read again. From
        // then on the in-memory user, possibly null, is returned.
        if (!userLoaded) {
            userLoaded = true;
            try {
                final SharedPreferences prefs = CornApplication.getInstance().getPreferences();
                final String dataStr = prefs.getString("key_user_info", null);
                if (!StringUtils.isEmpty(dataStr)) {
                    try {
                        currentUser = new Gson().fromJson(dataStr, UserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        }
        return currentUser;
    }

    public void logout() {
        // userLoaded stays true, so later getUser calls return null without rereading preferences
        // until a login sets a user.
        currentUser = null;
        saveUser();
        PushManager.getInstance().clearUserAlias();
        notifyUserAction(UserAction.LOGOUT, 1);
    }

    public void signIn(final Callback<SignResponse> callback) {
        ApiClient.getInstance().getAccountApi().signIn().enqueue(callback);
    }

    public void addNoteComment(String content, String noteId, Callback<BaseResponse> callback) {
        ApiClient.getInstance().getAccountApi().addNoteComment(noteId, content).enqueue(callback);
    }

    private void notifyUserAction(UserAction action, int result) {
        for (UserActionListener listener : actionListeners) {
            listener.onUserAction(action, result);
        }
    }

    /**
     * This and the other amount and profile setters expect a current user, since they write its
     * fields directly.
     */
    public void updateAmounts(int gold, int lybCredits) {
        currentUser.lybCredits = lybCredits;
        currentUser.gold = gold;
        saveUser();
        notifyUserAction(UserAction.MODIFY_INFO, 1);
    }

    public void deductAmount(int amount) {
        currentUser.lybCredits -= amount;
        saveUser();
        notifyUserAction(UserAction.MODIFY_INFO, 1);
    }

    /**
     * Unlike the other setters, this saves without notifying listeners, and it also marks the user
     * as signed in.
     */
    public void setAmount(int number) {
        currentUser.lybCredits = number;
        if (!currentUser.hasSignIned) {
            currentUser.hasSignIned = true;
        }
        saveUser();
    }

    public void setNickname(String nickname) {
        currentUser.nickName = nickname;
        saveUser();
        notifyUserAction(UserAction.MODIFY_INFO, 1);
    }

    public void setAvatar(String url) {
        currentUser.userAvatar = url;
        saveUser();
        notifyUserAction(UserAction.MODIFY_AVATAR, 1);
    }

    public void refreshUserInfo(final boolean forceRefresh) {
        final long now = System.currentTimeMillis();
        // lastRefreshTime starts at 0, so the first call always refreshes, and Math.abs lets a
        // clock moved backwards trigger a refresh too. Example: with the 60000 ms interval, a call
        // made 30 s after the last refresh is skipped unless it is forced.
        final long delta = Math.abs(now - lastRefreshTime);
        if (forceRefresh || delta > refreshIntervalMs) {
            lastRefreshTime = now;
            // An earlier request that is queued or running is cancelled, so only the newest
            // response updates the user.
            if (pendingCall != null && pendingCall.isExecuted()) {
                pendingCall.cancel();
            }
            pendingCall = ApiClient.getInstance().getAccountApi().getUserInfo();
            pendingCall.enqueue(new UserInfoCallback(this));
        }
    }

    public void addActionListener(UserActionListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified once per event.
        if (listener != null && !actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    public void removeActionListener(UserActionListener listener) {
        if (listener != null) {
            actionListeners.remove(listener);
        }
    }
}
