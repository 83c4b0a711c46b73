/*
 * Ids of accomplished tasks; the HashSet drops duplicate ids and allows fast lookups.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class TaskList {
  @SerializedName("taskIdList")
  public HashSet<String> taskIdList;
}
