/*
 * Passes each received page title on to the default WebChromeClient handling and adds nothing
 * else.
 */
package com.mitanor.esgame.ui.common.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CornWebChromeClient extends WebChromeClient{

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view,title);
    }
}
