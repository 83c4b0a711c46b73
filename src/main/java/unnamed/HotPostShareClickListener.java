/*
 * When the header share icon is tapped, starts the share flow with the share entries received from
 * the post page. It casts the host reached through the creating event listener to
 * BaseFragmentActivity.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.share.ShareInfo;
import com.mitanor.esgame.ui.share.ShareManager;
import com.mitanor.esgame.ui.share.SharePlat;

// @formatter:off
class HotPostShareClickListener implements View.OnClickListener {
		final ShareInfo[] infos;
		final HotPostWebEventListener owner;
		HotPostShareClickListener(HotPostWebEventListener owner, ShareInfo[] shareInfos) {
			this.owner = owner;
			this.infos = shareInfos;
		}

		@Override
		public void onClick(View v) {
			ShareManager.getInstance().doShare(
					(BaseFragmentActivity) owner.activity.getActivity(), SharePlat.generate(infos));
		}
	}
