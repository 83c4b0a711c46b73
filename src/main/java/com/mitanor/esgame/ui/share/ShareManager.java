/*
 * Gives static access to the Weibo, QQ and WeChat share SDK objects and starts ShareActivity with
 * the chosen targets. The Weibo and QQ handles are created lazily on first use and then reused,
 * both bound to the application context from CornApplication. doShare is the entry point: it
 * serializes the SharePlat array into a Bundle and launches ShareActivity with animation.
 */
package com.mitanor.esgame.ui.share;

import android.os.Bundle;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.google.gson.Gson;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import unnamed.ActivityLauncher;

public class ShareManager {

    private static IWXAPI sWXApi;
    private static Tencent sTencent;
    private static IWeiboShareAPI sWeiboShareAPI = null;
    private static ShareManager sGlobalInstance;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (sGlobalInstance == null) {
            sGlobalInstance = new ShareManager();
        }
        return sGlobalInstance;
    }

    /**
     * 获取到微博的接口
     *
     * @return IWeiBoApi
     */
    public static IWeiboShareAPI getWeiboApi() {
        if (sWeiboShareAPI == null) {
            sWeiboShareAPI = WeiboShareSDK.createWeiboAPI(CornApplication.getInstance(), "YOUR_WEIBO_APP_KEY");
        }
        return sWeiboShareAPI;
    }

    /**
     * 获取到QQ的接口
     *
     * @return Tencent
     */
    public static Tencent getTencent() {
        if (sTencent == null) {
            sTencent = Tencent.createInstance("YOUR_QQ_APP_ID", CornApplication.getInstance());
        }
        return sTencent;
    }

    /**
     * 获取到微信的接口
     *
     * @return IWXAPI
     */
    public static IWXAPI getWXApi() {
        // Unlike the Weibo and QQ getters, this builds a new WeChat API object on every call
        // instead of caching one.
        return WXAPIFactory.createWXAPI(CornApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
    }


    public void init() {
        // 将该app注册到微博
        getWeiboApi().registerApp();
    }

    public void doShare(BaseFragmentActivity activity, SharePlat[] plats) {
        // A null or empty array launches nothing.
        if (plats == null || plats.length == 0) {
            return;
        }
        Bundle data = new Bundle();
        // Gson writes enum constants by their names, so the ShareInfo attached through
        // setShareInfo is not in this JSON; it stays on the shared enum constants that the
        // receiving side gets back.
        data.putString("extra_data", new Gson().toJson(plats));
        ActivityLauncher.startActivityWithAnimation(activity, data, ShareActivity.class, false);
    }
}
