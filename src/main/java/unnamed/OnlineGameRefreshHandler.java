/*
 * Pull-to-refresh handler for the online-game page. Starting a refresh reloads the activity's game
 * URL through its web view agent. Whether a pull may begin is left to the library's default check
 * on the content view.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class OnlineGameRefreshHandler implements PtrHandler {
    final MyOnlineGameActivity activity;

    public OnlineGameRefreshHandler(MyOnlineGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MyOnlineGameActivity.getWebViewAgent(activity).refreshWebPage(MyOnlineGameActivity.getGameUrl(activity));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
