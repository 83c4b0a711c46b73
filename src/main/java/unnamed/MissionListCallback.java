/*
 * Applies the mission list fetched for MyWalletActivity. A missing body or data goes to onFailure,
 * which does nothing. When the list has taskIdList, the completed IDs are saved to
 * PreferenceStore, -101 is passed to setMissionCompleteTime, and the activity refreshes item
 * visibility. A null taskIdList leaves everything unchanged.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.MyWalletActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissionListCallback implements Callback<TaskListResponse> {

    final MyWalletActivity activity;

    public MissionListCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
        if (response.body() == null || response.body().data == null) {
            onFailure(call, new NullPointerException());
        } else {
            TaskList taskList = response.body().data;
            if (taskList.taskIdList != null) {
                PreferenceStore.getInstance().setCompletedMissionIds(taskList.taskIdList);
                PreferenceStore.getInstance().setMissionCompleteTime(-101);
                MyWalletActivity.refreshItemVisibility(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<TaskListResponse> call, Throwable t) {

    }
}
