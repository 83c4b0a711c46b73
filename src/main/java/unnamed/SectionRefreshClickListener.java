/*
 * Retries loading the section page on click: the loading view is shown at once, and the reload
 * runs 200 ms later through SectionDelayedRefresh, posted to the refresh layout.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.community.SectionDetailWebActivity;

public class SectionRefreshClickListener implements View.OnClickListener {

    final SectionDetailWebActivity activity;

    public SectionRefreshClickListener(SectionDetailWebActivity sectionDetailWebActivity) {
        activity = sectionDetailWebActivity;
    }

    @Override
    public void onClick(View v) {
        SectionDetailWebActivity.showLoadingView(activity);
        SectionDetailWebActivity.getRefreshLayout(activity).postDelayed(new SectionDelayedRefresh(this), 200L);
    }
}
