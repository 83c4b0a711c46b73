// Stand-in for the ipaynow plugin's PreSignMessageUtil: the order fields as the "k=v&..." message to be signed.
package com.ipaynow.plugin.utils;

public class PreSignMessageUtil {
    public String appId, mhtOrderNo, mhtOrderName, mhtOrderType, mhtCurrencyType, mhtOrderAmt, mhtOrderDetail,
            mhtOrderTimeOut, notifyUrl, mhtCharset, mhtOrderStartTime, payChannelType;

    /** Non-empty fields in key order, values as given. */
    public String generatePreSignMessage() {
        String[][] fields = {{"appId", appId}, {"mhtCharset", mhtCharset}, {"mhtCurrencyType", mhtCurrencyType},
                {"mhtOrderAmt", mhtOrderAmt}, {"mhtOrderDetail", mhtOrderDetail}, {"mhtOrderName", mhtOrderName},
                {"mhtOrderNo", mhtOrderNo}, {"mhtOrderStartTime", mhtOrderStartTime}, {"mhtOrderTimeOut", mhtOrderTimeOut},
                {"mhtOrderType", mhtOrderType}, {"notifyUrl", notifyUrl}, {"payChannelType", payChannelType}};
        StringBuilder sb = new StringBuilder();
        for (String[] f : fields) {
            if (f[1] != null && f[1].length() > 0) {
                sb.append(sb.length() > 0 ? "&" : "").append(f[0]).append('=').append(f[1]);
            }
        }
        return sb.toString();
    }
}
