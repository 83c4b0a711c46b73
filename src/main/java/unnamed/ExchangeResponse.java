/*
 * Reply to exchangeLybCredit: result code plus the updated gold and lybCredit balances.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ExchangeResponse {
    @SerializedName("ResultCode")
    public int resultCode;

    @SerializedName("Data")
    public CreditBalance data;
}
