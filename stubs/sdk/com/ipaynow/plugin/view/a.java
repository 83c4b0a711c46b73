// Stand-in for the ipaynow plugin's section title view (obfuscated name "a").
package com.ipaynow.plugin.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.PayColors;

public class a extends TextView {
    public a(Context context, String title) {
        super(context);
        setText(title);
        setTextColor(PayColors.textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    }
}
