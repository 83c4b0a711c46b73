/*
 * Gson model of one asset log row: time text, action name, integer amount and currency.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AssetLogEntry {
  @SerializedName("timeStr")
  public String timeStr;
  @SerializedName("actionName")
  public String actionName;
  @SerializedName("amount")
  public int amount;
  @SerializedName("currency")
  public String currency;
}
