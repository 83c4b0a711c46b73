/*
 * When run, reloads the listener's host page by passing the host's currentUrl to its web agent.
 */
package unnamed;

	class NoteRetryRunnable implements Runnable {
		 final NoteRetryClickListener listener;
		NoteRetryRunnable(NoteRetryClickListener listener) {
			this.listener = listener;
		}
		@Override
		public void run() {
			listener.host.webAgent.refreshWebPage(listener.host.currentUrl);
		}
	}
