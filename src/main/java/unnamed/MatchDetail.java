/*
 * Gson model of a match's detail: both teams' names, logos and integer scores, plus per-round
 * stats; MatchItem and MatchStatus hold scores as strings instead.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail {
  @SerializedName("teamAScore")
  public int teamAScore;
  @SerializedName("teamBScore")
  public int teamBScore;
  @SerializedName("teamAName")
  public String teamAName;
  @SerializedName("teamALogo")
  public String teamALogo;
  @SerializedName("teamBName")
  public String teamBName;
  @SerializedName("teamBLogo")
  public String teamBLogo;

  @SerializedName("rounds")
  public List<RoundResult> rounds;
}
