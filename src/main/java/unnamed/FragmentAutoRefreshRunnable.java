package unnamed;

	/**
	 * Starts the pull-to-refresh animation, which reloads the page.
	 */
	class FragmentAutoRefreshRunnable implements Runnable {
		 final WebPageFragment2 host;
		FragmentAutoRefreshRunnable(WebPageFragment2 host) {
			this.host  = host;
		}
		@Override
		public void run() {
			host.ptrLayout.autoRefresh();
		}
	}
