/*
 * Shows the homepage back button when a page's web view reaches the top and hides it at any other
 * vertical position, but only once the pager has loaded.
 */
package unnamed;

class HomepageScrollListener implements ScrollChangeListener {
    final HomepageFragment owner;

    HomepageScrollListener(HomepageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (owner.isLoaded()) {
            if (t == 0) {
                owner.setBackButtonVisible(true);
            } else {
                owner.setBackButtonVisible(false);
            }
        }

    }
}
