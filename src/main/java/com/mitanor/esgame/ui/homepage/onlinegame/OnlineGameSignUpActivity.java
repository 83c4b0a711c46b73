/*
 * Shows a race sign-up web page, loaded from the URL passed in the intent extras, inside a
 * pull-to-refresh WebView, and drives a native bottom bar from the page's registration data. Every
 * load goes through the pull-to-refresh handler, and each finished refresh evaluates the page's
 * ApplyInfo and shareInfo functions. Registration JSON comes back through the JavaScript interface
 * registered as "Android", is parsed into mSignUpInfoEntity, and is applied on the UI thread to
 * switch the bar between an open-sign-up layout and a finished layout. The sign-up button opens
 * the shared sign-up dialog or an unbind notice, a login event reloads the page, and onDestroy
 * unregisters the listener and closes the dialogs and the WebView agent.
 */
package com.mitanor.esgame.ui.homepage.onlinegame;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.share.ShareInfo;
import com.mitanor.esgame.ui.share.ShareManager;
import com.mitanor.esgame.ui.share.SharePlat;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import unnamed.UiUtils;
import unnamed.RaceRegistration;
import unnamed.UserAction;
import unnamed.UserActionListener;
import unnamed.UserManager;

/**
 * raceStatus values that updateSignUpInfo acts on; any other status leaves the bar's contents as
 * they were.
 */
public class OnlineGameSignUpActivity extends BaseFragmentActivity {
    public static final int RACE_STATUS_FINISHED = 3;
    public static final int RACE_STATUS_ON_GOING = 2;
    String mUrl;
    CornWebViewAgent mWebViewAgent;
    PtrClassicFrameLayout mPtrFrame;
    LinearLayout mLayoutBottom;
    private Button mBtnSignUp;
    private TextView mTvSignUpDeadline;
    private TextView mNoticeIcon;
    /**
     * Written from the WebView's JavaScript thread in getInfo and read on the UI thread by the
     * bottom-bar code and by signUp.
     */
    RaceRegistration mSignUpInfoEntity;
    private static final String TAG = "SIGNUP";
    OnlineGameSignUpDialog signUpDialog;
    private CharacterUnbindNoticeDialog characterUnBindNoticeDialog;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_online_game_sign_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        // Registered here and removed in onDestroy, so login events reach this activity only while
        // it exists.
        UserManager.getInstance().addActionListener(mUserActionListener);

        mHeaderView.setTitle(R.string.do_sign_up);
        mLayoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        mTvSignUpDeadline = (TextView) findViewById(R.id.tv_sign_up_deadline);
        mNoticeIcon = (TextView) findViewById(R.id.notice_icon);
        mBtnSignUp = (Button) findViewById(R.id.btn_sign_up);

        Bundle extras = getIntent().getExtras();
        WebView webView = (WebView) findViewById(R.id.web_view);
        if (extras != null) {
            // mUrl stays null when there are no extras, and every later refresh loads that same
            // value.
            mUrl = extras.getString("key_jump_detail_url");
        }

        mWebViewAgent = new CornWebViewAgent(webView);
        //noinspection AndroidJavascriptInterface
        mWebViewAgent.addJavaInterface(new SignUpInfoWebInterface(), "Android");

        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);

        // onRefreshBegin is the single loading path for the pull gesture and for autoRefresh. The
        // pull is allowed only when the content can be pulled down.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mWebViewAgent.refreshWebPage(mUrl);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        mWebViewAgent.setOnWebViewEventListener(new CornWebViewAgent.OnWebViewEventListener() {
            @Override
            public void onPageRefreshed(String url) {
                // A finished refresh hides any error prompt and ends the pull animation before it
                // queries the page.
                showLayoutContent();
                mPtrFrame.refreshComplete();
                mWebViewAgent.loadUrl("javascript:ApplyInfo()");
                // Clears the share icon so it comes back only if onReceiveShareInfo fires again
                // after this refresh.
                mHeaderView.setRightEmpty();
                mWebViewAgent.loadUrl("javascript:shareInfo()");
            }

            @Override
            public void onPageRefreshError(String url, WebResourceError error) {
                mPtrFrame.refreshComplete();
                showPromptViewError();
            }

            @Override
            public void onReceiveShareInfo(final ShareInfo[] shareInfos) {
                // Index 0 is used for both the icon and its click listener. The click shares
                // whatever shareInfos arrived most recently.
                mHeaderView.setRightIcon(0, R.drawable.ic_share);
                mHeaderView.setRightIconClickListener(0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareManager.getInstance().doShare((BaseFragmentActivity) getActivity(), SharePlat.generate(shareInfos));
                    }
                });
            }
        });

        // The first page load happens here, 500 ms after setup, by starting a pull. That pull runs
        // onRefreshBegin and loads mUrl.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 500);

        // Tapping the error prompt shows the loading prompt and reloads after 200 ms. This reload
        // skips the pull header.
        mPromptViewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public class SignUpInfoWebInterface {

        @JavascriptInterface
        public void getInfo(String info) {
            if (!TextUtils.isEmpty(info)) {
                // This runs on the WebView's JavaScript thread, not the UI thread, so
                // updateSignUpInfo posts its view changes.
                mSignUpInfoEntity = new Gson().fromJson(info, RaceRegistration.class);
                updateSignUpInfo();
            }
        }
    }

    final void updateSignUpInfo() {
        if (mSignUpInfoEntity != null) {
            // Posting to mHeaderView puts the bottom-bar changes on the UI thread.
            mHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mLayoutBottom.setGravity(Gravity.CENTER);
                    switch (mSignUpInfoEntity.raceStatus) {
                        case RACE_STATUS_ON_GOING:
                            showSignUpOnGoingBottomView();
                            // The dialog is created once and reused. update refreshes its fields
                            // every time the page sends new data.
                            if (signUpDialog == null) {
                                signUpDialog = new OnlineGameSignUpDialog(OnlineGameSignUpActivity.this);
                            }
                            signUpDialog.update(mSignUpInfoEntity);
                            break;
                        case RACE_STATUS_FINISHED:
                            showSignUpFinishedBottomView();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Finished layout: the button is hidden, the text wraps its content with weight 0, and the
     * notice icon is shown beside it.
     */
    final void showSignUpFinishedBottomView() {
        mBtnSignUp.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvSignUpDeadline.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.weight = 0;
        mTvSignUpDeadline.setLineSpacing(UiUtils.dipToPx(this, 0), 1.0f);
        mNoticeIcon.setVisibility(View.VISIBLE);
        mTvSignUpDeadline.setLayoutParams(layoutParams);
        mTvSignUpDeadline.setText(R.string.sign_up_finished_notice);
    }

    final void showSignUpOnGoingBottomView() {
        mBtnSignUp.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvSignUpDeadline.getLayoutParams();
        // Width 0 with weight 3 lets the deadline text share the row with the sign-up button by
        // weight.
        layoutParams.width = 0;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.weight = 3;

        String noticeInfo = getString(R.string.sign_up_deadline);
        // If the label has 5 characters, the span runs from index 5 to the end, so the newline and
        // the end time are red. A null registEndTime is concatenated as the text "null".
        SpannableString spannableString = new SpannableString(noticeInfo + "\n" + mSignUpInfoEntity.registEndTime);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.error_red));
        spannableString.setSpan(colorSpan, noticeInfo.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mNoticeIcon.setVisibility(View.GONE);
        mTvSignUpDeadline.setLayoutParams(layoutParams);
        mTvSignUpDeadline.setText(spannableString);
        mTvSignUpDeadline.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mTvSignUpDeadline.setLineSpacing(UiUtils.dipToPx(this, 3), 1.0f);
        // This gray is the base color of the whole text, and the span above overrides it for the
        // end time.
        mTvSignUpDeadline.setTextColor(getResources().getColor(R.color.text_color_gray));
    }

    /**
     * The else binds to the inner if, so nothing opens when ensureLoggedIn returns false. When
     * logged in, a bound role name opens the sign-up dialog, and missing data or an empty role
     * name opens the unbind notice.
     */
    public void signUp(View view) {
        if (UserManager.getInstance().ensureLoggedIn(this))
            if (mSignUpInfoEntity != null && !TextUtils.isEmpty(mSignUpInfoEntity.roleName))
                signUpDialog.show();
            else
                showUnbindNoticeDialog();
    }

    private void showUnbindNoticeDialog() {
        // Created on first use and reused afterwards.
        if (characterUnBindNoticeDialog == null) {
            characterUnBindNoticeDialog = new CharacterUnbindNoticeDialog(this);
        }
        characterUnBindNoticeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops the singleton UserManager from calling back into this destroyed
        // activity.
        UserManager.getInstance().removeActionListener(mUserActionListener);
        // These are dismissed here so a dialog still showing does not outlive its activity window.
        if (characterUnBindNoticeDialog != null && characterUnBindNoticeDialog.isShowing())
            characterUnBindNoticeDialog.dismiss();
        if (signUpDialog != null && signUpDialog.isShowing())
            signUpDialog.dismiss();
        if (mWebViewAgent != null) {
            mWebViewAgent.onDestroy();
        }
    }

    private UserActionListener mUserActionListener = new UserActionListener() {
        @Override
        public void onUserAction(UserAction action, int result) {
            switch (action) {
                // After a login the page is reloaded, which fetches the registration data again
                // through ApplyInfo. The result code is not used.
                case LOGIN:
                    if (mWebViewAgent != null) {
                        mWebViewAgent.refreshWebPage(mUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
