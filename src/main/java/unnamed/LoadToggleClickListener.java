/*
 * Toggles the ad page between loading and stopped, updating the header icon and the progress bar.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.AdWebViewActivity;

/**
 * 点击后切换加载/停止加载Web网页的监听器
 */
public class LoadToggleClickListener implements View.OnClickListener {

    final AdWebViewActivity activity;

    public LoadToggleClickListener(AdWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        if (activity.isPageLoading()) {
            activity.webViewAgent.stopLoading();
            activity.mHeaderView.setRightIcon(0, R.drawable.ad_titlebar_refresh_icon);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.webViewAgent.refreshWebPage(activity.jumpUrl);
        }
        // The flag is flipped after acting, so a tap while loading leaves it false and a tap while
        // idle sets it true.
        activity.setPageLoading(!activity.isPageLoading() );
    }
}
