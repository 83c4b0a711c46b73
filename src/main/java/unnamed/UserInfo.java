/*
 * Gson model of the signed-in user: access token, uid and uidMd5, mobile, avatar, nickname, gold
 * and lybCredits balances, sign-in state and a password flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

  @SerializedName("AccessToken")
  public String accessToken;

  @SerializedName("UidMd5")
  public String uidMd5;

  @SerializedName("Mobile")
  public String mobile;

  /**
   * QueryParamInterceptor sends this as the uid query parameter on every request while a user is
   * signed in.
   */
  @SerializedName("Uid")
  public int uid;

  @SerializedName("UserAvatar")
  public String userAvatar;

  @SerializedName("NickName")
  public String nickName;

  @SerializedName("Gold")
  public int gold;

  @SerializedName("LYBCredits")
  public int lybCredits;

  @SerializedName("SignStatus")
  public int signStatus;

  @SerializedName("hasSignIned")
  public boolean hasSignIned;

  @SerializedName("IsSetPassword")
  public int isSetPassword;

}
