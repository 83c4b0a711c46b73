package com.mitanor.esgame.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.ToastDialog;

import unnamed.AppUtils;

/**
 * Lists the platforms ShareManager.doShare passes in "extra_data" and shares through the picked
 * platform's handle. WeiboShareActivity starts it again with the Weibo errCode in "key_data".
 */
public class ShareActivity extends BaseFragmentActivity {

    /**
     * Holds one inflated row per platform.
     */
    private ViewGroup mLayoutPlat;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected String getStatUiName() {
        return "Share";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderView.setTitle("分享");
        mLayoutPlat = (ViewGroup) findViewById(R.id.layout_plat);
        // Relaunched by WeiboShareActivity: only the result is handled, there is no list.
        if (getIntent().hasExtra("key_from")) {
            onWeiboResult(getIntent().getIntExtra("key_data", -1));
            return;
        }
        // Without extra_data the screen stays open with an empty platform list.
        String data = getIntent().getStringExtra("extra_data");
        if (data == null) {
            return;
        }
        // Gson reads the enum names back into the constants, which still hold their ShareInfo.
        SharePlat[] plats = new Gson().fromJson(data, SharePlat[].class);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final SharePlat plat : plats) {
            // The parent supplies layout params only, since attachToRoot is false; addView below
            // attaches each row once.
            View item = inflater.inflate(R.layout.share_plat_item, mLayoutPlat, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(plat.getIconResId());
            ((TextView) item.findViewById(R.id.tv_name)).setText(plat.getTextResId());
            // Each row's listener captures its own plat from the loop.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(plat);
                }
            });
            mLayoutPlat.addView(item);
        }
    }

    /**
     * Without the platform's app on the device the screen stays open so another platform can be
     * picked.
     */
    private void share(SharePlat plat) {
        boolean installed;
        String notInstalled;
        // Every platform other than Weibo and QQ is checked against the WeChat app.
        switch (plat) {
            case SINA_WEIBO:
                installed = ShareManager.getWeiboApi().isWeiboAppInstalled();
                notInstalled = "您还没有安装微博客户端";
                break;
            case QQ:
                installed = ShareManager.getTencent().isQQInstalled(this);
                notInstalled = "您还没有安装QQ客户端";
                break;
            default:
                installed = ShareManager.getWXApi().isWXAppInstalled();
                notInstalled = "您还没有安装微信客户端";
                break;
        }
        if (!installed) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, notInstalled);
            return;
        }
        // The send call belongs to the platform's SDK (the stand-ins have none, as they report no
        // app); its app answers later, Weibo through WeiboShareActivity, so this screen closes.
        showToastDialog(ToastDialog.TOAST_TYPE_HINT, R.string.share_processing, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * errCode 0 is Weibo's OK code. The shared info is the one the Weibo constant still holds.
     */
    private void onWeiboResult(int errCode) {
        // A missing key_data reads as -1 and counts as a failure.
        if (errCode != 0) {
            AppUtils.showToast("分享失败");
            finish();
            return;
        }
        ShareInfo shareInfo = SharePlat.SINA_WEIBO.getShareInfo();
        // When the Weibo constant holds no info, no broadcast is sent, but the success dialog
        // still shows.
        if (shareInfo != null) {
            // CommonWebActvity and MyOnlineGameActivity load this URL with common params.
            sendBroadcast(new Intent("web_action_load_callbackurl")
                    .putExtra("key_callback_url", shareInfo.callbackAddress));
        }
        showToastDialog(ToastDialog.TOAST_TYPE_SUCCESS, R.string.share_success, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
