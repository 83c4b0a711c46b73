/*
 * Click listener that sends the user back to the main screen through jumpToMain, only when the
 * activity's getActivity() is an AdWebViewActivity.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.AdWebViewActivity;

/**
 *  点击后返回主界面的监听器
 */
public class BackToMainClickListener implements View.OnClickListener {

    final AdWebViewActivity activity;

    public BackToMainClickListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getActivity() instanceof AdWebViewActivity) {
            activity.jumpToMain();
        }
    }
}
