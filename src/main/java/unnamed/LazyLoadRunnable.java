/*
 * Runs a tab fragment's lazyLoad as a posted task; TabPageChangeListener posts it to the ViewPager
 * when a selected page is added but not yet loaded.
 */
package unnamed;

import com.mitanor.esgame.ui.common.LazyLoadFragment;

class LazyLoadRunnable implements Runnable {
    final TabPageChangeListener listener;
    final LazyLoadFragment fragment;

            LazyLoadRunnable(TabPageChangeListener listener, LazyLoadFragment fragment) {
                this.listener = listener;
                this.fragment = fragment;
            }

            @Override
            public void run() {
                fragment.lazyLoad();
            }
        }
