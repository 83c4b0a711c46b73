/*
 * Lazy singleton over the application's SharedPreferences that stores app settings and cached
 * server data, several objects as Gson JSON strings. Reads fall back to defaults: -1, 0, false,
 * null, an empty set, or a built-in navigation menu. Per-user mission keys append the current
 * user's uidMd5, so those methods expect a logged-in user. Every write uses apply(), which
 * persists asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PreferenceStore {

    private static PreferenceStore instance;
    private SharedPreferences prefs;

    private PreferenceStore() {
        prefs = CornApplication.getInstance().getPreferences();
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public void setLastVersionCode(int lastVersionCode) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_last_version_code", lastVersionCode);
        editor.apply();
    }

    public int getLastVersionCode() {
        // -1 means no version code has been recorded yet.
        return prefs.getInt("key_last_version_code", -1);
    }

    public String getIgnoredVersion() {
        // An empty stored value is reported as null, so callers only test for null; storing ""
        // therefore reads back as no ignored version.
        final String ignored = prefs.getString("key_ignored_version", "");
        return TextUtils.isEmpty(ignored) ? null : ignored;
    }

    public void setIgnoredVersion(String version) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_ignored_version", version);
        editor.apply();
    }

    public void setRechargeMenu(RechargeMenuResponse rechargeMenu) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_recharge_menu_data", new Gson().toJson(rechargeMenu));
        editor.apply();
    }

    /**
     * Gson returns null for the empty default and parse errors are swallowed, so null means there
     * is no usable cached menu.
     */
    public RechargeMenuResponse getRechargeMenu() {
        RechargeMenuResponse rechargeMenu = null;
        try {
            final String raw = prefs.getString("key_recharge_menu_data", "");
            rechargeMenu = new Gson().fromJson(raw, RechargeMenuResponse.class);
        } catch (Exception e) {
        }
        return rechargeMenu;
    }

    public void setNavMenu(List<NavigationMenuItem> data) {
        // Null or empty lists are ignored, so a stored menu is never overwritten with nothing.
        if (data == null || data.size() == 0) {
            return;
        }
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_nav_menu", new Gson().toJson(data));
        editor.apply();
    }

    public List<NavigationMenuItem> getNavMenu() {
        // With no stored menu, fromJson on the empty default returns null, which leads to the
        // built-in five-entry list below. That list is returned but not saved.
        List<NavigationMenuItem> list = new Gson().fromJson(prefs.getString("key_nav_menu", ""), new NavMenuTypeToken(this).getType());
        if (list == null) {
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                list = new ArrayList<>();
                list.add(new NavigationMenuItem(AppUtils.getAppString(R.string.nav_menu_item_title_race), ApiClient.getRaceListUrl()));
                list.add(new NavigationMenuItem(AppUtils.getAppString(R.string.nav_menu_item_title_note), ApiClient.getNoteUrl()));
                list.add(new NavigationMenuItem(AppUtils.getAppString(R.string.nav_menu_item_title_focus), ApiClient.getFocusUrl()));
                list.add(new NavigationMenuItem(AppUtils.getAppString(R.string.nav_menu_item_title_real_time), ApiClient.getRealTimeUrl()));
                list.add(new NavigationMenuItem(AppUtils.getAppString(R.string.nav_menu_item_title_commentary), ApiClient.getCommentaryUrl()));
            }
        }
        return list;
    }

    public void setNavMenuVersion(long version) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("key_nav_menu_version", version);
        editor.apply();
    }

    public long getNavMenuVersion() {
        // Returns 0 when no menu version has been saved.
        return prefs.getLong("key_nav_menu_version", 0);
    }

    public void setMission103CompleteTime() {
        SharedPreferences.Editor editor = prefs.edit();
        // These two keys carry no user id, unlike setMissionCompleteTime, so every account on the
        // device shares them.
        editor.putLong("key_mission_last_complete_time" + "-103", System.currentTimeMillis());
        editor.apply();
    }

    public void setMission102CompleteTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("key_mission_last_complete_time" + "-102", System.currentTimeMillis());
        editor.apply();
    }

    public long getMission102CompleteTime() {
        return prefs.getLong("key_mission_last_complete_time" + "-102", 0L);
    }

    public void setMissionCompleteTime(int id) {
        final SharedPreferences.Editor editor = prefs.edit();
        // The key is prefix + uidMd5 + id with no separator; for example, uidMd5 "ab" and id 7
        // give "key_mission_last_complete_timeab7".
        editor.putLong("key_mission_last_complete_time" + UserManager.getInstance().getUser().uidMd5 + id, System.currentTimeMillis());
        editor.apply();
    }

    public long getMissionCompleteTime(int id) {
        // Returns 0 when the mission has not been recorded for this user.
        return prefs.getLong("key_mission_last_complete_time" + UserManager.getInstance().getUser().uidMd5 + id, 0);
    }

    public void setCompletedMissionIds(HashSet<String> ids) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_complete_mission_id" + UserManager.getInstance().getUser().uidMd5, new Gson().toJson(ids));
        editor.apply();
    }

    /**
     * Read-modify-write of the whole set. Ids are held as strings, so adding an id that is already
     * present leaves the set unchanged.
     */
    public void addCompletedMissionId(int missionId) {
        final HashSet<String> ids = getCompletedMissionIds();
        ids.add(StringUtils.intToString(missionId));
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_complete_mission_id" + UserManager.getInstance().getUser().uidMd5, new Gson().toJson(ids));
        editor.apply();
    }

    public HashSet<String> getCompletedMissionIds() {
        HashSet<String> ids = null;
        try {
            // The default is "[]", so a missing key yields an empty set. Any exception, including
            // one from reading the current user, also yields an empty set instead of propagating.
            ids = new Gson().fromJson(prefs.getString("key_complete_mission_id" + UserManager.getInstance().getUser().uidMd5, "[]"),
                    new CompletedMissionsTypeToken(this).getType());
        } catch (Exception e) {
            ids = new HashSet<>();
        }
        return ids;
    }

    public void setHasAppGuided(boolean hasAppGuided) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_has_app_guided", hasAppGuided);
        editor.apply();
    }

    public boolean hasAppGuided() {
        return prefs.getBoolean("key_has_app_guided", false);
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed.
     */
    public VersionInfo getForceUpdateInfo() {
        VersionInfo forceUpdateInfo = null;
        try {
            String raw = prefs.getString("key_need_force_update", "");
            forceUpdateInfo = new Gson().fromJson(raw, VersionInfo.class);
        } catch (Exception e) {
        }
        return forceUpdateInfo;
    }

    public void setForceUpdateInfo(VersionInfo info) {
        // Null removes the key, so getForceUpdateInfo returns null afterwards.
        if (info == null) {
            prefs.edit().remove("key_need_force_update").apply();
        } else {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("key_need_force_update", new Gson().toJson(info));
            editor.apply();
        }
    }
}
