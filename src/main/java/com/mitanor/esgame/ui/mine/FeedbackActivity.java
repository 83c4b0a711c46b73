/*
 * Lets the user submit free-text feedback with optional contact details. On upload, the code
 * checks the network, then checks that the trimmed content is present and between 4 and 200
 * characters. It then sends both fields through the account API, shows a progress dialog and
 * disables the clicked view. FeedbackCallback receives the activity and the view, and reaches the
 * dialog through getProgressDialog. onDestroy cancels any request still pending.
 */
package com.mitanor.esgame.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.CommonProgressDialog;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.FeedbackCallback;
import unnamed.NetworkUtils;
import unnamed.SimpleResponse;
import unnamed.StringUtils;

public class FeedbackActivity extends BaseFragmentActivity {

    private EditText contentInput;
    private EditText contactInput;
    private CommonProgressDialog progressDialog;
    /**
     * The most recent feedback request, kept only so onDestroy can cancel it.
     */
    private Call<SimpleResponse> uploadCall;

    public static CommonProgressDialog getProgressDialog(FeedbackActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CommonProgressDialog(this);
        initViews();
    }

    private void initViews() {
        mHeaderView.setTitle(R.string.title_feedback);
        contentInput = (EditText) findViewById(R.id.et_content_input);
        contactInput = (EditText) findViewById(R.id.et_contact_input);
    }

    public void upload(View view) {
        // Connectivity is checked before the content is read, so offline taps show the network
        // error even when the content is empty.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.net_error);
            return;
        }
        String feedbackContent = contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(feedbackContent)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.please_input_feedback);
            return;
        }
        int contentLength = feedbackContent.length();
        // Bounds are inclusive on both ends after trimming. For example, "abc" (3 characters) is
        // rejected, 4 or 200 characters pass, and 201 is rejected.
        if (contentLength < 4 || contentLength > 200) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.feedback_length_error);
            return;
        }
        // The contact field is optional; it is trimmed and sent as is, even when empty.
        String feedbackContact = contactInput.getText().toString().trim();
        progressDialog.show();
        uploadCall = ApiClient.getInstance().getAccountApi().submitFeedback(feedbackContent, feedbackContact);
        uploadCall.enqueue(new FeedbackCallback(this, view));
        // The view is disabled after the request is queued and is handed to the callback together
        // with this activity.
        view.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending upload, if any, and drops the reference to it.
        if (uploadCall != null) {
            uploadCall.cancel();
            uploadCall = null;
        }
    }
}
