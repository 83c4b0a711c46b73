/*
 * Background order lookup started by PayLauncher.pay. It re-encodes the merchant's parameter
 * string and queries the server through PayApi.queryOrderInfo. Back on the UI thread, it closes
 * PayLauncher's shared progress dialog and then either shows a toast or opens PayMethodActivity.
 * It reads the static PayLauncher.activity, progressDialog and orderParams, so pay() must set them
 * before executing this task.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.ipaynow.plugin.activity.PayMethodActivity;
import com.ipaynow.plugin.utils.PluginTools;

import java.util.HashMap;

final class OrderQueryTask extends AsyncTask {
    private OrderQueryTask() {
    }

    /**
     * The byte is ignored; it only gives access to the private no-argument constructor.
     */
    OrderQueryTask(byte marker) {
        this();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String[] paramArray = (String[])params;
        // Only the first string is used; it is parsed and then rebuilt as a query string before
        // sending.
        HashMap paramMap = PluginTools.parseParams(paramArray[0], false);
        String paramEncoded = PluginTools.toQueryString(paramMap);
        return PayApi.queryOrderInfo(paramEncoded);
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap resultData = (HashMap)result;
        // Clearing the field makes the next pay() call create a new dialog.
        if (PayLauncher.progressDialog != null) {
            PayLauncher.progressDialog.dismiss();
            PayLauncher.progressDialog = null;
        }

        // A null map (no server reply) or a map without responseCode gets the network toast.
        if (resultData != null && resultData.containsKey("responseCode")) {
            if (!PluginConfig.successCode.equals(resultData.get("responseCode"))) {
                PayLauncher.showToast((String) resultData.get("responseMsg"));
            } else if (resultData.containsKey("channelDispOrder") && !((String) resultData.get("channelDispOrder")).equals("")) {
                // Merges the merchant order fields kept by PayLauncher with the server's order
                // number, merchant name, channel order and reserve signature. Only a success code
                // with a non-empty channelDispOrder reaches this point.
                HashMap intentData = new HashMap();
                intentData.put("mhtOrderName", PayLauncher.orderParams.get("mhtOrderName"));
                intentData.put("mhtOrderNo", PayLauncher.orderParams.get("mhtOrderNo"));
                intentData.put("mhtOrderAmt", PayLauncher.orderParams.get("mhtOrderAmt"));
                intentData.put("mhtOrderStartTime", PayLauncher.orderParams.get("mhtOrderStartTime"));
                intentData.put("appId", PayLauncher.orderParams.get("appId"));
                intentData.put("mhtName", resultData.get("mhtName"));
                intentData.put("nowPayOrderNo", resultData.get("nowPayOrderNo"));
                intentData.put("channelDispOrder", resultData.get("channelDispOrder"));
                intentData.put("orderSysReserveSign", resultData.get("orderSysReserveSign"));
                intentData.put("payChannelType", PayLauncher.orderParams.get("payChannelType"));
                Intent intent = new Intent(PayLauncher.activity, PayMethodActivity.class);
                intent.putExtra("PAY_DATA", intentData);
                PayLauncher.activity.startActivityForResult(intent, 0);
            } else {
                PayLauncher.showToast("支付失败,请稍后重试");
            }
        } else {
            PayLauncher.showToast("网络环境不通畅,请稍后重试");
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Expects PayLauncher.progressDialog to be non-null, which pay() ensures before executing.
        if (!PayLauncher.progressDialog.isShowing()) {
            PayLauncher.progressDialog.show();
        }

    }
}
