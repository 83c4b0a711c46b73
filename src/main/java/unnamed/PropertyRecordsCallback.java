package unnamed;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an asset-record request for PropertyRecordsActivity. A missing body or a
 * result code other than 1 is sent to onFailure. Both paths end any pull-to-refresh that is
 * running, show the content layout, and on success replace the records and refresh the adapter.
 */
public class PropertyRecordsCallback implements Callback<AssetLogResponse> {

	final PropertyRecordsActivity activity;

	public PropertyRecordsCallback(PropertyRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<AssetLogResponse> call, Response<AssetLogResponse> response) {
		if (response.body() == null) {
			onFailure(call, new NullPointerException());
			return;
		}
		AssetLogList assetLogs = response.body().data;
		if (response.body().resultCode == 1) {
			// The loading flag is set only by PropertyRefreshHandler, so refreshComplete is called
			// only when a pull started this request.
			if (PropertyRecordsActivity.isLoadingRecords(activity)) {
				PropertyRecordsActivity.getRefreshLayout(activity).refreshComplete();
				PropertyRecordsActivity.setLoading(activity, false);
			}
			// The new list replaces the old one. getItemCount in RecordsAdapter reads it through
			// the activity.
			PropertyRecordsActivity.setRecords(activity, assetLogs.list);
			PropertyRecordsActivity.getRecordAdapter(activity).notifyDataSetChanged();
			activity.showLayoutContent();
		} else {
			onFailure(call, new NullPointerException());
		}
	}

	@Override
	public void onFailure(Call<AssetLogResponse> call, Throwable t) {
		if (PropertyRecordsActivity.isLoadingRecords(activity)) {
			PropertyRecordsActivity.getRefreshLayout(activity).refreshComplete();
			PropertyRecordsActivity.setLoading(activity, false);
		}
		activity.showLayoutContent();
		// The toast depends on whether the network is available: a fixed data-error message when
		// it is, the network_error resource when it is not.
		if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
			AppUtils.showToast("获取数据异常！");
		} else {
			AppUtils.showToastResource(R.string.network_error);
		}
	}
}
