/*
 * Reply to both login calls and getUserInfo: result code, message and the user under "Data".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("ResultCode")
    public int resultCode;

    @SerializedName("ResultMessage")
    public String resultMessage;

    @SerializedName("Data")
    public UserInfo data;
}
