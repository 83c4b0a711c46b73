/*
 * Wraps a ViewPager and a CommonViewPagerIndicator tab strip inflated from one layout, passing
 * pager and indicator settings through a single view. The constructor links the indicator to this
 * view, which registers it for adapter changes and page events. The inner pager reports page
 * events only to a dispatcher, which fans them out to mOnPageChangeListeners; adapters given to
 * setAdapter are handed to the indicator so it rebuilds its tabs. The listener list is cleared on
 * detach, so every listener, the indicator's included, must be added again after re-attaching.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mitanor.esgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一般通用的viewpager+indicator的组合
 */
public class CommonViewPager extends FrameLayout {

    private CommonViewPagerIndicator mIndicator;
    private ViewPager mInnerViewPager;

    private PagerAdapter mAdapter;

    private OnAdapterChangeListener mInnerOnAdapterChangeListener;

    /**
     * Package-visible so CommonViewPagerPageChangeDispatcher can iterate it;
     * addOnPageChangeListener keeps out null and duplicates.
     */
    List<ViewPager.OnPageChangeListener> mOnPageChangeListeners = new ArrayList<ViewPager.OnPageChangeListener>();
    private ViewPager.OnPageChangeListener mInnerOnPageChangeListener = new CommonViewPagerPageChangeDispatcher(this);

    public CommonViewPager(Context context) {
        this(context, null);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.common_viewpager, this, true);

        mIndicator = (CommonViewPagerIndicator) findViewById(R.id.indicator_line);
        mInnerViewPager = (ViewPager) findViewById(R.id.vp);

        // Must run after both views are found: it registers the indicator as this view's
        // adapter-change and page-change listener.
        mIndicator.setViewPager(this);

        mInnerViewPager.setOverScrollMode(OVER_SCROLL_NEVER);

        // The only listener set on the inner pager; all other listeners are reached through the
        // dispatcher.
        mInnerViewPager.setOnPageChangeListener(mInnerOnPageChangeListener);
    }

    public void setNoticeCount(int index, int count) {
        mIndicator.setNoticeCount(index, count);
    }

    public void setIndicatorPadding(int value) {
        mIndicator.setIndicatorPadding(value);
    }

    public void setIndicatorLRPadding(int value) {
        mIndicator.setLRPadding(value);
    }

    public void setTextSize(int value) {
        mIndicator.setTextSize(value);
    }

    public void hideIndicator() {
        mIndicator.setVisibility(View.GONE);
    }

    public void refreshTitle() {
        mIndicator.refreshTitle();
    }

    public void recreateTitle() {
        mIndicator.recreateTitle();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every registered page listener, including the indicator's.
        removeListeners();
    }

    private void removeListeners() {
        mOnPageChangeListeners.clear();
    }

    /**
     * 设置Indicator前景颜色
     */
    public void setIndicatorFgColor(int color) {
        mIndicator.setIndicatorFgColor(color);
    }

    /**
     * 设置Indicator背景颜色
     */
    public void setIndicatorBgColor(int color) {
        mIndicator.setIndicatorBgColor(color);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The indicator is told only after the pager holds the adapter and the field is updated,
        // so both see the same adapter.
        mInnerViewPager.setAdapter(adapter);
        mAdapter = adapter;
        if (mInnerOnAdapterChangeListener != null) {
            mInnerOnAdapterChangeListener.onAdapterChanged(mAdapter);
        }
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        mInnerViewPager.setCurrentItem(position, smoothScroll);
    }


    public int getCurrentItem() {
        return mInnerViewPager.getCurrentItem();
    }

    public void setOffscreenPageLimit(int limit) {
        mInnerViewPager.setOffscreenPageLimit(limit);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null && !mOnPageChangeListeners.contains(listener)) {
            mOnPageChangeListeners.add(listener);
        }
    }

    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            mOnPageChangeListeners.remove(listener);
        }
    }

    public void setInnerOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mInnerOnAdapterChangeListener = listener;
        // Replays the current adapter at once, so a listener registered after setAdapter still
        // builds its tabs.
        if (mAdapter != null) {
            mInnerOnAdapterChangeListener.onAdapterChanged(mAdapter);
        }
    }

    public interface OnAdapterChangeListener {

        void onAdapterChanged(PagerAdapter adapter);

    }
}
