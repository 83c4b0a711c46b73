/*
 * Intercepts web page actions for the guesses page. A URL containing /Guess/GotoGuess opens
 * MainActivity on tab 1, child 0, after a login check; every other action, including one with a
 * null URL, goes to the base agent.
 */
package unnamed;

import android.content.Intent;
import android.webkit.WebView;

import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

class MyGuessesWebViewAgent extends CornWebViewAgent {

    final MyGuessesFragment fragment;

    MyGuessesWebViewAgent(MyGuessesFragment fragment, WebView webView) {
        super(webView);
        this.fragment = fragment;
    }

    @Override
    public boolean handleAction(ActionEntity actionEntity) {
        String url = actionEntity.url;
        if (url == null) {
            return super.handleAction(actionEntity);
        }
        if (url.contains("/Guess/GotoGuess")) {//跳转到竞猜页面
            if (UserManager.getInstance().ensureLoggedIn(fragment.getActivity())) {
                Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                intent.putExtra("extra_to_index", 1);
                intent.putExtra("extra_to_child_index", 0);
                fragment.startActivity(intent);
            }
            // The action counts as handled even when login is refused, so the base agent never
            // sees it.
            return true;
        }
        return super.handleAction(actionEntity);
    }

}
