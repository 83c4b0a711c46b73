/*
 * Connects the section page's pull-to-refresh to its web view: a pull reloads the page URL, and
 * SectionWebViewListener later signals completion by calling refreshComplete.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.community.SectionDetailWebActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SectionRefreshHandler implements PtrHandler {

    final SectionDetailWebActivity activity;

    public SectionRefreshHandler(SectionDetailWebActivity sectionDetailWebActivity) {
        activity = sectionDetailWebActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        SectionDetailWebActivity.getWebViewAgent(activity).refreshWebPage(SectionDetailWebActivity.getUrl(activity));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the content can be pulled down, which the default check decides
        // from whether the content is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
