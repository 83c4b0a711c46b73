/*
 * Holds one action decoded from a url: a code that selects how it is handled, the target url, and
 * optional extra JSON text.
 */
package com.mitanor.esgame.ui.common.webview;

public class ActionEntity {
    public String extraJSONStr;

    public ActionEntity(int actionCode, String url) {
        this.actionCode = actionCode;
        this.url = url;
    }

    public ActionEntity(int actionCode, String url, String extraJSONStr) {
        this.actionCode = actionCode;
        this.url = url;
        this.extraJSONStr = extraJSONStr;
    }

    public int actionCode;
    public String url;
    
}
