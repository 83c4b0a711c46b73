/*
 * WebView subclass that passes every scroll-position change to one optional listener after the
 * platform has handled it; setting a new listener replaces the old one, and null turns forwarding
 * off.
 */
package com.mitanor.esgame.ui.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.ScrollChangeListener;

/**
 * 可将滚动变化通知给监听器的WebView
 */
public class WithScrollStateWebview extends WebView {

    private ScrollChangeListener scrollListener;

    public WithScrollStateWebview(Context context) {
        super(context);
    }

    public WithScrollStateWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The arguments keep the platform order: the new horizontal and vertical offsets, then
            // the previous ones.
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

}
