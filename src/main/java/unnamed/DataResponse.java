/*
 * Generic wrapper for a "Data" payload; ActivityErrorSubscriber treats null data as an error.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> {
  @SerializedName("Data")
  public T data;
}
