/*
 * When run, reloads the game URL of the listener's MyOnlineGameActivity through its web view
 * agent.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

class ReloadWebPageRunnable implements Runnable {

    final RefreshClickListener owner;

    ReloadWebPageRunnable(RefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MyOnlineGameActivity.getWebViewAgent(owner.activity).refreshWebPage(MyOnlineGameActivity.getGameUrl(owner.activity));
    }
}
