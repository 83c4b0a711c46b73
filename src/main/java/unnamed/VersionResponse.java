/*
 * Reply to checkVersionUpdate: result code plus the update info under "Data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("ResultCode")
    public int resultCode;

    @SerializedName("Data")
    public VersionInfo data;
}
