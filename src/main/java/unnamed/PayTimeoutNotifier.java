/*
 * PayTimeoutWaiter posts this to the UI thread when the time limit passes; it finishes the
 * waiter's activity with abortCode.
 */
package unnamed;

import com.ipaynow.plugin.activity.PayMethodActivity;

final class PayTimeoutNotifier implements Runnable {
    final PayTimeoutWaiter waiter;

    PayTimeoutNotifier(PayTimeoutWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final void run() {
        PayMethodActivity.finishWithResult(this.waiter.activity, PluginConfig.abortCode, null, null);
    }
}
