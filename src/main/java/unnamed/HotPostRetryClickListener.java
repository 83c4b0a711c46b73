/*
 * On a retry tap, switches the detail activity to its loading prompt. It then schedules a reload
 * 200 ms later by posting a retry task on the pull-to-refresh frame.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

// @formatter:off
public class HotPostRetryClickListener implements View.OnClickListener {
		final HotPostDetailActivity activity;
		public HotPostRetryClickListener(HotPostDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.showPromptViewLoading();
			HotPostDetailActivity.getPtrFrame(activity).postDelayed(new HotPostRetryRunnable(this), 200);
		}
	}
