/*
 * Gson model holding only a reply's result code and message; addNoteComment uses it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("ResultCode")
    public int resultCode;

    @SerializedName("ResultMessage")
    public String resultMessage;
}
