/*
 * Pull handler for MatchGuessListFragment: starting a pull flags pullRefreshing and asks the
 * activity to load the match, whose result later ends the pull through MatchListListener. A pull
 * may start only when the content is scrolled to its top.
 */
package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MatchRefreshHandler implements PtrHandler {
    final MatchGuessListFragment fragment;

    MatchRefreshHandler(MatchGuessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.pullRefreshing = true;
        fragment.activity.loadMatch();

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
