package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content factory that returns an empty view, for tabs whose content is shown elsewhere.
 */
public class DummyTabContent implements TabHost.TabContentFactory {

    private Context mContext;

    public DummyTabContent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View createTabContent(String tag) {
        View v = new View(mContext);
        return v;
    }
}
