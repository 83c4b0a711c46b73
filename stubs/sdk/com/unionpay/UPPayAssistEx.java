// Stand-in for UnionPay's UPPayAssistEx: the UnionPay payment control is not here, so it cannot start a payment;
// the exception makes the plugin report "cancelled" (PluginConfig.abortCode).
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static int startPayByJAR(Activity activity, Class payActivity, String spId, String sysProvider, String tn, String mode) {
        throw new UnsupportedOperationException("UnionPay is not available");
    }
}
