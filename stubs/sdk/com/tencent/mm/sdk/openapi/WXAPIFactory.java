// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK): a handle for a device without WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                // Always false; the real SDK checks installation.
                return false;
            }
        };
    }
}
