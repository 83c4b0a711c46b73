/*
 * Runs shortly after a drag starts on an edge page, and hides the back button only if the pager
 * has actually scrolled by then.
 */
package unnamed;

class HomepageDelayedHideTask implements Runnable {
    final HomepagePageChangeListener listener;

    HomepageDelayedHideTask(HomepagePageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.owner.scrollOffset != 0) {
            listener.owner.setBackButtonVisible(false);
        }
    }
}
