/*
 * Stand-in for the app's backend: its web pages as plain HTML made from the store's data. A page knows its user from
 * the uid + accesstoken query params, links with the URLs the app intercepts and has the JS functions the app calls:
 * shareInfo() (answers through CornClient.getInfo), refresh(), and on the race detail page ApplyInfo() (answers
 * through Android.getInfo with the race registration).
 */
package com.mitanor.esgame.server;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.*;

import static com.mitanor.esgame.server.Store.BASE;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Pages {
    private static final Gson SCRIPT_JSON = new Gson();
    private final Store s;

    Pages(Store store) { s = store; }

    /** The page for a lower-case path, or null when there is none. */
    String render(String path, Map<String, String> q, Store.UserRecord u) {
        switch (path) {
            case "/raceonline/raceonlinelist": return raceList();
            case "/raceonline/raceonlinedetail": return raceDetail(s.races.get((int) Store.num(q.get("id"))), u);
            case "/raceonline/myraceonline": return myRaces(u);
            case "/note/index": return noteList();
            case "/note/detail": return noteDetail(s.notes.get((int) Store.num(q.get("noteid"))));
            case "/focus/index": return focusIndex(u);
            case "/focus/team_focus": return teamFocus(u, q.get("teamid"), q.containsKey("cancel"));
            case "/uc/myfocus": return myFocus(u);
            case "/focus/myfocusteam_matches": return teamMatches(u, q.get("teamid"));
            case "/guess/guesslist":
            case "/guess/gotoguess": return page("竞猜", "/Guess/GuessList", matchLinks(s.matches.values(), true), "");
            case "/guess/myguesslist": return myGuesses(u);
            case "/uc/bindcharacter": return bind(u, q.get("role"));
            case "/uc/agreementandroid": return page("用户协议", "/UC/AgreementAndroid", "<p>欢迎使用本应用。注册即表示您同意遵守社区规范，"
                    + "不发布违法、侵权或骚扰内容；虚拟货币（金券、金币）仅用于站内服务，不可兑换为现金。</p>", "");
            case "/race/mainrace": return mainRace(q.get("datatype"));
            default: return null;
        }
    }

    private String raceList() {
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Race r : s.races.values()) {
            b.append("<li>").append(a("/RaceOnline/RaceOnlineDetail?id=" + r.id, r.name)).append("<br>比赛时间 ").append(r.time)
                    .append(" · 报名费 ").append(r.fee).append(Store.CREDITS).append(" · ").append(r.status == 2 ? "报名中" : "已结束")
                    .append(" · 已报名 ").append(r.entrants.size()).append(" 人</li>");
        }
        return page("线上赛", "/RaceOnline/RaceOnlineList", b + "</ul>", "");
    }

    private String raceDetail(Store.Race r, Store.UserRecord u) {
        if (r == null) return page("线上赛", "/RaceOnline/RaceOnlineList", "<p>比赛不存在</p>", "");
        String body = "<h4>" + esc(r.name) + "</h4><p>比赛时间 " + r.time + "</p><p>报名截止 " + r.end + "</p><p>报名费 " + r.fee
                + Store.CREDITS + "</p><p>状态：" + (r.status == 2 ? "报名中" : "已结束") + "，已报名 " + r.entrants.size() + " 人</p>"
                + (u == null ? "" : "<p>我的角色：" + (u.role.isEmpty() ? "未绑定 " + a("/UC/BindCharacter", "去绑定") : esc(u.role))
                + (r.entrants.contains(u.uid) ? "（已报名）" : "") + "</p>");
        String script = "var applyInfo = " + SCRIPT_JSON.toJson(s.registration(r, u)) + ";\n"
                + "function ApplyInfo(){ if (window.Android) Android.getInfo(JSON.stringify(applyInfo)); }\n";
        return page(r.name, "/RaceOnline/RaceOnlineDetail?id=" + r.id, body, script);
    }

    private String myRaces(Store.UserRecord u) {
        if (u == null) return loginPage("我的线上赛", "/RaceOnline/MyRaceOnline");
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Race r : s.races.values()) {
            if (r.entrants.contains(u.uid)) {
                b.append("<li>").append(a("/RaceOnline/RaceOnlineDetail?id=" + r.id, r.name)).append(" · 比赛时间 ").append(r.time)
                        .append(" · 角色 ").append(esc(u.role)).append("</li>");
            }
        }
        String none = b.length() == 4 ? "<p>还没有报名的比赛</p>" : "";
        return page("我的线上赛", "/RaceOnline/MyRaceOnline", b + "</ul>" + none + "<p>" + a("/RaceOnline/RaceOnlineList", "去报名") + "</p>", "");
    }

    private String noteList() {
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Note n : s.notes.values()) {
            b.append("<li>").append(a("/Note/Detail?noteId=" + n.id, n.title)).append("<br>").append(esc(n.author)).append(" · ")
                    .append(n.time).append(" · 评论 ").append(n.comments.size()).append("</li>");
        }
        return page("热帖", "/Note/Index", b + "</ul>", "");
    }

    private String noteDetail(Store.Note n) {
        if (n == null) return page("热帖", "/Note/Index", "<p>帖子不存在</p>", "");
        StringBuilder b = new StringBuilder("<p>" + esc(n.author) + " · " + n.time + "</p><p>" + esc(n.content) + "</p><h4>评论（"
                + n.comments.size() + "）</h4><ul>");
        for (Store.Comment c : n.comments) {
            b.append("<li>").append(esc(c.nick().replaceFirst("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2"))).append("：")
                    .append(esc(c.content())).append(" <small>").append(c.time()).append("</small></li>");
        }
        return page(n.title, "/Note/Detail?noteId=" + n.id, b + "</ul>", "");
    }

    private String focusIndex(Store.UserRecord u) {
        StringBuilder b = new StringBuilder("<h4>战队</h4><ul>");
        for (String t : s.teams.keySet()) {
            b.append("<li><img src=\"").append(Store.logo(t)).append("\" width=\"24\"> ").append(esc(t)).append(" ")
                    .append(a("/Focus/Team_Focus?teamId=" + t, u != null && u.follows.contains(t) ? "已关注" : "关注")).append("</li>");
        }
        b.append("</ul><p>").append(a("/UC/MyFocus", "我的关注")).append(" · ").append(a("/Focus/MyFocusTeam_Matches", "关注战队的比赛"))
                .append("</p><h4>近期比赛</h4>").append(matchLinks(s.matches.values(), false));
        return page("关注", "/Focus/Index", b.toString(), "");
    }

    private String teamFocus(Store.UserRecord u, String team, boolean cancel) {
        String self = "/Focus/Team_Focus?teamId=" + team;
        if (team == null || !s.teams.containsKey(team)) return page("战队", "/Focus/Index", "<p>战队不存在</p>", "");
        if (u == null) return loginPage(team, "/Focus/Team_Focus");
        if (cancel) u.follows.remove(team); else u.follows.add(team);
        String body = "<p><img src=\"" + Store.logo(team) + "\" width=\"48\"> " + (cancel ? "已取消关注 " : "已关注 ") + esc(team) + " "
                + (cancel ? a(self, "重新关注") : a(self + "&cancel=1", "取消关注")) + "</p><p>队员：" + esc(String.join("、", s.teams.get(team)))
                + "</p><h4>比赛</h4>" + matchLinks(teamMatchList(Set.of(team)), false);
        return page(team, self, body, "");
    }

    private String myFocus(Store.UserRecord u) {
        if (u == null) return loginPage("我的关注", "/UC/MyFocus");
        StringBuilder b = new StringBuilder("<ul>");
        for (String t : u.follows) b.append("<li>").append(esc(t)).append(" ").append(a("/Focus/MyFocusTeam_Matches?teamId=" + t, "比赛"))
                .append(" ").append(a("/Focus/Team_Focus?teamId=" + t + "&cancel=1", "取消关注")).append("</li>");
        String none = u.follows.isEmpty() ? "<p>还没有关注的战队</p>" : "";
        return page("我的关注", "/UC/MyFocus", b + "</ul>" + none, "");
    }

    private String teamMatches(Store.UserRecord u, String team) {
        if (u == null && team == null) return loginPage("关注战队的比赛", "/Focus/MyFocusTeam_Matches");
        Collection<String> of = team != null ? Set.of(team) : u.follows;
        List<Store.Match> list = teamMatchList(of);
        return page("关注战队的比赛", "/Focus/MyFocusTeam_Matches", list.isEmpty() ? "<p>暂无比赛</p>" : matchLinks(list, false), "");
    }

    private List<Store.Match> teamMatchList(Collection<String> of) {
        List<Store.Match> list = new ArrayList<>();
        for (Store.Match m : s.matches.values()) if (of.contains(m.teamA) || of.contains(m.teamB)) list.add(m);
        return list;
    }

    private String myGuesses(Store.UserRecord u) {
        if (u == null) return loginPage("我的竞猜", "/Guess/MyGuessList");
        StringBuilder b = new StringBuilder("<ul>");
        for (int i = s.bets.size() - 1; i >= 0; i--) {
            Store.Bet bet = s.bets.get(i);
            if (bet.uid() != u.uid) continue;
            Store.Option o = bet.option();
            String state = o.flag() != 0 ? "待开奖" : o.res == 1 ? "已猜中" : "未猜中";
            b.append("<li>").append(bet.time()).append(" ").append(a("/TurnCenter/RaceguessAndTeamInfo?id=" + o.match.id,
                    o.match.teamA + " vs " + o.match.teamB)).append(" · ").append(esc(o.topic == null ? "胜负" : o.topic.name)).append("：")
                    .append(esc(o.name)).append(" · ").append(bet.amount()).append(Store.CREDITS).append(" · 赔率 ").append(bet.rate())
                    .append(" · ").append(state).append("</li>");
        }
        String none = b.length() == 4 ? "<p>还没有竞猜记录</p>" : "";
        return page("我的竞猜", "/Guess/MyGuessList", b + "</ul>" + none + "<p>" + a("/Guess/GotoGuess", "去竞猜") + "</p>", "");
    }

    private String bind(Store.UserRecord u, String role) {
        if (u == null) return loginPage("绑定游戏角色", "/UC/BindCharacter");
        String msg = "";
        if (role != null) {
            String r = role.trim();
            if (r.length() < 2 || r.length() > 16) {
                msg = "<p>角色名须为2-16个字符</p>";
            } else {
                u.role = r;
                msg = "<p>绑定成功</p>";
            }
        }
        StringBuilder b = new StringBuilder(msg + "<p>当前角色：" + (u.role.isEmpty() ? "未绑定" : esc(u.role)) + "</p><p>选择要绑定的角色：</p><ul>");
        for (String r : List.of("召唤师" + u.uid, "峡谷之巅" + u.uid)) {
            b.append("<li>").append(a("/UC/BindCharacter?role=" + URLEncoder.encode(r, UTF_8) + "&needLogin=YES&uid=" + u.uid
                    + "&accesstoken=" + u.token, r)).append("</li>");
        }
        b.append("</ul><form action=\"").append(BASE).append("/UC/BindCharacter\">角色名 <input name=\"role\"> <button>绑定</button></form>");
        return page("绑定游戏角色", "/UC/BindCharacter", b.toString(), "");
    }

    private String mainRace(String type) {
        boolean commentary = "1".equals(type);
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Match m : s.matches.values()) {
            b.append("<li>").append(a("/TurnCenter/RaceguessAndTeamInfo?id=" + m.id, m.teamA + " vs " + m.teamB)).append(" · ");
            if (commentary) {
                b.append(m.status == 1 ? "解说：" + esc(m.teamA) + " 与 " + esc(m.teamB) + " 战至 " + m.scoreA + ":" + m.scoreB : "解说：赛前分析即将上线");
            } else {
                b.append(m.status == 1 ? "比分 " + m.scoreA + ":" + m.scoreB : "开赛 " + m.start);
            }
            b.append("</li>");
        }
        return page(commentary ? "解说" : "实时", "/race/mainRace?datatype=" + (commentary ? 1 : 2), b + "</ul>", "");
    }

    private String matchLinks(Collection<Store.Match> list, boolean guess) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Match m : list) {
            b.append("<li>").append(esc(m.league)).append(" ").append(a("/TurnCenter/RaceguessAndTeamInfo?id=" + m.id,
                    m.teamA + " " + (m.status == 1 ? m.scoreA + ":" + m.scoreB : "vs") + " " + m.teamB)).append(" · ").append(m.start);
            if (guess) b.append(" · ").append(m.flag == -1 ? "本场比赛无竞猜" : m.flag == 0 ? "已封盘" : "竞猜中");
            b.append("</li>");
        }
        return b + "</ul>";
    }

    private String loginPage(String title, String path) {
        return page(title, path, "<p>您还没有登录，" + a(path + "?needLogin=YES", "登录") + "后查看</p>", "");
    }

    /** A whole page: title, body, shareInfo() and refresh(), and the page's own script. */
    private String page(String title, String path, String body, String script) {
        List<Map<String, Object>> share = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            share.add(Store.m("contentText", title + " - 电竞社区", "imageUrl", BASE + "/img/share/logo.png", "title", title,
                    "shareType", type, "resourceUrl", BASE + path, "callbackAddress", BASE + path));
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>\n" + body + "\n<script>\n"
                + "var share = " + SCRIPT_JSON.toJson(Store.m("shareInfo", share)) + ";\n"
                + "function shareInfo(){ if (window.CornClient) CornClient.getInfo(JSON.stringify(share)); }\n"
                + "function refresh(){ location.reload(); }\n" + script + "</script></body></html>";
    }

    private static String a(String path, String text) { return "<a href=\"" + BASE + path + "\">" + esc(text) + "</a>"; }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
