package com.mitanor.esgame.ui.common.webview;

public class CornUrlParser {
    public static ActionEntity parse(String urlStr) {
        // 1000: login required, then refresh the url without its query; 1: open in a web activity
        if (urlStr.contains("needLogin=YES")) {
            // The url up to its query or fragment, wherever the flag sits.
            return new ActionEntity(1000, urlStr.split("[?#]")[0]);
        }
        return new ActionEntity(1, urlStr);
    }
}
