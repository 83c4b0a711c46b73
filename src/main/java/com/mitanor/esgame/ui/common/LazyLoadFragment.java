/*
 * Fragment base for pager pages that load data only once they are first shown and report
 * statistics only after that. mHasBeenVisible turns true on the first visible hint, or in onStart
 * for pages set to load on create. Until then every stat hook is suppressed. Subclasses report
 * whether their data is loaded and perform the load.
 */
package com.mitanor.esgame.ui.common;

import android.os.Handler;

/**
 * ViewPager中得使用Fragment实现用户可见时才加载数据
 */

public abstract class LazyLoadFragment extends BaseFragment {

    private boolean mLoadOnCreate = false; //是否立即尝试加载数据
    private boolean mHasBeenVisible = false;

    @Override
    protected void statOpen() {
        if (mHasBeenVisible) {
            super.statOpen();
        }
    }

    @Override
    protected void statClose() {
        if (mHasBeenVisible) {
            super.statClose();
        }
    }

    public boolean processResumeStatSpecial() {
        //由子类自调用
        return processResumeStat();
    }

    /**
     * 必须mHasBeenVisible为true, 且当前fragment可视 才能正式打开，否则不统计
     */
    @Override
    protected boolean processResumeStat() {
        // A page that has been shown and is visible defers to the base check; any other page
        // returns false without calling it.
        return mHasBeenVisible && getUserVisibleHint() && super.processResumeStat();
    }

    @Override
    protected void processPauseStat() {
        if (mHasBeenVisible && getUserVisibleHint()) {
            super.processPauseStat();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !mHasBeenVisible) {
            mHasBeenVisible = true;
        }
        if (isVisibleToUser) {
            statOpen();
        } else {
            statClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLoadOnCreate && !hasLazyLoaded()) {
            if (!mHasBeenVisible) {
                mHasBeenVisible = true;
                statOpen();
            }
            // setLoadOnCreate must be called before onStart to take effect. The load is posted to
            // the current thread's looper rather than run inline, so it runs after onStart
            // returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    lazyLoad();
                }
            });
        }
    }

    /**
     * 设置立即尝试加载数据，
     */
    public void setLoadOnCreate() {
        mLoadOnCreate = true;
    }

    /**
     * 是否已经加载过数据
     *
     * @return 是否已经加载过数据
     */
    public abstract boolean hasLazyLoaded();

    /**
     * lazy load (not the same as lazy create)
     */
    public abstract void lazyLoad();
}
