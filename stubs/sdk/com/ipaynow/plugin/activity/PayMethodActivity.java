// Stand-in for the ipaynow plugin's PayMethodActivity: shows the order and the gateway's channels with the plugin's
// own page pieces (OrderDetailPage, ChannelRowAdapter); a channel runs PayChannelTask. The result goes back to the
// caller as respCode/errorCode/respMsg. The channel stand-ins never pay, so respCode is never "00".
package com.ipaynow.plugin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ipaynow.plugin.utils.PluginTools;
import com.ipaynow.plugin.view.a;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AmountItem;
import unnamed.ChannelClickListener;
import unnamed.ChannelItem;
import unnamed.ChannelRow;
import unnamed.ChannelRowAdapter;
import unnamed.OrderDetailPage;
import unnamed.OrderListAdapter;
import unnamed.PayChannelTask;
import unnamed.PluginConfig;

public class PayMethodActivity extends Activity {
    private HashMap payData;
    private Dialog loadingDialog;
    private boolean paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payData = (HashMap) getIntent().getSerializableExtra("PAY_DATA");
        loadingDialog = new ProgressDialog(this);
        ArrayList orders = new ArrayList();
        orders.add(new AmountItem("商户名称", (String) payData.get("mhtName")));
        orders.add(new AmountItem("商品名称", (String) payData.get("mhtOrderName")));
        orders.add(new AmountItem("订单号", (String) payData.get("mhtOrderNo")));
        // OrderDataSource shows the fourth row as the amount in yuan; mhtOrderAmt is in fen.
        orders.add(new AmountItem("金额", String.valueOf(Integer.parseInt((String) payData.get("mhtOrderAmt")) / 100.0F)));
        OrderDetailPage page = new OrderDetailPage(this, orders);
        setContentView(page.buildContentView());
        ArrayList rows = new ArrayList();
        ChannelRow row = null;
        for (String code : ((String) payData.get("channelDispOrder")).split(",")) {
            if (row == null || row.getItemCount() == row.columnCount) {
                row = new ChannelRow();
                rows.add(row);
            }
            String name = code.equals(PluginConfig.channelAlipay) ? "支付宝" : code.equals(PluginConfig.channelUnionPay) ? "银联"
                    : code.equals(PluginConfig.channelWeChat) ? "微信" : code;
            row.addItem(new ChannelItem(row, null, name, code));
        }
        ListView channelList = new ListView(this);
        channelList.setDivider(null);
        channelList.setAdapter(new OrderListAdapter(new ChannelRowAdapter(rows, new ChannelClickListener(this, (byte) 0)), this));
        page.getBottomSection().addView(new a(this, "选择支付方式"));
        page.getBottomSection().addView(channelList, new LinearLayout.LayoutParams(-1, -1));
    }

    public static Dialog getLoadingDialog(PayMethodActivity act) {
        return act.loadingDialog;
    }

    /** May be called off the UI thread (the Alipay result handler). */
    public static void finishWithResult(PayMethodActivity act, String respCode, String errorCode, String respMsg) {
        Intent data = new Intent().putExtra("respCode", respCode).putExtra("errorCode", errorCode).putExtra("respMsg", respMsg);
        act.runOnUiThread(() -> {
            act.paying = false;
            act.setResult(1, data);
            act.finish();
        });
    }

    public static String getAppId(PayMethodActivity act) {
        return (String) act.payData.get("appId");
    }

    public static String getOrderNo(PayMethodActivity act) {
        return (String) act.payData.get("mhtOrderNo");
    }

    public static void setPaying(PayMethodActivity act, Boolean paying) {
        act.paying = paying;
    }

    public static boolean isFinishedPaying(PayMethodActivity act) {
        return !act.paying;
    }

    /** Alipay's "resultStatus={..};memo={..};result={..}": 6001 (user cancelled) is cancelled, anything else failed. */
    public static HashMap parseAlipayResult(String result) {
        String status = alipayField(result, "resultStatus");
        HashMap map = new HashMap();
        map.put("respCode", "6001".equals(status) ? PluginConfig.abortCode : PluginConfig.failCode);
        map.put("errorCode", status);
        map.put("respMsg", alipayField(result, "memo"));
        return map;
    }

    private static String alipayField(String result, String key) {
        int start = result.indexOf(key + "={");
        return start < 0 ? null : result.substring(start + key.length() + 2, result.indexOf('}', start));
    }

    /** Asks the gateway for the channel's voucher and starts that channel. */
    public static void selectChannel(PayMethodActivity act, String code) {
        HashMap request = new HashMap();
        request.put("appId", act.payData.get("appId"));
        request.put("mhtOrderNo", act.payData.get("mhtOrderNo"));
        request.put("nowPayOrderNo", act.payData.get("nowPayOrderNo"));
        request.put("orderSysReserveSign", act.payData.get("orderSysReserveSign"));
        request.put("payChannelType", code);
        new PayChannelTask(act).execute(new String[]{PluginTools.toQueryString(request), code});
    }
}
