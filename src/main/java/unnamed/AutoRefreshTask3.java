package unnamed;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

/**
 * Starts the refresh layout's automatic refresh when run.
 */
public class AutoRefreshTask3 implements Runnable {

    private final MyOnlineGameActivity activity;

    public AutoRefreshTask3(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyOnlineGameActivity.getRefreshLayout(activity).autoRefresh();
    }
}
