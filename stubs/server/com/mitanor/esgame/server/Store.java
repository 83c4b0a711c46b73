/*
 * Stand-in for the app's backend (www.matchhub.example and the payment signer of payment-sandbox.example): the
 * in-memory store with its small seed, and the rules of every JSON endpoint. Each reply is computed from the store
 * and the request ({ResultCode, ResultMessage, Data}; ResultCode 1 is success).
 */
package com.mitanor.esgame.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Seeds an in-memory backend in its constructor (teams, three matches with their bet options and
 * topics, two online races, two notes, a navigation menu and one user with a password) and binds
 * every endpoint path to a handler in one of two tables. api routes a request first by host (the
 * payment host only signs messages) and then by path, resolving the caller from the uid and
 * accesstoken parameters: handlers in the open table get that user or null, while userOnly
 * handlers and the avatar upload answer ResultCode -1 when nobody is logged in. Handlers build
 * every reply with env, ok or fail and change the shared maps, lists and user records in place.
 * The synchronized test hooks read and alter those same records.
 */
public class Store {
    static final String BASE = "http://www.matchhub.example";
    static final String GOLD = "金券", CREDITS = "金币";
    static final int SIGN_REWARD = 10, TASK_REWARD = 5;
    private static final String PAY_KEY = "matchhub-sandbox-key";
    private static final SecureRandom RND = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A user account (made on first SMS login); the getters are for tests. */
    public static class UserRecord {
        final int uid;
        final String mobile, token;
        String passwordMd5, nickName, avatar, role = "", signDay = "";
        int gold, credits, avatarNo;
        final Map<String, String> taskDay = new HashMap<>();
        final List<Map<String, Object>> log = new ArrayList<>();
        final Set<String> follows = new LinkedHashSet<>();

        UserRecord(int uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
            token = hex(16);
            nickName = mobile;
            avatar = BASE + "/img/avatar/default.png";
        }

        public int uid() { return uid; }
        public String mobile() { return mobile; }
        public String token() { return token; }
        public String nickName() { return nickName; }
        public String avatar() { return avatar; }
        public String role() { return role; }
        public int gold() { return gold; }
        public int credits() { return credits; }
        public boolean passwordSet() { return passwordMd5 != null; }
        public boolean signedToday() { return signDay.equals(today()); }
    }

    public record Feedback(int uid, String content, String contact) {}
    record Item(String rechargeId, String faceValue, String price) {}
    record Comment(int uid, String nick, String content, String time) {}
    record Bet(int uid, Option option, int amount, String rate, String time) {}

    static class Option {
        final int id;
        final String name, rate;
        final int res;
        final Match match;
        final Topic topic;

        Option(int id, String name, String rate, int res, Match match, Topic topic) {
            this.id = id; this.name = name; this.rate = rate; this.res = res; this.match = match; this.topic = topic;
        }

        int flag() { return topic == null ? match.flag : topic.flag; }
    }

    static class Topic {
        final String name;
        final int flag;
        final List<Option> options = new ArrayList<>();

        Topic(String name, int flag) { this.name = name; this.flag = flag; }
    }

    static class Match {
        int id, status, flag, supA, supB;
        String league, teamA, teamB, scoreA, scoreB, start;
        Option optA, optB;
        final List<Topic> topics = new ArrayList<>();
        final Map<Integer, Integer> votes = new HashMap<>();
    }

    static class Race {
        int id, fee, status;
        String name, time, end;
        final Set<Integer> entrants = new LinkedHashSet<>();
    }

    static class Note {
        int id;
        String title, author, time, content;
        final List<Comment> comments = new ArrayList<>();
    }

    static class Order {
        String no, price;
        int uid, gold;
        boolean paid;
    }

    interface Handler { Map<String, Object> on(UserRecord u, Map<String, String> q); }

    final Map<Integer, UserRecord> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Map<String, List<String>> teams = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();
    final Map<Integer, Option> options = new HashMap<>();
    final Map<Integer, Race> races = new LinkedHashMap<>();
    final Map<Integer, Note> notes = new LinkedHashMap<>();
    final List<Bet> bets = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Item> goldMenu = List.of(new Item("g1", "10", "1"), new Item("g2", "60", "6"), new Item("g3", "300", "30"));
    final List<Item> creditMenu = List.of(new Item("c1", "100", "10"), new Item("c2", "600", "50"), new Item("c3", "1500", "100"));
    final List<Map<String, Object>> navList = new ArrayList<>();
    long navVersion = 1;
    String version = "1.0.0";
    int updateState;
    List<String> updateContent = List.of();
    private int nextUid = 10001, orderSeq;
    private final Map<String, Handler> open = new HashMap<>(), userOnly = new HashMap<>();

    Store() {
        team("Azure", "Kai", "Lumen", "Brisk", "Vale", "Tidus");
        team("Crimson", "Rook", "Sable", "Quill", "Dart", "Moss");
        team("Jade", "Orin", "Pike", "Wren", "Juno", "Cask");
        team("Onyx", "Flint", "Haze", "Lark", "Nox", "Pell");
        team("Ember", "Cinder", "Ash", "Blaze", "Spark", "Coal");
        team("Frost", "Rime", "Sleet", "Hail", "Glace", "Boreal");
        Match m1 = match(1, "LPL 春季赛", "Azure", "Crimson", "0", "0", 0, day(1) + " 19:00", 1, "1.85", "1.95", 12, 8);
        topic(m1, "首条小龙", 1, "Azure", "1.80", 0, "Crimson", "2.00", 0);
        topic(m1, "总击杀数", 1, "大于25.5", "1.90", 0, "小于25.5", "1.90", 0);
        Match m2 = match(2, "LPL 春季赛", "Jade", "Onyx", "2", "1", 1, day(-2) + " 19:00", 0, "1.60", "2.30", 30, 25);
        topic(m2, "一血", 0, "Jade", "1.90", 1, "Onyx", "1.90", 0);
        match(3, "全球邀请赛", "Ember", "Frost", "1", "2", 1, day(-1) + " 20:00", -1, "0", "0", 5, 9);
        race(1, "金币杯 5v5 线上赛", day(3) + " 20:00", day(2) + " 23:59", 50, 2);
        race(2, "新人杯 单挑赛", day(-5) + " 20:00", day(-6) + " 23:59", 30, 3);
        note(1, "新版本打野思路", "编辑部", "新版本野区刷新时间调整，打野前期的路线需要重新规划。先红后蓝的开局更稳。");
        note(2, "本周赛事前瞻", "赛事组", "本周 LPL 春季赛迎来焦点对决，Azure 与 Crimson 谁能拿下胜利？");
        notes.get(1).comments.add(new Comment(0, "玩家小A", "学到了，今晚就去试试", now()));
        nav("赛事", "/RaceOnline/RaceOnlineList");
        nav("热帖", "/Note/Index");
        nav("关注", "/Focus/Index");
        nav("实时", "/race/mainRace?datatype=2");
        nav("解说", "/race/mainRace?datatype=1");
        UserRecord seed = newUser("13800000001");
        seed.nickName = "老玩家一号";
        seed.passwordMd5 = md5("abc123");

        open.put("/account/mobilesecuritycode", (u, q) -> sendCode(q.get("mobile"), "login"));
        open.put("/account/changepasswordsecuritycode", (u, q) -> sendCode(q.get("mobile"), "reset"));
        open.put("/account/securitycodelogin", (u, q) -> codeLogin(q.get("mobile"), q.get("securitycode")));
        open.put("/account/mobilepwdlogin", (u, q) -> pwdLogin(q.get("mobile"), q.get("password")));
        open.put("/account/mobileresetpassword", (u, q) -> reset(q.get("mobile"), q.get("securitycode"), q.get("password")));
        open.put("/start/navigationmenu", (u, q) -> ok(m("list", num(q.get("version")) == navVersion ? List.of() : navList, "version", navVersion)));
        open.put("/start/versionupdata", (u, q) -> version(q.get("edition"), q.get("ignoreversion")));
        open.put("/recharge/menu", (u, q) -> ok(m("goldMenu", goldMenu, "lybCreditMenu", creditMenu)));
        open.put("/guess/getguessdetailbymatchid", (u, q) -> guessDetail(u, q.get("matchid")));
        open.put("/guess/matchsupport", (u, q) -> support(u, q.get("suppid")));
        open.put("/race/getmatchdetailbyid", (u, q) -> matchDetail(q.get("id")));
        open.put("/feedback", (u, q) -> feedback(u, q.get("content"), q.get("contact")));
        userOnly.put("/user/info", (u, q) -> ok(info(u)));
        userOnly.put("/user/tosign", (u, q) -> sign(u));
        userOnly.put("/user/changenickname", (u, q) -> nickname(u, q.get("nickname")));
        userOnly.put("/note/addcomment", (u, q) -> comment(u, q.get("noteid"), q.get("content")));
        userOnly.put("/user/exchangelybcredit", (u, q) -> exchange(u, q.get("rechargeid"), q.get("lybcredit"), q.get("gold")));
        userOnly.put("/order/create", (u, q) -> createOrder(u, q.get("price"), q.get("gold")));
        userOnly.put("/user/getassetlog", (u, q) -> assetLog(u, num(q.get("page")), num(q.get("pagesize"))));
        userOnly.put("/task/accomplishlist", (u, q) -> ok(m("taskIdList", doneToday(u))));
        userOnly.put("/task/accomplish", (u, q) -> task(u, q.get("taskid")));
        userOnly.put("/guess/guessbetting", (u, q) -> bet(u, num(q.get("optionid")), q.get("amount")));
        userOnly.put("/raceonline/signonlinerace", (u, q) -> signRace(u, num(q.get("raceonlineid"))));
    }

    /** Answers an API request (lower-case path), or null when the path is no endpoint. */
    Map<String, Object> api(String host, String path, Map<String, String> q, byte[] body, String type) {
        if (host.startsWith("payment-sandbox.")) {
            return path.equals("/sign/nowpaymd5bymessage") ? paySign(q.get("message")) : null;
        }
        UserRecord u = auth(q);
        Handler h = open.get(path);
        if (h != null) return h.on(u, q);
        if (path.equals("/user/changeuseravatar")) return u == null ? notLoggedIn() : avatar(u, body, type);
        h = userOnly.get(path);
        if (h == null) return null;
        return u == null ? notLoggedIn() : h.on(u, q);
    }

    /** The user named by the uid + accesstoken query params, or null. */
    UserRecord auth(Map<String, String> q) {
        UserRecord u = users.get((int) num(q.get("uid")));
        return u != null && u.token.equals(q.get("accesstoken")) ? u : null;
    }

    // ---- account ----

    private Map<String, Object> sendCode(String mobile, String purpose) {
        if (!isMobile(mobile)) return fail("手机号码格式不正确");
        if (purpose.equals("reset") && byMobile(mobile) == null) return fail("该手机号尚未注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + " (" + purpose + "): " + code);
        return env(1, "验证码已发送", null);
    }

    private boolean useCode(String mobile, String purpose, String code) {
        String key = purpose + ":" + mobile;
        if (code == null || !code.trim().equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private Map<String, Object> codeLogin(String mobile, String code) {
        if (!isMobile(mobile)) return fail("手机号码格式不正确");
        if (!useCode(mobile, "login", code)) return fail("验证码错误或已失效");
        UserRecord u = byMobile(mobile);
        return env(1, "登录成功", info(u == null ? newUser(mobile) : u));
    }

    private Map<String, Object> pwdLogin(String mobile, String pwd) {
        UserRecord u = byMobile(mobile);
        if (u == null || u.passwordMd5 == null) return env(1001, "该手机号未注册或未设置密码", null);
        if (pwd == null || !u.passwordMd5.equalsIgnoreCase(pwd)) return fail("密码错误");
        return env(1, "登录成功", info(u));
    }

    private Map<String, Object> reset(String mobile, String code, String pwd) {
        UserRecord u = byMobile(mobile);
        if (u == null) return fail("该手机号尚未注册");
        if (pwd == null || !pwd.matches("[0-9a-fA-F]{32}")) return fail("密码格式不正确");
        if (!useCode(mobile, "reset", code)) return fail("验证码错误或已失效");
        u.passwordMd5 = pwd.toLowerCase();
        return env(1, "密码设置成功", null);
    }

    Map<String, Object> info(UserRecord u) {
        return m("AccessToken", u.token, "UidMd5", md5(String.valueOf(u.uid)), "Mobile", u.mobile, "Uid", u.uid,
                "UserAvatar", u.avatar, "NickName", u.nickName, "Gold", u.gold, "LYBCredits", u.credits,
                "SignStatus", u.signedToday() ? 1 : 0, "IsSetPassword", u.passwordMd5 == null ? 0 : 1);
    }

    private Map<String, Object> sign(UserRecord u) {
        if (u.signedToday()) return fail("今天已经签到过了");
        u.signDay = today();
        u.credits += SIGN_REWARD;
        log(u, "每日签到", SIGN_REWARD, CREDITS);
        return env(1, "签到成功", m("lybCredits", u.credits));
    }

    private Map<String, Object> nickname(UserRecord u, String name) {
        if (name == null || name.length() < 5 || name.length() > 12 || name.matches(".*\\s.*")) {
            return fail("昵称须为5-12个字符，且不能含空格");
        }
        u.nickName = name;
        return env(1, "昵称修改成功", null);
    }

    private Map<String, Object> avatar(UserRecord u, byte[] body, String type) {
        byte[] img = BackendServer.multipartPart(body, type, "userAvatar");
        if (img == null || img.length == 0) return fail("没有收到头像文件");
        String path = "/avatar/" + u.uid + "/" + (++u.avatarNo) + ".jpg";
        files.put(path, img);
        u.avatar = BASE + path;
        return env(1, "头像修改成功", m("userAvatarUrl", u.avatar));
    }

    private Map<String, Object> comment(UserRecord u, String noteId, String content) {
        Note n = notes.get((int) num(noteId));
        if (n == null) return fail("帖子不存在");
        if (content == null || content.trim().length() < 5) return fail("评论至少5个字");
        n.comments.add(new Comment(u.uid, u.nickName, content.trim(), now()));
        return env(1, "评论成功", null);
    }

    private Map<String, Object> feedback(UserRecord u, String content, String contact) {
        String c = content == null ? "" : content.trim();
        if (c.length() < 4 || c.length() > 200) return fail("反馈内容须为4-200个字");
        feedbacks.add(new Feedback(u == null ? 0 : u.uid, c, contact == null ? "" : contact));
        return env(1, "感谢您的反馈", null);
    }

    // ---- start ----

    private Map<String, Object> version(String edition, String ignore) {
        boolean newer = compareVersions(version, edition == null ? "0" : edition) > 0;
        boolean show = newer && (updateState == 1 || updateState == 2 && !version.equals(ignore));
        return env(1, show ? "发现新版本" : "当前已是最新版本", !show ? null : m("UpdateState", updateState,
                "DownUrl", BASE + "/download/esgame.apk", "UpdateContent", updateContent, "Version", version));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = (i < x.length ? num(x[i]) : 0) - (i < y.length ? num(y[i]) : 0);
            if (d != 0) return d > 0 ? 1 : -1;
        }
        return 0;
    }

    // ---- wallet ----

    private Map<String, Object> exchange(UserRecord u, String id, String face, String price) {
        Item it = creditMenu.stream().filter(i -> i.rechargeId().equals(id)).findFirst().orElse(null);
        if (it == null || !it.faceValue().equals(face) || !it.price().equals(price)) return fail("兑换项目不存在");
        int cost = (int) num(price), got = (int) num(face);
        if (u.gold < cost) return fail("金券不足，请先充值");
        u.gold -= cost;
        u.credits += got;
        log(u, "兑换金币", -cost, GOLD);
        log(u, "兑换金币", got, CREDITS);
        return env(1, "兑换成功", m("gold", u.gold, "lybCredit", u.credits));
    }

    private Map<String, Object> createOrder(UserRecord u, String price, String gold) {
        Item it = goldMenu.stream().filter(i -> i.price().equals(price) && i.faceValue().equals(gold)).findFirst().orElse(null);
        if (it == null) return fail("充值项目不存在");
        Order o = new Order();
        o.no = "MH" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderSeq);
        o.uid = u.uid;
        o.price = price;
        o.gold = (int) num(gold);
        orders.put(o.no, o);
        return env(1, "订单已创建", m("orderNo", o.no, "notifyUrlForAlipay", BASE + "/Order/Notify"));
    }

    /** Credits the order's gold once; only a test's own call marks an order paid. */
    synchronized boolean markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) return false;
        o.paid = true;
        UserRecord u = users.get(o.uid);
        u.gold += o.gold;
        log(u, "充值", o.gold, GOLD);
        return true;
    }

    private Map<String, Object> paySign(String message) {
        if (message == null || message.isEmpty()) return fail("缺少待签名报文");
        return env(1, "签名成功", m("sign", "mhtSignType=MD5&mhtSignature=" + md5(message + "&" + md5(PAY_KEY))));
    }

    private Map<String, Object> assetLog(UserRecord u, long page, long size) {
        int from = (int) Math.max(0, (page < 1 ? 0 : page - 1) * (size < 1 ? 50 : size));
        int to = (int) Math.min(u.log.size(), from + (size < 1 ? 50 : size));
        return ok(m("list", from >= to ? List.of() : new ArrayList<>(u.log.subList(from, to))));
    }

    private List<String> doneToday(UserRecord u) {
        List<String> ids = new ArrayList<>();
        u.taskDay.forEach((id, day) -> { if (day.equals(today())) ids.add(id); });
        Collections.sort(ids);
        return ids;
    }

    private Map<String, Object> task(UserRecord u, String id) {
        boolean done;
        if ("10001".equals(id)) {
            done = notes.values().stream().anyMatch(n -> n.comments.stream().anyMatch(c -> c.uid() == u.uid && c.time().startsWith(today())));
        } else if ("10002".equals(id)) {
            done = bets.stream().anyMatch(b -> b.uid() == u.uid && b.time().startsWith(today()));
        } else {
            return fail("任务不存在");
        }
        if (today().equals(u.taskDay.get(id))) return fail("今天已经完成过该任务");
        if (!done) return fail("任务尚未完成");
        u.taskDay.put(id, today());
        u.credits += TASK_REWARD;
        log(u, id.equals("10001") ? "任务奖励：评论帖子" : "任务奖励：参与竞猜", TASK_REWARD, CREDITS);
        return env(1, "任务完成，奖励" + TASK_REWARD + CREDITS, null);
    }

    // ---- guess ----

    private Map<String, Object> guessDetail(UserRecord u, String id) {
        Match mt = matches.get((int) num(id));
        if (mt == null) return fail("比赛不存在");
        Map<String, Object> match = m("status", mt.status, "teamAScore", mt.scoreA, "teamBScore", mt.scoreB,
                "teamAName", mt.teamA, "teamALogo", logo(mt.teamA), "teamBName", mt.teamB, "teamBLogo", logo(mt.teamB),
                "supportANum", mt.supA, "supportBNum", mt.supB, "supType", u == null ? 0 : mt.votes.getOrDefault(u.uid, 0),
                "supAID", supportId(mt, 1), "supBID", supportId(mt, 2));
        List<Object> tg = new ArrayList<>();
        for (Topic t : mt.topics) {
            List<Object> opts = new ArrayList<>();
            for (Option o : t.options) opts.add(m("optid", o.id, "optName", o.name, "res", o.res, "rate", o.rate, "flag", t.flag));
            tg.add(m("topicName", t.name, "flag", t.flag, "options", opts));
        }
        Map<String, Object> rg = m("rateA", mt.optA.rate, "rateB", mt.optB.rate, "flag", mt.flag, "hasTopicGuess", !tg.isEmpty(),
                "optAID", mt.optA.id, "optBID", mt.optB.id, "match", match);
        return ok(m("MatchSituation", situation(), "RG", rg, "TGList", tg));
    }

    private List<Object> situation() {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Match mt : matches.values()) {
            groups.computeIfAbsent(mt.league, k -> new ArrayList<>()).add(m("matchId", mt.id, "teamAName", mt.teamA,
                    "teamALogo", logo(mt.teamA), "teamAScore", mt.scoreA, "teamBName", mt.teamB, "teamBLogo", logo(mt.teamB),
                    "teamBScore", mt.scoreB, "startTime", mt.start.replace('-', '/')));
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((title, ms) -> list.add(m("title", title, "matchList", ms)));
        return list;
    }

    static String supportId(Match mt, int side) { return String.valueOf(mt.id * 1000 + side); }

    private Map<String, Object> support(UserRecord u, String suppId) {
        long n = num(suppId);
        Match mt = matches.get((int) (n / 1000));
        if (mt == null || n % 1000 < 1 || n % 1000 > 2) return env(0, "支持对象不存在", m("success", false));
        if (u == null) return env(-1, "请先登录", m("success", false));
        if (mt.votes.containsKey(u.uid)) return env(0, "您已经支持过了", m("success", false));
        mt.votes.put(u.uid, (int) (n % 1000));
        if (n % 1000 == 1) mt.supA++; else mt.supB++;
        return env(1, "支持成功", m("success", true));
    }

    private Map<String, Object> bet(UserRecord u, long optionId, String amountStr) {
        Option o = options.get((int) optionId);
        long amount = num(amountStr);
        if (o == null) return fail("竞猜选项不存在");
        if (o.flag() == -1 || o.flag() == 0) return fail("该竞猜已封盘");
        if (amount <= 0) return fail("投注的金币数必须大于0");
        if (u.credits < amount) return fail("金币不足，请先充值");
        u.credits -= amount;
        bets.add(new Bet(u.uid, o, (int) amount, o.rate, now()));
        log(u, "竞猜投注：" + o.match.teamA + " vs " + o.match.teamB, (int) -amount, CREDITS);
        return env(1, "投注成功", null);
    }

    private Map<String, Object> matchDetail(String id) {
        Match mt = matches.get((int) num(id));
        if (mt == null) return fail("比赛不存在");
        List<Object> rounds = new ArrayList<>();
        int n = mt.status == 1 ? (int) (num(mt.scoreA) + num(mt.scoreB)) : 0;
        for (int r = 0; r < n; r++) {
            Random rnd = new Random(mt.id * 100L + r);
            rounds.add(m("TeamA", teamStats(mt.teamA, rnd), "TeamB", teamStats(mt.teamB, rnd)));
        }
        return ok(m("teamAScore", num(mt.scoreA), "teamBScore", num(mt.scoreB), "teamAName", mt.teamA, "teamALogo", logo(mt.teamA),
                "teamBName", mt.teamB, "teamBLogo", logo(mt.teamB), "rounds", rounds));
    }

    private Map<String, Object> teamStats(String team, Random rnd) {
        List<Object> members = new ArrayList<>();
        int kills = 0;
        for (String name : teams.get(team)) {
            int k = rnd.nextInt(8), d = rnd.nextInt(6), a = rnd.nextInt(12);
            kills += k;
            members.add(m("memberName", name, "memberImg", BASE + "/img/member/" + name + ".png", "KDA", k + "/" + d + "/" + a));
        }
        return m("teamKill", kills, "teamMemberList", members);
    }

    // ---- online races ----

    private Map<String, Object> signRace(UserRecord u, long id) {
        Race r = races.get((int) id);
        if (r == null) return fail("比赛不存在");
        if (u.role.isEmpty()) return fail("请先绑定游戏角色");
        if (r.status != 2) return fail("报名已结束");
        if (r.entrants.contains(u.uid)) return fail("您已经报名了");
        if (u.credits < r.fee) return fail("金币不足，请先兑换");
        u.credits -= r.fee;
        r.entrants.add(u.uid);
        log(u, "报名线上赛：" + r.name, -r.fee, CREDITS);
        return env(1, "报名成功", null);
    }

    Map<String, Object> registration(Race r, UserRecord u) {
        return m("RaceOnlineId", r.id, "RegistEndTime", r.end, "RegistTime", r.time, "RoleName", u == null ? "" : u.role,
                "RaceStatus", r.status, "Fee", String.valueOf(r.fee));
    }

    // ---- test hooks (synchronized with the request handler) ----

    synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    synchronized UserRecord user(String mobile) { return byMobile(mobile); }

    synchronized UserRecord register(String mobile) {
        UserRecord u = byMobile(mobile);
        return u != null ? u : newUser(mobile);
    }

    synchronized Map<String, Object> userInfo(String mobile) {
        UserRecord u = byMobile(mobile);
        return u == null ? null : info(u);
    }

    synchronized void bindRole(String mobile, String role) { byMobile(mobile).role = role; }

    synchronized void grant(String mobile, int gold, int credits) {
        UserRecord u = byMobile(mobile);
        u.gold += gold;
        u.credits += credits;
    }

    synchronized String lastOrderNo(String mobile) {
        UserRecord u = byMobile(mobile);
        String no = null;
        for (Order o : orders.values()) if (u != null && o.uid == u.uid) no = o.no;
        return no;
    }

    synchronized void setVersion(String v, int state, String... content) {
        version = v;
        updateState = state;
        updateContent = List.of(content);
    }

    synchronized List<Feedback> feedbackList() { return new ArrayList<>(feedbacks); }

    synchronized List<String> comments(int noteId) {
        List<String> list = new ArrayList<>();
        Note n = notes.get(noteId);
        if (n != null) for (Comment c : n.comments) list.add(c.content());
        return list;
    }

    // ---- helpers ----

    UserRecord byMobile(String mobile) {
        for (UserRecord u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private UserRecord newUser(String mobile) {
        UserRecord u = new UserRecord(nextUid++, mobile);
        users.put(u.uid, u);
        return u;
    }

    private static void log(UserRecord u, String action, int amount, String currency) {
        u.log.add(0, m("timeStr", now(), "actionName", action, "amount", amount, "currency", currency));
    }

    private void team(String name, String... members) { teams.put(name, List.of(members)); }

    private Match match(int id, String league, String a, String b, String sa, String sb, int status, String start,
                        int flag, String rateA, String rateB, int supA, int supB) {
        Match mt = new Match();
        mt.id = id; mt.league = league; mt.teamA = a; mt.teamB = b; mt.scoreA = sa; mt.scoreB = sb; mt.status = status;
        mt.start = start; mt.flag = flag; mt.supA = supA; mt.supB = supB;
        int resA = flag == 0 && num(sa) > num(sb) ? 1 : 0, resB = flag == 0 && num(sb) > num(sa) ? 1 : 0;
        mt.optA = new Option(id * 100 + 1, a + " 胜", rateA, resA, mt, null);
        mt.optB = new Option(id * 100 + 2, b + " 胜", rateB, resB, mt, null);
        options.put(mt.optA.id, mt.optA);
        options.put(mt.optB.id, mt.optB);
        matches.put(id, mt);
        return mt;
    }

    private void topic(Match mt, String name, int flag, String o1, String r1, int res1, String o2, String r2, int res2) {
        Topic t = new Topic(name, flag);
        int base = mt.id * 100 + 10 * (mt.topics.size() + 1);
        t.options.add(new Option(base + 1, o1, r1, res1, mt, t));
        t.options.add(new Option(base + 2, o2, r2, res2, mt, t));
        for (Option o : t.options) options.put(o.id, o);
        mt.topics.add(t);
    }

    private void race(int id, String name, String time, String end, int fee, int status) {
        Race r = new Race();
        r.id = id; r.name = name; r.time = time; r.end = end; r.fee = fee; r.status = status;
        races.put(id, r);
    }

    private void note(int id, String title, String author, String content) {
        Note n = new Note();
        n.id = id; n.title = title; n.author = author; n.content = content; n.time = now();
        notes.put(id, n);
    }

    private void nav(String name, String path) { navList.add(m("menuName", name, "webUrl", BASE + path)); }

    static String logo(String team) { return BASE + "/img/team/" + team + ".png"; }

    static boolean isMobile(String s) { return s != null && s.matches("\\d{11}"); }

    static String today() { return LocalDate.now().toString(); }

    static String now() { return LocalDateTime.now().format(TIME); }

    private static String day(int offset) { return LocalDate.now().plusDays(offset).toString(); }

    /** Parses a whole number, or gives -1. */
    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static Map<String, Object> env(int code, String msg, Object data) {
        return m("ResultCode", code, "ResultMessage", msg, "Data", data);
    }

    static Map<String, Object> ok(Object data) { return env(1, "成功", data); }

    static Map<String, Object> fail(String msg) { return env(0, msg, null); }

    static Map<String, Object> notLoggedIn() { return env(-1, "请先登录", null); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
