package com.mitanor.esgame.ui.common.webview;

public class CornUrlParser {
    public static ActionEntity parse(String urlStr) {
        // 1000: login required, then refresh the url without its query; 1: open in a web activity
        if (urlStr.contains("needLogin=YES")) {
            // Throws StringIndexOutOfBoundsException when the flag appears without a "?", since
            // indexOf returns -1.
            return new ActionEntity(1000, urlStr.substring(0, urlStr.indexOf("?")));
        }
        return new ActionEntity(1, urlStr);
    }
}
