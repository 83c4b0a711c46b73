/*
 * Runnable that starts the ad page's pull-to-refresh in code; the layout then calls its
 * PtrHandler's onRefreshBegin.
 */
package unnamed;

import com.mitanor.esgame.ui.AdWebViewActivity;

/**
 * 触发下拉刷新控件自动刷新的任务类
 */
public class AdAutoRefreshTask implements Runnable {

    final AdWebViewActivity activity;

    public AdAutoRefreshTask(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ptrFrameLayout.autoRefresh(); // Auto Refresh
    }
}
