/*
 * Draws a row of tab titles above a sliding rectangle that follows the CommonViewPager's scroll
 * position. When the wrapping pager hands it an adapter, it removes its tabs and inflates one per
 * page, tagging each with its index so a click scrolls the pager there. onMeasure shares the
 * usable width among at most five tabs, and onPageScrolled turns the pager position and offset
 * into the x offset where dispatchDraw paints the rectangle. Selection state moves between tab
 * views as pages are selected.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;

/**
 * common tab指示器
 */
public class CommonViewPagerIndicator extends LinearLayout implements CommonViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Caps how many tabs share the width; with more pages each tab is still one fifth of the
     * usable width.
     */
    private static final int MAX_VISIBLE_COUNT = 5;

    /**
     * Set by setViewPager and read by the tab click listener to scroll the pager.
     */
    CommonViewPager mCommonViewPager;
    private PagerAdapter mAdapter;

    private Paint mIndicatorPaint;       //正方形部分
    private Paint mSepPaint;             //底部分割线

    private float mItemWidth;           //各个元素的宽度
    private float mIndicatorWidth;      //正方形的宽度
    private int mIndicatorHeight;       //正方形的高度
    private float mIndicatorPadding;    //正方形左右两边各自的padding

    /**
     * Left edge of the rectangle, measured from the end of the left padding and updated on every
     * scroll callback.
     */
    private float mOffsetPx;
    private int mCurrentPosition = 0;

    private int mSepHeight = 0;         //分割线的高度

    private int mLRPadding = 0;         //左右两边的padding


    /**
     * -1 means the layout's text size is kept; only positive values are applied, and only when
     * tabs are inflated, so set it before an adapter arrives or call recreateTitle.
     */
    private int mTextSize = -1;         //文字大小

    private OnClickListener mOnItemClickListener = new CommonViewPagerIndicatorItemClickListener(this);

    public CommonViewPagerIndicator(Context context) {
        this(context, null);
    }

    public CommonViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xFFFFFFFF);

        mIndicatorPadding = 0;

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setColor(getResources().getColor(R.color.blue_main_color));
        mIndicatorPaint.setStyle(Paint.Style.FILL);

        mSepPaint = new Paint();
        mSepPaint.setColor(0xFFD6D6D6);
        mSepPaint.setStyle(Paint.Style.FILL);
    }

    void setViewPager(CommonViewPager viewPager) {
        mCommonViewPager = viewPager;
        mCommonViewPager.setInnerOnAdapterChangeListener(this);
        mCommonViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int count = getChildCount();

        if (count > 0) {
            // Example: width 1080 with mLRPadding 30 and 4 tabs gives 1020 / 4 = 255px per tab;
            // with 8 tabs it gives 1020 / 5 = 204px.
            int realWidth = MeasureSpec.getSize(widthMeasureSpec) - mLRPadding * 2;

            int height = MeasureSpec.getSize(heightMeasureSpec);

            mItemWidth = (float) realWidth / (count > MAX_VISIBLE_COUNT ? MAX_VISIBLE_COUNT : count);

            mIndicatorWidth = mItemWidth - 2 * mIndicatorPadding;


            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);

                // Each tab is shortened by the rectangle's height, leaving a strip below for
                // dispatchDraw.
                LayoutParams lp = new LayoutParams((int) mItemWidth, height - mIndicatorHeight);
                v.setLayoutParams(lp);
            }
        }

        // Runs after the children get their new layout params, so LinearLayout measures them at
        // the computed sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 设置角标
     */
    void setNoticeCount(int position, int count) {
        View v = getChildAt(position);
        if (v != null) {
            TextView tv = (TextView) v.findViewById(R.id.tv_title);

            // Starts from the adapter title rather than the current text, so a badge such as
            // "News(3)" is replaced, not appended to; a count of 0 or less restores the plain
            // title.
            CharSequence title = mAdapter.getPageTitle(position);

            if (count > 0) {
                CharSequence cs = new StringBuilder().append(title).append("(").append(String.valueOf(count)).append(")").toString();
                tv.setText(cs);
            } else {
                tv.setText(title);
            }
        }
    }

    void setIndicatorPadding(int indicatorPadding) {
        mIndicatorPadding = indicatorPadding;
    }

    void setLRPadding(int LRPadding) {
        mLRPadding = LRPadding;
        // Also applied as view padding so the tabs start inside it; onMeasure and the scroll
        // offset subtract it on both sides.
        setPadding(LRPadding, 0, LRPadding, 0);
    }

    void setTextSize(int size) {
        mTextSize = size;
    }



    /**
     * 重新设置标题
     */
    public void refreshTitle() {
        int count = mAdapter.getCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                TextView tv = (TextView) child;
                CharSequence text = mAdapter.getPageTitle(i);
                if (text != null) {
                    tv.setText(text);
                }
            } else {
                break;
            }
        }
    }

    /**
     * 重新创建标题栏
     */
    public void recreateTitle() {
        // Rebuilds the tab views from the current adapter, applying the current text size and
        // keeping the current selection index.
        removeAllViews();
        initItems();
    }

    public void setIndicatorHeight(int height) {
        mIndicatorHeight = height;
    }

    public void setIndicatorFgColor(int color) {
    }

    /**
     * 设置Indicator的背景色
     */
    public void setIndicatorBgColor(int color) {
        setBackgroundColor(color);
    }

    private void selectItem(int position) {
        View child;
        // Unselects the previous tab before selecting the new one; an index with no tab is
        // skipped.
        if ((child = getChildAt(mCurrentPosition)) != null) {
            child.setSelected(false);
        }
        mCurrentPosition = position;
        if ((child = getChildAt(mCurrentPosition)) != null) {
            child.setSelected(true);
        }
    }

    private void initItems() {
        if (mAdapter != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            int count = mAdapter.getCount();

            for (int i = 0; i < count; i++) {
                CharSequence title = mAdapter.getPageTitle(i);

                View view = inflater.inflate(R.layout.common_tab_indicator, this, false);

                view.setTag(i);
                view.setOnClickListener(mOnItemClickListener);

                TextView tv = (TextView) view.findViewById(R.id.tv_title);
                if (mTextSize > 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                }
                // A null page title becomes an empty tab label.
                tv.setText(title != null ? title : "");

                addView(view);
            }

            // Reapplies the remembered selection to the fresh views; after an adapter change it is
            // 0 because clearItems reset it.
            selectItem(mCurrentPosition);
        }
    }

    private void clearItems() {
        removeAllViews();
        mCurrentPosition = 0;
        mAdapter = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        final int h = getHeight();

        // Separator along the bottom edge, mSepHeight pixels tall.
        canvas.drawRect(0, h - mSepHeight, getWidth(), h, mSepPaint);

        int count = getChildCount();
        // The rectangle is drawn only when there are two or more tabs.
        if (count > 1) {
            float left;
            left = mOffsetPx + mLRPadding;

            // The rectangle fills the strip under the tabs that onMeasure left free.
            int top = h - mIndicatorHeight;
            canvas.drawRect(left, top, left + mIndicatorWidth, top + mIndicatorHeight, mIndicatorPaint);
        }
    }

    @Override
    public void onAdapterChanged(PagerAdapter adapter) {
        // Resets selection to the first tab and removes the old views before building tabs for the
        // new adapter.
        clearItems();
        mAdapter = adapter;
        initItems();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: width 1080, mLRPadding 30, 4 tabs, position 1 and offset 0.5 give 1020 / 4 *
        // 1.5 = 382.5, plus mIndicatorPadding; invalidate then redraws the rectangle there.
        mOffsetPx = (float) (getWidth() - mLRPadding * 2) / getChildCount() * (position + positionOffset) + mIndicatorPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectItem(position);
    }
}
