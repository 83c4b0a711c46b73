/*
 * Reacts to the ad page's WebView events by updating AdWebViewActivity. It ends the
 * pull-to-refresh on success or failure, shows the content or an error prompt, copies the page
 * title into the header, and drives the progress bar. The activity's animation covers progress
 * from 0 to 90, and the WebView's own progress only fills the last tenth. At 100 the activity
 * state is reset, after a 500 ms delay if the animation is still running.
 */
package unnamed;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.AdWebViewActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

/**
 * 广告页面 WebView 事件监听器
 */
public class AdWebViewEventListener extends CornWebViewAgent.OnWebViewEventListener {

    final AdWebViewActivity activity;

    public AdWebViewEventListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRefreshed(String url) {
        activity.ptrFrameLayout.refreshComplete();
        // Calls a shareInfo function in the loaded page through a javascript: URL.
        activity.webViewAgent.loadUrl("javascript:shareInfo()");//加载js
        activity.showLayoutContent();
    }

    @Override
    public void onPageRefreshError(String url,
                                   WebResourceError error) {
        activity.mHeaderView.setRightIcon(0, R.drawable.ad_titlebar_refresh_icon);
        activity.ptrFrameLayout.refreshComplete();
        activity.showPromptViewError();
        // The toast tells a failure while connected apart from having no connection at all.
        if (NetworkUtils.isConnected(CornApplication.getInstance())) {
            AppUtils.showToastResource(R.string.ad_error_network);//提示网络错误
        }else {
            AppUtils.showToastResource(R.string.ad_no_internet);//提示无网络
        }
    }


    /**
     * 收到网页标题时设置到标题栏
     *
     * @param view,  getWebView
     * @param title, 标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mHeaderView.setTitle(title);
    }

    //  ---------------------------------------- What to do on progress ------------------------------------------------

    /**
     * 加载进度变化
     * 无网络时停止加载并重置UI；进度到100时显示Web界面。
     *
     * @param progress 进度
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {

        if (activity.progressBar.getVisibility() != View.VISIBLE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        // When offline, loading stops and the flag drops to false, so the mapping below is
        // skipped, though the 100 check still runs.
        if (!NetworkUtils.isConnected(CornApplication.getInstance())) {
            activity.webViewAgent.stopLoading();
            activity.progressBar.setVisibility(View.GONE);
            activity.mHeaderView.setRightIcon(0, R.drawable.ad_titlebar_refresh_icon);
            activity.setPageLoading(false);
        }
        // 当前加载进度不小于已显示进度时，把它映射到 90% ~ 100%
        if (!activity.isProgressAnimating() &&
                activity.isPageLoading()
                && progress >= activity.progressBar.getProgress()) {
            // For example, raw 95 gives 99 and 100 gives 100; with the bar at 90, any raw value
            // under 90 fails the check and is ignored.
            activity.progressBar.setProgress(90 + progress / 10);
        }

        if (progress == 100) {//加载完成则显示主页面
            if (activity.isProgressAnimating()) {
               activity.progressBar.postDelayed(new DelayedShowContentTask(this), 500);
            } else {
                activity.resetState();
            }
        }
    }

}
