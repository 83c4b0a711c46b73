/*
 * Handles the mission report response. On resultCode 1 it records the mission id and today's
 * completion time for the current user, then forces a user info refresh. A missing body is routed
 * to onFailure, which does nothing.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MissionCompleteCallback implements Callback<SimpleResponse> {
    final ForceUpdateManager manager;
    final int missionId;

    MissionCompleteCallback(ForceUpdateManager manager, int missionId) {
        this.manager = manager;
        this.missionId = missionId;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        SimpleResponse missionCompleteResponse = response.body();
        if (missionCompleteResponse == null) {
            onFailure(call, new NullPointerException());
        } else if (response.body().resultCode == 1) {
            PreferenceStore.getInstance().addCompletedMissionId(missionId);
            PreferenceStore.getInstance().setMissionCompleteTime(missionId);
            // Forced so that UserManager's 60 s refresh interval does not skip this refresh.
            UserManager.getInstance().refreshUserInfo(true);
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
    }
}
