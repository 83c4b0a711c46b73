// Stand-in for Baidu Wallet's BaiduPay: Baidu Wallet is not here, so it cannot start a payment; the exception makes
// the plugin report "cancelled" (PluginConfig.abortCode).
package com.baidu.paysdk.api;

import android.app.Activity;

import com.baidu.android.pay.PayCallBack;

import java.util.Map;

public class BaiduPay {
    private static final BaiduPay instance = new BaiduPay();

    public static BaiduPay getInstance() {
        return instance;
    }

    public void doPay(Activity activity, String orderInfo, PayCallBack callBack, Map params) {
        throw new UnsupportedOperationException("Baidu Wallet is not available");
    }
}
