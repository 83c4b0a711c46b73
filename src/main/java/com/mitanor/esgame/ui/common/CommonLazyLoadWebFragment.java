/*
 * Lazily loaded page that shows a web address from its arguments in a WebView driven by
 * CornWebViewAgent, inside a pull-to-refresh frame. onActivityCreated builds the agent, the pull
 * header and the listeners. lazyLoad or the error prompt's refresh button then calls loadData,
 * which reads the address from "key_data" and starts an automatic pull 500 ms later. Every pull
 * asks the agent to reload that address, and the agent's callbacks end the pull and show either
 * the page or the error prompt. Links to the match guess page are not handled by the web view;
 * they open MatchGuessActivity once the user is logged in.
 */
package com.mitanor.esgame.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import unnamed.ActivityLauncher;
import unnamed.UserManager;

/**
 * Base webview fragment
 */
public class CommonLazyLoadWebFragment extends LazyLoadFragment {

    CornWebViewAgent mWebViewAgent;
    PtrClassicFrameLayout mPtrFrame;
    private static final String TAG = "CommonLazyLoadWeb";
    /**
     * Address from the last loadData; it is null until then, and every reload uses it.
     */
    String origionUrl;
    /**
     * Set once lazyLoad has run; the pager adapter reads it to avoid a second load.
     */
    private boolean mHasLazyLoaded = false;

    @Override
    public int getContentLayoutResId() {
        return R.layout.cb_bombcat_layout_fragment_lazyload_common_web_base;
    }

    /**
     * Skips resume statistics unless the main activity is on its first tab.
     */
    @Override
    public boolean processResumeStat() {
        // If the host is not a MainActivity, or there is no activity, the exception is swallowed
        // and the inherited check decides.
        try {
            if (((MainActivity) getActivity()).currentTabIndex != 0) {
                return false;
            }
        } catch (Exception e) {
        }
        return super.processResumeStat();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view exists once onCreateView has returned, so the agent is built here;
        // loadData depends on it.
        initView();
    }

    private void initView() {
        View rootView = getView();
        // Without a root view nothing is built and all these fields stay null.
        if (rootView != null) {
            WebView webView = (WebView) rootView.findViewById(R.id.cb_webview_content);
            mWebViewAgent = new CornWebViewAgent(webView) {
                /**
                 * Opens the match guess page for guess links, otherwise uses the default handling.
                 */
                public boolean handleAction(ActionEntity actionEntity) {
                    String url = actionEntity.url;
                    if (null == url) {
                        return super.handleAction(actionEntity);
                    } else {
                        if (url.contains("/TurnCenter/RaceguessAndTeamInfo")) {
                            // Guess links return true even when ensureLoggedIn fails, so the
                            // default handling never sees them.
                            if (UserManager.getInstance().ensureLoggedIn(CommonLazyLoadWebFragment.this.getActivity())) {
                                Bundle extras = new Bundle();
                                // The match id is the link's "id" query parameter.
                                String matchId = Uri.parse(url).getQueryParameter("id");
                                // A link without an id query parameter passes a null match id.
                                extras.putString("key_match_id", matchId);
                                ActivityLauncher.startActivityWithExtras(CommonLazyLoadWebFragment.this.getActivity(), extras,
                                        MatchGuessActivity.class);
                            }
                            return true;
                        }
                    }
                    return super.handleAction(actionEntity);
                }
            };
            mPtrFrame = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_webview);
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            mPtrFrame.setHeaderView(header);
            mPtrFrame.addPtrUIHandler(header);
            header.setLastUpdateTimeRelateObject(this);
            // Every pull, whether by hand or from autoRefresh, reloads the stored address.
            mPtrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    mWebViewAgent.refreshWebPage(origionUrl);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull can start only when the web content cannot scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            });
            mWebViewAgent.setOnWebViewEventListener(new CornWebViewAgent.OnWebViewEventListener() {
                @Override
                public void onPageRefreshed(String url) {
                    // Either result ends the pull animation; success shows the content frame, and
                    // failure shows the error prompt.
                    mPtrFrame.refreshComplete();
                    showLayoutContent();
                }

                @Override
                public void onPageRefreshError(String url, WebResourceError error) {
                    showPromptViewError();
                    mPtrFrame.refreshComplete();
                }

                @Override
                public void onPageFinished(String url) {

                }
            });
            // This listener covers the error view itself, separately from the refresh-button
            // listener set by the base class. It shows loading and reloads 200 ms later without
            // rereading the arguments.
            mPromptViewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPromptViewLoading();
                    mPtrFrame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebViewAgent.refreshWebPage(origionUrl);
                        }
                    }, 200);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The agent exists only if initView found a root view.
        if (mWebViewAgent != null)
            mWebViewAgent.onDestroy();
    }

    @Override
    public void refreshOnNoContent() {
        // Reloads from the arguments, skipping the network check of the base version.
        loadData();
    }

    private void loadData() {
        //load data, then show layout content
        Bundle extras = getArguments();
        // With no arguments nothing is loaded and the stored address keeps its old value.
        if (extras != null) {
            origionUrl = extras.getString("key_data");
            
            if (origionUrl != null) {
                origionUrl = origionUrl.replace("http://test.app.gamesite.example", "http://test.app.gamesite.example");
                origionUrl = origionUrl.replace("http://app.gamesite.example", "http://app.gamesite.example");
            }
            
            // The agent receives the address before the delayed pull asks it to load.
            mWebViewAgent.setOrigionalUrl(origionUrl);
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.autoRefresh();
                }
            }, 500);
        }
    }

    @Override
    public void lazyLoad() {
        loadData();
        // Set after loadData, so the adapter treats the page as loaded from now on.
        mHasLazyLoaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return mHasLazyLoaded;
    }
}
