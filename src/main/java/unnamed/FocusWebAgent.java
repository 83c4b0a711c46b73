/*
 * Intercepts web actions from the focus page. Focus-related links need login and open in a new web
 * page. Match-guess links need login and open the guess screen with the link's id. Any other
 * action, or one with no URL, goes to the base agent.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

class FocusWebAgent extends CornWebViewAgent {
		 final FocusWebPageFragment host;
		FocusWebAgent(FocusWebPageFragment host,WebView webView) {
			super(webView);
			this.host = host;
		}
		@Override
		public boolean handleAction(ActionEntity data) {
			String url = data.url;
			if (url != null) {
				if (url.contains("/UC/MyFocus") || url.contains("/Focus/Team_Focus")
						|| url.contains("/Focus/MyFocusTeam_Matches")) {
					// The link is stored on the host, with loginHandled cleared, before the login
					// check. If the user isn't logged in, the host keeps the pending link and the
					// flag stays false.
					host.pendingUrl = url;
					host.loginHandled = false;
					if (UserManager.getInstance().ensureLoggedIn(
							host.getActivity())) {
						// For MyFocus and Team_Focus links the current page is also reloaded and
						// needsRefresh is set. MyFocusTeam_Matches links only open the new page.
						if (url.contains("/UC/MyFocus")
								|| url.contains("/Focus/Team_Focus")) {
							host.webAgent.refreshWebPage(host.url);
							host.needsRefresh = true;
						}
						ActivityLauncher.openWebPage(host.getActivity(),
								host.pendingUrl);
						host.loginHandled = true;
					}
					// The action counts as handled even when login isn't confirmed.
					return true;
				} else if (url.contains("/TurnCenter/RaceguessAndTeamInfo")) {// 竞猜
					if (UserManager.getInstance().ensureLoggedIn(
							host.getActivity())) {
						Bundle bundle = new Bundle();
						// The match id is the link's "id" query parameter.
						bundle.putString(
								"key_match_id",
								Uri.parse(url).getQueryParameter("id"));
						ActivityLauncher.startActivityWithExtras(
								host.getActivity(), bundle,
								MatchGuessActivity.class);
					}
					return true;
				}
				return super.handleAction(data);
			} else {
				return super.handleAction(data);
			}
		}
	}
