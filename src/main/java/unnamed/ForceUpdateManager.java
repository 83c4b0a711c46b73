/*
 * Lazy singleton that reports a mission as done to the server unless a completion was already
 * recorded for today. It also switches the app to the force-update screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mitanor.esgame.ui.ForceUpdateActivity;
import com.google.gson.Gson;

import retrofit2.Call;

public class ForceUpdateManager {

    private static ForceUpdateManager instance = null;

    public static ForceUpdateManager getInstance() {
        if (instance == null) {
            instance = new ForceUpdateManager();
        }
        return instance;
    }

    private ForceUpdateManager() {
    }

    public void completeMission(int missionId) {
        // The completion time is stored only after a successful response, so a failed report is
        // attempted again on the next call the same day.
        if (!UiUtils.isSameDay(PreferenceStore.getInstance().getMissionCompleteTime(missionId), System.currentTimeMillis())) {
            Call<SimpleResponse> accomplishMission = ApiClient.getInstance().getGameApi().accomplishTask(missionId);
            accomplishMission.enqueue(new MissionCompleteCallback(this, missionId));
        }
    }

    public void launchForceUpdate(Activity activity, VersionInfo versionInfo) {
        // Broadcasts first, then passes the version info as JSON under "key_data". It finishes the
        // calling activity unless that activity is already finishing.
        activity.sendBroadcast(new Intent("main_activity_receiver_force_update"));
        Bundle args = new Bundle();
        String json = new Gson().toJson(versionInfo);
        args.putString("key_data", json);

        ActivityLauncher.startActivityWithExtras(activity, args, ForceUpdateActivity.class);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
