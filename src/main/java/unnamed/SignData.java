/*
 * Sign-in reply payload holding the lybCredits count.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SignData {
  @SerializedName("lybCredits")
  public int lybCredits;
}
