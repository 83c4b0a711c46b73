/*
 * Update check result: an integer update state, a download URL, lines of update notes and the
 * version string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionInfo {

    @SerializedName("UpdateState")
    public int updateState;

    @SerializedName("DownUrl")
    public String downUrl;

    @SerializedName("UpdateContent")
    public List<String> updateContent;

    @SerializedName("Version")
    public String version;
}
