/*
 * Reply to getRechargeMenu: result code plus both recharge menus.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RechargeMenuResponse {
  @SerializedName("ResultCode")
  public int resultCode;

  @SerializedName("Data")
  public RechargeMenu data;
}
