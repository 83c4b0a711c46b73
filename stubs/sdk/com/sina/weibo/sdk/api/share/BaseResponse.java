// Stand-in for com.sina.weibo.sdk.api.share.BaseResponse (Weibo SDK): a share response.
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
    public int errCode;
}
