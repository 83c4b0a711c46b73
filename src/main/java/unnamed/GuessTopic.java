/*
 * Gson model of a guess topic: its name, a flag and its options.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuessTopic {
  @SerializedName("topicName")
  public String topicName;
  @SerializedName("flag")
  public int flag;
  @SerializedName("options")
  public List<GuessOption> options;
}
