// Stand-in for the ipaynow plugin's HTTP client: answers as the payment gateway, in-process, from the request.
// It never reports a payment: the order comes back with the app's three channels, a channel query with a voucher.
package unnamed;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.HashMap;

public final class PluginHttp {
    public static String post(String url, String body) {
        HashMap request = PluginTools.parseParams(body, true);
        Object funcode = request.get("funcode");
        HashMap reply = new HashMap();
        reply.put("responseCode", PluginConfig.successCode);
        if (PluginConfig.orderFuncode.equals(funcode)) {
            reply.put("channelDispOrder", PluginConfig.channelAlipay + "," + PluginConfig.channelUnionPay + "," + PluginConfig.channelWeChat);
            reply.put("nowPayOrderNo", "NP" + request.get("mhtOrderNo"));
            reply.put("mhtName", "esgame");
        } else if (PluginConfig.channelPayFuncode.equals(funcode)) {
            reply.put("payVoucher", "voucher-" + request.get("nowPayOrderNo") + "-" + request.get("payChannelType"));
            reply.put("payChannelType", request.get("payChannelType"));
        } else {
            return null;
        }
        return PluginTools.toQueryString(reply);
    }
}
