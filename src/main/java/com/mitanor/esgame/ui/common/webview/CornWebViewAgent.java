/*
 * Wraps a WebView that lives inside an activity. It sets up JavaScript and the view and chrome
 * clients, sends navigations through CornUrlParser and handleAction, and reports page events to a
 * single OnWebViewEventListener. The needPtrRefresh flag ties refreshWebPage to the next
 * onPageFinished or onReceivedError, so the listener gets onPageRefreshed or onPageRefreshError in
 * place of the plain callbacks. A UserManager listener is registered on construction and removed
 * in onDestroy; it reloads loginToRefreshUrl after login and origionalUrl after logout. Pages call
 * back through the CornClient JavaScript object to deliver share info.
 */
package com.mitanor.esgame.ui.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.esgame.ui.common.CommonWebActvity;
import com.mitanor.esgame.ui.share.ShareInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import unnamed.ActivityLauncher;
import unnamed.UserAction;
import unnamed.UserActionListener;
import unnamed.UserManager;
import unnamed.ApiClient;
import unnamed.NetworkUtils;

public class CornWebViewAgent {
    private static final String TAG = "CornWebViewAgent";
    final WebView mWebView;
    

    private Activity mActivity;
    OnWebViewEventListener mOnWebViewEventListener;
    /**
     * Last url seen by shouldOverrideUrlLoading; onReceivedError reports it as the target of the
     * failed refresh.
     */
    String currentUrl;
    /**
     * Set by refreshWebPage and cleared by the next page finish or load error; while it is true,
     * navigations are left to the WebView.
     */
    boolean needPtrRefresh = false;
    /**
     * When false, a logout does not reload origionalUrl.
     */
    boolean needLogoutRefreshed = true;
    /**
     * Set by each action 1000 and never cleared, so every later LOGIN event reloads it.
     */
    String loginToRefreshUrl;
    String origionalUrl;

    public CornWebViewAgent(WebView webView) {
        mWebView = webView;
        // The WebView must be created with an Activity context, or this cast throws
        // ClassCastException.
        mActivity = (Activity) webView.getContext();
        init();
    }

    private void init() {
        // set webview configurations
        initWebViewConfigurations();
        UserManager.getInstance().addActionListener(onUserActionListener);
    }


    /**
     * Returns true only when the WebView had history and stepped back in it; false leaves the back
     * press to the caller.
     */
    public boolean goBack() {
        boolean handled = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        }
        return handled;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewConfigurations() {
        // set client
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url;
                boolean handled = false;
                if (mOnWebViewEventListener != null) {
                    // The listener gets the first chance at each url. Only urls it does not take
                    // go through CornUrlParser: a url containing needLogin=YES gives action 1000,
                    // and any other url gives action 1, which opens a new CommonWebActvity.
                    handled = mOnWebViewEventListener.shouldOverrideUrlLoading(view, url);
                }
                if (!handled && handleAction(CornUrlParser.parse(url))) {
                    // While a refresh is pending this still returns false, so the WebView loads
                    // the url itself even though handleAction already ran.
                    if (!needPtrRefresh) {
                        handled = true;
                    }
                }
                return handled;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (mOnWebViewEventListener != null) {
                    // A page that finishes during a refresh is reported once, as onPageRefreshed,
                    // and clears the flag; later pages go to onPageFinished.
                    if (needPtrRefresh) {
                        mOnWebViewEventListener.onPageRefreshed(url);
                        needPtrRefresh = false;
                    } else {
                        mOnWebViewEventListener.onPageFinished(url);
                    }
                }
                // Allows network images again after every finished page, whatever the setting was
                // before.
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors that happen outside a refresh are not passed to the listener.
                if (mOnWebViewEventListener != null && needPtrRefresh) {
                    // error callback
                    mOnWebViewEventListener.onPageRefreshError(currentUrl, error);
                    needPtrRefresh = false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onReceivedTitle(webView, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onProgressChanged(view, newProgress);
                }
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Pages reach WebInterface through the JavaScript name CornClient.
        mWebView.addJavascriptInterface(new WebInterface(), "CornClient");
    }

    @SuppressLint("AddJavascriptInterface")
    public void addJavaInterface(Object obj, String interfaceName) {
        mWebView.addJavascriptInterface(obj, interfaceName);
    }

    public void setOnWebViewEventListener(OnWebViewEventListener onWebViewEventListener) {
        this.mOnWebViewEventListener = onWebViewEventListener;
    }

    /**
     * Returns true for codes 1 and 1000, and false for 2 and any other code. Code 1000 first
     * records the url, so a login that finishes later can reload it. It reloads at once only if
     * ensureLoggedIn reports the user is already logged in.
     */
    public boolean handleAction(ActionEntity actionEntity) {
        boolean handled = true;
        switch (actionEntity.actionCode) {
            default:
                handled = false;
                break;
            case 1:
                // open
                openWebActivity(actionEntity);
                break;
            case 1000:
                loginToRefreshUrl = actionEntity.url;
                if (UserManager.getInstance().ensureLoggedIn(mActivity)) {
                    refreshWebPage(loginToRefreshUrl);
                }
                break;
            case 2:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * 打开webActivity
     */
    private void openWebActivity(ActionEntity actionEntity) {
        // 打开详情界面
        Bundle bundle = new Bundle();
        bundle.putString("key_jump_detail_url", actionEntity.url);
        ActivityLauncher.startActivityWithExtras(mActivity, bundle, CommonWebActvity.class);
    }


    /**
     * Releases the listener and the WebView. An activity not yet finishing is finished too and
     * dropped, so that a later call does nothing.
     */
    public void onDestroy() {
        if (mActivity != null) {
            UserManager.getInstance().removeActionListener(onUserActionListener);
            // After destroy the WebView must not be used, so goBack, loadUrl and the other
            // wrappers are not to be called afterwards.
            mWebView.onPause();
            mWebView.destroy();
            if (!mActivity.isFinishing()) {
                mActivity.finish();
                mActivity = null;
            }
        }
    }

    public void refreshWebPage(String urlStr) {
        // Cleared again below when there is no network, as no page then finishes or fails.
        needPtrRefresh = true;
        // ApiClient common parameters are added before loading, and the same extended url is the
        // one reported on error.
        urlStr = ApiClient.appendCommonParams(urlStr);
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mWebView.loadUrl(urlStr);
        } else {
            needPtrRefresh = false;
            // error callback
            if (mOnWebViewEventListener != null) {
                mOnWebViewEventListener.onPageRefreshError(urlStr, null);
            }
        }
    }

    public void loadUrl(String urlStr) {
        // Unlike refreshWebPage, this leaves needPtrRefresh unchanged and adds no common
        // parameters. It still reports a missing network through onPageRefreshError with a null
        // error.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mWebView.loadUrl(urlStr);
        } else {
            // error callback
            if (mOnWebViewEventListener != null) {
                mOnWebViewEventListener.onPageRefreshError(urlStr, null);
            }
        }
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onStop() {
        mWebView.onPause();//暂停运行
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public void setOrigionalUrl(String origionalUrl) {
        this.origionalUrl = origionalUrl;
    }

    public void setNeedLogoutRefreshed(boolean needLogoutRefreshed) {
        this.needLogoutRefreshed = needLogoutRefreshed;
    }

    /**
     * Each reload goes through refreshWebPage, so the listener then sees onPageRefreshed or
     * onPageRefreshError; other user actions are ignored.
     */
    private UserActionListener onUserActionListener = new UserActionListener() {
        @Override
        public void onUserAction(UserAction userAction, int result) {
            switch (userAction) {

                case LOGIN:
                    if (loginToRefreshUrl != null) {
                        refreshWebPage(loginToRefreshUrl);
                    }
                    break;

                case LOGOUT:
                    if (needLogoutRefreshed) {
                        // If setOrigionalUrl was never called, this passes null to refreshWebPage.
                        refreshWebPage(origionalUrl);
                    }
                    break;
            }
        }
    };

    /**
     * Only onPageRefreshed and onPageRefreshError must be implemented. The other callbacks do
     * nothing by default, and shouldOverrideUrlLoading returns false, which leaves every url to
     * the agent.
     */
    public abstract static class OnWebViewEventListener {

        /**
         * 当 {@link CornWebViewAgent#mWebView} 进行页面刷新时被回调
         *
         * @param finalUrl 最终刷新到的url
         */
        public abstract void onPageRefreshed(String finalUrl);

        /**
         * 当 {@link CornWebViewAgent#mWebView} 刷新错误时被回调
         *
         * @param url   目标刷新 url
         * @param error 刷新错误，如果为null代表无网络
         */
        public abstract void onPageRefreshError(String url, WebResourceError error);

        /**
         * 当url变化时被调用
         * @param view the web view loading the url
         */
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return false;
        }

        /**
         * 当页面finished被调用
         */
        public void onPageFinished(String url) {

        }

        /**
         * 当URL title改变时被调用
         */
        public void onReceivedTitle(WebView view, String title) {

        }

        /**
         * 当webView progress改变时被调用
         */
        public void onProgressChanged(WebView view, int newProgress) {

        }

        /**
         * Called on the UI thread with a non-empty array decoded from a page's CornClient.getInfo
         * call.
         */
        public void onReceiveShareInfo(ShareInfo[] shareInfos) {

        }

    }

    /**
     * Methods marked JavascriptInterface run on a WebView binding thread rather than the UI
     * thread, which is why getInfo posts its result through the WebView.
     */
    public class WebInterface {

        @JavascriptInterface
        public void getInfo(String jsStr) {
            if (!TextUtils.isEmpty(jsStr) && mOnWebViewEventListener != null) {
                try {
                    JSONObject obj = new JSONObject(jsStr);
                    // Expects input such as {"shareInfo": "[...]"}, where the value is the JSON
                    // text of a ShareInfo array; getString also turns a nested JSON array into
                    // such text.
                    String shareInfoStr = obj.getString("shareInfo");
                    final ShareInfo[] shareInfo = new Gson().fromJson(shareInfoStr, ShareInfo[].class);
                    // Null or empty arrays are dropped without any callback.
                    if (shareInfo != null && shareInfo.length > 0) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mOnWebViewEventListener.onReceiveShareInfo(shareInfo);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing shareInfo key and Gson failures are only logged.
                    e.printStackTrace();
                }

            }
        }
    }

}
