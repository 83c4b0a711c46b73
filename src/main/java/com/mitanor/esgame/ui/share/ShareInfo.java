/*
 * Holds one share request as Gson parses it; shareType picks the target platform through
 * SharePlat.getSharePlat.
 */
package com.mitanor.esgame.ui.share;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {
    @SerializedName("contentText")
    public String contentText;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("shareType")
    public int shareType;
    @SerializedName("resourceUrl")
    public String resourceUrl;
    @SerializedName("callbackAddress")
    public String callbackAddress;
}
