/*
 * Reply to getGuessDetail; the guess detail sits under "Data", with no result code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GuessDetailResponse {
  @SerializedName("Data")
  public GuessDetail data;
}
