/*
 * Gson wrapper holding the asset log rows under the "list" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetLogList {
  @SerializedName("list")
  public List<AssetLogEntry> list;
}
