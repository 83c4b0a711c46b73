/*
 * Click handler that shows the loading view, then posts ReloadWebPageRunnable on the refresh
 * layout to reload the game URL 200 ms later.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

public class RefreshClickListener implements View.OnClickListener {

    final MyOnlineGameActivity activity;

    public RefreshClickListener(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyOnlineGameActivity.showLoadingView(activity);
        MyOnlineGameActivity.getRefreshLayout(activity).postDelayed(new ReloadWebPageRunnable(this), 200);
    }
}
