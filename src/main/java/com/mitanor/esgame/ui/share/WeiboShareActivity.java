/*
 * Receives the Weibo client's share result, whether it arrives on first launch or via onNewIntent
 * to a running instance, and relays it to ShareActivity. onResponse sends the SDK error code under
 * key_data and this class's name under key_from, then closes.
 */
package com.mitanor.esgame.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    public static final int REQUEST_CODE = 98441;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收微客户端博请求的数据
        ShareManager.getWeiboApi().handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收微客户端博请求的数据
        ShareManager.getWeiboApi().handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("key_data", baseResponse.errCode);
        intent.putExtra("key_from", this.getClass().getName());
        startActivity(intent);
        // Finishing removes this relay screen so the back stack returns to ShareActivity's flow.
        finish();
    }
}
