/*
 * Counts children added to the pager until the count equals the adapter's page count. It then
 * marks the fragment loaded, attaches the shared scroll listener to the web view in each page and
 * unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.homepage.WithScrollStateWebview;

class HomepageHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final HomepageFragment owner;

    HomepageHierarchyListener(HomepageFragment owner) {
        this.owner = owner;
        this.addedCount = 0;
    }

    private int addedCount;

    @Override
    public void onChildViewAdded(View parent, View child) {
        addedCount++;
        if (addedCount == owner.pagerAdapter.getCount()) {
            owner.loaded = true;
            for (int i = 0; i < owner.viewPager.getChildCount(); i++) {
                View view = owner.viewPager.getChildAt(i);
                WithScrollStateWebview webView = (WithScrollStateWebview) view.findViewById(R.id
                        .web_view);
                if (webView != null) {
                    webView.setOnScrollChangeListener(owner.scrollListener);
                } else {
                    // A page without the web view ends the loop before the listener is removed;
                    // later additions push the count past the page count, so this block does not
                    // run again.
                    return;
                }
            }
            owner.viewPager.setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
