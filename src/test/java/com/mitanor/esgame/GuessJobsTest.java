package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;
import com.mitanor.esgame.ui.guess.MatchResultActivity;
import com.mitanor.esgame.ui.login.LoginActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.SignResponse;
import unnamed.UserInfo;
import unnamed.UserManager;

/** Guess jobs J17-J21: guess list, my guesses, match detail and vote, bet, match result. */
public class GuessJobsTest extends AppTestBase {

    /** J17: the guess tab loads the list with the user's params; a match link needs login, then opens the match. */
    @Test
    public void guessTabOpensMatchFromList() {
        UserInfo user = loginNew();
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // Tab 1 is the guess tab, the one whose fragment webView() reads.
        MainActivity.getTabHost(main).setCurrentTab(1);
        WebView web = webView(main, R.id.webview);
        String list = loaded(web);
        // The user's uid and access token travel as query parameters.
        assertTrue(list, list.startsWith(BASE + "/Guess/GuessList?uid=" + user.uid + "&accesstoken=" + user.accessToken));

        // The page's own link to the first match.
        Matcher m = Pattern.compile("href=\"([^\"]*RaceguessAndTeamInfo\\?id=(\\d+))\"").matcher(fetch(list));
        assertTrue(m.find());
        // Logging out reloads the page, and the test waits for that reload before tapping.
        UserManager.getInstance().logout();
        loaded(web);
        // Drops any start queued so far, so the checks below see only the tap's.
        nextStarted();
        // True means the app took the link over instead of letting the web view load it.
        assertTrue(tap(web, m.group(1)));
        nextStarted(LoginActivity.class);
        // Exactly one start: the login screen, and not the match as well.
        assertEquals(null, nextStarted());

        loginNew();
        assertTrue(tap(web, m.group(1)));
        Intent started = nextStarted(MatchGuessActivity.class);
        assertEquals(m.group(2), started.getStringExtra("key_match_id"));
    }

    /** J18: my guesses loads the user's list, reloads on login and logout, and "go guess" opens the guess tab. */
    @Test
    public void myGuessesReloadsOnLoginAndLogoutAndGoesToGuessTab() {
        // Built without launch because the test needs the controller for newIntent. It is
        // therefore not in the list that dropSingletons closes.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = ctl.get();
        MainActivity.getTabHost(main).setCurrentTab(1);
        idleFor(100);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        WebView web = webView(main, R.id.fragment_webview);
        String url = loaded(web);
        // Logged out, uid and accesstoken are sent empty.
        assertTrue(url, url.startsWith(BASE + "/Guess/MyGuessList?uid=&accesstoken="));

        UserInfo user = loginNew();
        // until runs at least one round, which lets the reload triggered by the login happen
        // before the URL is read.
        url = loaded(web);
        assertTrue(url, url.startsWith(BASE + "/Guess/MyGuessList?uid=" + user.uid + "&"));
        // Fetched while this user is logged in. Its link is reused below after a second user has
        // logged in.
        String page = fetch(url);
        assertTrue(page, page.contains("还没有竞猜记录"));
        UserManager.getInstance().logout();
        url = loaded(web);
        assertTrue(url, url.startsWith(BASE + "/Guess/MyGuessList?uid=&"));

        loginNew();
        loaded(web);
        Matcher m = Pattern.compile("href=\"([^\"]*GotoGuess)\"").matcher(page);
        assertTrue(m.find());
        assertTrue(tap(web, m.group(1)));
        Intent started = nextStarted(MainActivity.class);
        // Delivered to the running MainActivity instead of building a second one.
        ctl.newIntent(started);
        idleFor(100);
        // The pager goes back to page 0 while the guess tab stays selected.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, MainActivity.getTabHost(main).getCurrentTab());
    }

    /** J19: the match screen shows the server's match, odds, topics and options; a support vote counts once. */
    @Test
    public void matchScreenShowsDetailAndVotesOnce() {
        loginNew();
        // The count is read from the server, so the check holds whatever the count was before.
        JsonObject before = api("/guess/GetGuessDetailByMatchId?matchId=1").getAsJsonObject("RG").getAsJsonObject("match");
        int supA = before.get("supportANum").getAsInt();
        MatchGuessActivity activity = openMatch("1");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Match row, then two topics of two options each.
        assertEquals(7, list.getAdapter().getItemCount());
        String shown = texts(list);
        for (String s : new String[] {"Azure\n赔率 1.85", "Crimson\n赔率 1.95", "首条小龙", "总击杀数", "大于25.5", "赔率 1.90"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.item_home_bet_wide).isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.item_status).getVisibility());
        // Child 1 is the first topic's header, and child 2 its first option.
        assertTrue(list.getChildAt(2).findViewById(R.id.item_bet).isEnabled());

        View vote = row.findViewById(R.id.item_home_bet);
        click(vote);
        // The vote button is switched off once the vote's reply has landed.
        until(() -> !vote.isEnabled());
        assertEquals(supA + 1, api("/guess/GetGuessDetailByMatchId?matchId=1").getAsJsonObject("RG")
                .getAsJsonObject("match").get("supportANum").getAsInt());
        assertEquals((supA + 1) + "人支持", text(row, R.id.item_home_odds));
        // The other side's button stops taking taps too, so a match takes one vote only.
        assertFalse(row.findViewById(R.id.item_away_bet).isClickable());

        // Reopened, the screen knows the vote: the voted button stays off.
        View again = openMatch("1").<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0);
        assertFalse(again.findViewById(R.id.item_home_bet).isEnabled());
    }

    /** J19: a closed match disables every bet and marks the winner; a match without guessing says so; an unknown one shows the error. */
    @Test
    public void closedAndNoGuessMatchesDisableBetting() {
        RecyclerView closed = openMatch("2").findViewById(R.id.recyclerView);
        View row = closed.getChildAt(0);
        assertFalse(row.findViewById(R.id.item_home_bet_wide).isEnabled());
        assertFalse(row.findViewById(R.id.item_away_bet_wide).isEnabled());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_status).getVisibility());
        assertEquals("2 : 1", text(row, R.id.item_score));
        assertEquals(View.VISIBLE, closed.getChildAt(1).findViewById(R.id.item_guess_hint).getVisibility());
        assertFalse(closed.getChildAt(2).findViewById(R.id.item_bet).isEnabled());
        // The winning option carries the dice icon in front of its name.
        assertEquals("   Jade", text(closed.getChildAt(2), R.id.item_title));

        RecyclerView none = openMatch("3").findViewById(R.id.recyclerView);
        View row3 = none.getChildAt(0);
        assertEquals("本场比赛无竞猜", text(row3, R.id.item_status));
        assertEquals("Ember", text(row3, R.id.item_home_team));
        assertFalse(row3.findViewById(R.id.item_home_bet_wide).isEnabled());
        // Only the match row: a match without guessing has no topics.
        assertEquals(1, none.getAdapter().getItemCount());

        // An unknown match shows the error prompt and ends the pull, so that a refresh can pull again.
        MatchGuessActivity missing = openMatch("99");
        assertEquals(View.VISIBLE, missing.findViewById(R.id.prompt_view_error).getVisibility());
        // The error can show before the pull's scroll ends; the fake clock has to move for
        // FrameScroller's steps.
        until(() -> !missing.<PtrFrameLayout>findViewById(R.id.match_guess_ptr).isRefreshing());
        // The situation tab's refresh asks again through the listener it already has.
        MatchGuessActivity.getTabHost(missing).setCurrentTab(1);
        Fragment situation = MatchGuessActivity.getFragments(missing)[1];
        until(() -> situation.getView() != null
                && situation.getView().findViewById(R.id.prompt_view_error).getVisibility() == View.VISIBLE);
        // An unchanged count after the refresh shows that the existing listener was reused and no
        // new one was added.
        int listeners = MatchGuessActivity.getGuessListeners(missing).size();
        click(situation.getView().findViewById(R.id.btn_refresh));
        assertEquals(listeners, MatchGuessActivity.getGuessListeners(missing).size());
    }

    /** J20: a good bet takes the credits on the server and on screen and completes the daily bet task. */
    @Test
    public void betTakesCreditsAndCompletesTask() {
        String mobile = signedInUserWithCredits();
        MatchGuessActivity activity = openMatch("1");
        click(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_home_bet_wide));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您现在有  10  金币可以使用", text(dialog.findViewById(android.R.id.content), R.id.btn_bt));

        // The balance the app holds after each change: the bet's own deduction, then the refresh after the task.
        List<Integer> seen = new ArrayList<>();
        // Records the balance after each user action, in the order the changes happen.
        UserManager.getInstance().addActionListener((action, r) -> seen.add(UserManager.getInstance().getUser().lybCredits));
        ((TextView) dialog.findViewById(R.id.bet_count)).setText("4");
        click(dialog.findViewById(R.id.btn_bet));
        // 10 - 4, then the bet task's reward of 5.
        until(() -> server.user(mobile).credits() == 11 && seen.contains(11));
        assertEquals(Arrays.asList(6, 11), seen);
        assertFalse(dialog.isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下注成功"));
        click(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_away_bet_wide));
        // The same dialog object is shown again for the next bet, now holding the new balance.
        assertEquals("您现在有  11  金币可以使用", text(dialog.findViewById(android.R.id.content), R.id.btn_bt));
        String bets = fetch(BASE + "/Guess/MyGuessList?uid=" + server.user(mobile).uid() + "&accesstoken=" + server.user(mobile).token());
        assertTrue(bets, bets.contains("Azure 胜 · 4"));
    }

    /** J20: logged out a bet asks for login; empty, zero and over-balance amounts are refused; a server refusal or error is shown. */
    @Test
    public void badBetsAreRefused() {
        // No login here, so the option tap has to ask for one.
        MatchGuessActivity activity = openMatch("1");
        View option = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.item_bet);
        click(option);
        nextStarted(LoginActivity.class);
        // Logged out, no bet dialog is built at all.
        assertEquals(null, ShadowDialog.getLatestDialog());

        String mobile = signedInUserWithCredits();
        click(option);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView amount = dialog.findViewById(R.id.bet_count);
        View bet = dialog.findViewById(R.id.btn_bet);
        // Each case is refused on the device; 11 is one more than the 10 credits.
        String[][] cases = {{"", "请输入投注的金币数"}, {"0", "投注的金币数不能为0!"}, {"11", "金币不足!请充值"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            click(bet);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused amounts reached the server.
        assertEquals(10, server.user(mobile).credits());

        // The screen thinks there is more than the server has: the server's message is shown, nothing is taken.
        UserManager.getInstance().setAmount(50);
        amount.setText("20");
        click(bet);
        until(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(bet.isEnabled());
        // A bet the server refuses leaves the local balance as it was.
        assertEquals(50, UserManager.getInstance().getUser().lybCredits);
        assertEquals(10, server.user(mobile).credits());

        // An HTTP error says the bet failed and leaves the button to try again.
        server.failNext("/guess/GuessBetting", 500);
        amount.setText("5");
        click(bet);
        until(() -> "投注失败，发生异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bet.isEnabled());
        assertEquals(10, server.user(mobile).credits());
    }

    /** J21: a match in the situation list opens its result: scores, one segment per round, five players' KDA; a failed load can be retried. */
    @Test
    public void situationMatchOpensResultWithRounds() {
        MatchGuessActivity activity = openMatch("1");
        MatchGuessActivity.getTabHost(activity).setCurrentTab(1);
        // The list exists only once the situation fragment has inflated and set its adapter.
        until(() -> activity.findViewById(R.id.guess_list) != null
                && activity.<ExpandableListView>findViewById(R.id.guess_list).getExpandableListAdapter() != null);
        ExpandableListView list = activity.findViewById(R.id.guess_list);
        // Rows are bound only after layout, and getChildAt reads bound rows.
        layout(activity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("LPL 春季赛") && shown.contains("全球邀请赛"));
        // Group 0 holds matches 1 and 2: the second child is Jade 2:1 Onyx.
        int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        // Flat positions count group headers; getChildAt indexes on-screen rows, hence the first
        // visible position is subtracted.
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        String start = api("/guess/GetGuessDetailByMatchId?matchId=1").getAsJsonArray("MatchSituation").get(0).getAsJsonObject()
                .getAsJsonArray("matchList").get(1).getAsJsonObject().get("startTime").getAsString();
        assertEquals("Jade 2 1 Onyx", text(child, R.id.home_name) + " " + text(child, R.id.home_score) + " "
                + text(child, R.id.away_score) + " " + text(child, R.id.away_name));
        // Characters 5–9 of a year/month/day start time are the month and day, with '-' for '/'.
        // The year follows on a second line.
        assertEquals(start.substring(5, 10).replace('/', '-') + "\n" + start.substring(0, 4), text(child, R.id.date));
        // performItemClick goes around click(), so the debounce has to be lifted here.
        allowTap();
        list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
        Intent started = nextStarted(MatchResultActivity.class);
        assertEquals("2", started.getStringExtra("key_match_id"));

        MatchResultActivity result = launch(MatchResultActivity.class, started);
        RadioGroup segments = result.findViewById(R.id.segment);
        until(() -> segments.getChildCount() > 0);
        layout(result);
        JsonObject data = api("/Race/GetMatchDetailById?id=2");
        // One segment per round in the server's data for match 2.
        assertEquals(3, segments.getChildCount());
        assertEquals("2", text(result, R.id.score_kda));
        assertEquals("1", text(result, R.id.match_name));
        assertEquals("Jade", text(result, R.id.team_level));
        assertEquals("Onyx", text(result, R.id.score_text));
        // The first and last of the three rounds.
        for (int round : new int[] {0, 2}) {
            segments.check(segments.getChildAt(round).getId());
            // Laid out again after switching segments, so the list binds the chosen round's rows.
            layout(result);
            JsonObject r = data.getAsJsonArray("rounds").get(round).getAsJsonObject();
            assertEquals(r.getAsJsonObject("TeamA").get("teamKill").getAsString(), text(result, R.id.score_kda_detail));
            assertEquals(r.getAsJsonObject("TeamB").get("teamKill").getAsString(), text(result, R.id.score_kda_detail_value));
            ListView rows = result.findViewById(R.id.match_result);
            String[] titles = {"上单KDA", "中单KDA", "打野KDA", "射手KDA", "辅助KDA"};
            for (int i = 0; i < 5; i++) {
                // Row 0 is not a player row; players start at row 1.
                View item = rows.getChildAt(i + 1);
                JsonObject a = r.getAsJsonObject("TeamA").getAsJsonArray("teamMemberList").get(i).getAsJsonObject();
                JsonObject b = r.getAsJsonObject("TeamB").getAsJsonArray("teamMemberList").get(i).getAsJsonObject();
                assertEquals(titles[i], text(item, R.id.scores_title));
                assertEquals(a.get("memberName").getAsString(), text(item, R.id.result_first_label));
                assertEquals(a.get("KDA").getAsString(), text(item, R.id.result_first_score));
                assertEquals(b.get("memberName").getAsString(), text(item, R.id.result_second_label));
                assertEquals(b.get("KDA").getAsString(), text(item, R.id.result_second_score));
                // Team A on the left as in the header: its label left of the title, its image in the left logo.
                assertTrue(x(item, R.id.item_home_logo) < x(item, R.id.result_first_label)
                        && x(item, R.id.result_first_label) < x(item, R.id.scores_title)
                        && x(item, R.id.scores_title) < x(item, R.id.result_second_label));
                assertEquals(a.get("memberImg").getAsString(), imageAsked(item.findViewById(R.id.item_home_logo)));
                assertEquals(b.get("memberImg").getAsString(), imageAsked(item.findViewById(R.id.item_away_logo)));
            }
        }

        // A failed load shows the error prompt, whose refresh button loads the result.
        server.failNext("/Race/GetMatchDetailById", 500);
        // The failure is armed before launch, so the screen's first load fails.
        MatchResultActivity failed = launch(MatchResultActivity.class, started);
        until(() -> failed.findViewById(R.id.prompt_view_error).getVisibility() == View.VISIBLE);
        click(failed.findViewById(R.id.btn_refresh));
        // The refresh's reload shows all three rounds again.
        until(() -> failed.<RadioGroup>findViewById(R.id.segment).getChildCount() == 3);
    }

    // ---- helpers ----

    /** A view's left edge in its window. */
    private static int x(View row, int id) {
        // getLocationInWindow fills [x, y].
        int[] at = new int[2];
        row.findViewById(id).getLocationInWindow(at);
        return at[0];
    }

    /** A fresh logged-in user who checked in through the app's call: 10 credits on the server and on screen. */
    private String signedInUserWithCredits() {
        UserInfo user = loginNew();
        UserManager.getInstance().signIn(new Callback<SignResponse>() {
            @Override
            public void onResponse(Call<SignResponse> call, Response<SignResponse> response) {
                UserManager.getInstance().setAmount(response.body().data.lybCredits);
            }

            @Override
            public void onFailure(Call<SignResponse> call, Throwable t) {
            }
        });
        // A new user's check-in leaves 10 credits, and the callback above copies them onto the
        // screen.
        until(() -> UserManager.getInstance().getUser().lybCredits == 10);
        return user.mobile;
    }

    private MatchGuessActivity openMatch(String id) {
        Intent i = intent(MatchGuessActivity.class).putExtra("key_match_id", id);
        MatchGuessActivity activity = launch(MatchGuessActivity.class, i);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for either rows or the error prompt, so an unknown id also returns.
        until(() -> list.getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.prompt_view_error).getVisibility() == View.VISIBLE);
        layout(activity);
        return activity;
    }

    /** Measures and lays out the window so list views bind their rows. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // 480 × 4000 px, tall enough for every row of these lists to be bound at once.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
    }

    private static WebView webView(MainActivity main, int id) {
        // Lets the tab's delayed set-up run before the fragment's view is read.
        idleFor(600);
        Fragment guess = MainActivity.getTabFragments(main)[1];
        return (WebView) guess.getView().findViewById(id);
    }

    /** The URL the web view was last told to load, once the page has finished as a device would report it. */
    private static String loaded(WebView web) {
        until(() -> url(web) != null);
        // Robolectric never finishes pages by itself; the app's page-finished handling runs only
        // when called here.
        shadowOf(web).getWebViewClient().onPageFinished(web, url(web));
        return url(web);
    }

    private static JsonObject api(String path) {
        // The server's replies carry their payload under "Data".
        return new Gson().fromJson(fetch(BASE + path), JsonObject.class).getAsJsonObject("Data");
    }
}
