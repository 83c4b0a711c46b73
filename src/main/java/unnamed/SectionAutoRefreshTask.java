/*
 * Triggers the section detail page's pull-to-refresh from code, as a Runnable.
 */
package unnamed;

import com.mitanor.esgame.ui.community.SectionDetailWebActivity;

public class SectionAutoRefreshTask implements Runnable {

    final SectionDetailWebActivity activity;

    public SectionAutoRefreshTask(SectionDetailWebActivity sectionDetailWebActivity) {
        activity = sectionDetailWebActivity;
    }

    @Override
    public void run() {
        SectionDetailWebActivity.getRefreshLayout(activity).autoRefresh();
    }
}
