/*
 * Callback for scroll position changes, given the new and old left and top offsets.
 */
package unnamed;

public interface ScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
