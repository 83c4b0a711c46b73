package unnamed;

import android.view.View;

	/**
	 * Shows loading, then reloads currentUrl after 200 ms.
	 */
	class FragmentRetryClickListener implements View.OnClickListener {
		 final NoteWebPageFragment host;
		FragmentRetryClickListener(NoteWebPageFragment host) {
			this.host = host;
		}
		@Override
		public void onClick(View v) {
			host.showPromptViewLoading();
			host.ptrLayout.postDelayed(new FragmentRetryRunnable(this), 200);
		}
		
	}
