package unnamed;

	/**
	 * Reloads the fragment's current url after the retry delay.
	 */
	class FragmentRetryRunnable implements Runnable {
		 final FragmentRetryClickListener host;
		FragmentRetryRunnable(FragmentRetryClickListener host) {
			this.host  = host;
		}
		@Override
		public void run() {
			host.host.webAgent.refreshWebPage(host.host.currentUrl);
		}
	}
