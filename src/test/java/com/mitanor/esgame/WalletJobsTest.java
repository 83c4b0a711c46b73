/*
 * Tests the wallet screens against AppTestBase's server. Each test logs in a new user and builds
 * balances through direct server calls (api) or an order marked paid (buyGold). It then launches
 * MyWalletActivity, PropertyExchangeActivity, SecurityPayActivity or PropertyRecordsActivity and
 * checks their texts, the intents they start and the totals the server stores. Paying runs from
 * SecurityPayActivity through PayLauncher's static fields to the plugin's PayMethodActivity, whose
 * result the test hands back to the pay screen by hand. The field helper reads a private field of
 * an object or a static field of a class, and the tests use it to wait for the order number and
 * read the signed parameters.
 */
package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ipaynow.plugin.activity.PayMethodActivity;
import com.ipaynow.plugin.view.ChannelView;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.mine.wallet.MyWalletActivity;
import com.mitanor.esgame.ui.mine.wallet.PropertyExchangeActivity;
import com.mitanor.esgame.ui.mine.wallet.PropertyRecordsActivity;
import com.mitanor.esgame.ui.mine.wallet.SecurityPayActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.UserManager;

/** Wallet jobs J13-J16: balances and links, gold-to-credit exchange, buying gold through the pay plugin, records. */
public class WalletJobsTest extends AppTestBase {

    @Test
    public void walletShowsBalancesHidesDoneMissionsAndLinks() {
        UserInfo u = loginNew();
        // Task 10001 (comment on a note) done today on the server: +5 credits.
        api(u, "/note/addcomment?noteId=1&content=great+match");
        // Both calls go straight to the server with the user's token, and api asserts that each
        // one succeeded.
        api(u, "/Task/Accomplish?taskid=10001");
        MyWalletActivity w = launch(MyWalletActivity.class, intent(MyWalletActivity.class));
        View notes = w.findViewById(R.id.btn_to_note_cards);
        // Waits for three replies together: the credit balance, the notes button hidden because
        // its task is done, and the recharge menu stored, since the clicks below depend on that
        // menu.
        waitFor(() -> "5".equals(text(w, R.id.id_game_credit_balance)) && notes.getVisibility() == View.GONE
                && PreferenceStore.getInstance().getRechargeMenu() != null);
        assertEquals("0", text(w, R.id.id_gold_ticket_balance));
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_to_hall_tickets).getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.id_records_area).getVisibility());

        click(byText(w.getWindow().getDecorView(), "兑换金币"));
        // The text clicked picks the exchange type: 1 here, 2 for buying. The default 0 makes a
        // missing extra fail.
        assertEquals(1, nextStarted(PropertyExchangeActivity.class).getIntExtra("key_property_exchange_type", 0));
        click(byText(w.getWindow().getDecorView(), "购买金券"));
        assertEquals(2, nextStarted(PropertyExchangeActivity.class).getIntExtra("key_property_exchange_type", 0));
        click(w.findViewById(R.id.id_check_all_records));
        nextStarted(PropertyRecordsActivity.class);
        click(w.findViewById(R.id.btn_to_hall_tickets));
        Intent tab = nextStarted(MainActivity.class);
        // Defaults of -1 make a missing extra fail rather than pass as tab 0.
        assertEquals(1, tab.getIntExtra("extra_to_index", -1));
        assertEquals(0, tab.getIntExtra("extra_to_child_index", -1));
        click(notes);
        tab = nextStarted(MainActivity.class);
        assertEquals(0, tab.getIntExtra("extra_to_index", -1));
        // The notes button opens tab 0 and passes the note page's path in key_data.
        assertEquals("/Note/Index", tab.getStringExtra("key_data"));
        click(w.findViewById(R.id.btn_to_bind_phone));
        // The new user from loginNew already has a phone bound, so binding shows the already-bound
        // tip.
        assertTrue(dialogText().contains(w.getString(R.string.phone_already_bind_tips)));
    }

    @Test
    public void exchangeTakesGoldAddsCreditsOrOffersBuying() {
        UserInfo u = loginNew();
        // buyGold gives the user 60 gold before the wallet screen opens.
        buyGold(u);
        MyWalletActivity w = launch(MyWalletActivity.class, intent(MyWalletActivity.class));
        waitFor(() -> "60".equals(text(w, R.id.id_gold_ticket_balance)) && PreferenceStore.getInstance().getRechargeMenu() != null);
        click(byText(w.getWindow().getDecorView(), "兑换金币"));
        PropertyExchangeActivity ex = launch(PropertyExchangeActivity.class, nextStarted(PropertyExchangeActivity.class));
        View root = ex.getWindow().getDecorView();
        assertEquals("金券：60", text(ex, R.id.id_owned_gold));

        // 50 of 60 gold: confirm, then the server and both screens show the new totals.
        click(byText(root, "50金券"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要花费50金券兑换金币？", text(confirm, R.id.dialog_message));
        click(confirm.findViewById(R.id.dialog_btn_confirm));
        // Waits for the exchange reply: 60 - 50 leaves 10 gold, and the credits go from 0 to 600.
        waitFor(() -> "金币：600".equals(text(ex, R.id.id_owned_credits)));
        assertEquals(10, server.user(u.mobile).gold());
        assertEquals(600, server.user(u.mobile).credits());
        assertEquals("金券：10", text(ex, R.id.id_owned_gold));
        // The wallet screen, still open under the exchange screen, shows the same new totals.
        assertEquals("10", text(w, R.id.id_gold_ticket_balance));
        assertEquals("600", text(w, R.id.id_game_credit_balance));

        // 100 gold is more than the 10 left: the prompt's confirm opens buying gold instead.
        click(byText(root, "100金券"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A showing dialog that is not the earlier confirm shows the short-balance prompt replaced
        // it.
        assertTrue(prompt.isShowing() && prompt != confirm);
        click(prompt.findViewById(R.id.dialog_btn_confirm));
        assertEquals(2, nextStarted(PropertyExchangeActivity.class).getIntExtra("key_property_exchange_type", 0));
        // Gold stays at 10, so no exchange was sent.
        assertEquals(10, server.user(u.mobile).gold());
    }

    @Test
    public void buyingGoldEndsUnpaidThroughThePlugin() {
        UserInfo u = loginNew();
        MyWalletActivity w = launch(MyWalletActivity.class, intent(MyWalletActivity.class));
        waitFor(() -> PreferenceStore.getInstance().getRechargeMenu() != null);
        click(byText(w.getWindow().getDecorView(), "购买金券"));
        PropertyExchangeActivity ex = launch(PropertyExchangeActivity.class, nextStarted(PropertyExchangeActivity.class));
        // The ¥6 option is the one worth 60 gold, passed on as the string "60".
        click(byText(ex.getWindow().getDecorView(), "¥6"));
        Intent buy = nextStarted(SecurityPayActivity.class);
        assertEquals("60", buy.getStringExtra("key_exchange_gold_value"));
        SecurityPayActivity pay = launch(SecurityPayActivity.class, buy);
        // orderNo is set once the server's order reply arrives; field reads the private field.
        waitFor(() -> field(pay, "orderNo") != null);
        String orderNo = server.lastOrderNo(u.mobile);
        // The pay screen holds the order the server last created for this user.
        assertEquals(orderNo, field(pay, "orderNo"));

        click(pay.findViewById(R.id.id_alipay));
        ShadowActivity payShadow = shadowOf(pay);
        ShadowActivity.IntentForResult[] next = {null};
        // Takes started-for-result intents off the queue until one is for the plugin's
        // PayMethodActivity.
        waitFor(() -> (next[0] = payShadow.getNextStartedActivityForResult()) != null
                && next[0].intent.getComponent().getClassName().equals(PayMethodActivity.class.getName()));
        // The server signed the message the plugin got.
        Map<?, ?> sent = (Map<?, ?>) field(unnamed.PayLauncher.class, "orderParams");
        assertEquals("MD5", sent.get("mhtSignType"));
        assertNotNull(sent.get("mhtSignature"));
        ShadowActivity.IntentForResult order = next[0];
        Map<?, ?> data = (Map<?, ?>) order.intent.getSerializableExtra("PAY_DATA");
        assertEquals(orderNo, data.get("mhtOrderNo"));
        // The ¥6 price reaches the plugin as 600 in mhtOrderAmt.
        assertEquals("600", data.get("mhtOrderAmt"));

        // The plugin screen is built by hand from the intent the pay screen started, since
        // Robolectric doesn't start activities.
        PayMethodActivity plugin = Robolectric.buildActivity(PayMethodActivity.class, order.intent).setup().get();
        View page = plugin.getWindow().getDecorView();
        waitFor(() -> byText(page, "微信") != null);
        String shown = texts(page);
        assertTrue(shown, shown.contains("60金券") && shown.contains(orderNo) && byText(page, "银联") != null);
        View alipay = byText(page, "支付宝");
        assertTrue(alipay instanceof ChannelView);
        alipay.performClick();
        waitFor(plugin::isFinishing);
        // Hands the plugin's result code and intent back to the pay screen as its activity result.
        shadowOf(pay).receiveResult(order.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        idle();
        // dialogText ends each text with "|". The cancel leaves the gold at 0 both on the server
        // and in the local user.
        assertEquals("交易取消|", dialogText());
        assertEquals(0, server.user(u.mobile).gold());
        assertEquals(0, UserManager.getInstance().getUser().gold);
    }

    @Test
    public void recordsListTheAssetLogNewestFirstSignedAndColoured() {
        UserInfo u = loginNew();
        buyGold(u);
        // An exchange of 10 gold for 100 credits straight on the server, so the log holds the
        // recharge plus two exchange entries.
        api(u, "/user/ExchangeLybCredit?rechargeId=c1&lybCredit=100&gold=10");
        PropertyRecordsActivity r = launch(PropertyRecordsActivity.class, intent(PropertyRecordsActivity.class));
        RecyclerView list = (RecyclerView) r.findViewById(R.id.recycler_list_view);
        // Four children: the entry rows checked start at index 1, so child 0 is not one of the
        // log's three entries.
        waitFor(() -> list.getChildCount() == 4);
        int green = r.getResources().getColor(R.color.text_green), red = r.getResources().getColor(R.color.text_red);
        // Newest first: the +100 credits row, then -10 gold, then the oldest entry, the +60 gold
        // recharge.
        assertRow(list.getChildAt(1), "兑换金币", "+100 金币", green);
        assertRow(list.getChildAt(2), "兑换金币", "-10 金券", red);
        assertRow(list.getChildAt(3), "充值", "+60 金券", green);
    }

    @Test
    public void pullReloadsRecordsAndTheHeaderGoesBackUp() {
        UserInfo u = loginNew();
        buyGold(u);
        PropertyRecordsActivity r = launch(PropertyRecordsActivity.class, intent(PropertyRecordsActivity.class));
        RecyclerView list = (RecyclerView) r.findViewById(R.id.recycler_list_view);
        PtrFrameLayout frame = r.findViewById(R.id.id_fragment_pull_refresh);
        // The screen's own first load (an automatic pull) ends with the header back up.
        until(() -> list.getChildCount() == 2 && !frame.isRefreshing() && frame.getContentView().getTop() == 0);
        // Adds two log entries on the server, which only a reload can show.
        api(u, "/user/ExchangeLybCredit?rechargeId=c1&lybCredit=100&gold=10");
        // A finger pulls the list 600 px down in steps, then lifts.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Twelve moves in 50 px steps, from y 150 to 700, all stamped with the same time t: 600 px
        // below the 100 px press.
        for (int y = 150; y <= 700; y += 50) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        // The pull was far enough to start a refresh as soon as the finger lifted.
        assertTrue(frame.isRefreshing());
        until(() -> list.getChildCount() == 4 && !frame.isRefreshing());
        // Idles a second after the refresh ends so the header can scroll back before the content's
        // top is read.
        idleFor(1000);
        assertEquals(0, frame.getContentView().getTop());
    }

    @Test
    public void offlineTapsSayNoNetwork() {
        loginNew();
        offline();
        // Wallet before its menu reply is handled.
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class, intent(MyWalletActivity.class))
                .create().start().resume().get();
        click(byText(w.getWindow().getDecorView(), "购买金券"));
        idle();
        // With no recharge menu, the buy button shows the network error toast and starts nothing.
        assertEquals(w.getString(R.string.network_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        PropertyExchangeActivity ex = launch(PropertyExchangeActivity.class, intent(PropertyExchangeActivity.class));
        // The exchange screen still lists its options offline, but the tap shows the network error
        // toast and no confirm dialog.
        waitFor(() -> byText(ex.getWindow().getDecorView(), "10金券") != null);
        click(byText(ex.getWindow().getDecorView(), "10金券"));
        idle();
        assertEquals(w.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        SecurityPayActivity pay = launchPay("60", "6");
        waitFor(() -> field(pay, "orderNo") != null);
        click(pay.findViewById(R.id.id_union));
        // The union button shows the network error in a dialog, and getPreSignMessage stays null,
        // so nothing went on to be signed.
        assertEquals(w.getString(R.string.network_error_message) + "|", dialogText());
        assertNull(SecurityPayActivity.getPreSignMessage(pay));
    }

    @Test
    public void walletOpensWhenTheServerNoLongerTakesTheLogin() throws Exception {
        loginNew();
        // A login the server no longer takes: its user-only calls answer "log in first" with no data.
        UserManager.getInstance().getUser().accessToken = "expired";
        // The wallet opens with the rejected token.
        MyWalletActivity w = launch(MyWalletActivity.class, intent(MyWalletActivity.class));
        waitFor(() -> PreferenceStore.getInstance().getRechargeMenu() != null);
        // 25 rounds of an idle and a 20 ms sleep give replies about 500 ms of real time to arrive
        // and be handled.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        assertFalse(w.isFinishing());
        // The notes button stays visible: the reply that hides it carried no data.
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_to_note_cards).getVisibility());
    }

    @Test
    public void payWithoutOrderNumberAsksToRetry() throws Exception {
        UserInfo u = loginNew();
        // Not on the gold menu: the server refuses the order.
        SecurityPayActivity pay = launchPay("61", "6");
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        // No order is stored on the server for this user.
        assertNull(server.lastOrderNo(u.mobile));
        click(pay.findViewById(R.id.id_weixin_pay));
        // With no order number, the WeChat button shows the retry dialog, signs nothing and starts
        // no plugin.
        assertEquals("订单产生异常,请退出当前页面重试|", dialogText());
        assertNull(SecurityPayActivity.getPreSignMessage(pay));
        assertNull(shadowOf(pay).getNextStartedActivityForResult());
    }

    @Test
    public void signReplyAfterLeavingThePayPageAsksToRetry() {
        loginNew();
        SecurityPayActivity pay = launchPay("60", "6");
        waitFor(() -> field(pay, "orderNo") != null);
        // The first payment since the app started: the plugin holds no page of an earlier one.
        setStatic(unnamed.PayLauncher.class, "activity", null);
        // The tap asks for a signed message, and the page is finished before the reply arrives.
        click(pay.findViewById(R.id.id_alipay));
        pay.finish();
        waitFor(() -> "商户活动已被销毁，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The late reply shows the destroyed-page toast and starts no plugin.
        assertNull(shadowOf(pay).getNextStartedActivityForResult());
    }

    /** Gives the user 60 gold: an order created by the pay screen, then marked paid by the test. */
    private void buyGold(UserInfo u) {
        SecurityPayActivity pay = launchPay("60", "6");
        waitFor(() -> field(pay, "orderNo") != null);
        // markOrderPaid returns whether it found and marked the order; the page is then closed.
        assertTrue(server.markOrderPaid(server.lastOrderNo(u.mobile)));
        pay.finish();
    }

    private static SecurityPayActivity launchPay(String value, String price) {
        return launch(SecurityPayActivity.class, intent(SecurityPayActivity.class)
                .putExtra("key_exchange_gold_value", value).putExtra("key_exchange_gold_price", price));
    }

    private static void assertRow(View row, String action, String amount, int color) {
        assertEquals(action, text(row, R.id.text_type));
        assertFalse(text(row, R.id.text_time).isEmpty());
        CharSequence a = ((TextView) row.findViewById(R.id.text_amount)).getText();
        assertEquals(amount, a.toString());
        // Only the first foreground span is checked, with its colour green for gains and red for
        // costs.
        ForegroundColorSpan[] spans = ((Spanned) a).getSpans(0, a.length(), ForegroundColorSpan.class);
        assertEquals(color, spans[0].getForegroundColor());
        // The span ends at the space, so only the signed number is coloured; for "+100 金币" that is
        // index 4.
        assertEquals(amount.indexOf(' '), ((Spanned) a).getSpanEnd(spans[0]));
    }

    private static Object field(Object target, String name) {
        try {
            // A Class argument means a static field, which Field.get reads with a null receiver.
            Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            // Wraps any reflection failure in an AssertionError, so a renamed field fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /** A server call as the user, for set-up the wallet screens don't do (through the proxy the test base sets). */
    private static void api(UserInfo u, String pathAndQuery) {
        // Appends the user's parameters with "&" when the path already has a query, as
        // "/Task/Accomplish?taskid=10001&uid=…", and with "?" otherwise.
        String sep = pathAndQuery.contains("?") ? "&" : "?";
        String reply = fetch(BASE + pathAndQuery + sep + "uid=" + u.uid + "&accesstoken=" + u.accessToken);
        // The whole reply is the assertion's message, so a failed set-up call shows what the
        // server answered.
        assertTrue(reply, reply.contains("\"ResultCode\":1"));
    }
}
