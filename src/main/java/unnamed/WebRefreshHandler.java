/*
 * Pull handler for GuessWebFragment that reloads the page at the fragment's stored url when a pull
 * begins; WebEventListener ends the pull when the reload finishes or fails. A pull may start only
 * when the web content is at its top.
 */
package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class WebRefreshHandler implements PtrHandler {
    final GuessWebFragment fragment;
            WebRefreshHandler(GuessWebFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                fragment.webAgent.refreshWebPage(fragment.url);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        }
