/*
 * Ends the note fragment's pull-to-refresh when a page load finishes, showing the content on
 * success and the error prompt on failure.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.webview.CornWebViewAgent.OnWebViewEventListener;

	class NoteWebEventListener extends OnWebViewEventListener {
		 final NoteWebPageFragment host;
		NoteWebEventListener(NoteWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void onPageRefreshed(String url) {
			host.ptrLayout.refreshComplete();
			host.showLayoutContent();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URL loading is left entirely to the base listener.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageRefreshError(String url, WebResourceError error) {
			host.showPromptViewError();
			host.ptrLayout.refreshComplete();
		}
	}
