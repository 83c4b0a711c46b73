/*
 * Gson model of one guess option: id, name, result value, rate text and flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GuessOption {
  @SerializedName("optid")
  public int optId;
  @SerializedName("optName")
  public String optName;
  @SerializedName("res")
  public int res;
  @SerializedName("rate")
  public String rate;
  @SerializedName("flag")
  public int flag;
}
