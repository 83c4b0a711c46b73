/*
 * Ends the pull-to-refresh state for the guesses page after each reload, showing the content on
 * success or the error prompt on failure; page-finished events are ignored.
 */
package unnamed;

import android.webkit.WebResourceError;

import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

class RefreshWebViewListener extends CornWebViewAgent.OnWebViewEventListener {
    final MyGuessesFragment owner;

    RefreshWebViewListener(MyGuessesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageRefreshed(String url) {
        owner.refreshLayout.refreshComplete();
        owner.showLayoutContent();
    }

    @Override
    public void onPageRefreshError(String url, WebResourceError error) {
        owner.showPromptViewError();
        owner.refreshLayout.refreshComplete();
    }
}
