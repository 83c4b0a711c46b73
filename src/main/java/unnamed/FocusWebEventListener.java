/*
 * Ends the host's pull-to-refresh when a page load finishes. Success shows the content layout and
 * an error shows the error prompt.
 */
package unnamed;

import android.webkit.WebResourceError;

import com.mitanor.esgame.ui.common.webview.CornWebViewAgent.OnWebViewEventListener;

	class FocusWebEventListener extends OnWebViewEventListener {
		 final FocusWebPageFragment host;
		FocusWebEventListener(FocusWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void onPageRefreshed(String url) {
			host.refreshLayout.refreshComplete();
			host.showLayoutContent();
		}

		@Override
		public void onPageRefreshError(String url, WebResourceError error) {
			host.showPromptViewError();
			host.refreshLayout.refreshComplete();
		}
	}
