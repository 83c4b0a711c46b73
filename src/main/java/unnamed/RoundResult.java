/*
 * One round's stats for team A and for team B.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RoundResult {
  @SerializedName("TeamA")
  public TeamStats teamA;
  @SerializedName("TeamB")
  public TeamStats teamB;
}
