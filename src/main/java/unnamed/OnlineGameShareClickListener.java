/*
 * Share-icon click handler created by MyOnlineGameWebListener with the share info a page reported.
 * A click turns that info into share platforms and starts sharing from the web listener's
 * activity. That activity must be a BaseFragmentActivity for the cast to succeed.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.share.ShareInfo;
import com.mitanor.esgame.ui.share.ShareManager;
import com.mitanor.esgame.ui.share.SharePlat;

class OnlineGameShareClickListener implements View.OnClickListener {

    final ShareInfo[] shareInfos;

    final MyOnlineGameWebListener webListener;

    OnlineGameShareClickListener(MyOnlineGameWebListener webListener, ShareInfo[] shareInfos) {
        this.webListener = webListener;
        this.shareInfos = shareInfos;
    }

    @Override
    public void onClick(View view) {
        ShareManager.getInstance().doShare((BaseFragmentActivity) webListener.activity.getActivity(), SharePlat.generate(shareInfos));
    }
}
