/*
 * Reply to getMatchDetail: result code plus the match detail under "Data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MatchDetailResponse {
  @SerializedName("ResultCode")
  public int resultCode;

  @SerializedName("Data")
  public MatchDetail data;
}
