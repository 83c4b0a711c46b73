/*
 * Pull-to-refresh handler for the guesses web page: a pull reloads the current url through the web
 * agent. A pull is allowed only when the content is scrolled to its top, using the library's
 * default check.
 */
package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyGuessesPullRefreshHandler implements PtrHandler {

    final MyGuessesFragment owner;

    MyGuessesPullRefreshHandler(MyGuessesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        owner.webAgent.refreshWebPage(owner.url);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
