/*
 * When run, reloads the listener's host page by passing the host's url to its web agent.
 */
package unnamed;

	class FocusRetryRunnable implements Runnable {
		 final FocusRetryClickListener listener;
		FocusRetryRunnable(FocusRetryClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			listener.host.webAgent.refreshWebPage(listener.host.url);
		}
	}
