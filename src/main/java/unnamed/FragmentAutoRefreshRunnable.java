package unnamed;

	/**
	 * Starts the pull-to-refresh animation, which reloads the page.
	 */
	class FragmentAutoRefreshRunnable implements Runnable {
		 final NoteWebPageFragment host;
		FragmentAutoRefreshRunnable(NoteWebPageFragment host) {
			this.host  = host;
		}
		@Override
		public void run() {
			host.ptrLayout.autoRefresh();
		}
	}
