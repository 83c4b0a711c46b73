/*
 * Click handler shared by all indicator tabs: reads the tab index stored as its tag in initItems
 * and smooth-scrolls the wrapping pager to that page.
 */
package com.mitanor.esgame.ui.common.widget;

import android.view.View;

class CommonViewPagerIndicatorItemClickListener implements View.OnClickListener {

    final CommonViewPagerIndicator indicator;

    CommonViewPagerIndicatorItemClickListener(CommonViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        indicator.mCommonViewPager.setCurrentItem(position, true);
    }
}
