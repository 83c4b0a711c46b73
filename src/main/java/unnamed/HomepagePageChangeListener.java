/*
 * Keeps the homepage back button in step with paging: it records the scroll offset, checks the
 * button again when a page is selected or scrolling stops, and hides it when a drag starts.
 */
package unnamed;

import android.support.v4.view.ViewPager;

class HomepagePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomepageFragment owner;

    HomepagePageChangeListener(HomepageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        owner.scrollOffset = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        owner.updateButtonForPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // On the first or last page a drag may not move the pager, so hiding waits 10 ms and
            // happens only if a scroll offset was recorded.
            if (owner.viewPager.getCurrentItem() == 0 ||
                    owner.viewPager.getCurrentItem() == owner.viewPager.getChildCount() - 1) {
                owner.viewPager.postDelayed(new HomepageDelayedHideTask(this), 10);
            } else {
                owner.setBackButtonVisible(false);
            }

        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            owner.updateButtonForPage(owner.viewPager.getCurrentItem());
        }
    }
}
