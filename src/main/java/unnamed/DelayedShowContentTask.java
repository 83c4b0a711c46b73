package unnamed;

/**
 * 网页加载完毕后的延迟展示页面，留给动画效果时间
 */
class DelayedShowContentTask implements Runnable {

    final AdWebViewEventListener outer;

    DelayedShowContentTask(AdWebViewEventListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        outer.activity.resetState();
    }
}
