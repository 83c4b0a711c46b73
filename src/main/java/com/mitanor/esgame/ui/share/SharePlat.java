/*
 * Lists the share targets, each with a label string resource, an icon resource and the app package
 * name, and lets a ShareInfo be attached to a constant. generate turns server-style ShareInfo
 * entries into constants via getSharePlat and attaches each entry, producing the array that
 * ShareManager.doShare hands to ShareActivity.
 */
package com.mitanor.esgame.ui.share;

import com.mitanor.esgame.R;
import com.google.gson.annotations.SerializedName;

public enum SharePlat {
    SINA_WEIBO(R.string.share_sina_weibo, R.drawable.ic_weibo, "com.sina.weibo"),
    /**
     * QQ is the only target with an empty package name.
     */
    QQ(R.string.share_qq, R.drawable.ic_qq, ""),
    WECHAT_MOMENTS(R.string.share_wechat_moments, R.drawable.ic_wechat_moments, "com.tencent.mm"),
    WECHAT(R.string.share_wechat, R.drawable.ic_wechat, "com.tencent.mm");

    @SerializedName("mTextResId")
    private int mTextResId;
    @SerializedName("mIconResId")
    private int mIconResId;
    @SerializedName("mPkgName")
    private String mPkgName;
    @SerializedName("mShareInfo")
    private ShareInfo mShareInfo;

    private SharePlat(int textResId, int iconResId, String pkgName) {
        mTextResId = textResId;
        mIconResId = iconResId;
        mPkgName = pkgName;
    }

    public int getTextResId() {
        return mTextResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public String getPkgName() {
        return mPkgName;
    }

    /**
     * Maps 1 to SINA_WEIBO, 2 to QQ, 3 to WECHAT_MOMENTS and 4 to WECHAT; any other value, such as
     * 0 or 7, falls back to WECHAT.
     */
    public static SharePlat getSharePlat(int shareType) {
        SharePlat plat;
        switch (shareType) {
            case 1: {
                plat = SharePlat.SINA_WEIBO;
                break;
            }

            case 2: {
                plat = SharePlat.QQ;
                break;
            }

            case 3: {
                plat = SharePlat.WECHAT_MOMENTS;
                break;
            }

            case 4: {
                plat = SharePlat.WECHAT;
                break;
            }
            default:
                plat = SharePlat.WECHAT;
                break;
        }
        return plat;
    }

    /**
     * Stores the info on the enum constant itself, which every caller in the process shares, so
     * the latest call wins.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    /**
     * Returns an array the same length as the input, in the same order; the input array and each
     * element must be non-null.
     */
    public static SharePlat[] generate(ShareInfo[] shareInfos) {
        SharePlat result[] = new SharePlat[shareInfos.length];
        for (int i = 0; i < shareInfos.length; i++) {
            result[i] = SharePlat.getSharePlat(shareInfos[i].shareType);
            result[i].setShareInfo(shareInfos[i]);
        }
        return result;
    }
}
