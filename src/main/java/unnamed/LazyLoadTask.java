/*
 * Posted by the pager adapter on page selection so that the fragment's lazyLoad runs on a later
 * pass of the handler's looper.
 */
package unnamed;

import com.mitanor.esgame.ui.common.LazyLoadFragment;

class LazyLoadTask implements Runnable {
    final HomepagePagerAdapter adapter;
    final LazyLoadFragment fragment;

    LazyLoadTask(HomepagePagerAdapter adapter, LazyLoadFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.lazyLoad();
    }
}
