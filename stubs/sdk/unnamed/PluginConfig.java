// Stand-in for the ipaynow pay plugin's settings (an SDK internal missing from the tree): codes and gateway URL.
package unnamed;

import android.content.Context;

public final class PluginConfig {
    /** Gateway answer for an accepted request; A002/A003 are its errors. */
    public static String successCode = "A001";
    /** Plugin result codes as the app reads them: 01 failed, 02 cancelled. */
    public static String failCode = "01";
    public static String abortCode = "02";
    /** Channel codes; the app uses 13 Alipay, 11 UnionPay, 12 WeChat. */
    public static String channelAlipay = "13";
    public static String channelUnionPay = "11";
    public static String channelWeChat = "12";
    public static String channelWeChatNotify = "16";
    public static String channelQQ = "25";
    public static String channelBaidu = "50";
    public static String orderFuncode = "WP001";
    public static String channelPayFuncode = "WP002";
    public static String deviceType = "01";
    public static String signKey = "";
    public static String unionPayMode = "01";
    /** Answered in-process by PluginHttp. */
    public static String serverUrl = null;
    public static String defaultServerUrl = "http://payment-sandbox.example/gateway";
    public static Context drawableSource = null;

    public static void init(Context context) {
        drawableSource = context;
    }
}
