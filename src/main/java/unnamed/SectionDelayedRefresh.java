/*
 * Reloads the section page's URL through its web view agent; SectionRefreshClickListener posts it
 * 200 ms after showing the loading view.
 */
package unnamed;

import com.mitanor.esgame.ui.community.SectionDetailWebActivity;

class SectionDelayedRefresh implements Runnable {

    final SectionRefreshClickListener clickListener;

    SectionDelayedRefresh(SectionRefreshClickListener sectionRefreshClickListener) {
        clickListener = sectionRefreshClickListener;
    }

    @Override
    public void run() {
        SectionDetailWebActivity.getWebViewAgent(clickListener.activity).refreshWebPage(SectionDetailWebActivity.getUrl(clickListener.activity));
    }
}
