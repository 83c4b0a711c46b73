/*
 * Screen that shows a hot post's detail page in a web view, with pull-to-refresh and a comment
 * box. initViews hands the web view events, the pull-to-refresh callbacks, a delayed first refresh
 * and the error-view retry click to separate helper objects, each given this activity. Those
 * helpers reach the activity's private state through the static getters. The detail URL comes from
 * the launching intent, and the text after its last '=' becomes the post id sent with each
 * comment.
 */
package com.mitanor.esgame.ui.homepage.hotpost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.webview.CornWebViewAgent;
import com.mitanor.esgame.ui.common.widget.CommonActivityHeaderView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.AppUtils;
import unnamed.UserManager;
import unnamed.HotPostPullRefreshHandler;
import unnamed.HotPostWebEventListener;
import unnamed.HotPostAutoRefreshRunnable;
import unnamed.HotPostRetryClickListener;
import unnamed.CommentSubmitCallback;

public class HotPostDetailActivity extends BaseFragmentActivity {

    private CornWebViewAgent webViewAgent;

    private PtrClassicFrameLayout ptrFrame;

    private EditText commentInput;

    private InputMethodManager inputMethod;

    private String detailUrl;

    private String detailId;

    /**
     * These static accessors exist so the helper classes can read this activity's fields; each
     * returns null until initViews has assigned it, and detailUrl stays null when the intent
     * carries no URL.
     */
    public static CornWebViewAgent getWebViewAgent(HotPostDetailActivity activity) {
        return activity.webViewAgent;
    }

    public static PtrClassicFrameLayout getPtrFrame(HotPostDetailActivity activity) {
        return activity.ptrFrame;
    }

    public static EditText getCommentInput(HotPostDetailActivity activity) {
        return activity.commentInput;
    }

    public static InputMethodManager getInputMethod(HotPostDetailActivity activity) {
        return activity.inputMethod;
    }

    public static String getDetailUrl(HotPostDetailActivity activity) {
        return activity.detailUrl;
    }

    public static CommonActivityHeaderView getHeaderView(HotPostDetailActivity activity) {
        return activity.mHeaderView;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_hot_post_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        WebView webView = (WebView) findViewById(R.id.webView);
        webViewAgent = new CornWebViewAgent(webView);

        // Begin - PtrFrame初始化
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        header.setLastUpdateTimeRelateObject(this);

        ptrFrame.setPtrHandler(new HotPostPullRefreshHandler(this));
        // end - PtrFrame初始化

        webViewAgent.setOnWebViewEventListener(new HotPostWebEventListener(this));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailUrl = bundle.getString("key_jump_detail_url");
            if (detailUrl != null) {
                // lastIndexOf gives -1 when there is no '=', so pos becomes 0 and the whole URL is
                // used as the id; for a URL ending in "?id=42", detailId is "42".
                int pos = detailUrl.lastIndexOf("=") + 1;
                detailId = detailUrl.substring(pos);
            }
        }

        commentInput = (EditText) findViewById(R.id.commentInput);

        inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The runnable goes on the frame's message queue and runs 500 ms later, after onCreate has
        // returned.
        ptrFrame.postDelayed(new HotPostAutoRefreshRunnable(this), 500);

        mPromptViewError.setOnClickListener(new HotPostRetryClickListener(this));
    }

    /**
     * Click handler for the submit view; nothing happens unless AppUtils.allowAction() returns
     * true.
     */
    public void issue(View v) {
        if (AppUtils.allowAction()) {
            String content = commentInput.getText().toString().trim();
            // The text is trimmed first, so "  abc  " counts as 3 characters and shows the hint
            // toast instead of being sent.
            if (!TextUtils.isEmpty(content) && content.length() >= 5) {
                // When ensureLoggedIn returns false, no comment is sent and the button stays
                // enabled.
                if (UserManager.getInstance().ensureLoggedIn(this)) {
                    UserManager.getInstance().addNoteComment(content,
                            detailId, new CommentSubmitCallback(this, v));
                    // The button is disabled right after the request is issued so repeated taps do
                    // not send it again; the callback is given v.
                    v.setEnabled(false);
                }
            } else {
                AppUtils.showToast("请输入至少5个非空字符的评论");
            }
        }
    }
}
