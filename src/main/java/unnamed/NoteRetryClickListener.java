/*
 * On a retry tap, shows the loading prompt and posts a retry task on the refresh layout to run 200
 * ms later.
 */
package unnamed;

import android.view.View;

	class NoteRetryClickListener implements View.OnClickListener {
		 final NoteWebPageFragment host;
		NoteRetryClickListener(NoteWebPageFragment host) {
			this.host = host;
		}
		@Override
		public void onClick(View v) {
			host.showPromptViewLoading();
			host.ptrLayout.postDelayed(new NoteRetryRunnable(this), 200);
		}
		
	}
