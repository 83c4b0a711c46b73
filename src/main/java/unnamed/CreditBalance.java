/*
 * Gson model of the gold and lybCredit balances returned after an exchange.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CreditBalance {
  @SerializedName("gold")
  public int gold;
  @SerializedName("lybCredit")
  public int lybCredit;
}
