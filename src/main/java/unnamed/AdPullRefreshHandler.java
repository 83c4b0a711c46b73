/*
 * Pull-to-refresh handler for the ad web page. A pull reloads the activity's jump URL, shows the
 * loading icon and asks for a progress animation from 0 to 90. Pulling is allowed only when the
 * content cannot scroll further up.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.AdWebViewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull To Refresh Handler
 * 处理下拉刷新的动作
 */
public class AdPullRefreshHandler implements PtrHandler {

    final AdWebViewActivity activity;

    public AdPullRefreshHandler(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!activity.isPageLoading()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.mHeaderView.setRightIcon(0, R.drawable.ad_titlebar_load_icon);
            activity.webViewAgent.refreshWebPage(activity.jumpUrl);
            activity.animateProgress(activity.progressBar, 0, 90);
        }
        // The flag is set even when a load was already running, so a pull during loading keeps it
        // true without restarting the load.
        activity.setPageLoading(true);

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
