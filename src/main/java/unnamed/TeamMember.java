/*
 * One team member's name, image and KDA, all kept as text.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TeamMember {
  @SerializedName("memberName")
  public String memberName;
  @SerializedName("memberImg")
  public String memberImg;
  @SerializedName("KDA")
  public String kda;
}
