// Stand-in for the ipaynow plugin's divider view (obfuscated name "b").
package com.ipaynow.plugin.view;

import android.content.Context;
import android.view.View;

import unnamed.PayColors;

public class b extends View {
    public b(Context context) {
        super(context);
        setBackgroundColor(PayColors.dividerColor);
    }
}
