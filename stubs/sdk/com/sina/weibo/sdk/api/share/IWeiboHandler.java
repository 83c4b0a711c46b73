// Stand-in for com.sina.weibo.sdk.api.share.IWeiboHandler (Weibo SDK): receiver of a share response.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
