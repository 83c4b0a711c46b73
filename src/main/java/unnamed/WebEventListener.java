/*
 * Receives page refresh results from the guess web agent: either way the pull-to-refresh layout is
 * ended, and the fragment then shows its content on success, or on failure its error prompt, whose
 * retry reloads the page.
 */
package unnamed;

import android.webkit.WebResourceError;

import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

class WebEventListener extends CornWebViewAgent.OnWebViewEventListener {
    final GuessWebFragment fragment;
            WebEventListener(GuessWebFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onPageRefreshed(String url) {
                fragment.showLayoutContent();
                fragment.refreshLayout.refreshComplete();
            }

            @Override
            public void onPageRefreshError(String url, WebResourceError error) {
                fragment.refreshLayout.refreshComplete();
                fragment.showPromptViewError();
            }
        }
