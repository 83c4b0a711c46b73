/*
 * The created order's number and the notify URL read from "notifyUrlForAlipay".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
  @SerializedName("orderNo")
  public String orderNo;
  @SerializedName("notifyUrlForAlipay")
  public String notifyUrl;
}
