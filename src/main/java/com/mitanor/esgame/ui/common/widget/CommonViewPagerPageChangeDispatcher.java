/*
 * Forwards each page event from the inner ViewPager to every listener in the owning
 * CommonViewPager's list, in the order they were added. It reads that list directly, so additions,
 * removals and the clear on detach take effect on the next event.
 */
package com.mitanor.esgame.ui.common.widget;

import android.support.v4.view.ViewPager;

import java.util.Iterator;

class CommonViewPagerPageChangeDispatcher implements ViewPager.OnPageChangeListener {

    final CommonViewPager pager;

    CommonViewPagerPageChangeDispatcher(CommonViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Iterates the live list rather than a copy; each of the three callbacks passes its
        // arguments through unchanged.
        Iterator<ViewPager.OnPageChangeListener> iterator = pager.mOnPageChangeListeners.iterator();
        ViewPager.OnPageChangeListener listener;
        while (iterator.hasNext()) {
            listener = iterator.next();
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Iterator<ViewPager.OnPageChangeListener> iterator = pager.mOnPageChangeListeners.iterator();
        ViewPager.OnPageChangeListener listener;
        while (iterator.hasNext()) {
            listener = iterator.next();
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Iterator<ViewPager.OnPageChangeListener> iterator = pager.mOnPageChangeListeners.iterator();
        ViewPager.OnPageChangeListener listener;
        while (iterator.hasNext()) {
            listener = iterator.next();
            listener.onPageSelected(position);
        }
    }
}
