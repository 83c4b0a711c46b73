/*
 * Recharge choices, split into a gold menu and a lybCredit menu.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeMenu {
  @SerializedName("goldMenu")
  public List<RechargeItem> goldMenu;
  @SerializedName("lybCreditMenu")
  public List<RechargeItem> lybCreditMenu;
}
