/*
 * Gson model of a match's live state inside the guess odds. It holds an integer status, team names
 * and logos, scores as text, support counts per side and a support type. The support ids are
 * strings, the same type that matchSupport takes as suppID.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MatchStatus {
  @SerializedName("status")
  public int status;
  @SerializedName("teamAScore")
  public String teamAScore;
  @SerializedName("teamBScore")
  public String teamBScore;
  @SerializedName("teamAName")
  public String teamAName;
  @SerializedName("teamALogo")
  public String teamALogo;
  @SerializedName("teamBName")
  public String teamBName;
  @SerializedName("teamBLogo")
  public String teamBLogo;
  @SerializedName("supportANum")
  public int supportANum;
  @SerializedName("supportBNum")
  public int supportBNum;
  @SerializedName("supType")
  public int supType;
  @SerializedName("supAID")
  public String supAId;
  @SerializedName("supBID")
  public String supBId;
}
