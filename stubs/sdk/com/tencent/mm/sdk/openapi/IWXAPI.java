// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat SDK): the share handle.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
