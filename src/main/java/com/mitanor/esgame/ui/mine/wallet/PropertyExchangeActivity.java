/*
 * Lists either the credit menu or the gold menu from the recharge response, chosen by the exchange
 * type extra, above a header showing the user's gold and credit balances. A menu cached in
 * PreferenceStore is bound at once. Otherwise the menu is requested and PropertyExchangeCallback
 * receives the response, with showWalletInfo as the static entry into bindWalletInfo. A
 * UserManager listener is registered in onCreate and removed in onDestroy, where the pending
 * request is also cancelled.
 */
package com.mitanor.esgame.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ExchangeConfirmDialog;
import unnamed.PreferenceStore;
import unnamed.PropertyExchangeActionListener;
import unnamed.PropertyExchangeAdapter;
import unnamed.PropertyExchangeCallback;
import unnamed.RechargeMenuResponse;
import unnamed.ApiClient;
import unnamed.UserActionListener;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WalletExchangePromptDialog;

/**
 * 在资产页面->充值礼券 或 兑换游戏币，会跳转进该页面
 */
public class PropertyExchangeActivity extends BaseFragmentActivity {

    private int exchangeType; // 兑换类型
    private Call<RechargeMenuResponse> walletCall;
    /**
     * Read and bumped only through the static accessors; incrementRequestCount returns the value
     * before the increment.
     */
    private int requestCount;
    private TextView creditText;
    private TextView goldText;
    private View contentView;
    private WalletExchangePromptDialog goldLackDialog;
    private UserActionListener walletListener = new PropertyExchangeActionListener(this);
    private ExchangeConfirmDialog exchangeDialog;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.property_exchange_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RechargeMenuResponse walletInfo = PreferenceStore.getInstance().getRechargeMenu();
        if (walletInfo == null) {
            // The list and header are filled only when bindWalletInfo runs on the response, and
            // updateHeader is what sets the balance section visible.
            loadWalletInfo();
        } else {
            bindWalletInfo(walletInfo);
        }

        // 监听用户的事件
        UserManager.getInstance().addActionListener(walletListener);
    }

    /**
     * The call is kept so cancelRequests can cancel it in onDestroy.
     */
    private void loadWalletInfo() {
        walletCall = ApiClient.getInstance().getGameApi().getRechargeMenu();
        walletCall.enqueue(new PropertyExchangeCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销监听者
        UserManager.getInstance().removeActionListener(walletListener);
        // 取消所有的网络操作
        cancelRequests();
    }

    private void cancelRequests() {
        if (walletCall != null && walletCall.isExecuted()) {
            walletCall.cancel();
        }
    }

    private void bindWalletInfo(RechargeMenuResponse response) {
        // Raw List, since it receives the elements of either menu.
        List data = new ArrayList<>();
        // Read here rather than in onCreate, so the type is set only once the menu is bound; a
        // missing extra means 1. Type 1 lists the credit menu and type 2 the gold menu. Any other
        // value leaves the list empty and the title unchanged.
        exchangeType = getIntent().getIntExtra("key_property_exchange_type", 1);
        switch (exchangeType) {
            case 1:
                // A null response or null data leaves the list empty but still sets the title and
                // header.
                if (response != null && response.data != null) {
                    data.addAll(response.data.lybCreditMenu);
                }
                mHeaderView.setTitle(R.string.exchange_credits_text);
                break;
            case 2:
                if (response != null && response.data != null) {
                    data.addAll(response.data.goldMenu);
                }
                mHeaderView.setTitle(R.string.buy_gold_tickets_text);
                break;
        }
        updateHeader();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PropertyExchangeAdapter(this, data));
    }

    private void updateHeader() {
        // Views are looked up and the section made visible only on the first call. Later calls,
        // such as through refreshHeader, only rewrite the two balance strings.
        if (contentView == null) {
            contentView = findViewById(R.id.id_property_info);
            contentView.setVisibility(View.VISIBLE);
            goldText = (TextView) findViewById(R.id.id_owned_gold);
            creditText = (TextView) findViewById(R.id.id_owned_credits);
        }
        UserInfo info = UserManager.getInstance().getUser();
        // The balances come from UserManager's cached user, formatted into string resources.
        goldText.setText(String.format(getResources().getString(R.string.owned_gold_value),
                info.gold));
        creditText.setText(String.format(getResources().getString(R.string.owned_credits_value),
                info.lybCredits));
    }

    public void showGoldLackPrompt() {
        // Created lazily on the first prompt and reused afterwards.
        if (goldLackDialog == null) {
            goldLackDialog = new WalletExchangePromptDialog(getActivity());
        }
        goldLackDialog.show();
    }

    public static ExchangeConfirmDialog setExchangeDialog(PropertyExchangeActivity thiz, ExchangeConfirmDialog exchangeDialog) {
        thiz.exchangeDialog = exchangeDialog;
        return exchangeDialog;
    }

    public static void refreshHeader(PropertyExchangeActivity thiz) {
        thiz.updateHeader();
    }

    public static void showWalletInfo(PropertyExchangeActivity thiz, RechargeMenuResponse response) {
        thiz.bindWalletInfo(response);
    }

    public static int getRequestCount(PropertyExchangeActivity thiz) {
        return thiz.requestCount;
    }

    public static void reloadWalletInfo(PropertyExchangeActivity thiz) {
        thiz.loadWalletInfo();
    }

    public static int incrementRequestCount(PropertyExchangeActivity thiz) {
        return thiz.requestCount++;
    }

    public static int getExchangeType(PropertyExchangeActivity thiz) {
        return thiz.exchangeType;
    }

    public static ExchangeConfirmDialog getExchangeDialog(PropertyExchangeActivity thiz) {
        return thiz.exchangeDialog;
    }
}
