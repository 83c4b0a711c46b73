/*
 * One recharge choice: face value and price as text, plus its recharge id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RechargeItem {
  @SerializedName("faceValue")
  public String faceValue;
  @SerializedName("price")
  public String price;
  @SerializedName("rechargeId")
  public String rechargeId;
}
