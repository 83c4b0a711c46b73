/*
 * Reply to createOrder; the created order sits under "Data", with no result code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CreateOrderResponse {
  @SerializedName("Data")
  public OrderInfo data;
}
