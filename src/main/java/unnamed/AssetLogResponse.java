/*
 * Reply to getAssetLog: result code plus the page of log rows.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AssetLogResponse {
  @SerializedName("ResultCode")
  public int resultCode;

  @SerializedName("Data")
  public AssetLogList data;
}
