/*
 * When run, starts the host fragment's pull-to-refresh from code, as if the user had pulled.
 */
package unnamed;

	class FocusAutoRefreshRunnable implements Runnable {
		 final FocusWebPageFragment host;
		FocusAutoRefreshRunnable(FocusWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void run() {
			host.refreshLayout.autoRefresh();
		}
	}
