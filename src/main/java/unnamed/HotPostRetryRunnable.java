/*
 * Reloads the detail URL of the activity held by the retry listener that posted this task,
 * reaching the activity through that listener's field.
 */
package unnamed;

import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

class HotPostRetryRunnable implements Runnable {
		 final HotPostRetryClickListener owner;
		HotPostRetryRunnable(HotPostRetryClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			HotPostDetailActivity.getWebViewAgent(owner.activity).refreshWebPage(HotPostDetailActivity.getDetailUrl(owner.activity));
		}
	}
