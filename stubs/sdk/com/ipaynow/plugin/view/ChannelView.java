// Stand-in for the ipaynow plugin's ChannelView: one pay channel in the grid, shown by its name.
package com.ipaynow.plugin.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.ChannelItem;
import unnamed.PayColors;

public class ChannelView extends TextView {
    private final ChannelItem item;

    public ChannelView(Context context, ChannelItem item) {
        super(context);
        this.item = item;
        setText(item.getName());
        setTextColor(PayColors.textColor);
        setGravity(Gravity.CENTER);
    }

    public ChannelItem getChannelItem() {
        return item;
    }
}
