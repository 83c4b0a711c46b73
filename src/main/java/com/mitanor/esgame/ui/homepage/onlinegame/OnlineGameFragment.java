/*
 * Lazily loaded tab that shows the online race list in a web view with pull-to-refresh. initView,
 * run from onActivityCreated, builds the web view agent, the refresh header and the handlers.
 * Loading starts only when lazyLoad or refreshOnNoContent calls loadData, which stores the list
 * URL and triggers an automatic pull-to-refresh half a second later. Each refresh reloads
 * origionUrl, and the agent's refreshed or error callback switches between the content and error
 * views. Race detail links are opened in the sign-up activity instead of inside the web view.
 */
package com.mitanor.esgame.ui.homepage.onlinegame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import unnamed.ApiClient;

/**
 * 在线比赛Fragment
 */
public class OnlineGameFragment extends LazyLoadFragment {

    private static final String TAG = "OnlineGameFragment";

    PtrClassicFrameLayout mPtrFrame;

    CornWebViewAgent mWebViewAgent;

    String origionUrl;

    private boolean mHasLazyLoaded = false;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_online_game;
    }

    @Override
    protected boolean processResumeStat() {
        try {
            // Resume statistics are skipped unless the main activity's first tab is selected; if
            // the host is not a MainActivity, the cast throws, the exception is swallowed and the
            // base behaviour applies.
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
        initView();
    }

    private void initView() {
        View view = getView();
        // When there is no view, neither the agent nor the frame is created.
        if (view != null) {
            WebView webView = (WebView) view.findViewById(R.id.onlineGameWebView);
            mWebViewAgent = new CornWebViewAgent(webView) {
                @Override
                public boolean handleAction(ActionEntity action) {
                    boolean handled = false;
                    // Any URL containing the race detail path, such as one ending in
                    // "RaceOnline/RaceOnlineDetail?id=7", starts OnlineGameSignUpActivity with the
                    // full URL under the extra key the detail screen reads, and returns true. A
                    // null action or any other URL returns false and is left to the agent.
                    if (action != null
                            && action.url.contains("RaceOnline/RaceOnlineDetail")) {
                        Intent intent = new Intent(OnlineGameFragment.this.getActivity(),
                                OnlineGameSignUpActivity.class);
                        intent.putExtra("key_jump_detail_url",
                                action.url);
                        OnlineGameFragment.this.startActivity(intent);
                        handled = true;
                    }
                    return handled;
                }
            };

            mPtrFrame = (PtrClassicFrameLayout) view
                    .findViewById(R.id.ptrFrame);

            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
            mPtrFrame.setHeaderView(header);
            mPtrFrame.addPtrUIHandler(header);
            header.setLastUpdateTimeRelateObject(this);

            mPtrFrame.setPtrHandler(new PtrHandler() {

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // This reloads whatever origionUrl holds, which is still null until loadData
                    // has run.
                    mWebViewAgent.refreshWebPage(origionUrl);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame,
                        View content, View header) {
                    // A pull is allowed only when the content is scrolled to its top, using the
                    // library's default check.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                            content, header);
                }
            });

            mWebViewAgent
                    .setOnWebViewEventListener(new CornWebViewAgent.OnWebViewEventListener() {
                        @Override
                        public void onPageFinished(String url) {
                        }

                        @Override
                        public void onPageRefreshed(String url) {
                            // Both outcomes call refreshComplete so the header leaves its
                            // refreshing state.
                            showLayoutContent();
                            mPtrFrame.refreshComplete();
                        }

                        @Override
                        public void onPageRefreshError(String url,
                                WebResourceError error) {
                            showPromptViewError();
                            mPtrFrame.refreshComplete();
                        }
                    });

            mPromptViewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading view is shown first, and the page is reloaded 200 ms later from
                    // the frame's message queue.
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
    public void onResume() {
        super.onResume();
        // Unlike onDestroy, there is no null check here, so initView must have created the agent.
        mWebViewAgent.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWebViewAgent.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViewAgent != null) {
            mWebViewAgent.onDestroy();
        }
    }

    @Override
    protected void refreshOnNoContent() {
        loadData();
    }

    private void loadData() {

        origionUrl = ApiClient.getRaceListUrl();

        // The agent is given the list URL before the refresh that loads it is queued.
        mWebViewAgent.setOrigionalUrl(origionUrl);
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh moves the frame into its refreshing state, which calls
                // onRefreshBegin above and loads origionUrl.
                mPtrFrame.autoRefresh();
            }
        }, 500);
    }

    @Override
    public void lazyLoad() {
        loadData();
        // The flag is read through hasLazyLoaded and is never reset in this class.
        mHasLazyLoaded = true;
    }

    @Override
    public boolean hasLazyLoaded() {
        return mHasLazyLoaded;
    }
}
