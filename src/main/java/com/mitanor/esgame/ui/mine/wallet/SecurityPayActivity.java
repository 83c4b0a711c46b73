/*
 * Pays for a gold-ticket recharge. It shows the value and price passed in the intent and creates
 * an order on the server. On a channel tap, it builds a pre-sign message with PreSignMessageUtil
 * and sends it to the server for signing; the payment result is read later in onActivityResult.
 * The order number and notify URL arrive through the static setters, and a channel tap shows a
 * hint instead of paying while the order number is null. On success the user info is refreshed and
 * the activity finishes after two seconds.
 */
package com.mitanor.esgame.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.ToastDialog;
import com.ipaynow.plugin.utils.PreSignMessageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

import unnamed.CreateOrderResponse;
import unnamed.FinishActivityRunnable;
import unnamed.LoadingDialog;
import unnamed.NetworkUtils;
import unnamed.ApiClient;
import unnamed.SecurityPayInfoCallback;
import unnamed.SecurityPaySignCallback;
import unnamed.SimpleResponse;
import unnamed.AppUtils;
import unnamed.UserManager;

/**
 * 金券充值付款页面
 */
public class SecurityPayActivity extends BaseFragmentActivity {

    private PreSignMessageUtil signUtil = new PreSignMessageUtil();
    private String orderNo;
    private String preSignMessage;
    private String exchangeValue;
    private String exchangePrice;
    private String orderName;
    private String notifyUrl;
    private Call<CreateOrderResponse> orderCall;
    private Call<SimpleResponse> signCall;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.security_pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mHeaderView.setTitle(R.string.esgame_security_pay);
        exchangeValue = getIntent().getStringExtra("key_exchange_gold_value");
        exchangePrice = getIntent().getStringExtra("key_exchange_gold_price");
        // The order name is the value followed by 金券; for example, 100 gives 100金券.
        orderName = exchangeValue + "金券";
        // 充值对象信息
        TextView valueText = (TextView) findViewById(R.id.id_gold_ticket_value);
        valueText.setText(String.format(getResources()
                .getString(R.string.exchange_target_value), exchangeValue));
        // 价格，设置样式
        TextView paymentText = (TextView) findViewById(R.id.id_exchange_price);
        SpannableString text = new SpannableString(String.format(getResources()
                .getString(R.string.exchange_price), exchangePrice));
        // Both spans cover index 6 to the end, so the first six characters keep the default style.
        // A formatted string shorter than six characters makes setSpan throw.
        text.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.timestamp_text_color)), 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.93f), 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        paymentText.setText(text);
        // 请求订单
        createOrder();
    }

    private void createOrder() {
        orderCall = ApiClient.getInstance()
                .getGameApi().createOrder(exchangePrice, orderName, exchangeValue);
        // The order is created as soon as the page opens, and SecurityPayInfoCallback receives its
        // response.
        orderCall.enqueue(new SecurityPayInfoCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
    }

    private void cancelRequests() {
        if (orderCall != null && orderCall.isExecuted()) {
            orderCall.cancel();
        }
        if (signCall != null && signCall.isExecuted()) {
            signCall.cancel();
        }
    }

    private void fillSignParams(String payChannelType){
        signUtil.appId = "YOUR_IPAYNOW_APP_ID";
        signUtil.mhtOrderNo = orderNo;
        signUtil.mhtOrderName = orderName != null ? orderName : "";
        signUtil.mhtOrderType = "01";
        signUtil.mhtCurrencyType = "156";
        // The price string is converted to the smallest unit by multiplying by 100 and truncating;
        // for example, 12.5 becomes 1250. Fractions below one unit are dropped.
        signUtil.mhtOrderAmt = Integer.toString((int)(Float.parseFloat(exchangePrice) * 100));
        signUtil.mhtOrderDetail = "无详情";
        signUtil.mhtOrderTimeOut = "3600";
        signUtil.notifyUrl = notifyUrl;
        signUtil.mhtCharset = "UTF-8";
        // The start time is taken at each pay tap as a 14-digit timestamp in the device's default
        // time zone.
        signUtil.mhtOrderStartTime = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        signUtil.payChannelType = payChannelType;
    }

    public void onClick(View view) {
        if (!AppUtils.allowAction()) {
            return;
        }
        // Until the order response stores an order number, every channel tap only shows this hint.
        if (orderNo == null) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT,
                    "订单产生异常,请退出当前页面重试");
            return;
        }
        // Each button maps to a channel code passed to pay: alipay 13, union 11, weixin 12.
        switch (view.getId()) {
            case R.id.id_alipay:
                pay("13");
                break;
            case R.id.id_union:
                pay("11");
                break;
            case R.id.id_weixin_pay:
                pay("12");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored, so any result with data is read as a payment
        // result.
        if (data == null) {
            return;
        }
        // respCode:返回码, errorCode:错误码, respMsg:返回结果描述信息
        String respCode = data.getExtras().getString("respCode");
        String errorCode = data.getExtras().getString("errorCode");
        String respMsg = data.getExtras().getString("respMsg");
        StringBuilder builder = new StringBuilder();
        // For 00, this shows a loading dialog, calls refreshUserInfo(true) and posts
        // FinishActivityRunnable on the header view 2000 ms later; no toast is shown in this case.
        if ("00".equals(respCode)) {
            // notify user pay successfully
            builder.append("交易成功");
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.setMessage(R.string.user_info_update);
            dialog.show();
            // refresh the user info
            UserManager.getInstance().refreshUserInfo(true);
            mHeaderView.postDelayed(new FinishActivityRunnable(this), 2000);
        }
        // 02 is reported as cancelled, 01 as a failure and 03 as unknown, and the last two are
        // followed by the error code and message.
        if ("02".equals(respCode)) {
            builder.append("交易取消");
        }
        if ("01".equals(respCode)) {
            builder.append("交易失败").append("\n")
                    .append("错误码:").append(errorCode)
                    .append("原因:").append(respMsg);
        }
        if ("03".equals(respCode)) {
            builder.append("交易未知").append("\n")
                    .append("错误码:").append(errorCode)
                    .append("原因:").append(respMsg);
        }
        // Any code other than 00 shows the built text, so an unrecognised code shows an empty
        // message.
        if (!"00".equals(respCode)) {
            showToastDialog(ToastDialog.TOAST_TYPE_HINT, builder.toString());
        }
    }

    private void pay(String payType) {
        // Parameters are filled before the network check, so the start time is refreshed even when
        // no request is sent.
        fillSignParams(payType);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Kept in a field so getPreSignMessage can return the exact message sent for signing.
            preSignMessage = signUtil.generatePreSignMessage();
            // A pending sign call is cancelled so that a repeated tap replaces it.
            if (signCall != null && signCall.isExecuted()) {
                signCall.cancel();
            }
            signCall = ApiClient.getInstance()
                    .getGameApi().signPayMessage(preSignMessage);
            signCall.enqueue(new SecurityPaySignCallback(this));
        } else {
            showToastDialog(ToastDialog.TOAST_TYPE_ERROR, R.string.network_error_message);
        }
    }

    public static String getPreSignMessage(SecurityPayActivity thiz) {
        return thiz.preSignMessage;
    }

    public static String setOrderNo(SecurityPayActivity thiz, String orderNo) {
        thiz.orderNo = orderNo;
        return orderNo;
    }

    public static String setNotifyUrl(SecurityPayActivity thiz, String notifyUrl) {
        thiz.notifyUrl = notifyUrl;
        return notifyUrl;
    }
}
