package unnamed;

	/**
	 * Reloads the fragment's url when the retry delay has passed.
	 */
	class RetryRunnable implements Runnable {
		 final WebPageRetryListener host;
		RetryRunnable(WebPageRetryListener host) {
			this.host = host;
		}

		@Override
		public void run() {
			host.host.webAgent.refreshWebPage(host.host.url);
		}
	}
