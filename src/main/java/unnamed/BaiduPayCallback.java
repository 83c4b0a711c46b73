/*
 * Holds the PayChannelTask that passed this callback to BaiduPay.doPay.
 */
package unnamed;

import com.baidu.android.pay.PayCallBack;

final class BaiduPayCallback implements PayCallBack {
    final PayChannelTask task;

    BaiduPayCallback(PayChannelTask task) {
        this.task = task;
    }
}
