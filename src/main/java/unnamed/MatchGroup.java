/*
 * Gson model of a titled group of matches on a guess page.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchGroup {
  @SerializedName("title")
  public String title;
  @SerializedName("matchList")
  public List<MatchItem> matchList;
}
