/*
 * When run, starts the post detail activity's pull-to-refresh from code, reaching the frame
 * through the activity's static getter.
 */
package unnamed;

import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

public class HotPostAutoRefreshRunnable implements Runnable {
	final HotPostDetailActivity activity;

	public HotPostAutoRefreshRunnable(HotPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HotPostDetailActivity.getPtrFrame(activity).autoRefresh();
	}
}
