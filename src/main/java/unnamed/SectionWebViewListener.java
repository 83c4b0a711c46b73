/*
 * Reacts to web view events on the section detail page. A finished refresh stops the refresh
 * indicator, clears the right side of the header, calls the page's shareInfo() script and shows
 * the content. A failed refresh stops the indicator and shows the error view.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.community.SectionDetailWebActivity;

public class SectionWebViewListener extends CornWebViewAgent.OnWebViewEventListener {

    final SectionDetailWebActivity activity;

    public SectionWebViewListener(SectionDetailWebActivity sectionDetailWebActivity) {
        activity = sectionDetailWebActivity;
    }

    @Override
    public void onPageRefreshed(String url) {
        SectionDetailWebActivity.getRefreshLayout(activity).refreshComplete();
        SectionDetailWebActivity.getHeaderView(activity).setRightEmpty();
        SectionDetailWebActivity.getWebViewAgent(activity).loadUrl("javascript:shareInfo()");
        activity.showLayoutContent();
    }

    @Override
    public void onPageRefreshError(String url, WebResourceError error) {
        SectionDetailWebActivity.getRefreshLayout(activity).refreshComplete();
        SectionDetailWebActivity.showErrorView(activity);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The header keeps the activity's own title rather than the page title received here.
        SectionDetailWebActivity.getHeaderBar(activity).setTitle(activity.title);
    }
}
