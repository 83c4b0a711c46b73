/*
 * Handles the version check from the settings page. A body with resultCode 1 first records the
 * mission completion time, then looks at the returned version. updateState 1 stores the version
 * and launches the forced update, 2 opens the optional update dialog, and other states do nothing.
 * No data means the app is current, so a hint is shown. A null body or another code falls into
 * onFailure, which chooses its message by connectivity.
 */
package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpdateCallback implements Callback<VersionResponse> {
    final MineSettingsActivity activity;

    public CheckUpdateCallback(MineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
        // body() is read again in each branch; checking for null first means the later reads are
        // reached only when a body exists.
        if (response.body() == null) {
            onFailure(call, new NullPointerException());
        } else if (response.body().resultCode == 1) {
            // This is recorded for every successful reply, whether or not an update exists.
            PreferenceStore.getInstance().setMission102CompleteTime();
            VersionInfo data = response.body().data;
            if (data != null) {
                if (data.updateState == 1) {
                    PreferenceStore.getInstance().setForceUpdateInfo(data);
                    ForceUpdateManager.getInstance().launchForceUpdate(activity.getActivity(), data);
                } else if (data.updateState == 2) {
                    MineSettingsActivity.openUpdateDialog(activity, data);
                }
            } else {
                activity.showToastDialog(ToastDialog.TOAST_TYPE_HINT, "当前已是最新版本!");
            }
        } else {
            onFailure(call, new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<VersionResponse> call, Throwable e) {
        if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, "检查更新失败，请稍后重试");
        } else {
            activity.showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error);
        }
    }
}
