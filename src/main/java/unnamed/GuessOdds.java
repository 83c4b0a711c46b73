/*
 * Gson model of the main guess: rate strings and integer option ids for sides A and B, a flag,
 * whether topic guesses exist, and the match status.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GuessOdds {
  @SerializedName("rateA")
  public String rateA;
  @SerializedName("rateB")
  public String rateB;
  @SerializedName("flag")
  public int flag;
  @SerializedName("hasTopicGuess")
  public boolean hasTopicGuess;
  @SerializedName("optAID")
  public int optAId;
  @SerializedName("optBID")
  public int optBId;
  @SerializedName("match")
  public MatchStatus match;
}
