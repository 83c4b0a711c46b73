/*
 * Whether a match support request succeeded, read from "success".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SupportResult {
  @SerializedName("success")
  public boolean success;
}
