/*
 * Web view agent for the online-game page that turns some link actions into native navigation. For
 * a logged-in user, team-focus links open as a web page and match links open the match-guess
 * screen. The race-list URL opens the main activity at index 0 with a route path. Anything else,
 * including a null URL, is left to the base agent.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;
import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

public class OnlineGameWebViewAgent extends CornWebViewAgent {
    final MyOnlineGameActivity activity;

    public OnlineGameWebViewAgent(MyOnlineGameActivity activity, WebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean handleAction(ActionEntity entity) {
        String url = entity.url;
        if (url == null) {
            return super.handleAction(entity);
        }
        // The checks run in this order, so a URL containing both paths takes the focus branch. The
        // race-list test is an exact, case-insensitive match rather than a substring test.
        if (url.contains("/Focus/Team_Focus")) {
            // When ensureLoggedIn returns false nothing opens, but the method still returns true,
            // so the base agent does not handle the link either.
            if (UserManager.getInstance().ensureLoggedIn(activity.getActivity())) {
                ActivityLauncher.openWebPage(activity.getActivity(), url);
            }
        } else if (url.contains("/TurnCenter/RaceguessAndTeamInfo")) {
            if (UserManager.getInstance().ensureLoggedIn(activity.getActivity())) {
                Bundle bundle = new Bundle();
                // The match id is the link's "id" query parameter.
                bundle.putString("key_match_id", Uri.parse(url).getQueryParameter("id"));
                ActivityLauncher.startActivityWithExtras(activity.getActivity(), bundle, MatchGuessActivity.class);
            }
        } else if (url.equalsIgnoreCase(ApiClient.getRaceListUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_to_index", 0);
            bundle.putString("key_data", "/RaceOnline/RaceOnlineList");
            ActivityLauncher.startActivityWithExtras(activity.getActivity(), bundle, MainActivity.class);
        } else {
            return super.handleAction(entity);
        }
        return true;
    }
}
