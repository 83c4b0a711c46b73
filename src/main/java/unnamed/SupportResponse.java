/*
 * Reply to matchSupport: message plus the success flag under "Data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SupportResponse {
  @SerializedName("ResultMessage")
  public String resultMessage;

  @SerializedName("Data")
  public SupportResult data;
}
