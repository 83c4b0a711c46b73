// Stand-in for com.sina.weibo.sdk.api.share.IWeiboShareAPI (Weibo SDK): the share handle.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean registerApp();

    /** True when the intent held a Weibo response, which then goes to the handler. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
