package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Connects pull-to-refresh to record loading. It sets the activity's loading flag and then asks
 * for the records again. PropertyRecordsCallback later reads the flag to end the refresh
 * animation.
 */
public class PropertyRefreshHandler implements PtrHandler {

	final PropertyRecordsActivity activity;

	public PropertyRefreshHandler(PropertyRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Must be set before the request so that the callback sees it and calls refreshComplete.
		PropertyRecordsActivity.setLoading(activity, true);
		PropertyRecordsActivity.requestRecords(activity);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// The library's default check decides whether a pull can start.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
