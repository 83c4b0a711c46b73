/*
 * Drives pull-to-refresh for the post detail activity. A pull is allowed only when the content can
 * be pulled down, and starting a refresh reloads the activity's detail URL through its web view
 * agent.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

// @formatter:off
public class HotPostPullRefreshHandler implements PtrHandler {
		final HotPostDetailActivity activity;
		public HotPostPullRefreshHandler(HotPostDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			HotPostDetailActivity.getWebViewAgent(activity).refreshWebPage(HotPostDetailActivity.getDetailUrl(activity));
		}

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
				View header) {
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
					header);
		}
	}
