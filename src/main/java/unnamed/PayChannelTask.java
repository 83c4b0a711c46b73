/*
 * Asks the server for a channel's pay voucher in the background, then on the UI thread either
 * finishes PayMethodActivity with an error or hands the voucher to the chosen channel's SDK or
 * activity. doInBackground returns the server map with the requested channel type added, or null.
 * onPostExecute checks the response in a fixed order (no reply, missing keys, A002, A003) before
 * dispatching by payChannelType. Each channel launch that does not throw marks the activity as
 * paying; a thrown exception finishes it with abortCode instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.baidu.paysdk.api.BaiduPay;
import com.ipaynow.plugin.activity.PayMethodActivity;
import com.ipaynow.plugin.inner_plugin.qqpay.activity.QQPayActivity;
import com.ipaynow.plugin.inner_plugin.wechatwp.activity.WeChatNotifyActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;

public final class PayChannelTask extends AsyncTask {
    /**
     * The activity whose dialog, order data and result this task drives; AlipayThread and
     * BaiduPayCallback reach it through this field.
     */
    final PayMethodActivity activity;

    public PayChannelTask(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Object callbackData = null;
        String[] paramArray = (String[])params;
        // params must hold two strings: the encoded request at index 0 and the channel type at
        // index 1.
        String requestString = paramArray[0];
        String channelType = paramArray[1];
        HashMap responseData = new HashMap();
        HashMap responseMap = PayApi.queryChannelInfo(requestString);
        if (responseMap == null) {
            callbackData = null;
        } else {
            // The channel type is copied into the result so onPostExecute can dispatch without any
            // other state.
            responseData.putAll(responseMap);
            responseData.put("payChannelType", channelType);
            callbackData = responseData;
        }

        return callbackData;
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap responseData = (HashMap)result;
        // The loading dialog may be null, so it is checked before dismissing.
        if (PayMethodActivity.getLoadingDialog(this.activity) != null) {
            PayMethodActivity.getLoadingDialog(this.activity).dismiss();
        }

        if (responseData == null) {
            // A null result means the request returned nothing; it is reported as PE002 with
            // failCode.
            PayMethodActivity.finishWithResult(this.activity, PluginConfig.failCode, "PE002", "网络连接超时");
        } else if (!responseData.containsKey("responseCode") || !responseData.containsKey("payChannelType")) {
            // A reply missing responseCode or payChannelType is reported the same way as no reply.
            PayMethodActivity.finishWithResult(this.activity, PluginConfig.failCode, "PE002", "网络连接超时");
        } else if ("A002".equals(responseData.get("responseCode"))) {
            String responseMsg = (String)responseData.get("responseMsg");
            // A message of the form code#text supplies its own error code and text, so "E1#bad"
            // gives E1 and bad. Any other number of parts falls back to PE010 with the whole
            // message.
            String[] errorInfo = responseMsg.split("#");
            if (errorInfo.length == 2) {
                PayMethodActivity.finishWithResult(this.activity, PluginConfig.failCode, errorInfo[0], errorInfo[1]);
            } else {
                PayMethodActivity.finishWithResult(this.activity, PluginConfig.failCode, "PE010", (String)responseData.get("responseMsg"));
            }
        } else if ("A003".equals(responseData.get("responseCode"))) {
            // A003 maps to PE003 with a fixed message.
            PayMethodActivity.finishWithResult(this.activity, PluginConfig.failCode, "PE003", "现在支付接口启动支付失败");
        } else {
            // Any other response code counts as success and is dispatched by channel type.
            PayMethodActivity.getLoadingDialog(this.activity).dismiss();
            String payChannelType = (String)responseData.get("payChannelType");
            // Each channel block below is a separate check; a type that matches none of the
            // configured channel values starts nothing and leaves the activity open.
            if (PluginConfig.channelWeChatNotify.equals(payChannelType)) {
                try {
                    // Class.forName throws when the class is not bundled; the catch then finishes
                    // the activity with abortCode and no error details.
                    Class.forName("com.ipaynow.plugin.inner_plugin.wechatwp.activity.WeChatNotifyActivity");
                    Intent intent = new Intent(this.activity, WeChatNotifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("payVoucher", (String)responseData.get("payVoucher"));
                    bundle.putString("appId", PayMethodActivity.getAppId(this.activity));
                    bundle.putString("mhtOrderNo", PayMethodActivity.getOrderNo(this.activity));
                    intent.putExtras(bundle);
                    this.activity.startActivityForResult(intent, 0);
                    // Paying is set only after the launch call returns without throwing.
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到微信包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }

            if (PluginConfig.channelUnionPay.equals(payChannelType)) {
                try {
                    Class.forName("com.unionpay.UPPayAssistEx");
                    // The UnionPay SDK receives the voucher and PluginConfig.unionPayMode.
                    UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, (String)responseData.get("payVoucher"), PluginConfig.unionPayMode);
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到银联包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }

            if (PluginConfig.channelAlipay.equals(payChannelType)) {
                try {
                    Class.forName("com.alipay.sdk.app.PayTask");
                    // AlipayThread runs the blocking pay call and reports through PayResultHandler
                    // rather than through this task.
                    AlipayThread alipayThread = new AlipayThread(this, responseData);
                    alipayThread.start();
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到支付宝包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }

            if (PluginConfig.channelWeChat.equals(payChannelType)) {
                try {
                    // The checked class is not the one launched: the intent targets the host app's
                    // own packageName.wxapi.WXPayEntryActivity. If that activity is missing,
                    // startActivityForResult throws and the catch finishes the activity with
                    // abortCode.
                    Class.forName("com.ipaynow.plugin.inner_plugin.wechatpg.activity.WXPayActivity");
                    Intent intent = new Intent();
                    String packageName = this.activity.getPackageName();
                    intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", PayMethodActivity.getAppId(this.activity));
                    bundle.putString("mhtOrderNo", PayMethodActivity.getOrderNo(this.activity));
                    bundle.putString("payVoucher", (String)responseData.get("payVoucher"));
                    intent.putExtras(bundle);
                    this.activity.startActivityForResult(intent, 0);
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到微信包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }

            if (PluginConfig.channelBaidu.equals(payChannelType)) {
                try {
                    Class.forName("com.baidu.paysdk.api.BaiduPay");
                    // The extra parameter map is passed empty.
                    HashMap paymentParams = new HashMap();
                    // BaiduPayCallback keeps a reference to this task.
                    BaiduPay.getInstance().doPay(this.activity, (String)responseData.get("payVoucher"), new BaiduPayCallback(this), paymentParams);
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到百度包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }

            if (PluginConfig.channelQQ.equals(payChannelType)) {
                try {
                    Class.forName("com.ipaynow.plugin.inner_plugin.qqpay.activity.QQPayActivity");
                    Intent intent = new Intent(this.activity, QQPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", PayMethodActivity.getAppId(this.activity));
                    bundle.putString("mhtOrderNo", PayMethodActivity.getOrderNo(this.activity));
                    bundle.putString("payVoucher", (String)responseData.get("payVoucher"));
                    intent.putExtras(bundle);
                    this.activity.startActivityForResult(intent, 0);
                    PayMethodActivity.setPaying(this.activity, Boolean.valueOf(true));
                } catch (Exception e) {
                    Log.e("ipaynow", "未找到QQ包" + e.getMessage());
                    PayMethodActivity.finishWithResult(this.activity, PluginConfig.abortCode, null, null);
                }
            }
        }

    }

    @Override
    protected final void onPreExecute() {
        // Shows the activity's loading dialog, if it has one, before the background request
        // starts.
        if (PayMethodActivity.getLoadingDialog(this.activity) != null) {
            PayMethodActivity.getLoadingDialog(this.activity).show();
        }

        super.onPreExecute();
    }
}
