/*
 * Static calls to the payment server. Each builds a form-encoded body and posts it through
 * PluginHttp to the configured or default server URL. A non-null reply is parsed into a map by
 * PluginTools.parseParams; when nothing comes back, the call returns null.
 */
package unnamed;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.HashMap;

public class PayApi {
    public static HashMap queryOrderInfo(String param) {
        HashMap resultMap = null;
        StringBuilder paramBuilder = new StringBuilder(param);
        // Appends the order function code and the device type from PluginConfig to the caller's
        // encoded parameters.
        paramBuilder.append("&funcode=" + PluginConfig.orderFuncode);
        paramBuilder.append("&deviceType=" + PluginConfig.deviceType);
        String result = postRequest(paramBuilder.toString());
        if (result != null) {
            resultMap = PluginTools.parseParams(result, true);
        }

        return resultMap;
    }

    public static HashMap queryPayOrder(String appId, String mhtOrderNo) {
        HashMap resultMap = null;
        StringBuilder paramBuilder = new StringBuilder();
        // Keys are appended in ascending name order: appId, funcode, mhtCharset, mhtOrderNo.
        paramBuilder.append("appId=").append(appId).append("&");
        paramBuilder.append("funcode=MQ001&");
        paramBuilder.append("mhtCharset=UTF-8&");
        paramBuilder.append("mhtOrderNo=").append(mhtOrderNo).append("&");
        String signedParam = paramBuilder.toString();
        // The signed text is the parameters so far (which end in "&"), then "&", then the MD5 of
        // signKey. For appId A and order N it hashes
        // "appId=A&funcode=MQ001&mhtCharset=UTF-8&mhtOrderNo=N&&" followed by that key hash.
        String mhtSignature = PluginTools.md5(signedParam + "&" + PluginTools.md5(PluginConfig.signKey));
        paramBuilder.append("mhtSignature=").append(mhtSignature).append("&");
        paramBuilder.append("mhtSignType=MD5");
        String result = postRequest(paramBuilder.toString());
        if (result != null) {
            resultMap = PluginTools.parseParams(result, true);
        }

        return resultMap;
    }

    public static HashMap queryChannelInfo(String param) {
        HashMap resultMap = null;
        StringBuilder paramBuilder = new StringBuilder(param);
        paramBuilder.append("&funcode=" + PluginConfig.channelPayFuncode);
        String result = postRequest(paramBuilder.toString());
        if (result != null) {
            resultMap = PluginTools.parseParams(result, true);
        }

        return resultMap;
    }

    private static String postRequest(String body) {
        // serverUrl is used when set; otherwise defaultServerUrl is used.
        String url = PluginConfig.serverUrl != null ? PluginConfig.serverUrl : PluginConfig.defaultServerUrl;
        return PluginHttp.post(url, body);
    }
}
