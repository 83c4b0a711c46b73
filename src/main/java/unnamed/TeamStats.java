/*
 * A team's kill count in a round and its members' stats.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamStats {
  @SerializedName("teamKill")
  public int teamKill;
  @SerializedName("teamMemberList")
  public List<TeamMember> teamMemberList;
}
