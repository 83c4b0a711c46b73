/*
 * Receives AlipayThread's result on that thread's Looper and finishes PayMethodActivity with a
 * code derived from it. The activity is held through a WeakReference so the pending message does
 * not keep it alive. Once the activity is collected, get() returns null, and that null is passed
 * on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ipaynow.plugin.activity.PayMethodActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class PayResultHandler extends Handler {
    WeakReference activityRef = null;

    public PayResultHandler(PayMethodActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Only what 12, sent by AlipayThread, is handled; other messages are ignored.
            case 12:
                if (message.obj != null) {
                    String payResult = message.obj.toString();
                    if (payResult != null && !"".equals(payResult)) {
                        // parseAlipayResult supplies the respCode, errorCode and respMsg for the
                        // finish call.
                        HashMap resultMap = PayMethodActivity.parseAlipayResult(payResult);
                        PayMethodActivity.finishWithResult((PayMethodActivity)this.activityRef.get(), (String)resultMap.get("respCode"), (String)resultMap.get("errorCode"), (String)resultMap.get("respMsg"));
                    } else {
                        // An empty result string gives PE011 and a null object gives PE009, both
                        // with failCode.
                        PayMethodActivity.finishWithResult((PayMethodActivity)this.activityRef.get(), PluginConfig.failCode, "PE011", "支付宝返空响应");
                    }
                } else {
                    PayMethodActivity.finishWithResult((PayMethodActivity)this.activityRef.get(), PluginConfig.failCode, "PE009", "渠道其他未知错误");
                }
        }

    }
}
