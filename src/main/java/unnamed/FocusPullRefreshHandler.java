package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

	/**
	 * Pull-to-refresh for FocusWebPageFragment: reloads host.url and allows a pull only when the
	 * content can be pulled down.
	 */
	class FocusPullRefreshHandler implements PtrHandler {
		 final FocusWebPageFragment host;
		FocusPullRefreshHandler(FocusWebPageFragment host) {
			this.host = host;
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			// Reloads the url last set by loadUrl. FocusWebEventListener ends the animation.
			host.webAgent.refreshWebPage(host.url);
		}

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
				View header) {
			// A pull starts only when the content is scrolled to its top.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
					header);
		}
	}
