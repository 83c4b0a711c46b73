/*
 * Reply to signIn, with its payload under "Data" and no result code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SignResponse {
  @SerializedName("Data")
  public SignData data;
}
