/*
 * Wallet screen showing gold and credit balances, mission and record areas, and entry points to
 * the exchange, purchase, record and mission screens. The recharge menu is read from
 * PreferenceStore and also re-requested in onCreate. Whether the menu is present decides whether
 * the exchange and purchase buttons navigate or trigger another fetch. Each resume reloads
 * missions unless they were completed today, redraws balances from UserManager's cached user and
 * asks UserManager to refresh it. Static accessors that take the activity let outside code set the
 * menu, redraw views, reload and count requests.
 */
package com.mitanor.esgame.ui.mine.wallet;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.widget.CommonItemBarView;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ActivityLauncher;
import unnamed.StringUtils;
import unnamed.LoadingDialog;
import unnamed.MyWalletActionListener;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.RechargeMenuResponse;
import unnamed.ApiClient;
import unnamed.TaskListResponse;
import unnamed.AppUtils;
import unnamed.UiUtils;
import unnamed.UserActionListener;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.MissionListCallback;
import unnamed.WalletRefreshCallback;

/**
 * 我的钱包页面
 */
public class MyWalletActivity extends BaseFragmentActivity {

    private TextView goldBalanceText, creditBalanceText;
    private CommonItemBarView ticketItemBar, noteItemBar;
    private Callback<TaskListResponse> missionCallback;
    private LoadingDialog messageDialog;
    /**
     * Read and bumped only through the static getRequestCount and incrementRequestCount accessors.
     */
    private int requestCount;
    private Call<RechargeMenuResponse> walletCall;
    private Call<TaskListResponse> missionCall;
    /**
     * Null until a cached or delivered menu is set; while null, the exchange and purchase buttons
     * fetch the menu instead of navigating.
     */
    private RechargeMenuResponse walletInfo;

    private UserActionListener walletListener = new MyWalletActionListener(this);

    @Override
    protected int getContentLayoutResId() {
        return R.layout.my_ticket_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // restore the wallet info
        walletInfo = PreferenceStore.getInstance().getRechargeMenu();
        // The request is enqueued before super.onCreate builds the layout. The cached value read
        // above is what the buttons see until setWalletInfo replaces it.
        loadWalletInfo();
        super.onCreate(savedInstanceState);
        mHeaderView.setTitle(R.string.my_wallet_title);
        // register the listener
        UserManager.getInstance().addActionListener(walletListener);
        initViews();
    }

    public void unregisterListener() {
        UserManager.getInstance().removeActionListener(walletListener);
    }

    private void initViews() {
        noteItemBar = (CommonItemBarView) findViewById(R.id.btn_to_note_cards);
        SpannableString text = new SpannableString(noteItemBar.getTitle());
        // Colours characters 2 and 3 of the title (end index 4 is exclusive). A title shorter than
        // four characters makes setSpan throw IndexOutOfBoundsException.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.timestamp_text_color)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noteItemBar.setTitle(text);
        ticketItemBar = (CommonItemBarView) findViewById(R.id.btn_to_hall_tickets);
        SpannableString text1 = new SpannableString(ticketItemBar.getTitle());
        text1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.timestamp_text_color)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ticketItemBar.setTitle(text1);
        goldBalanceText = (TextView) findViewById(R.id.id_gold_ticket_balance);
        creditBalanceText = (TextView) findViewById(R.id.id_game_credit_balance);
        // Runs after both item bars are found, since updateItemVisibility touches them.
        updateItemVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMissions();
        // Balances are drawn from the cached user first; refreshBalanceViews is the entry point
        // for redrawing them later.
        updateBalanceViews();
        UserManager.getInstance().refreshUserInfo(false);
    }

    private void updateItemVisibility() {
        // Exactly two completed mission IDs hides both divider lines and the missions and records
        // areas. Any other count shows them and resets both item bars to visible.
        boolean isBind = PreferenceStore.getInstance().getCompletedMissionIds().size() == 2;
        if (isBind) {
            findViewById(R.id.id_first_line).setVisibility(View.GONE);
            findViewById(R.id.id_missions_area).setVisibility(View.GONE);
            findViewById(R.id.id_second_line).setVisibility(View.GONE);
            findViewById(R.id.id_records_area).setVisibility(View.GONE);
        } else {
            findViewById(R.id.id_first_line).setVisibility(View.VISIBLE);
            findViewById(R.id.id_missions_area).setVisibility(View.VISIBLE);
            findViewById(R.id.id_second_line).setVisibility(View.VISIBLE);
            findViewById(R.id.id_records_area).setVisibility(View.VISIBLE);
            noteItemBar.setVisibility(View.VISIBLE);
            ticketItemBar.setVisibility(View.VISIBLE);
        }
        // Runs after the reset above, so a completed mission still hides its bar: ID 10001 hides
        // the note bar and 10002 hides the ticket bar, compared as strings.
        for (String id : PreferenceStore.getInstance().getCompletedMissionIds()) {
            if (id.equals(StringUtils.intToString(10001))) {
                noteItemBar.setVisibility(View.GONE);
            } else if (id.equals(StringUtils.intToString(10002))) {
                ticketItemBar.setVisibility(View.GONE);
            }
        }
    }

    public void loadMissions() {
        // Missions are fetched only when the completion time stored under -101 falls on a
        // different day from now; on the same day nothing is requested.
        if (!UiUtils.isSameDay(PreferenceStore.getInstance()
                .getMissionCompleteTime(-101), System.currentTimeMillis())) {
            // An earlier mission call is cancelled before the field is replaced, so repeated
            // resumes do not leave requests running.
            if (missionCall != null && missionCall.isExecuted()) {
                missionCall.cancel();
            }
            missionCall = ApiClient.getInstance().getGameApi().getAccomplishList();
            // One callback instance is created lazily and reused for every mission request.
            if (missionCallback == null) {
                missionCallback = new MissionListCallback(this);
            }
            missionCall.enqueue(missionCallback);
        }
    }

    private void updateBalanceViews() {
        UserInfo userInfo = UserManager.getInstance().getUser();
        goldBalanceText.setText(StringUtils.intToString(userInfo.gold));
        creditBalanceText.setText(StringUtils.intToString(userInfo.lybCredits));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel all of requests
        cancelRequests();
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        // Pairs with the addActionListener call in onCreate.
        unregisterListener();
    }

    private void cancelRequests() {
        if (walletCall != null && walletCall.isExecuted()) {
            walletCall.cancel();
        }
        if (missionCall != null && missionCall.isExecuted()) {
            missionCall.cancel();
        }
    }

    private void loadWalletInfo() {
        // Any previous wallet call goes to ApiClient.cancelCall before a new one is stored, so
        // only the newest call is kept for cancelRequests.
        ApiClient.cancelCall(walletCall);
        walletCall = ApiClient.getInstance().getGameApi().getRechargeMenu();
        walletCall.enqueue(new WalletRefreshCallback(this));
    }

    public void jumpToExchangeCredits(View view) {
        if (!AppUtils.allowAction()) {
            return;
        }
        // With no menu yet, the tap fetches it (or shows a network error toast) and does not
        // navigate, so the user must tap again.
        if (walletInfo == null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadWalletInfo();
            } else {
                AppUtils.showToastResource(R.string.network_error_message);
            }
        } else {
            // Type 1 makes PropertyExchangeActivity list the credit menu.
            openExchange(1);
        }
    }

    /**
     * The type travels under key_property_exchange_type, which PropertyExchangeActivity reads with
     * a default of 1.
     */
    private void openExchange(int exchangeType) {
        Bundle args = new Bundle();
        args.putInt("key_property_exchange_type", exchangeType);
        ActivityLauncher.startActivityWithExtras(this, args, PropertyExchangeActivity.class);
    }

    public void jumpToBuyTickets(View view) {
        if (!AppUtils.allowAction()) {
            return;
        }
        if (walletInfo == null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadWalletInfo();
            } else {
                AppUtils.showToastResource(R.string.network_error_message);
            }
        } else {
            // Type 2 selects the gold menu in PropertyExchangeActivity.
            openExchange(2);
        }
    }

    public void onClick(View view) {
        if (!AppUtils.allowAction()) {
            return;
        }
        handleItemClick(view.getId());
    }

    private void handleItemClick(int viewId) {
        // MainActivity receives a tab index and a child index. Note cards also pass the
        // /Note/Index route under key_data, while hall tickets and missions send the same 1 and 0
        // pair.
        switch (viewId) {
            case R.id.btn_to_note_cards:
                Bundle target = new Bundle();
                target.putInt("extra_to_index", 0);
                target.putInt("extra_to_child_index", 1);
                target.putString("key_data", "/Note/Index");
                ActivityLauncher.startActivityWithExtras(this, target, MainActivity.class);
                break;
            case R.id.btn_to_hall_tickets:
                Bundle target1 = new Bundle();
                target1.putInt("extra_to_index", 1);
                target1.putInt("extra_to_child_index", 0);
                ActivityLauncher.startActivityWithExtras(this, target1, MainActivity.class);
                break;
            case R.id.id_check_all_records:
                ActivityLauncher.startActivity(this, PropertyRecordsActivity.class);
                break;
            case R.id.id_check_missions:
                Bundle target2 = new Bundle();
                target2.putInt("extra_to_index", 1);
                target2.putInt("extra_to_child_index", 0);
                ActivityLauncher.startActivityWithExtras(this, target2, MainActivity.class);
                break;
            case R.id.btn_to_bind_phone:
                showMessageDialog();
                break;
        }
    }

    private void showMessageDialog() {
        // The dialog is built on first use and then reused; onDestroy dismisses it if it exists.
        if (messageDialog == null) {
            messageDialog = new LoadingDialog(this);
            messageDialog.setMessage(R.string.phone_already_bind_tips);
        }
        messageDialog.show();
    }

    public static RechargeMenuResponse setWalletInfo(MyWalletActivity thiz, RechargeMenuResponse walletInfo) {
        thiz.walletInfo = walletInfo;
        return walletInfo;
    }

    public static void refreshBalanceViews(MyWalletActivity thiz) {
        thiz.updateBalanceViews();
    }

    public static void refreshItemVisibility(MyWalletActivity thiz) {
        thiz.updateItemVisibility();
    }

    public static int getRequestCount(MyWalletActivity thiz) {
        return thiz.requestCount;
    }

    public static void reloadWalletInfo(MyWalletActivity thiz) {
        thiz.loadWalletInfo();
    }

    /**
     * Post-increment returns the count before incrementing: if the field is 0, this returns 0 and
     * the field becomes 1.
     */
    public static int incrementRequestCount(MyWalletActivity thiz) {
        return thiz.requestCount++;
    }

}
