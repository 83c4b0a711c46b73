/*
 * Entry point for starting a payment. pay() checks the environment and the input, then stores the
 * caller's activity, a reusable progress dialog and the parsed order parameters in static fields.
 * It then runs OrderQueryTask, which reads those fields when it finishes. Each failure path after
 * the finishing check dismisses and clears the dialog and shows a toast through showToast.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.ipaynow.plugin.utils.PluginTools;

import java.util.HashMap;

public class PayLauncher {
    static Activity activity = null;
    static ProgressDialog progressDialog = null;
    static HashMap orderParams = null;

    public static void pay(Activity activity, String param) {
        // When EnvChecker.canPay returns false, the call returns without any message.
        if (EnvChecker.canPay()) {
            if (activity.isFinishing()) {
                Toast.makeText(activity, "商户活动已被销毁，请重试", Toast.LENGTH_SHORT).show();
            } else {
                PayLauncher.activity = activity;
                if (progressDialog == null) {
                    // The dialog is created once and reused until a failure path or OrderQueryTask
                    // clears it.
                    progressDialog = new ProgressDialog(activity, 3);
                }

                progressDialog.setMessage("支付安全环境扫描");
                if (PayLauncher.activity != null && param != null && !"".equals(param)) {
                    // Parsed before the task starts, because OrderQueryTask.onPostExecute copies
                    // order fields from this map.
                    orderParams = PluginTools.parseParams(param, true);
                    if (!EnvChecker.hasPermissions(PayLauncher.activity)) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        showToast("缺少权限");
                    } else if (!EnvChecker.isNetworkAvailable(PayLauncher.activity)) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        showToast("网络环境不通畅,请稍后重试");
                    } else {
                        PluginConfig.init(PayLauncher.activity.getApplicationContext());
                        OrderQueryTask orderQueryTask = new OrderQueryTask((byte) 0);
                        String[] paramArray = new String[]{param};
                        orderQueryTask.execute(paramArray);
                    }
                } else {
                    progressDialog.dismiss();
                    progressDialog = null;
                    showToast("传入参数不能为空");
                }
            }
        }

    }

    /**
     * Replaces the shared dialog with the one passed in, which may be null.
     */
    public static void reset(ProgressDialog progressDialog) {
        if (PayLauncher.progressDialog != null) {
            PayLauncher.progressDialog = null;
        }

        PayLauncher.progressDialog = progressDialog;
    }

    static void showToast(String message) {
        // Uses the static activity, so it relies on pay() having stored one.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
