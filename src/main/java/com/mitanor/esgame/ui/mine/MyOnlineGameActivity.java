/*
 * Shows the user's online races in a WebView wrapped by OnlineGameWebViewAgent, inside a
 * pull-to-refresh layout. Several paths reload gameUrl: a pull gesture, a tap on the error view, a
 * new intent, onResume while needRefresh is set, and a task posted 500 ms after setup. Activity
 * lifecycle calls are forwarded to the agent. A single receiver listens for two broadcast actions,
 * and the many static getters give the helper classes access to the agent, the layout, the URL and
 * the header.
 */
package com.mitanor.esgame.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.common.widget.CommonActivityHeaderView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.ApiClient;
import unnamed.CallbackUrlReceiver;
import unnamed.MyOnlineGameWebListener;
import unnamed.OnlineGameAutoRefreshTask;
import unnamed.OnlineGameRefreshHandler;
import unnamed.OnlineGameWebViewAgent;
import unnamed.RefreshClickListener;

public class MyOnlineGameActivity extends BaseFragmentActivity {

    /**
     * Public flag that this class only reads. While it is true, every onResume reloads the page,
     * because nothing here resets it.
     */
    public boolean needRefresh;

    /**
     * Fetched once in initViews from ApiClient and reused by every reload.
     */
    private String gameUrl;
    private PtrClassicFrameLayout refreshLayout;
    private CornWebViewAgent webViewAgent;
    BroadcastReceiver webReceiver;

    public static CornWebViewAgent getWebViewAgent(MyOnlineGameActivity activity) {
        return activity.webViewAgent;
    }

    /**
     * This getter and four others (headerViewOf, getHeader, headerOf, getTitleHeader) all return
     * the same mHeaderView.
     */
    public static CommonActivityHeaderView getHeaderView(MyOnlineGameActivity activity) {
        return activity.mHeaderView;
    }

    public static String getGameUrl(MyOnlineGameActivity activity) {
        return activity.gameUrl;
    }

    public static PtrClassicFrameLayout getRefreshLayout(MyOnlineGameActivity activity) {
        return activity.refreshLayout;
    }

    public static CommonActivityHeaderView headerViewOf(MyOnlineGameActivity activity) {
        return activity.mHeaderView;
    }

    public static void showErrorView(MyOnlineGameActivity activity) {
        activity.showPromptViewError();
    }

    public static CommonActivityHeaderView getHeader(MyOnlineGameActivity activity) {
        return activity.mHeaderView;
    }

    public static CommonActivityHeaderView headerOf(MyOnlineGameActivity activity) {
        return activity.mHeaderView;
    }

    public static CommonActivityHeaderView getTitleHeader(MyOnlineGameActivity activity) {
        return activity.mHeaderView;
    }

    public static void showLoadingView(MyOnlineGameActivity activity) {
        activity.showPromptViewLoading();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_my_online_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The receiver is created after initViews, so the agent and layout already exist when a
        // broadcast arrives.
        webReceiver = new CallbackUrlReceiver(this);
        // One receiver is registered for two actions and unregistered once in onDestroy. Only
        // broadcasts from this app can make it load a callback URL.
        registerOwnReceiver(webReceiver, new IntentFilter("web_action_load_callbackurl"));
        // The second action goes to the same receiver instance.
        registerReceiver(webReceiver, new IntentFilter("receiver_stop_self"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's contents are ignored; the current page is simply reloaded from gameUrl.
        if (webViewAgent != null) {
            webViewAgent.refreshWebPage(gameUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(webReceiver);
        if (webViewAgent != null) {
            webViewAgent.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The agent is resumed before any forced reload, which happens only while needRefresh is
        // set.
        if (webViewAgent != null) {
            webViewAgent.onResume();
            if (needRefresh) {
                webViewAgent.refreshWebPage(gameUrl);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewAgent != null) {
            // Pausing the activity calls the agent's onStop.
            webViewAgent.onStop();
        }
    }

    private void initViews() {
        WebView webView = (WebView) findViewById(R.id.online_game_web_view);
        gameUrl = ApiClient.getMyRaceOnlineUrl();
        // The agent wraps the WebView found above, and its listener is attached only after the
        // refresh layout is configured.
        webViewAgent = new OnlineGameWebViewAgent(this, webView);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.content);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The classic header is both the visible header view and a UI handler, so it follows the
        // pull and refresh states.
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new OnlineGameRefreshHandler(this));
        webViewAgent.setOnWebViewEventListener(new MyOnlineGameWebListener(this));
        // Starts a refresh 500 ms after setup by posting a task to the refresh layout.
        refreshLayout.postDelayed(new OnlineGameAutoRefreshTask(this), 500);
        // Tapping the error view triggers a reload through RefreshClickListener.
        mPromptViewError.setOnClickListener(new RefreshClickListener(this));
    }
}
