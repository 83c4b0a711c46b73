/*
 * Pager adapter over arrays of LazyLoadFragment pages and their titles that also listens to its
 * own pager's page changes. When a page is selected and its fragment is attached but not yet
 * loaded, it posts lazyLoad to run after the current callback. The pager's primary page is also
 * flagged through setLoadOnCreate. setData swaps both arrays and asks the pager to rebuild its
 * titles.
 */
package com.mitanor.esgame.ui.common;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mitanor.esgame.ui.common.widget.CommonViewPager;


/**
 * 支持延时加载Fragment的FragmentPagerAdapter实现
 */
public class CommonLazyLoadPagerAdapter extends FragmentPagerAdapter
        implements ViewPager.OnPageChangeListener {

    /**
     * Titles must hold at least as many entries as fragments, since getPageTitle indexes by page
     * position.
     */
    private LazyLoadFragment[] mFragments;
    private String[] mTitles;
    private Handler mHandler;
    private CommonViewPager mCommonViewPager;

    public CommonLazyLoadPagerAdapter(FragmentManager fragmentManager, CommonViewPager pager,
            String[] titles, LazyLoadFragment[] fragments){
        super(fragmentManager);
        // A Handler built without a looper binds to the constructing thread, so the adapter must
        // be created on a thread with a looper, such as the main thread.
        mHandler = new Handler();
        this.mFragments = fragments;
        this.mTitles = titles;
        mCommonViewPager = pager;
        // A null pager is allowed, but then page selection never triggers lazy loading here.
        if(null != mCommonViewPager){
            mCommonViewPager.addOnPageChangeListener(this);
        }
    }

    public void setData(String[] titles, LazyLoadFragment[] fragments){
        this.mFragments = fragments;
        this.mTitles = titles;
        notifyDataSetChanged();
        if(null != mCommonViewPager){
            mCommonViewPager.recreateTitle();
        }
    }

    public Fragment getItem(int position) {
        return mFragments[position];
    }

    public int getCount() {
        // A null array counts as zero pages.
        return null != mFragments ? mFragments.length : 0;
    }

    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Runs for the primary page each time the pager sets it, before the base class makes it
        // the current item.
        mFragments[position].setLoadOnCreate();
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //执行加载操作
        final LazyLoadFragment fragment = mFragments[position];
        // Fragments not yet added, or already loaded, are skipped; hasLazyLoaded keeps a repeated
        // selection from loading the page again.
        if (fragment.isAdded() && !fragment.hasLazyLoaded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.lazyLoad();
                }
            });
        }
    }
}
