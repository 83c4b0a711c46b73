/*
 * A tab view that inflates its layout into itself and keeps the inner text view, whose text and
 * background the caller sets from resource ids.
 */
package com.mitanor.esgame.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class CommonTabItemView extends FrameLayout {

    private TextView tvName;

    public CommonTabItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_tab_item_view, this);
        tvName = (TextView) view.findViewById(R.id.tab_name);
    }


    public void setText(int resId) {
        this.tvName.setText(resId);
    }

    /**
     * The icon is drawn as the text view's background, so the text and the icon share one view.
     */
    public void setIcon(int resId) {
        this.tvName.setBackgroundResource(resId);
    }
}
