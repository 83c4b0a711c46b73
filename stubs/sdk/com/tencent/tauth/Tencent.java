// Stand-in for com.tencent.tauth.Tencent (QQ open SDK): a handle for a device without QQ.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        // Always false; the real SDK checks installation.
        return false;
    }
}
