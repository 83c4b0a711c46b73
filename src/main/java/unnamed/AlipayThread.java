/*
 * Runs the Alipay SDK's blocking pay call off the UI thread and posts the result string to a
 * PayResultHandler bound to this same thread.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;

final class AlipayThread extends Thread {
    final PayChannelTask task;
    private final HashMap params;

    AlipayThread(PayChannelTask task, HashMap params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public final void run() {
        // Gives this thread a Looper, which must exist before PayResultHandler can be created
        // here.
        Looper.prepare();
        PayResultHandler resultHandler = new PayResultHandler(this.task.activity);
        PayTask payTask = new PayTask(this.task.activity);
        String payResult = payTask.pay((String)this.params.get("payVoucher"));
        Message message = resultHandler.obtainMessage();
        // Must match the case 12 that PayResultHandler.handleMessage handles.
        message.what = 12;
        message.obj = payResult;
        resultHandler.sendMessage(message);
        // Runs the message loop so the handler receives the result; this call blocks the thread.
        Looper.loop();
    }
}
