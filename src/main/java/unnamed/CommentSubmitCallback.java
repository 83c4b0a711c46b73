/*
 * Handles the server reply to a submitted post comment. On success it calls the page's refresh()
 * script, hides the keyboard, clears the input and completes mission 10001. Every outcome shows a
 * message and re-enables the view passed in.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentSubmitCallback implements Callback<BaseResponse> {
        final HotPostDetailActivity activity;
        final View view;
        public CommentSubmitCallback(HotPostDetailActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onResponse(Call<BaseResponse> call,
                Response<BaseResponse> response) {
            // A missing body goes through onFailure, so it gets the same toast and re-enable path
            // as a network error.
            if (response.body() == null) {
                onFailure(call, new NullPointerException());
            } else {
                // Only resultCode 1 refreshes and clears the input. Other codes just show the
                // server's message below.
                if (response.body() != null && response.body().resultCode == 1) {
                    HotPostDetailActivity.getWebViewAgent(activity).loadUrl("javascript:refresh();");
                    HotPostDetailActivity.getInputMethod(activity).hideSoftInputFromWindow(HotPostDetailActivity.getCommentInput(activity).getWindowToken(), 0);
                    HotPostDetailActivity.getCommentInput(activity).setText("");
                    ForceUpdateManager.getInstance().completeMission(10001);
                }
                AppUtils.showToast(response.body().resultMessage);
                // The view is re-enabled here and in onFailure, so the submit view becomes usable
                // again whatever the result.
                view.setEnabled(true);
            }
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            if (NetworkUtils.isNetworkAvailable(activity.getActivity())) {
                AppUtils.showToast("评论失败！");
            } else {
                AppUtils.showToastResource(R.string.network_unavailable);
            }
            view.setEnabled(true);
        }
    }
