/*
 * On a retry tap, shows the loading prompt and posts a retry task on the refresh layout to run 200
 * ms later.
 */
package unnamed;

import android.view.View;

	class FocusRetryClickListener implements View.OnClickListener {
		 final FocusWebPageFragment host;
		FocusRetryClickListener(FocusWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void onClick(View v) {
			host.showPromptViewLoading();
			host.refreshLayout.postDelayed(new FocusRetryRunnable(this), 200);
		}
	}
