/*
 * Pairs an integer type with any payload; Gson serializes them as "type" and "data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TypedMessage {
  @SerializedName("type")
  public int type;
  @SerializedName("data")
  public Object data;

  public TypedMessage(int type, Object data) {
    this.type = type;
    this.data = data;
  }
}
