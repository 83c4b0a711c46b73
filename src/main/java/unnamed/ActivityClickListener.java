package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.AdWebViewActivity;

/**
 *  点击后返回主界面的监听器
 */
public class ActivityClickListener implements View.OnClickListener {

    final AdWebViewActivity activity;

    public ActivityClickListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getActivity() instanceof AdWebViewActivity) {
            activity.jumpToMain();
        }
    }
}
