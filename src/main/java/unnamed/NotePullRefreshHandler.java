package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

	/**
	 * Pull-to-refresh for NoteWebPageFragment; it reloads currentUrl, which is null until loadPage
	 * has run.
	 */
	class NotePullRefreshHandler implements PtrHandler {
		/**
		 * The host fragment's agent and URL are read each time a refresh starts, not copied when
		 * this handler is built.
		 */
		final NoteWebPageFragment host;
		NotePullRefreshHandler(NoteWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			host.webAgent.refreshWebPage(host.currentUrl);
		}

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
				View header) {
			// The library's default check decides whether a pull is allowed.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
					header);
		}
	}
