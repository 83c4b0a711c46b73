/*
 * Generic reply: result code, message and an untyped "Data" payload that Gson fills with maps,
 * lists or primitives.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse {
  @SerializedName("ResultCode")
  public int resultCode;

  @SerializedName("ResultMessage")
  public String resultMessage;

  @SerializedName("Data")
  public Object data;
}
