/*
 * Web view agent for the guess page that intercepts links to the race guess and team page. Such a
 * link opens the match guess activity with the link's id under MatchTab.KEY_MATCH_ID, but only
 * once the user manager confirms a login; the action counts as handled either way. Every other
 * action, including one with no url, goes to the base agent.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

class GuessWebViewAgent extends CornWebViewAgent {
    final GuessWebFragment fragment;

    GuessWebViewAgent(GuessWebFragment fragment, WebView webView) {
        super(webView);
        this.fragment = fragment;
    }


    @Override
    public boolean handleAction(ActionEntity action) {
        boolean ret = false;
        String url = action.url;
        if (url == null) {
            ret = super.handleAction(action);
        } else if (url.contains("/TurnCenter/RaceguessAndTeamInfo")) {
            if (UserManager.getInstance().ensureLoggedIn(fragment.getActivity())) {
                Bundle bundle = new Bundle();
                // The race id is the link's "id" query parameter. For example,
                // "...RaceguessAndTeamInfo?id=42" gives "42".
                String raceId = Uri.parse(url).getQueryParameter("id");
                bundle.putString(MatchTab.KEY_MATCH_ID, raceId);
                ActivityLauncher.startActivityWithExtras(fragment.getActivity(), bundle, MatchGuessActivity.class);
            }

            // Returns true even when the login check fails, so base handling is skipped for this
            // link.
            return true;
        } else {
            ret = super.handleAction(action);
        }
        return ret;

    }
}
