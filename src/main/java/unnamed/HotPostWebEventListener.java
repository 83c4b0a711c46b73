/*
 * Reacts to events from the post detail web view. When a load ends, it stops pull-to-refresh and
 * shows either the content or the error prompt. On success it also asks the page for share data,
 * and when share data arrives it puts a share icon in the header.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent.OnWebViewEventListener;
import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;
import com.mitanor.esgame.ui.share.ShareInfo;

// @formatter:off
public class HotPostWebEventListener extends OnWebViewEventListener {
		final HotPostDetailActivity activity;

		public HotPostWebEventListener(HotPostDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageRefreshed(String url) {
			HotPostDetailActivity.getPtrFrame(activity).refreshComplete();
			// The header's right side is cleared first and the page's shareInfo() script is
			// called. The share icon comes back in onReceiveShareInfo.
			HotPostDetailActivity.getHeaderView(activity).setRightEmpty();
			HotPostDetailActivity.getWebViewAgent(activity).loadUrl("javascript:shareInfo()");
			activity.showLayoutContent();
		}

		@Override
		public void onPageRefreshError(String url, WebResourceError error) {
			HotPostDetailActivity.getPtrFrame(activity).refreshComplete();
			activity.showPromptViewError();
		}

		@Override
		public void onReceiveShareInfo(ShareInfo[] shareInfos) {
			// Icon slot 0 gets both the share drawable and a listener built from the entries just
			// received.
			HotPostDetailActivity.getHeaderView(activity)
					.setRightIcon(0, R.drawable.ic_header_share);
			HotPostDetailActivity.getHeaderView(activity).setRightIconClickListener(0,
					new HotPostShareClickListener(this, shareInfos));
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The header title follows the page's own title.
			HotPostDetailActivity.getHeaderView(activity).setTitle(title);
		}
	}
