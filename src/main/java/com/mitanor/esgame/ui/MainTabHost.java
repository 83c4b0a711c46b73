/*
 * A TabHost that creates its own tabs once inflated: one per MainTab value, in declaration order.
 * Each tab has an inflated icon-and-text indicator and DummyTabContent as its content. The visible
 * pages are the fragments MainActivity adds to its own container.
 */
package com.mitanor.esgame.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.widget.DummyTabContent;

import unnamed.MainTab;

public class MainTabHost extends TabHost {

    public MainTabHost(Context context) {
        this(context, null);
    }

    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupTabs();
    }

    private void setupTabs() {
        // TabHost needs setup before getTabWidget or addTab can be used outside a TabActivity.
        setup();
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        getTabWidget().setStripEnabled(false);
        for (MainTab tabType : MainTab.values()) {
            // Inflated with no parent; setIndicator places it in the tab widget.
            View indicator = inflater.inflate(R.layout.layout_main_tab_indicator, null);
            ImageView imageView = (ImageView) indicator.findViewById(R.id.imageview);
            imageView.setBackgroundResource(tabType.getIconResId());
            TextView textView = (TextView) indicator.findViewById(R.id.textview);
            // Tabs whose needTitle is false hide the text and show only the icon.
            if (!tabType.needTitle()) {
                textView.setVisibility(GONE);
            } else {
                textView.setText(tabType.getTextResId());
            }
            // The tab is tagged with MainTab.getId.
            TabHost.TabSpec tabSpec = newTabSpec(tabType.getId());
            tabSpec.setIndicator(indicator);
            tabSpec.setContent(new DummyTabContent(context));
            addTab(tabSpec);
        }
    }
}
