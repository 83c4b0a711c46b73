/*
 * Resets the ad page state when run; it is posted 500 ms later when loading ends mid-animation.
 */
package unnamed;

/**
 * 网页加载完毕后的延迟展示页面，留给动画效果时间
 */
class DelayedShowContentTask implements Runnable {

    final AdWebViewEventListener listener;

    DelayedShowContentTask(AdWebViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.resetState();
    }
}
