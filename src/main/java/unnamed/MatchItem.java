/*
 * Gson model of one listed match: a numeric id, both teams' names and logos, and scores and start
 * time kept as the server's text, so any arithmetic needs parsing first.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MatchItem {
  @SerializedName("matchId")
  public int matchId;
  @SerializedName("teamAName")
  public String teamAName;
  @SerializedName("teamALogo")
  public String teamALogo;
  @SerializedName("teamAScore")
  public String teamAScore;
  @SerializedName("teamBName")
  public String teamBName;
  @SerializedName("teamBLogo")
  public String teamBLogo;
  @SerializedName("teamBScore")
  public String teamBScore;
  @SerializedName("startTime")
  public String startTime;
}
