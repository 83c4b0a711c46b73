package unnamed;

	/**
	 * Starts the pull-to-refresh animation, which triggers a reload.
	 */
	class AutoRefreshRunnable2 implements Runnable {
		 final WebPageFragment host;
		AutoRefreshRunnable2(WebPageFragment host) {
			this.host = host;
		}

		@Override
		public void run() {
			host.refreshLayout.autoRefresh();
		}
	}
