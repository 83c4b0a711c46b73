/*
 * Reply to getAccomplishList, with the task id set under "Data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TaskListResponse {
  @SerializedName("Data")
  public TaskList data;
}
