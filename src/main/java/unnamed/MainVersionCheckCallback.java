/*
 * Acts on the version-check reply in MainActivity. A successful reply records mission 102 as done.
 * Then updateState 1 stores the version and starts the forced update flow, updateState 2 shows the
 * optional update dialog, and any other state does nothing. Failed requests are ignored.
 */
package unnamed;

import com.mitanor.esgame.ui.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVersionCheckCallback implements Callback<VersionResponse> {

    final MainActivity activity;

    public MainVersionCheckCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
        if (response.body() != null && response.body().resultCode == 1) {
            PreferenceStore.getInstance().setMission102CompleteTime();
            VersionInfo versionInfo = response.body().data;
            if (versionInfo != null) {
                if (versionInfo.updateState == 1) {
                    PreferenceStore.getInstance().setForceUpdateInfo(versionInfo);
                    ForceUpdateManager.getInstance().launchForceUpdate(activity.getActivity(), versionInfo);
                } else if (versionInfo.updateState == 2) {
                    MainActivity.showUpdate(activity, versionInfo);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<VersionResponse> call, Throwable t) {
    }
}
