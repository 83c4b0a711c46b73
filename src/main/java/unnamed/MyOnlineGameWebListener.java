/*
 * Reacts to web view events for MyOnlineGameActivity through its static accessors. A finished
 * refresh ends the pull-to-refresh, shows the content, clears the header's right side and runs the
 * page's shareInfo() script. onReceiveShareInfo puts a share icon back on the header with a click
 * handler bound to that info. Refresh errors show the error view and end the refresh. Page titles
 * become the header title.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;
import com.mitanor.esgame.ui.share.ShareInfo;

public class MyOnlineGameWebListener extends CornWebViewAgent.OnWebViewEventListener {

    final MyOnlineGameActivity activity;

    public MyOnlineGameWebListener(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRefreshed(String url) {
        MyOnlineGameActivity.getRefreshLayout(activity).refreshComplete();
        activity.showLayoutContent();
        MyOnlineGameActivity.getHeaderView(activity).setRightEmpty();
        // The right side was just cleared, so a share icon returns only through onReceiveShareInfo
        // for the new page.
        MyOnlineGameActivity.getWebViewAgent(activity).loadUrl("javascript:shareInfo()");
    }

    @Override
    public void onPageRefreshError(String failingUrl, WebResourceError error) {
        MyOnlineGameActivity.showErrorView(activity);
        MyOnlineGameActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result;
        // While the game URL is a character-binding page, every navigation is handled here and
        // true is returned. URLs with both needLogin=YES and uid= are loaded directly, and others
        // go through refreshWebPage. Any other game URL falls back to the base class.
        if (MyOnlineGameActivity.getGameUrl(activity) != null && MyOnlineGameActivity.getGameUrl(activity).contains("/UC/BindCharacter")) {
            if (url.contains("needLogin=YES") && url.contains("uid=")) {
                MyOnlineGameActivity.getWebViewAgent(activity).loadUrl(url);
            } else {
                MyOnlineGameActivity.getWebViewAgent(activity).refreshWebPage(url);
            }
            result = true;
        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }

    @Override
    public void onReceiveShareInfo(final ShareInfo[] info) {
        MyOnlineGameActivity.headerViewOf(activity).setRightIcon(0, R.drawable.vs_icon_share_gray);
        MyOnlineGameActivity.getHeader(activity).setRightIconClickListener(0, new OnlineGameShareClickListener(this, info));
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        MyOnlineGameActivity.headerOf(activity).setTitle(title);
    }
}
