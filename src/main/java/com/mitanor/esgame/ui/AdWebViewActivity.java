/*
 * Shows a web page inside a pull-to-refresh layout, with a progress bar. onCreate reads the target
 * URL from the extras, wraps the WebView in CornWebViewAgent, and installs a classic refresh
 * header plus a refresh handler. It attaches a web event listener and schedules an automatic
 * refresh 500 ms later. The public fields and the pageLoading and progressAnimating flags are
 * shared state for those listener classes, which all receive this activity. Back leaves for
 * MainActivity.
 */
package com.mitanor.esgame.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.BackToMainClickListener;
import unnamed.ActivityLauncher;
import unnamed.AdWebViewEventListener;
import unnamed.AdAutoRefreshTask;
import unnamed.LoadToggleClickListener;
import unnamed.ProgressAnimatorListener;
import unnamed.AdPullRefreshHandler;

public class AdWebViewActivity extends BaseFragmentActivity {

    public ProgressBar progressBar;
    public CornWebViewAgent webViewAgent;
    public PtrClassicFrameLayout ptrFrameLayout;

    private boolean pageLoading = false;
    private boolean progressAnimating = false;

    public String jumpUrl;

    public boolean isPageLoading() {
        return pageLoading;
    }

    public void setPageLoading(boolean pageLoading) {
        this.pageLoading = pageLoading;
    }

    public boolean isProgressAnimating() {
        return progressAnimating;
    }

    public void setProgressAnimating(boolean progressAnimating) {
        this.progressAnimating = progressAnimating;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_need_ad_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so that jumpUrl is set before initViews schedules the auto-refresh
        // task.
        readIntentExtras();
        initViews();
        bindListeners();
    }

    private void initViews() {
        WebView webView = (WebView) findViewById(R.id.wv_content);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        webViewAgent = new CornWebViewAgent(webView);
        ptrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_view_container);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrameLayout.setHeaderView(header);
        // The header is both the visible header view and a UI handler, so it follows the pull
        // state.
        ptrFrameLayout.addPtrUIHandler(header);
        header.setLastUpdateTimeRelateObject(this);

        ptrFrameLayout.setPtrHandler(new AdPullRefreshHandler(this));

        webViewAgent.setOnWebViewEventListener(new AdWebViewEventListener(this));
        // Posted on the refresh layout, so it runs later on the main thread rather than inside
        // onCreate.
        ptrFrameLayout.postDelayed(new AdAutoRefreshTask(this), 500);
    }

    private void bindListeners() {
        // Right icon slot 0 is the one resetState switches back to the refresh-status icon.
        mHeaderView.setRightIconClickListener(0, new LoadToggleClickListener(this));
        mHeaderView.setLeftIconClickListener(new BackToMainClickListener(this));
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // jumpUrl stays null when there are no extras or no such key.
            jumpUrl = bundle.getString("key_lauch_jump_to_ad");
        }
    }

    /**
     * Ends a load: clears the loading flag, hides the bar and restores the slot-0 right icon.
     */
    public void resetState() {
        pageLoading = false;
        progressBar.setVisibility(View.GONE);
        mHeaderView.setRightIcon(0, R.mipmap.ic_ad_refresh_status);
    }

    public void animateProgress(ProgressBar progressBar, int fromValue, int toValue) {
        // Animates the "progress" property over 1000 ms; for example, 30 to 60 moves the bar
        // through 30 steps in one second.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", fromValue, toValue).setDuration(1000);
        // ProgressAnimatorListener receives this activity, so it can reach the progressAnimating
        // flag.
        animator.addListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    public void jumpToMain() {
        ActivityLauncher.startActivity(this, MainActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back press opens MainActivity and finishes this one; the superclass call still
            // follows.
            jumpToMain();
        }
        return super.onKeyDown(keyCode, event);
    }
}
