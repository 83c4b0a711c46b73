/*
 * Gson model of an online race registration: race id, registration start and end times as text,
 * role name, race status and fee.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RaceRegistration {
  @SerializedName("RaceOnlineId")
  public int raceOnlineId;
  @SerializedName("RegistEndTime")
  public String registEndTime;
  @SerializedName("RegistTime")
  public String registTime;
  @SerializedName("RoleName")
  public String roleName;
  @SerializedName("RaceStatus")
  public int raceStatus;
  @SerializedName("Fee")
  public String fee;
}
