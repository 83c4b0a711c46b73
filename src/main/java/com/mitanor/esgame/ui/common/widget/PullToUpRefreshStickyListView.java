/*
 * Extends the sticky-header list with a footer that loads more data when scrolling stops at the
 * end. The view listens to its own scroll events. When scrolling goes idle with the last position
 * visible and no load pending, it sets isLoading, shows the footer with a loading text and
 * progress bar, and calls the registered OnRefreshListener. The caller then reports the outcome
 * through loadmoreFinish, which clears isLoading and either hides the footer or shows a
 * no-more-data text. Until that call, further idle events start no new load.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.esgame.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PullToUpRefreshStickyListView extends StickyListHeadersListView implements AbsListView.OnScrollListener{
    /**
     * Result codes a caller passes to loadmoreFinish after a load it was asked for.
     */
    public static final int CODE_LOADMORE_SUCCESS = 0;
    public static final int CODE_LOADMORE_FAILURE = 1;
    public static final int CODE_LOADMORE_HAVE_NO_DATA = 2;

    /**
     * Set when a load starts and cleared only in loadmoreFinish, so one load runs at a time and
     * the next idle scroll waits for the outcome.
     */
    private boolean isLoading = false;
    private View mLoadMoreView;// 加载更多的View
    private TextView mTitle;
    private ProgressBar mLoadingProgressBar;
    private OnRefreshListener onRefreshListener;
    private Context context;

    public PullToUpRefreshStickyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public PullToUpRefreshStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PullToUpRefreshStickyListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Each constructor calls this after super, so the footer and listener exist before any scroll
     * event arrives.
     */
    private void initView() {
        mLoadMoreView = View.inflate(context, R.layout.view_loading_load_more, null);
        mTitle = (TextView) mLoadMoreView.findViewById(R.id.tv_text);
        mLoadingProgressBar = (ProgressBar) mLoadMoreView.findViewById(R.id.loading_bar);
        // Zero for both specs is MeasureSpec.UNSPECIFIED with size 0, so the footer is measured at
        // its natural size.
        mLoadMoreView.measure(0, 0);

        addFooterView(mLoadMoreView);
		mLoadMoreView.setVisibility(GONE);
        // The view is its own scroll listener; a later setOnScrollListener call from outside would
        // replace it and end load-more.
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {
            // Example: with getCount() of 21, a load starts once position 20 or later is the last
            // visible one.
            if (getLastVisiblePosition() >= getCount() - 1) {
                isLoading = true;
                mLoadMoreView.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.loading_hint_common);
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                // Without a listener the footer still shows the loading state, but no load is
                // requested.
                if (null != onRefreshListener)
                    onRefreshListener.onLoadMoreRefresh(this);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void loadmoreFinish(final int result) {
        mLoadMoreView.clearAnimation();
        isLoading = false;

        // CODE_LOADMORE_FAILURE and any other value match no case, so the footer keeps what it
        // showed while isLoading is already false, letting the next idle scroll at the end start
        // again.
        switch (result) {
        case CODE_LOADMORE_SUCCESS:
            mLoadMoreView.setVisibility(View.GONE);
            break;
        case CODE_LOADMORE_HAVE_NO_DATA:
            mLoadMoreView.setVisibility(View.VISIBLE);
            // The no-data state keeps the footer visible with a text and hides the progress bar;
            // the next load shows the bar again.
            mTitle.setText(getResources().getString(R.string.have_no_more_data));
            mLoadingProgressBar.setVisibility(View.GONE);
            break;
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onLoadMoreRefresh(PullToUpRefreshStickyListView stickyListView);
    }
}
