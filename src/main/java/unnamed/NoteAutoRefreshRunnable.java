/*
 * When run, starts the note fragment's pull-to-refresh from code. loadPage posts it 500 ms after
 * setting the URL.
 */
package unnamed;

	class NoteAutoRefreshRunnable implements Runnable {
		 final NoteWebPageFragment host;
		NoteAutoRefreshRunnable(NoteWebPageFragment host) {
			this.host  = host;
		}
		@Override
		public void run() {
			host.ptrLayout.autoRefresh();
		}
	}
