/*
 * When run, starts an automatic refresh on MyOnlineGameActivity's refresh layout.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

public class OnlineGameAutoRefreshTask implements Runnable {

    private final MyOnlineGameActivity activity;

    public OnlineGameAutoRefreshTask(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyOnlineGameActivity.getRefreshLayout(activity).autoRefresh();
    }
}
