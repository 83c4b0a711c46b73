/*
 * Shows a web page in a pull-to-refresh container and sends certain in-page links to native
 * screens. The URL comes from the launching intent. A delayed auto-refresh loads it, and the
 * agent's event listener then ends the pull, sets the header title and share icon, or shows the
 * error prompt. A receiver registered in onCreate and removed in onDestroy loads callback URLs
 * into the same agent. Back navigation first tries the web history and closes the screen only when
 * there is nothing to go back to.
 */
package com.mitanor.esgame.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.webview.ActionEntity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;
import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;
import com.mitanor.esgame.ui.share.ShareInfo;
import com.mitanor.esgame.ui.share.ShareManager;
import com.mitanor.esgame.ui.share.SharePlat;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.UserManager;

public class CommonWebActvity extends BaseFragmentActivity {
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Ignores intents with no extras or an empty callback URL. Otherwise it loads that URL and
        // clears the header's right side, removing any share icon left by the previous page.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getExtras() != null) {
                    String callBackUrl = intent.getStringExtra("key_callback_url");
                    if (!TextUtils.isEmpty(callBackUrl)) {
                        mWebViewAgent.refreshWebPage(callBackUrl);
                        mHeaderView.setRightEmpty();
                    }
                }
            }
        };
        // Only broadcasts from this app can make it load a callback URL.
        registerOwnReceiver(mReceiver, new IntentFilter("web_action_load_callbackurl"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver set up in onCreate, then forwards onDestroy to the agent if the
        // agent was created.
        unregisterReceiver(mReceiver);
        if (mWebViewAgent != null) {
            mWebViewAgent.onDestroy();
        }
    }

    BroadcastReceiver mReceiver;
    PtrClassicFrameLayout mPtrFrame;
    CornWebViewAgent mWebViewAgent;
    String mUrl;
    /**
     * Set only when the start URL contains "/UC/MyFocus"; onResume then reloads mUrl every time
     * the screen comes back.
     */
    public boolean refreshOnResume;

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewAgent != null) {
            mWebViewAgent.onResume();
            if (refreshOnResume) {
                mWebViewAgent.refreshWebPage(mUrl);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewAgent != null) {
            // The agent is stopped here and resumed in onResume, so its state follows the
            // activity's.
            mWebViewAgent.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        if (!handleGoback()) {
            super.onBackPressed();
        }
    }

    /**
     * True only when the agent exists and its goBack reports a step back in the web history. When
     * it is false, the back key uses the default handling and the header's left icon finishes the
     * screen.
     */
    final boolean handleGoback() {
        return mWebViewAgent != null && mWebViewAgent.goBack();
    }


    private void initViews() {
        Bundle extras = getIntent().getExtras();
        WebView wv = (WebView) findViewById(R.id.wv_common);
        if (extras != null) {
            // mUrl stays null if the intent has no extras or no such key, and the refresh paths
            // then pass null to the agent.
            mUrl = extras.getString("key_jump_detail_url");
            if (mUrl != null && mUrl.contains("/UC/MyFocus")) {
                refreshOnResume = true;
            }
        }
        mHeaderView.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleGoback()) {
                    finish();
                }
            }
        });
        mWebViewAgent = new CornWebViewAgent(wv) {
            @Override
            public boolean handleAction(ActionEntity actionEntity) {
                String url = actionEntity.url;
                if (url == null) return super.handleAction(actionEntity);
                if (url.contains("/Focus/Team_Focus")) {
                    if (UserManager.getInstance().ensureLoggedIn(getActivity())) {
                        ActivityLauncher.openWebPage(getActivity(), url);
                    }
                } else if (url.contains("/TurnCenter/RaceguessAndTeamInfo")) {
                    if (UserManager.getInstance().ensureLoggedIn(getActivity())) {
                        // For a link ending in ?id=42, the bundle carries "42" as the match id;
                        // with no id parameter the value is null.
                        Bundle bundle = new Bundle();
                        // The match id is the link's "id" query parameter.
                        bundle.putString("key_match_id", Uri.parse(url).getQueryParameter("id"));
                        ActivityLauncher.startActivityWithExtras(getActivity(), bundle, MatchGuessActivity.class);
                    }
                } else if (url.equalsIgnoreCase(ApiClient.getRaceListUrl())) {
                    //返回赛事首页
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_to_index", 0);//去到第0页面
                    bundle.putString("key_data", "/RaceOnline/RaceOnlineList");
                    ActivityLauncher.startActivityWithExtras(getActivity(), bundle, MainActivity.class);
                } else if (url.contains("/RaceOnline/MyRaceOnline")) {
                    // The activity does not call finish itself here; it only sends this broadcast
                    // before starting the next screen.
                    CommonWebActvity.this.sendBroadcast(new Intent("receiver_stop_self"));//关掉自己
                    ActivityLauncher.startActivity(getActivity(), MyOnlineGameActivity.class);
                } else {
                    return super.handleAction(actionEntity);
                }
                // Reached only from the matched branches, so they report the action as handled
                // even when the login check stopped the navigation.
                return true;
            }
        };
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.layout_web_page);
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The same header object is both the drawn header and a registered UI handler, so it
        // tracks the pull state.
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull reloads the start URL, not the page currently shown.
                mWebViewAgent.refreshWebPage(mUrl);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content can be pulled down, so a drag inside a
                // page that is scrolled away from its top does not reload it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        mWebViewAgent.setOnWebViewEventListener(new CornWebViewAgent.OnWebViewEventListener() {
            @Override
            public void onPageRefreshed(String url) {
                // After each successful load it ends the pull, swaps the prompt for the content,
                // clears the old share icon, then runs the page's shareInfo JavaScript function.
                mPtrFrame.refreshComplete();
                showLayoutContent();
                mHeaderView.setRightEmpty();
                mWebViewAgent.loadUrl("javascript:shareInfo()");
            }

            @Override
            public void onPageRefreshError(String url, WebResourceError error) {
                // Shows the error prompt; tapping that prompt reloads mUrl after a short delay.
                showPromptViewError();
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Takes over navigation only when the start URL is the account-binding page. A
                // link with both needLogin=YES and uid= goes to loadUrl, and any other link goes
                // to refreshWebPage. For example, ...?needLogin=YES&uid=7 uses loadUrl, while
                // ...?uid=7 alone uses refreshWebPage. Returning true keeps the web view from
                // loading the link itself.
                if (mUrl != null && mUrl.contains("/UC/BindCharacter")) {
                    //账号绑定跳转
                    if (url.contains("needLogin=YES") && url.contains("uid=")) {
                        mWebViewAgent.loadUrl(url);
                    } else {
                        mWebViewAgent.refreshWebPage(url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceiveShareInfo(final ShareInfo[] infos) {
                // Turns the header's first right icon into a share button. The infos array is
                // captured, so a later tap shares the data this page reported.
                mHeaderView.setRightIcon(0, R.drawable.ic_share);
                mHeaderView.setRightIconClickListener(0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareManager.getInstance().doShare((BaseFragmentActivity) getActivity(), SharePlat.generate(infos));
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mHeaderView.setTitle(title);
            }
        });
        // 进入页面第一时间刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after setup. autoRefresh triggers onRefreshBegin, which loads mUrl,
                // so this is the first page load.
                mPtrFrame.autoRefresh();
            }
        }, 500);

        mPromptViewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading prompt appears at once, and the reload is posted 200 ms later
                // through the refresh frame.
                showPromptViewLoading();
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebViewAgent.refreshWebPage(mUrl);
                    }
                }, 200);
            }
        });
    }
}
