/*
 * Reply to guessBetting, carrying just the result code and message.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BettingResponse {
  @SerializedName("ResultCode")
  public int resultCode;

  @SerializedName("ResultMessage")
  public String resultMessage;
}
