/*
 * Robolectric tests for the home screen's web tabs and the web screens they lead to: stored or
 * default menu tabs, race sign-up, my races, role binding, the focus tab, note comments,
 * login-gated links, closed pages and a few header-only screens. No page renders, so each test
 * reads the web view's last loaded URL, fetches that page's HTML from the test server itself, and
 * calls the app's WebViewClient to report the page finished. Links found in that HTML are then
 * tapped, and the next started activity intent is checked. Each test first sets the login state
 * through loginNew or loginWith, then waits with idleFor so the screen's delayed first load runs
 * before any URL is read.
 */
package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.mitanor.esgame.ui.AdWebViewActivity;
import com.mitanor.esgame.ui.MainActivity;
import com.mitanor.esgame.ui.common.CommonWebActvity;
import com.mitanor.esgame.ui.community.PostSubmitActivity;
import com.mitanor.esgame.ui.community.SectionDetailWebActivity;
import com.mitanor.esgame.ui.guess.MatchGuessActivity;
import com.mitanor.esgame.ui.homepage.hotpost.HotPostDetailActivity;
import com.mitanor.esgame.ui.homepage.onlinegame.OnlineGameSignUpActivity;
import com.mitanor.esgame.ui.login.LoginActivity;
import com.mitanor.esgame.ui.mine.MyOnlineGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HomepagePagerAdapter;
import unnamed.NavigationMenuItem;
import unnamed.PreferenceStore;
import unnamed.UserInfo;
import unnamed.UserManager;

/** Home web jobs (jobs-api.md J2, J22-J26, J28, J30, J31): WebViews are Robolectric's, pages are fetched here. */
public class HomeWebJobsTest extends AppTestBase {
    /** The page each web view last finished, as the app asked for it. */
    private final Map<WebView, String> pages = new HashMap<>();

    /**
     * Tabs come from the stored menu in its order. Only the shown tab loads, with the user's uid,
     * token, channel and device parameters appended to the menu URL, and an error prompt reloads
     * the tab when tapped.
     */
    @Test
    public void j2HomeTabsComeFromStoredMenuLoadWhenShownAndRetryAfterError() {
        UserInfo user = loginNew();
        // The strip joins each tab's text with "|", so two entries give "实时|解说|".
        PreferenceStore.getInstance().setNavMenu(Arrays.asList(new NavigationMenuItem("实时", BASE + "/race/mainRace?datatype=2"),
                new NavigationMenuItem("解说", BASE + "/race/mainRace?datatype=1")));
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        idleFor(600);
        ViewGroup strip = main.findViewById(R.id.pager_indicator);
        assertEquals("实时|解说|", texts(strip));
        WebView first = web(main, 0), second = web(main, 1);
        assertTrue(finished(first, BASE + "/race/mainRace?datatype=2&uid=" + user.uid + "&accesstoken=" + user.accessToken
                + "&channel=").contains("&osType=2&proID=107&deviceId="));
        // The second tab stays unloaded until it is picked, which proves tabs load when shown
        // rather than all at once.
        assertNull(url(second));
        // The strip's child 0 is the group of tab views, so child 1 of that group is the second
        // tab.
        click(((ViewGroup) strip.getChildAt(0)).getChildAt(1));
        idleFor(600);
        String url = url(second);
        assertTrue(url, url.startsWith(BASE + "/race/mainRace?datatype=1&uid=" + user.uid));
        // A failed load shows the error prompt; tapping it loads the page again.
        failLoad(second);
        View error = page(main, 1).getView().findViewById(R.id.prompt_view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Blanking the URL first means the check after the tap passes only if the tap really
        // loaded the tab's page again, not if the old URL just remained.
        second.loadUrl("about:blank");
        click(error);
        idleFor(300);
        finished(second, url);
        // The prompt hides only once the reloaded page reports finished.
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * The back button is shown only while the picked page is scrolled to its top.
     */
    @Test
    public void j2BackButtonFollowsTheShownPageAndItsScroll() {
        PreferenceStore.getInstance().setNavMenu(Arrays.asList(new NavigationMenuItem("关注", BASE + "/Focus/Index"),
                new NavigationMenuItem("我的关注", BASE + "/Focus/Index?tab=2")));
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        idleFor(600);
        View back = main.findViewById(R.id.back_btn);
        // The page picked is at its top, so the button shows; scrolling that page down hides it.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.pager_indicator)).getChildAt(0)).getChildAt(1));
        assertEquals(View.VISIBLE, back.getVisibility());
        // A 100-pixel scroll of the picked page is enough to hide the button.
        web(main, 1).scrollTo(0, 100);
        assertEquals(View.GONE, back.getVisibility());
    }

    /**
     * Full sign-up path: the race list's detail link opens the sign-up screen, and confirming
     * takes the fee on the server. Afterwards the screen opens my races and closes.
     */
    @Test
    public void j22RaceDetailLinkOpensSignUpWhichSignsUpOnServerThenOpensMyRaces() {
        // The user starts with 60 credits, so the 50-credit fee leaves 10, which is what the
        // server check below waits for.
        String mobile = loginWith(60, "召唤师甲");
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        idleFor(600);
        // No stored menu: the default tabs, the race list first.
        assertEquals("线上赛|热帖|关注|实时赛况|赛事解说|", texts(main.findViewById(R.id.pager_indicator)));
        WebView list = web(main, 0);
        String detail = link(fetch(finished(list, BASE + "/RaceOnline/RaceOnlineList?uid=")), "/RaceOnline/RaceOnlineDetail?id=1");
        assertTrue(tap(list, detail));
        OnlineGameSignUpActivity signUp = launch(OnlineGameSignUpActivity.class, nextStarted(OnlineGameSignUpActivity.class));
        // The sign-up screen loads the detail URL it was given, with the user parameters added
        // after "&".
        WebView wv = loadedPage(signUp, detail + "&uid=");
        // The page's race data, handed over as the page's script would through the "Android"
        // interface, fills the bottom bar with the deadline.
        pushInfo(wv, raceInfo(1));
        assertTrue(texts(signUp.findViewById(R.id.layout_bottom)).startsWith("报名截止\n"));
        click(signUp.findViewById(R.id.btn_sign_up));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog names the role bound at login.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("召唤师甲"));
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> server.user(mobile).credits() == 10);
        waitFor(() -> dialogText().contains("报名成功,扣除50金币"));
        // The jump to my races is delayed, so two seconds of idling are needed before the next
        // intent and the finishing check.
        idleFor(2000);
        assertEquals(BASE + "/RaceOnline/MyRaceOnline", nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
        assertTrue(signUp.isFinishing());
    }

    /**
     * Checks each refusal in turn on one sign-up screen. A guest is sent to login, a user without
     * a role gets the bind notice, and too few credits give the exchange prompt. A stale open
     * status is refused by the server, and a closed status hides the button.
     */
    @Test
    public void j22SignUpRefusesGuestUnboundRoleShortCreditsStaleAndClosedRaces() {
        String detail = BASE + "/RaceOnline/RaceOnlineDetail?id=1";
        OnlineGameSignUpActivity signUp = launch(OnlineGameSignUpActivity.class, intent(OnlineGameSignUpActivity.class)
                .putExtra("key_jump_detail_url", detail));
        WebView wv = loadedPage(signUp, detail + "&uid=&");
        pushInfo(wv, raceInfo(1));
        click(signUp.findViewById(R.id.btn_sign_up));
        nextStarted(LoginActivity.class);
        // Logged in without a role: the notice offers the bind page.
        String mobile = loginWith(0, null);
        pushInfo(wv, raceInfo(1));
        click(signUp.findViewById(R.id.btn_sign_up));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("去绑定"));
        click(notice.findViewById(R.id.button_confirm));
        assertEquals(BASE + "/UC/BindCharacter", nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
        // A role but fewer credits than the fee: the exchange prompt, nothing sent.
        server.bindRole(mobile, "召唤师乙");
        pushInfo(wv, raceInfo(1));
        click(signUp.findViewById(R.id.btn_sign_up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("金币不足，是否用金券兑换金币？"));
        // A stale page still offering the finished race 2: the server's refusal is shown.
        server.grant(mobile, 0, 100);
        // The app's own user copy must see the 100 credits, or it would stop at the credit prompt
        // again instead of sending the request.
        UserManager.getInstance().updateUser(new Gson().fromJson(server.userJson(mobile), UserInfo.class));
        String closed = raceInfo(2);
        // Race 2 has finished on the server; changing its status from 3 to 2 makes the pushed data
        // claim sign-up is still open.
        pushInfo(wv, closed.replace("\"RaceStatus\":3", "\"RaceStatus\":2"));
        click(signUp.findViewById(R.id.btn_sign_up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> "报名已结束".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves all 100 credits on the server.
        assertEquals(100, server.user(mobile).credits());
        // The finished race's own data: the closed notice and no button.
        pushInfo(wv, closed);
        assertEquals(View.GONE, signUp.findViewById(R.id.btn_sign_up).getVisibility());
        assertTrue(texts(signUp.findViewById(R.id.layout_bottom)).contains("报名已结束"));
    }

    /**
     * My races loads with the user's uid and token, shows the page title in its header and routes
     * each kind of link to its own screen.
     */
    @Test
    public void j23MyOnlineGamesLoadForUserAndRouteLinks() {
        UserInfo user = loginNew();
        MyOnlineGameActivity my = launch(MyOnlineGameActivity.class, intent(MyOnlineGameActivity.class));
        WebView wv = loadedPage(my, BASE + "/RaceOnline/MyRaceOnline?uid=" + user.uid + "&accesstoken=" + user.accessToken);
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "我的线上赛");
        assertTrue(texts(my.mHeaderView).contains("我的线上赛"));
        assertTrue(tap(wv, link(fetch(pages.get(wv)), "/RaceOnline/RaceOnlineList")));
        Intent next = nextStarted(MainActivity.class);
        // A race-list link goes back to the main screen's first tab, carrying the link's path in
        // key_data.
        assertEquals(0, next.getIntExtra("extra_to_index", -1));
        assertEquals("/RaceOnline/RaceOnlineList", next.getStringExtra("key_data"));
        assertTrue(tap(wv, BASE + "/TurnCenter/RaceguessAndTeamInfo?id=1"));
        assertEquals("1", nextStarted(MatchGuessActivity.class).getStringExtra("key_match_id"));
        String team = link(fetch(BASE + "/Focus/Index"), "/Focus/Team_Focus");
        assertTrue(tap(wv, team));
        assertEquals(team, nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
        // Another page's link to my races closes this screen and opens a new one.
        assertTrue(tap(wv, BASE + "/RaceOnline/RaceOnlineDetail?id=1"));
        CommonWebActvity web = launch(CommonWebActvity.class, nextStarted(CommonWebActvity.class));
        assertTrue(tap(byClass(web.getWindow().getDecorView(), WebView.class), BASE + "/RaceOnline/MyRaceOnline"));
        idle();
        nextStarted(MyOnlineGameActivity.class);
        assertTrue(my.isFinishing());
    }

    /**
     * On the bind page a needLogin link loads in the same web view, and loading it binds the role
     * "召唤师" plus the uid on the server. Other bind links also stay in place, with the user
     * parameters appended after their own query.
     */
    @Test
    public void j24BindPageKeepsLinksInPlaceAndItsRoleLinkBinds() {
        String mobile = loginWith(0, null);
        UserInfo user = UserManager.getInstance().getUser();
        CommonWebActvity bind = launch(CommonWebActvity.class, intent(CommonWebActvity.class)
                .putExtra("key_jump_detail_url", BASE + "/UC/BindCharacter"));
        WebView wv = loadedPage(bind, BASE + "/UC/BindCharacter?uid=" + user.uid + "&accesstoken=" + user.accessToken + "&");
        String role = link(fetch(pages.get(wv)), "needLogin=YES");
        assertTrue(tap(wv, role));
        assertEquals(role, url(wv));
        // The app only loads the URL; fetching it here is what makes the server perform the bind.
        fetch(role);
        assertEquals("召唤师" + user.uid, server.user(mobile).role());
        assertTrue(tap(wv, BASE + "/UC/BindCharacter?role=abc"));
        assertTrue(url(wv).startsWith(BASE + "/UC/BindCharacter?role=abc&uid=" + user.uid));
        // No activity is started by any of these links.
        assertNull(nextStarted());
    }

    /**
     * A logged-out tap on a focus link starts login. The link opens only after login, once the tab
     * has reloaded with the user's parameters.
     */
    @Test
    public void j25FocusTabLinksWaitForLoginThenOpen() {
        WebView focus = homeTab(2);
        String html = fetch(finished(focus, BASE + "/Focus/Index?uid=&accesstoken=&"));
        String myFocus = link(html, "/UC/MyFocus"), team = link(html, "/Focus/Team_Focus");
        assertTrue(tap(focus, myFocus));
        nextStarted(LoginActivity.class);
        UserInfo user = loginNew();
        finished(focus, BASE + "/Focus/Index?uid=" + user.uid + "&");
        assertEquals(myFocus, nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
        // The agent also reloads the tab, so with that refresh pending the WebView is not told the link was taken.
        tap(focus, team);
        finished(focus, BASE + "/Focus/Index?uid=" + user.uid + "&");
        assertEquals(team, nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
        assertTrue(tap(focus, BASE + "/TurnCenter/RaceguessAndTeamInfo?id=3"));
        assertEquals("3", nextStarted(MatchGuessActivity.class).getStringExtra("key_match_id"));
    }

    /**
     * A comment is sent trimmed, stored on the server, shown by the refreshed page and cleared
     * from the input. It also completes the day's comment task, whose reward is 5 credits from 0.
     */
    @Test
    public void j26NoteCommentIsStoredPageRefreshedAndDailyTaskDone() {
        String mobile = loginWith(0, null);
        WebView notes = homeTab(1);
        String detail = link(fetch(finished(notes, BASE + "/Note/Index?uid=")), "/Note/Detail?noteId=1");
        assertTrue(tap(notes, detail));
        HotPostDetailActivity post = launch(HotPostDetailActivity.class, nextStarted(HotPostDetailActivity.class));
        WebView wv = loadedPage(post, detail + "&uid=");
        EditText input = post.findViewById(R.id.commentInput);
        input.setText("  好比赛，加油！ ");
        // The send button is the input's sibling at index 1 in the same parent.
        click(((ViewGroup) input.getParent()).getChildAt(1));
        // The app refreshes the page by loading the page's own refresh script rather than
        // reloading its URL.
        waitFor(() -> "javascript:refresh();".equals(url(wv)));
        assertTrue(server.comments(1).contains("好比赛，加油！"));
        assertTrue(fetch(detail).contains("好比赛，加油！"));
        assertEquals("", input.getText().toString());
        // J30: the comment completes the day's comment task, whose reward the app picks up.
        waitFor(() -> server.user(mobile).credits() == 5);
        waitFor(() -> UserManager.getInstance().getUser().lybCredits == 5);
    }

    /**
     * "  加 油 " has two non-space characters, under the five needed, so it is refused locally. A
     * long enough comment while logged out goes to login instead, and neither reaches the server.
     */
    @Test
    public void j26CommentRefusedWhenShortOrLoggedOut() {
        HotPostDetailActivity post = launch(HotPostDetailActivity.class, intent(HotPostDetailActivity.class)
                .putExtra("key_jump_detail_url", BASE + "/Note/Detail?noteId=2"));
        EditText input = post.findViewById(R.id.commentInput);
        View issue = ((ViewGroup) input.getParent()).getChildAt(1);
        input.setText("  加 油 ");
        click(issue);
        assertEquals("请输入至少5个非空字符的评论", ShadowToast.getTextOfLatestToast());
        input.setText("五个字以上的评论");
        click(issue);
        nextStarted(LoginActivity.class);
        assertTrue(server.comments(2).isEmpty());
    }

    /**
     * A needLogin link starts login and waits. After login the page reloads with the user's
     * parameters and no longer carries the flag, and a plain link opens a new web screen.
     */
    @Test
    public void j28NeedLoginLinkWaitsForLoginThenLoadsAndPlainLinksOpenNewPages() {
        CommonWebActvity web = launch(CommonWebActvity.class, intent(CommonWebActvity.class)
                .putExtra("key_jump_detail_url", BASE + "/UC/MyFocus"));
        WebView wv = loadedPage(web, BASE + "/UC/MyFocus?uid=&");
        String needLogin = link(fetch(pages.get(wv)), "needLogin=YES");
        assertTrue(tap(wv, needLogin));
        nextStarted(LoginActivity.class);
        UserInfo user = loginNew();
        assertFalse(fetch(finished(wv, BASE + "/UC/MyFocus?uid=" + user.uid + "&accesstoken=" + user.accessToken)).contains("needLogin"));
        String plain = BASE + "/Focus/MyFocusTeam_Matches";
        assertTrue(tap(wv, plain));
        assertEquals(plain, nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
    }

    /**
     * The login flag may sit in the fragment; once logged in, the link's page loads without the
     * fragment, with the user parameters added as a query.
     */
    @Test
    public void j28LoginFlagOutsideTheQueryWaitsForLoginThenLoadsThePage() {
        CommonWebActvity web = launch(CommonWebActvity.class, intent(CommonWebActvity.class)
                .putExtra("key_jump_detail_url", BASE + "/Note/Index"));
        WebView wv = loadedPage(web, BASE + "/Note/Index?uid=&");
        // The flag in the link's fragment: the page without it loads once logged in.
        assertTrue(tap(wv, BASE + "/Note/Detail#needLogin=YES"));
        nextStarted(LoginActivity.class);
        UserInfo user = loginNew();
        finished(wv, BASE + "/Note/Detail?uid=" + user.uid + "&");
    }

    /**
     * With no network the first refresh fails at once and shows the error prompt, yet links still
     * open their own screens.
     */
    @Test
    public void j28LinkAfterARefreshWithoutNetworkOpensItsOwnPage() {
        CommonWebActvity web = launch(CommonWebActvity.class, intent(CommonWebActvity.class)
                .putExtra("key_jump_detail_url", BASE + "/Note/Index"));
        offline();
        idleFor(600);
        // The first refresh failed at once; the page's links still open their own screens.
        assertEquals(View.VISIBLE, web.findViewById(R.id.prompt_view_error).getVisibility());
        String plain = BASE + "/Focus/MyFocusTeam_Matches";
        assertTrue(tap(byClass(web.getWindow().getDecorView(), WebView.class), plain));
        assertEquals(plain, nextStarted(CommonWebActvity.class).getStringExtra("key_jump_detail_url"));
    }

    /**
     * After the screen is destroyed its web view is destroyed, and later logins and logouts no
     * longer change its URL.
     */
    @Test
    public void j28ClosedPageReleasesItsWebViewAndNoLongerFollowsLogins() {
        ActivityController<CommonWebActvity> closed = Robolectric.buildActivity(CommonWebActvity.class,
                intent(CommonWebActvity.class).putExtra("key_jump_detail_url", BASE + "/Note/Index")).setup();
        WebView wv = byClass(closed.get().getWindow().getDecorView(), WebView.class);
        closed.get().finish();
        closed.pause().stop().destroy();
        // The page's first refresh, still pending when it closed, runs into the released agent.
        idleFor(600);
        assertTrue(shadowOf(wv).wasDestroyCalled());
        String last = url(wv);
        loginNew();
        UserManager.getInstance().logout();
        assertEquals(last, url(wv));
    }

    /**
     * The section and post screens show their header text; the launch ad screen loads its URL, and
     * back from it opens the main screen and finishes the ad.
     */
    @Test
    public void j31SectionDetailPostSubmitAndLaunchAdScreensShowContent() {
        SectionDetailWebActivity section = launch(SectionDetailWebActivity.class, intent(SectionDetailWebActivity.class)
                .putExtra("title", "版块详情"));
        WebView wv = loadedPage(section, "https://www.baidu.com?uid=");
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "百度");
        // The header keeps the title from the intent, not the title the page reports.
        assertTrue(texts(section.mHeaderView).contains("版块详情"));
        assertTrue(texts(launch(PostSubmitActivity.class, intent(PostSubmitActivity.class)).mHeaderView).contains("发帖|发布"));
        AdWebViewActivity ad = launch(AdWebViewActivity.class, intent(AdWebViewActivity.class)
                .putExtra("key_lauch_jump_to_ad", BASE + "/Note/Index"));
        loadedPage(ad, BASE + "/Note/Index?uid=");
        ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        nextStarted(MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    // ---- helpers ----

    /** Registers a user with these credits and role on the server and logs it in. */
    private static String loginWith(int credits, String role) {
        // A fresh mobile number is registered and credited on the server, and the server's own
        // user JSON is what the app logs in with, so uid and token match the server.
        String mobile = newMobile();
        server.register(mobile);
        server.grant(mobile, 0, credits);
        if (role != null) {
            server.bindRole(mobile, role);
        }
        UserManager.getInstance().login(new Gson().fromJson(server.userJson(mobile), UserInfo.class));
        return mobile;
    }

    /** Lets the screen's delayed first refresh run; its web view must have loaded a URL with this start. */
    private WebView loadedPage(Activity activity, String start) {
        // 600 ms covers the screen's delayed first load; the first WebView found in the window is
        // taken as the page.
        idleFor(600);
        WebView wv = byClass(activity.getWindow().getDecorView(), WebView.class);
        finished(wv, start);
        return wv;
    }

    /** Asserts the web view's last load starts so, tells the app that page finished and gives its URL. */
    private String finished(WebView wv, String start) {
        String url = url(wv);
        // Passing the URL as the message shows what was actually loaded when the prefix does not
        // match; a null URL fails here.
        assertTrue(url, url != null && url.startsWith(start));
        shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
        // Idling lets whatever the app does on page finish run before the caller checks anything.
        idle();
        // Kept so tests can fetch the exact page the view finished, query and all.
        pages.put(wv, url);
        return url;
    }

    /** The race page's applyInfo as the server makes it for the current user. */
    private static String raceInfo(int race) {
        // The detail page is fetched with the current user's uid and token, when logged in, so its
        // applyInfo matches what that user would see.
        UserInfo u = UserManager.getInstance().getUser();
        // The lazy match stops at the first "};" and, as "." skips newlines, needs the object on
        // one line.
        Matcher m = Pattern.compile("var applyInfo = (\\{.*?\\});").matcher(fetch(BASE + "/RaceOnline/RaceOnlineDetail?id=" + race
                + (u == null ? "" : "&uid=" + u.uid + "&accesstoken=" + u.accessToken)));
        assertTrue(m.find());
        return m.group(1);
    }

    /** The sign-up page answering ApplyInfo() through the "Android" interface. */
    private static void pushInfo(WebView wv, String json) {
        ((OnlineGameSignUpActivity.SignUpInfoWebInterface) shadowOf(wv).getJavascriptInterface("Android")).getInfo(json);
        idle();
    }

    private static Fragment page(MainActivity main, int i) {
        // The pager adapter gives the fragment for each tab index.
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((HomepagePagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Opens the main screen and taps this home tab in the pager strip; gives the tab's web view. */
    private static WebView homeTab(int i) {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        idleFor(600);
        // The strip's child 0 holds the tab views; tapping child i picks that tab, and the second
        // wait lets its delayed load run.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.pager_indicator)).getChildAt(0)).getChildAt(i));
        idleFor(600);
        return web(main, i);
    }

    private static WebView web(MainActivity main, int i) {
        return byClass(page(main, i).getView(), WebView.class);
    }

    private static void failLoad(WebView wv) {
        // A proxy request answers false to every boolean query and null to all others, and the
        // error itself is null; this is enough for the app to show its error prompt.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                HomeWebJobsTest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) ->
                        m.getReturnType() == boolean.class ? false : null), null);
        idle();
    }

    private static String link(String html, String part) {
        // The part is quoted so "?" and "=" match literally; the first href containing it is
        // returned, with the part as the failure message.
        Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(html);
        assertTrue(part, m.find());
        return m.group(1);
    }
}
