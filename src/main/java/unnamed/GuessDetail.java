/*
 * Gson model of a match's guess page: grouped match lists, the main odds and topic guesses.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuessDetail {
  @SerializedName("MatchSituation")
  public List<MatchGroup> matchSituation;
  @SerializedName("RG")
  public GuessOdds rg;
  @SerializedName("TGList")
  public List<GuessTopic> tgList;
}
