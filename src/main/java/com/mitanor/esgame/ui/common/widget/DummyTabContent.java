/*
 * Tab content factory that gives each TabHost tab a fresh, empty View built from the stored
 * context, whatever the tag.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class DummyTabContent implements TabHost.TabContentFactory {

    private Context mContext;

    public DummyTabContent(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
