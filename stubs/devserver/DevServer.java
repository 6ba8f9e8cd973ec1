package devserver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's own server, which can't be had here: the nav host that SplashPresenter
 * asks for the endpoint list (UserApi.getHostUrl, answered as HostUrlBean), the config of endpoint
 * URLs kept by ConfigUtils (every key of ConfigKeys, each pointing at this server) and the endpoints
 * that app.api.* call through ApiService. Every answer is the app's wrapper BaseBean
 * {code, dataInfo, timestamp} (code 0 = success), built from the request and from what earlier
 * requests stored in memory; nothing is canned.
 *
 * It listens on 127.0.0.1 at a free port (the JDK's com.sun.net.httpserver). The app is pointed at it
 * only through the stored host setting that SplashActivity reads: {@link #startFor(Context)}.
 *
 * Rules it keeps: a phone login needs the code last sent to that phone (within 5 minutes; a new code
 * at most once a minute); the first login of a phone makes its account, which starts with
 * {@link #NEW_ACCOUNT_GOLD} gold; gifts and shop goods cost their catalog price in gold (exchanged in the
 * shop screen: in fragments, which decomposing bag goods gives; the lucky room's goods: in points, which the
 * room's wheel gives) and are refused when the balance is short; a gift's price goes to the receiver as diamonds; a friend
 * application becomes a friendship when the other side agrees. Balances are goodsType 100 (gold), 101 (diamonds), 106 (fragments),
 * 107 (points): goodsId 1 gold, goodsId 2 diamonds, goodsId 106 fragments, goodsId 107 points. Third-party sign-in (QQ, WeChat, one-click) and payment are
 * not served: sign-in gives no account, recharge orders stay unpaid. Also: a day is signed once
 * (a missed day of the week is repaired for gold), a task reward is taken once (daily tasks once a day),
 * a luck draw costs its price and wins a gift into the bag, horns cost gold or a horn from the bag,
 * seats, walls and bans are run by a room's owner or admins, withdrawals need a sign-up and stay pending.
 * The caller is the account of the token header the app sends (HttpManager), or of a token parameter;
 * a call without a known token has no caller, and a call that needs one answers {@link #LOGIN_EXPIRED}.
 * Keys that have no handler yet answer code {@link #NOT_SERVED}.
 */
public final class DevServer {
    /** SharedPreferences file and key of the active host URL (SpUtils, SplashActivity). */
    public static final String PREFS = "lamma_sp";
    public static final String HOST_KEY = "ACTIVE_HOST_URLkuoquan_product30010";

    public static final long NEW_ACCOUNT_GOLD = 1000;
    /** The versionCode of the app's own build (AboutUsActivity compares with it). */
    public static final int APP_VERSION = 30010;
    /** Friend applications an account may send a day (the find-CP page counts them down). */
    public static final int APPLIES_A_DAY = 10;
    static final int GOLD = 1, DIAMOND = 2, CURRENCY = 1;
    /** Withdrawal: diamonds a yuan, and the fewest diamonds one withdrawal takes. */
    static final int CASH_RATE = 10, CASH_MIN = 100;

    // answer codes (those the app itself names: 98 login expired, 10022 wrong code, 20025 no code,
    // 90007 too frequent)
    public static final int LOGIN_EXPIRED = 98, CODE_WRONG = 10022, CODE_MISSING = 20025, TOO_OFTEN = 90007;
    // a wrong code as the screens that check one name it: the old phone's check (VerifyOldPhoneActivity) 20025, the
    // withdrawal's identity check (VerifyIdentityActivity) 60033
    public static final int OLD_PHONE_CODE_WRONG = 20025, CASH_CODE_WRONG = 60033;
    // codes the app's screens name: seat taken 40017, not in the room 40015, invited already 40041,
    // not friends 30003, contract place open already 130008 / gold short for it 130012, no permission 160002, no free seat 40016
    public static final int SEAT_TAKEN = 40017, NOT_IN_ROOM = 40015, INVITED = 40041, NOT_FRIENDS = 30003, PLACE_OPEN = 130008,
            PLACE_GOLD_SHORT = 130012, NO_PERMISSION = 160002, NO_FREE_SEAT = 40016;
    // depth friends: mine full 30028, the other's full 30029 (ChatSettingActivity), at most DEPTH_FRIENDS_MAX each
    public static final int DEPTH_FULL = 30028, OTHER_DEPTH_FULL = 30029, DEPTH_FRIENDS_MAX = 5;
    // balance (or bag) short: 60003, the code the gift panel, the lottery machine and the exchange screens check
    public static final int PHONE_TAKEN = 10016, BALANCE_SHORT = 60003, NOT_FOUND = 404, BAD_REQUEST = 400, REFUSED = 403, NOT_SERVED = 501;
    /** A kicked member's entry refused; the answer's dataInfo is the time left, in ms (RoomNavigator's enter failure). */
    public static final int KICKED = 40010;
    /** A locked room's entry with no or a wrong password (RoomNavigator then asks for it). */
    public static final int PASSWORD_NEEDED = 40031;
    /** A private message of a sender whose private chat is banned (banPrivateChat); the answer's dataInfo is the ban's end (ChatActivity.showChatItem). */
    public static final int CHAT_BANNED = 20042;
    /** A message, gift or request to a user who has blocked the sender (ChatActivity: other_already_add_black_to_you). */
    public static final int BLOCKED = 20020;

    /** Gifts: goodsId -> price in gold. Shop goods: goodsShopId -> {goodsId, goodsType, price}. */
    static final Map<Integer, Integer> GIFTS = new LinkedHashMap<>();
    static final Map<Integer, String> GIFT_NAMES = new LinkedHashMap<>();
    static final Map<Integer, int[]> SHOP = new LinkedHashMap<>();
    /** Goods paid with points (the lucky room lists them as shop type POINT_SHOP): goodsShopId -> {goodsId, goodsType, points}. */
    static final Map<Integer, int[]> POINT_GOODS = new LinkedHashMap<>();
    static final int POINT_SHOP = 5;
    /** The lottery machine's prizes (luck_balance_draw, luck_balance_goods): the gifts and the shop's dress-up goods (types 3, 4, 6, 7), goodsId -> worth. */
    static final Map<Integer, Integer> MACHINE = new LinkedHashMap<>();
    /** The room topics: two groups of talks (talkId, talk). */
    static final List<Object> TOPICS = List.of(
            m("groupName", "聊天", "color", "#FF7A9A", "talkList", List.of(m("talkId", 1, "talk", "今天过得怎么样"), m("talkId", 2, "talk", "最近在听什么歌"))),
            m("groupName", "游戏", "color", "#4FA5FF", "talkList", List.of(m("talkId", 3, "talk", "你画我猜"), m("talkId", 4, "talk", "成语接龙"))));
    /** The room attributes of the welcome words (room_attr key -> room info field). */
    static final Map<String, String> WELCOME_ATTRS = Map.of("113", "joinWelcome", "114", "microphoneUpWelcome", "115", "followWelcome",
            "116", "joinWelcomeState", "117", "microphoneUpWelcomeState", "118", "followWelcomeState");
    /** Wealth level stages (static resource level): their names and colours; LEVELS_A_STAGE levels each. */
    static final String[] WEALTH_STAGES = {"青铜", "白银", "黄金", "铂金", "钻石", "王者"};
    static final String[] WEALTH_COLORS = {"#B87333", "#A8B4C0", "#FFC933", "#7FD8C8", "#6FB8FF", "#FF5D7A"};
    static final int LEVELS_A_STAGE = 5;
    static final int VISIT_ALBUM = 4, VISIT_LIKE = 6; // user_visit's visit types of the album and of a like (想交朋友)
    /** The goods types the app wears (PackageManager2.setGoodsInUse): headgear, chat bubble, car, nick tag. */
    static final int HEADGEAR = 3, BUBBLE = 6, CAR = 12, NICK_TAG = 7, TREASURE_BOX = 14;
    /** The dress-up goods types the shop's tabs and the bag list (headgear, bubble, nick tag, door plate): these may be decomposed. */
    static final Set<Integer> DRESS_UP = Set.of(3, 6, 7, 4);
    /** The wealth level headgear (global wealth_level_headgear, goods type 3): goodsId LEVEL_HEADGEAR + stage, in the bag of whoever reached that stage. */
    static final int LEVEL_HEADGEAR = 800;
    /** The gold a level reward gives: this times the level. */
    static final int LEVEL_REWARD_GOLD = 10;
    /** The room backgrounds a room owner picks from (static resource background, list "2"): id -> picture (drawn, under image_url). */
    static final Map<String, String> ROOM_BACKGROUNDS = new LinkedHashMap<>();

    static {
        ROOM_BACKGROUNDS.put("1", "room_bg_starry.png");
        ROOM_BACKGROUNDS.put("2", "room_bg_sea.png");
        ROOM_BACKGROUNDS.put("3", "room_bg_garden.png");
    }

    /** Room types a room is made with: roomType -> name (static resource voice_type). */
    static final Map<Integer, String> ROOM_TYPES = new LinkedHashMap<>();
    /** The mini games (static resource game): gameId -> name. */
    static final Map<Long, String> GAMES = new LinkedHashMap<>();

    static {
        String[] names = {"棒棒糖", "玫瑰", "蛋糕", "爱心", "城堡"};
        int[] prices = {1, 10, 99, 520, 1314};
        for (int i = 0; i < names.length; i++) {
            GIFTS.put(101 + i, prices[i]);
            GIFT_NAMES.put(101 + i, names[i]);
        }
        SHOP.put(1, new int[]{201, CAR, 100}); // car
        SHOP.put(2, new int[]{301, HEADGEAR, 50}); // headgear
        SHOP.put(3, new int[]{401, BUBBLE, 30}); // chat bubble
        SHOP.put(4, new int[]{102, 2, 10}); // gift into the bag
        SHOP.put(5, new int[]{501, 15, 100}); // a box (BOX): a goods pack (type 15), opened from the gift panel's bag
        SHOP.put(6, new int[]{601, 116, 200}); // a voice card
        SHOP.put(7, new int[]{701, 26, 100}); // a horn card (HORN_CARD)
        SHOP.put(8, new int[]{901, NICK_TAG, 40}); // nick tag
        SHOP.put(9, new int[]{1001, 4, 60}); // door plate
        SHOP.put(10, new int[]{502, TREASURE_BOX, 100}); // a treasure box (type 14), opened from the gift panel's bag: a draw a box
        SHOP.put(11, new int[]{302, HEADGEAR, 40}); // a second headgear
        POINT_GOODS.put(51, new int[]{301, HEADGEAR, 30}); // headgear for points
        POINT_GOODS.put(52, new int[]{103, 2, 50}); // a cake (gift) for points
        MACHINE.putAll(GIFTS);
        SHOP.values().stream().filter(g -> g[1] == 3 || g[1] == 4 || g[1] == 6 || g[1] == 7).forEach(g -> MACHINE.put(g[0], g[2]));
        ROOM_TYPES.put(4, "聊天"); // a room of seats (RoomMicsSlice); a type-1 room has none
        ROOM_TYPES.put(2, "交友");
        ROOM_TYPES.put(3, "K歌");
        GAMES.put(1001L, "你画我猜");
        GAMES.put(1002L, "飞行棋");
    }

    /** The switches of the privacy and notification settings: attribute key (user_update_attr) -> field of "setting". */
    static final Map<String, String> SETTINGS = new LinkedHashMap<>();

    static {
        String[] keys = {"104", "userFirstJoinTips", "150", "disturb", "151", "onlineHidden", "152", "track", "153", "cpDisturb",
                "200", "pushAddFriend", "201", "pushFriendMessage", "202", "pushSystem", "203", "pushFollow", "240", "customizationSwitch",
                "242", "pushDetailMessage", "243", "wealthLevelBackground", "244", "recPossibleKnowFriend", "245", "recContractFriend",
                "254", "accessHiddenSwitch", "256", "friendAutoAgreeState"};
        for (int i = 0; i < keys.length; i += 2) {
            SETTINGS.put(keys[i], keys[i + 1]);
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final HttpServer http;
    final String base;
    final String version;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Integer> formatted = new HashMap<>();

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final long started = System.currentTimeMillis();
    final Map<String, Integer> byPhone = new HashMap<>();
    final Map<String, long[]> codes = new HashMap<>(); // phone -> {code, sentAt}
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<Apply> applies = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> chats = new ArrayList<>(); // private messages
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>(); // recharge orders, never paid
    Map<String, Object> release; // the newest published build (publishRelease), null before any
    int giftEdition; // how often the operators republished the gift catalog (publishGifts): part of its version
    int nextUser = 100001, nextRoom = 800001, nextApply = 1, nextSend = 1;

    interface Route {
        Object handle(Req r) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;
        Object data; // the answer's dataInfo, where the app reads one with the code

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static DevServer start() throws IOException {
        return new DevServer();
    }

    /** Starts a server and stores its nav address as the app's active host (what SplashActivity reads). */
    public static DevServer startFor(Context context) throws IOException {
        DevServer server = start();
        server.pointAppAt(context);
        return server;
    }

    public void pointAppAt(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(HOST_KEY, navUrl()).commit();
    }

    DevServer() throws IOException {
        // its IM server (the RongCloud stand-in) starts empty too: user ids begin again at 100001
        io.rong.imlib.LocalImServer.reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        version = http.getAddress().getPort() + "-" + System.currentTimeMillis();
        skew = 0;
        for (String f : ConfigKeys.FORMATTED.split(" ")) {
            formatted.put(f.split(":")[0], Integer.parseInt(f.split(":")[1]));
        }
        routes();
        moreRoutes();
        walletRoutes();
        adminRoutes();
        accountRoutes();
        rankRoutes();
        roomRoutes();
        socialRoutes();
        goodsRoutes();
        dailyRoutes();
        moreSocialRoutes();
        roomMoreRoutes();
        lastRoutes();
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    public String navUrl() {
        return base + "/nav";
    }

    /** The URL the config gives for a key, as the app gets it. */
    public String urlOf(String key) {
        if ("image_url".equals(key)) {
            return base + "/files/";
        }
        if ("resource".equals(key)) {
            return base + "/api/resource";
        }
        StringBuilder url = new StringBuilder(base + "/api/" + key);
        for (int i = 0; i < formatted.getOrDefault(key, 0); i++) {
            url.append("/%s");
        }
        return url.toString();
    }

    /** Makes the account of phone platform staff (what the operators do): 1 super admin, 97 patrol, 110 inspector. */
    public synchronized void makeStaff(String phone, int userType) {
        accounts.get(byPhone.get(phone)).userType = userType;
    }

    /**
     * Bans the private chat of the account of phone for millis (what the operators do): the ban is kept in its user
     * (privateChatBanTime) and told to it through the IM (system command 10). Returns the ban's end.
     */
    public synchronized long banPrivateChat(String phone, long millis) {
        Account a = accounts.get(byPhone.get(phone));
        long end = now() + millis;
        a.marks.put("privateChatBan", end);
        system(a, m("commandId", 10, "expireTime", end));
        return end;
    }

    /**
     * Publishes a new build of the app (what the operators do): its versionCode is one above the
     * newest before it (the first one above the app's own 30010); its APK is served under image_url.
     * Returns the versionCode.
     */
    public synchronized int publishRelease(String versionName, String desc, boolean forced) {
        int code = release == null ? APP_VERSION + 1 : (Integer) release.get("versionCode") + 1;
        String file = "kuoquan_" + code + ".apk";
        files.put(file, ("PK apk " + versionName + " " + code).getBytes(StandardCharsets.UTF_8));
        release = m("appId", 3, "appUrl", base + "/files/" + file, "appVersionId", code, "createTime", now(), "fileName", file,
                "state", 1, "versionCode", code, "versionDesc", desc, "versionName", versionName, "versionState", forced ? 2 : 1,
                "versionType", 1);
        return code;
    }

    /** The operators publish the gift catalog again (as after editing it): its resource gets a new version. */
    public synchronized void publishGifts() {
        giftEdition++;
    }

    /** What the app sent under a report key (report, app_trace, user_operated_log, ...): each request's fields, oldest first. */
    public synchronized List<Map<String, Object>> reported(String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        reports.stream().filter(rep -> key.equals(rep.get("key"))).forEach(rep -> l.add(new LinkedHashMap<>(rep)));
        return l;
    }

    /** The code last sent to a phone: what the phone's SMS inbox would show (null if none). */
    public synchronized String smsCode(String phone) {
        long[] c = codes.get(phone);
        return c == null ? null : String.valueOf(c[0]);
    }

    /** The reports received (each its form fields and key): what the moderators' queue would show. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        http.stop(0);
    }

    // ---- HTTP ----

    static final class Req {
        String key;
        final List<String> args = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        Account me;

        /** A parameter by name; user_id, userId and userid are the same name. */
        /** The first parameter's value, for calls whose one field name the caller does not fix. */
        String first() {
            return params.isEmpty() ? "" : params.values().iterator().next();
        }

        String p(String... names) {
            for (String n : names) {
                String v = params.get(norm(n));
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        String s(String name, String def) {
            String v = p(name);
            return v == null ? def : v;
        }

        long l(String name, long def) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String name, int def) {
            return (int) l(name, def);
        }

        int arg(int index, String name) {
            return index < args.size() ? Integer.parseInt(args.get(index)) : i(name, 0);
        }
    }

    static String norm(String name) {
        return name.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        Map<String, Object> bean = new LinkedHashMap<>();
        try {
            Req r = read(ex);
            if (path.startsWith("/files/")) {
                out = files.get(path.substring(7));
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                type = "application/octet-stream";
            } else {
                Object data;
                if (path.equals("/nav")) {
                    data = nav(r);
                } else {
                    String[] parts = path.replaceFirst("^/api/", "").split("/");
                    r.key = parts[0];
                    for (int i = 1; i < parts.length; i++) {
                        r.args.add(parts[i]);
                    }
                    Route route = routes.get(r.key);
                    if (route == null) {
                        throw new Fail(NOT_SERVED, "not served: " + r.key);
                    }
                    data = route.handle(r);
                }
                bean.put("code", 0);
                bean.put("dataInfo", data == null ? Boolean.TRUE : data);
                bean.put("timestamp", System.currentTimeMillis());
                out = gson.toJson(bean).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            bean.put("code", f.code);
            bean.put("dataInfo", f.data);
            bean.put("msg", f.getMessage());
            bean.put("timestamp", System.currentTimeMillis());
            out = gson.toJson(bean).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            bean.put("code", BAD_REQUEST);
            bean.put("msg", String.valueOf(e));
            bean.put("timestamp", System.currentTimeMillis());
            out = gson.toJson(bean).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null) {
            ct = "";
        }
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json(text, r.params);
            } else {
                form(text, r.params);
            }
        }
        // the app's header is empty before login; a call made outside the app names its token as a parameter
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) {
            r.token = r.p("token", "_token");
        }
        Integer id = r.token != null ? tokens.get(r.token) : null;
        r.me = id != null ? accounts.get(id) : null;
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /** A zip archive of text files (a resource package): names and contents in turn. */
    static byte[] zip(String... nameAndText) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (int i = 0; i < nameAndText.length; i += 2) {
                zip.putNextEntry(new java.util.zip.ZipEntry(nameAndText[i]));
                zip.write(nameAndText[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(norm(k), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void json(String text, Map<String, String> into) {
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                into.put(norm(en.getKey()), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.params.put(norm(name.group(1)), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- model ----

    static final class Account {
        int id;
        String phone, nickName, headPic = "", userDesc = "", userDesc2 = "", city = "", height = "", background = "";
        final List<String> pics = new ArrayList<>(); // photo album
        int sex;
        long birthday, createTime, lastActive;
        long spent, charm; // gold spent on gifts, diamonds received from gifts
        String imToken;
        boolean attrSet;
        int roomId; // the room the account is in, 0 for none
        int userType; // platform staff: 1 super admin, 97 patrol, 110 inspector; 0 for everyone else
        final Map<String, String> attrs = new LinkedHashMap<>();
        final Map<Integer, Long> balance = new HashMap<>(); // goodsId -> num (goodsType 1)
        final Map<Integer, Integer> bag = new LinkedHashMap<>(); // goodsId -> num
        final Map<Integer, Long> follows = new LinkedHashMap<>(); // users this account follows -> since
        final Map<Integer, Integer> deleted = new LinkedHashMap<>(); // ex-friend -> who deleted
        final Map<String, String> notes = new HashMap<>();
        final Map<Integer, Long> black = new LinkedHashMap<>(); // blocked user -> since
        final Map<Integer, Long> visitors = new LinkedHashMap<>(); // who viewed this profile -> last time
        final Map<Integer, Integer> visits = new HashMap<>(); // who viewed this profile -> how often
        final Map<Integer, Map<Integer, Long>> visitTypes = new HashMap<>(); // who viewed a part of this profile (user_visit) -> visit type -> last time
        final Map<Integer, Integer> praisedBy = new LinkedHashMap<>(); // who praised this profile -> how often
        final Map<Integer, Integer> worn = new HashMap<>(); // goodsType -> goodsId in use // "friendId:remarks|about|title" -> text
        final Map<Integer, Long> friends = new LinkedHashMap<>(); // friend -> since
        final List<Map<String, Object>> bills = new ArrayList<>();
        final Map<String, Long> marks = new HashMap<>(); // once-only and timed states, e.g. "sign:2026-12-16" -> when
        final Map<Integer, Integer> wall = new LinkedHashMap<>(); // gift wall: goodsId -> num received
        final Map<Integer, Long> viewed = new LinkedHashMap<>(); // rooms entered -> last time
        final List<Map<String, Object>> highlights = new ArrayList<>(), tags = new ArrayList<>(), contracts = new ArrayList<>();
        final Map<Integer, Long> together = new LinkedHashMap<>(); // user -> time spent in the same room (ms)
        final List<Map<String, Object>> letters = new ArrayList<>(); // station messages (list_message)
        final List<Map<String, Object>> offers = new ArrayList<>(); // contracts offered to this account, waiting for its answer
    }

    static final class Room {
        int id, ownerId, type;
        String name, pic = "", desc = "", password = "", background = "";
        long createTime;
        final Set<Integer> users = new LinkedHashSet<>();
        final int[] mics = new int[9]; // user on each seat, 0 for an empty seat
        final boolean[] locked = new boolean[9];
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<Integer, Long> received = new HashMap<>(); // user -> gift worth received here
        final Set<Integer> admins = new LinkedHashSet<>();
        final Map<Integer, Long> kicked = new HashMap<>(); // user -> kept out until
        final Map<Integer, Long> muted = new HashMap<>(); // user -> no messages until
        final Map<String, Long> given = new HashMap<>(); // "sender>receiver" -> gift worth sent here
        final String[] micNames = new String[9], micPics = new String[9];
        final boolean[] micMuted = new boolean[9];
        final long[] micTimers = new long[9]; // seat countdown ends at
        final Map<Integer, Integer> invites = new HashMap<>(); // user invited -> seat
        final Map<Integer, Map<String, Object>> ringWall = new LinkedHashMap<>(); // user -> wall entry
        final Map<String, Object> state = new HashMap<>(); // music, game, topics, recommended seats, RTC tokens
        boolean wallOpen;
    }

    static final class Apply {
        int id, from, to, state; // 0 waiting, 1 agreed, 2 refused
        boolean like; // a friend's invitation to become a depth friend (friend_like_apply)
        String message;
        long time;
        final List<Object> goods = new ArrayList<>(); // the gifts sent with it {goodsId, goodsNum}
    }

    Account me(Req r) throws Fail {
        if (r.me == null) {
            throw new Fail(LOGIN_EXPIRED, "not logged in");
        }
        r.me.lastActive = System.currentTimeMillis();
        return r.me;
    }

    Account user(int id) throws Fail {
        Account a = accounts.get(id);
        if (a == null) {
            throw new Fail(NOT_FOUND, "no user " + id);
        }
        return a;
    }

    Room room(int id) throws Fail {
        Room room = rooms.get(id);
        if (room == null) {
            throw new Fail(NOT_FOUND, "no room " + id);
        }
        return room;
    }

    long bal(Account a, int goodsId) {
        return a.balance.getOrDefault(goodsId, 0L);
    }

    void pay(Account a, long price, String what) throws Fail {
        if (price < 0 || bal(a, GOLD) < price) {
            throw new Fail(BALANCE_SHORT, "balance short: " + bal(a, GOLD) + " < " + price);
        }
        a.balance.put(GOLD, bal(a, GOLD) - price);
        bill(a, a.id, GOLD, -price, what);
    }

    void bill(Account a, int toUserId, int goodsId, long num, String what) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("userId", a.id);
        b.put("toUserId", toUserId);
        b.put("goodsType", cur(goodsId));
        b.put("goodsNum", num);
        b.put("goods", goods(goodsId, cur(goodsId), num));
        b.put("extend", what);
        // the kind the bill list keys its rows by (BillFragment): 9 a repaired sign-in day, 10 a contract
        // place; billRow gives others theirs, and a move of no kind ("0") the rows show is not listed
        b.put("foreignType", what.startsWith("repair sign") ? "9" : what.startsWith("contract place") ? "10" : "0");
        b.put("createTime", System.currentTimeMillis());
        a.bills.add(0, b);
    }

    /** The contracts of a, in the order of their places, as the app lists them (UserContractInfoBean). */
    List<Object> contractsOf(Account a) {
        List<Object> l = new ArrayList<>();
        a.contracts.sort(java.util.Comparator.comparing(c -> (Integer) c.get("position")));
        for (Map<String, Object> c : a.contracts) {
            Account b = accounts.get((Integer) c.get("userId"));
            long score = b.friends.containsKey(a.id) ? (now() - a.friends.get(b.id)) / 86_400_000L : 0; // days together
            Map<String, Object> j = new LinkedHashMap<>(c);
            j.putAll(m("user", userJson(b), "contractScore", score, "contractLevel", 1 + score / 30));
            l.add(j);
        }
        return l;
    }

    /** A gift's bill, as give() writes it: "... gift <goodsId> x<num>". */
    static final java.util.regex.Pattern GIFT_BILL = java.util.regex.Pattern.compile("gift (\\d+) x(\\d+)$");

    /**
     * A bill as the bill lists read it (BillRespBean): the user it was with (toUser), the amount, and by its kind (the text
     * bill() was given) the rows' own fields: a gift's goods and what it cost (consumeGoods) or brought (revenueGoods); else
     * its foreignType (bindDefaultItem): 4 a purchase (extend: what was bought), 5 a conversion (extend: the diamonds it took),
     * 6 a withdrawal (extend: the diamonds), 110 / 111 the machine's or the room wheel's draws (extend: how many), 57 / 58 an online
     * reward's gift taken early or its round bought; of the points (the others tab, bindRewardItem) 111 the wheel's, 117 the lucky room's.
     */
    Map<String, Object> billRow(Map<String, Object> b) {
        Map<String, Object> row = new LinkedHashMap<>(b);
        String what = String.valueOf(b.get("extend"));
        long num = Math.abs(((Number) b.get("goodsNum")).longValue());
        row.put("toUser", userJson(accounts.get((Integer) b.get("toUserId"))));
        row.put("goodsNum", num);
        java.util.regex.Matcher gift = GIFT_BILL.matcher(what), shop = java.util.regex.Pattern.compile("^(shop|dress|luck) (\\w+) x(\\d+)$").matcher(what);
        if (gift.find()) {
            row.put("goods", goods(Integer.parseInt(gift.group(1)), 2, Long.parseLong(gift.group(2))));
            row.put("consumeGoods", goods(GOLD, cur(GOLD), num));
            row.put("revenueGoods", List.of(goods(DIAMOND, cur(DIAMOND), num)));
            row.put("extend", gson.toJson(m("isHandPainted", what.startsWith("graffiti") ? 1 : 0)));
        } else if (what.startsWith("conversion ") || what.equals("withdraw")) {
            row.put("foreignType", what.equals("withdraw") ? "6" : "5");
            row.put("extend", gson.toJson(List.of(goods(DIAMOND, cur(DIAMOND), what.equals("withdraw") ? num : Long.parseLong(what.substring(11))))));
        } else if (what.startsWith("red packet ")) {
            row.put("foreignType", "113"); // a red packet opened: its gold (the row reads its state from extend)
            row.put("extend", "{}");
        } else if (what.startsWith("points of luck room x")) {
            row.put("foreignType", "111"); // the room wheel's points (the other moves' 111: its draws)
            row.put("extend", gson.toJson(m("times", Integer.parseInt(what.substring(21)))));
        } else if (what.startsWith("exchange ") && b.get("goodsType").equals(cur(POINTS))) {
            String[] e = what.substring(9).split(" x"); // the lucky room's goods bought with points
            row.put("foreignType", "117");
            row.put("extend", gson.toJson(m("goodsId", POINT_GOODS.get(Integer.parseInt(e[0]))[0], "goodsNum", Integer.parseInt(e[1]))));
        } else if (what.startsWith("online gift")) {
            row.put("foreignType", what.endsWith("round") ? "58" : "57"); // the online rewards: a round bought, a gift taken early
            row.put("extend", what.endsWith("round") ? "{}" : gson.toJson(m("goodsId", 100 + Integer.parseInt(what.substring(12)), "goodsNum", 1)));
        } else if (shop.find()) {
            int n = Integer.parseInt(shop.group(3));
            if (shop.group(1).equals("luck")) {
                row.put("foreignType", shop.group(2).equals("room") ? "111" : "110");
                row.put("extend", gson.toJson(m("times", n)));
            } else {
                int goodsId = shop.group(1).equals("shop") ? SHOP.get(Integer.parseInt(shop.group(2)))[0] : Integer.parseInt(shop.group(2));
                row.put("foreignType", "4");
                row.put("extend", gson.toJson(m("goodsId", goodsId, "goodsType", typeOf(goodsId), "goodsNum", n)));
            }
        }
        return row;
    }

    /** The goodsType the app reads a balance under: 100 gold, 101 diamonds, 106 fragments, 107 points (GoodsNumManager). */
    static int cur(int goodsId) {
        return goodsId == GOLD ? 100 : goodsId == DIAMOND ? 101 : goodsId == POINTS ? 107 : goodsId == FRAGMENTS ? 106 : CURRENCY;
    }

    static Map<String, Object> goods(int goodsId, int goodsType, long num) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goodsId", goodsId);
        g.put("goodsType", goodsType);
        g.put("goodsNum", num);
        return g;
    }

    /** The display id the app shows as ID, computed from the user id. */
    static int surfing(Account a) {
        return a.id + 500000;
    }

    Map<String, Object> userJson(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", a.id);
        u.put("loginId", a.id);
        u.put("surfing", surfing(a));
        u.put("nickName", a.nickName);
        u.put("headPic", a.headPic);
        u.put("sex", a.sex);
        u.put("birthday", a.birthday);
        u.put("userDesc", a.userDesc);
        u.put("userDesc2", a.userDesc2);
        u.put("city", a.city);
        u.put("height", a.height);
        u.put("mobile", a.phone);
        u.put("createTime", a.createTime);
        u.put("newUser", !a.attrSet);
        u.put("online", a.lastActive > System.currentTimeMillis() - 5 * 60_000);
        u.put("background", a.background);
        u.put("userType", a.userType);
        u.put("privateChatBanTime", a.marks.getOrDefault("privateChatBan", 0L)); // the end of a private-chat ban (banPrivateChat)
        List<Object> pics = new ArrayList<>();
        for (int i = 0; i < a.pics.size(); i++) {
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("userId", a.id);
            pic.put("index", i);
            pic.put("picUrl", a.pics.get(i));
            pic.put("verifyState", 1);
            pics.add(pic);
        }
        u.put("picList", pics);
        u.put("carId", a.worn.getOrDefault(CAR, 0));
        u.put("headgearId", a.worn.getOrDefault(HEADGEAR, 0));
        u.put("chatBubbleId", a.worn.getOrDefault(BUBBLE, 0));
        u.put("nicknameLabelId", a.worn.getOrDefault(NICK_TAG, 0));
        Map<String, Object> setting = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : SETTINGS.entrySet()) {
            String v = a.attrs.get(e.getKey());
            if (v != null) {
                setting.put(e.getValue(), Boolean.parseBoolean(v));
            }
        }
        u.put("setting", setting);
        u.put("idCardCheckStatus", a.attrs.containsKey("id_number") ? 1 : 0);
        // the highlights others may see (first page) and whether the owner shows them to everyone ("241")
        List<Object> shown = new ArrayList<>();
        a.highlights.stream().filter(h -> h.get("showStatus").equals(1)).forEach(shown::add);
        u.put("highLightTimePage", page(shown, 1, 20));
        u.put("showHighLightTime", !"false".equals(a.attrs.get("241")));
        return u;
    }

    Map<String, Object> detailJson(Account a, Account viewer) {
        Map<String, Object> u = userJson(a);
        boolean follow = viewer != null && viewer.follows.containsKey(a.id);
        u.put("follow", follow);
        u.put("relation", follow && viewer != null && a.follows.containsKey(viewer.id));
        u.put("friendState", viewer != null && viewer.friends.containsKey(a.id) ? 1 : 0);
        u.put("lastActiveTime", a.lastActive);
        if (a.roomId != 0 && rooms.containsKey(a.roomId)) {
            u.put("currentRoomInfo", roomJson(rooms.get(a.roomId), viewer));
        }
        for (Room room : rooms.values()) {
            if (room.ownerId == a.id) {
                u.put("userRoomInfo", roomJson(room, viewer));
            }
        }
        return u;
    }

    /** The most admins a room has (the managers screen shows it and stops adding there). */
    static final int MAX_ADMINS = 5;

    /** The most users a room's wall holds (the ring-wall screen's title counts to it); 上墙 past it is refused (RingWallManager: 40079),
     * and so is 上墙 of a user not in the room (20055, 该用户不符合上墙条件): the wall holds the room's users only. */
    static final int WALL_MAX = 10, WALL_FULL = 40079, WALL_UNFIT = 20055;

    Map<String, Object> roomJson(Room room, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", room.id);
        m.put("chatRoomId", String.valueOf(room.id));
        m.put("roomName", room.name);
        m.put("roomType", room.type);
        m.put("roomPic", room.pic);
        m.put("roomDesc", room.desc);
        m.put("roomBackground", room.background);
        m.put("showWall", room.wallOpen);
        m.put("messageBanTime", viewer == null || room.muted.getOrDefault(viewer.id, 0L) <= now() ? 0L : room.muted.get(viewer.id)); // the viewer's mute, till when (as the mute list gives it)
        m.put("tagIds", room.state.getOrDefault("tagIds", Collections.emptyList())); // the room's tag (voice_admin_update)
        m.put("roomPlayDesc", room.state.getOrDefault("roomPlayDesc", "")); // the play description shown at entry
        m.put("showTalk", "true".equals(room.state.get("showTalk"))); // a topic up (attr 62) ...
        m.put("roomShowDataType", parseLong(String.valueOf(room.state.getOrDefault("showDataType", "0")), 0)); // ... in the top bar's card (attr 119: 1)
        m.put("passwordState", room.password.isEmpty() ? 0 : 1);
        m.put("maxAdminNum", MAX_ADMINS);
        m.put("kqWallMaxNumber", WALL_MAX);
        Account owner = accounts.get(room.ownerId);
        m.put("onlineNum", room.users.size());
        m.put("roomFollowNum", owner == null ? 0 : followers(owner).size());
        m.put("userId", room.ownerId);
        m.put("follow", viewer != null && viewer.follows.containsKey(room.ownerId));
        if (owner != null) {
            m.put("nickName", owner.nickName);
            m.put("headPic", owner.headPic);
            m.put("sex", owner.sex);
            m.put("online", room.users.contains(owner.id));
            m.put("currentUser", userJson(owner)); // the owner (RoomInfo.getOwner)
        }
        for (String k : WELCOME_ATTRS.values()) {
            m.put(k, room.state.getOrDefault(k, k.endsWith("State") ? (Object) 0 : ""));
        }
        m.put("microphoneNum", room.mics.length - 1);
        List<Object> seats = new ArrayList<>();
        for (int i = 1; i < room.mics.length; i++) {
            seats.add(micJson(room, i));
        }
        m.put("roomMicrophoneInfoBeanList", seats);
        Object music = room.state.get("music"); // what plays there (RoomMusicManager.loadMusicExtern)
        m.put("musicExtern", music == null ? "" : ((Map<?, ?>) music).get("musicInfo"));
        return m;
    }

    Map<String, Object> micJson(Room room, int index) {
        Map<String, Object> m = new LinkedHashMap<>();
        int slot = Math.max(0, index); // the owner's seat (-1) is kept in slot 0
        m.put("microphoneIndex", index);
        m.put("microphoneState", room.locked[slot] ? 1 : 0);
        m.put("microphoneName", room.micNames[slot]);
        m.put("microphonePic", room.micPics[slot]);
        m.put("voiceBan", room.micMuted[slot]);
        m.put("countdownEnd", room.micTimers[slot]);
        m.put("userId", room.mics[slot]);
        Account a = accounts.get(room.mics[slot]);
        if (a != null) {
            m.put("nickName", a.nickName);
            m.put("headPic", a.headPic);
            m.put("sex", a.sex);
            m.put("worth", room.received.getOrDefault(a.id, 0L));
        }
        // the same seat as the app's MicInfoListRespBean reads it (micState 1 locked, 3 voice banned, else 2)
        m.put("micId", index);
        m.put("micState", micState(room, index));
        m.put("micName", room.micNames[slot]);
        m.put("micPic", room.micPics[slot]);
        if (a != null) {
            m.put("micUser", m("userId", a.id, "nickName", a.nickName, "headPic", a.headPic, "sex", a.sex, "surfing", surfing(a))); // the ID a card on the seat shows
        }
        return m;
    }

    static int micState(Room room, int index) {
        int slot = Math.max(0, index);
        return room.locked[slot] ? 1 : room.micMuted[slot] ? 3 : 2;
    }

    static Map<String, Object> page(List<?> all, int index, int length) {
        int from = Math.max(0, Math.min(all.size(), (index < 1 ? 0 : index - 1) * (length < 1 ? 20 : length)));
        int to = Math.min(all.size(), from + (length < 1 ? 20 : length));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("index", index);
        p.put("length", length);
        p.put("total", all.size());
        p.put("list", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    // ---- nav ----

    Object nav(Req r) {
        Map<String, String> navs = new LinkedHashMap<>();
        for (String key : ConfigKeys.ALL.trim().split("\\s+")) {
            navs.put(key, urlOf(key));
        }
        navs.put("image_url", urlOf("image_url"));
        Map<String, Object> host = new LinkedHashMap<>();
        host.put("navs", navs);
        host.put("ip", "127.0.0.1");
        host.put("version", version);
        return host;
    }

    // ---- routes ----

    void routes() {
        // start path: codes, login, self
        Route sendCode = r -> {
            String phone = r.s("mobile", "").trim();
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(BAD_REQUEST, "bad phone number");
            }
            long[] last = codes.get(phone);
            if (last != null && System.currentTimeMillis() - last[1] < 60_000) {
                throw new Fail(TOO_OFTEN, "a code was sent less than a minute ago");
            }
            codes.put(phone, new long[]{1000 + random.nextInt(9000), System.currentTimeMillis()});
            return phone;
        };
        routes.put("login_mobile_bind_code", sendCode);
        routes.put("send_mobile_code", sendCode);
        routes.put("user_bind_mobile_code", sendCode);
        routes.put("login_third", r -> {
            Map<String, String> f = new HashMap<>(r.params);
            for (String v : r.params.values()) {
                if (v != null && v.startsWith("{")) {
                    json(v, f);
                } else if (v != null && v.contains("mobile=")) {
                    form(v, f);
                }
            }
            if (r.i("type", 7) != 7) {
                throw new Fail(REFUSED, "third-party sign-in is not served");
            }
            String phone = f.getOrDefault("mobile", "");
            checkCode(phone, f.getOrDefault("code", ""));
            Integer id = byPhone.get(phone);
            if (id == null) {
                Account a = new Account();
                a.id = id = nextUser++;
                a.phone = phone;
                a.nickName = "用户" + a.id;
                a.createTime = System.currentTimeMillis();
                a.balance.put(GOLD, NEW_ACCOUNT_GOLD);
                accounts.put(id, a);
                byPhone.put(phone, id);
                bill(a, a.id, GOLD, NEW_ACCOUNT_GOLD, "new account");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, id);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("token", token);
            return t;
        });
        routes.put("user_self", r -> userJson(me(r)));
        routes.put("user_self_list", r -> List.of(userJson(me(r))));
        routes.put("user_select", r -> userJson(me(r)));
        routes.put("login_logout", r -> {
            Account a = me(r);
            tokens.remove(r.token); // this device's session; others of the account stay
            return a.id;
        });
        Route alive = r -> me(r).lastActive;
        routes.put("login_time", alive);
        routes.put("user_online_keep", alive);
        routes.put("submit_device_token", r -> {
            me(r).attrs.put("device_token", r.s("token", r.s("device_token", "")));
            return me(r).attrs.get("device_token");
        });
        Route report = r -> {
            Map<String, Object> rep = new LinkedHashMap<>(r.params);
            rep.put("key", r.key);
            reports.add(rep);
            return reports.size();
        };
        for (String k : new String[]{"report", "report_user", "report_voice", "report_idea", "report_private_message",
                "advert_device", "app_trace"}) {
            routes.put(k, report);
        }
        // white lists: "stage_package" holds the accounts that have packs left to buy (the limited packs are offered to them);
        // "vip_switch" (member_id) every account, as membership plans are on sale (product_list)
        routes.put("user_white", r -> r.s("member_id", "").equals("vip_switch")
                || r.s("white_type", "").equals("stage_package") && packsBought(me(r)).size() < PACKS.size());

        // profile and edits
        Route attr = r -> {
            Account a = me(r);
            String raw = r.s("user_attr", r.s("attr", "{}"));
            Map<String, String> f = new HashMap<>();
            if (raw.trim().startsWith("{")) {
                json(raw, f);
            } else {
                form(raw, f);
            }
            for (Map.Entry<String, String> e : f.entrySet()) {
                String v = e.getValue() == null ? "" : e.getValue();
                a.attrs.put(e.getKey(), v);
                switch (e.getKey()) {
                    case "1":
                    case "99":
                        if (v.trim().isEmpty() || v.length() > 16) {
                            throw new Fail(BAD_REQUEST, "nickname must be 1 to 16 characters");
                        }
                        a.nickName = v.trim();
                        break;
                    case "2":
                    case "224":
                        a.sex = Integer.parseInt(v.trim());
                        break;
                    case "3":
                        a.headPic = v;
                        break;
                    case "249": // the about-me text with mentions: a JSON array of segments (MentionInputFragment)
                        a.userDesc2 = v;
                        break;
                    case "4":
                        a.birthday = v.matches("\\d{4}-\\d{2}-\\d{2}")
                                ? java.time.LocalDate.parse(v).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
                                : Long.parseLong(v.trim());
                        break;
                    case "100":
                        a.userDesc = v;
                        break;
                    case "101":
                        a.city = v;
                        break;
                    case "228":
                        a.height = v;
                        break;
                    default:
                }
            }
            a.attrSet = true;
            return userJson(a);
        };
        routes.put("user_update_attr", attr);
        routes.put("user_init_attr", attr);
        routes.put("user_skip_attr", r -> {
            me(r).attrSet = true;
            return userJson(me(r));
        });
        routes.put("cache_user_detail", r -> {
            Account a = user(r.arg(0, "user_id"));
            Map<String, Object> d = detailJson(a, r.me);
            d.put("black", r.me != null && r.me.black.containsKey(a.id));
            // the gift wall: the gifts received, by kind (GiftWallBean)
            List<Object> wall = new ArrayList<>();
            a.wall.forEach((id, n) -> wall.add(m("goodsId", id, "goodsName", GIFT_NAMES.get(id), "goodsNum", n, "goodsType", "2", "goodsPic", "",
                    "lockLevel", Integer.parseInt(a.attrs.getOrDefault("biography:" + id, "0")))));
            d.put("userRevenueGoodsList", wall);
            d.put("contractInfoBeans", contractsOf(a)); // the contract section of another user's profile
            return d;
        });
        // uploads are kept here and served under image_url (/files/<name>)
        routes.put("picture_fileUpload", r -> store(r, "p" + me(r).id));
        routes.put("user_pic_upload", r -> {
            Account a = me(r);
            String name = store(r, "u" + a.id);
            int index = Math.max(0, Math.min(a.pics.size(), r.i("user_pic_index", a.pics.size())));
            if (index < a.pics.size()) {
                a.pics.set(index, name);
            } else {
                a.pics.add(name);
            }
            return name;
        });
        routes.put("user_pic_del", r -> {
            Account a = me(r);
            int index = r.i("user_pic_index", -1);
            if (index < 0 || index >= a.pics.size()) {
                throw new Fail(NOT_FOUND, "no picture " + index);
            }
            return a.pics.remove(index);
        });
        routes.put("user_pic_move", r -> {
            Account a = me(r);
            int from = r.i("user_pic_index", r.i("pic_index", -1));
            int to = r.i("move_position", -1);
            if (from < 0 || from >= a.pics.size() || to < 0 || to >= a.pics.size()) {
                throw new Fail(BAD_REQUEST, "no move " + from + " -> " + to);
            }
            a.pics.add(to, a.pics.remove(from));
            return a.pics;
        });
        routes.put("user_update_background", r -> {
            Account a = me(r);
            a.background = r.files.isEmpty() ? "" : store(r, "b" + a.id);
            return a.background;
        });
        routes.put("voice_update_background", r -> {
            Account a = me(r);
            Room room = ownRoom(a.id);
            if (room == null) {
                throw new Fail(NOT_FOUND, "no room of your own");
            }
            room.background = store(r, "rb" + room.id);
            return room.background;
        });

        // rooms
        routes.put("voice_add", r -> {
            Account a = me(r);
            Map<String, String> f = new HashMap<>();
            json(r.s("room_attr", "{}"), f);
            // "1" the name, "2" the room type (CreateRoomDialog; or room_type); the caller's own room is edited, or one is made
            int type = (int) parseLong(f.get("2"), r.i("room_type", 0));
            Room room = ownRoom(a.id);
            String name = f.getOrDefault("1", "").trim();
            if (room == null) {
                if (name.isEmpty()) {
                    name = a.nickName + "的房间";
                }
                room = new Room();
                room.id = nextRoom++;
                room.ownerId = a.id;
                room.createTime = System.currentTimeMillis();
                rooms.put(room.id, room);
            }
            if (type != 0) {
                room.type = type;
            }
            if (!name.isEmpty()) {
                room.name = name;
            }
            return roomJson(room, a);
        });
        routes.put("voice_self_room", r -> {
            Account a = me(r);
            for (Room x : rooms.values()) {
                if (x.ownerId == a.id) {
                    return roomJson(x, a);
                }
            }
            throw new Fail(40004, "no room of your own yet"); // the code MeFragment's my-room row reads as "no room"
        });
        Route list = r -> {
            String word = r.s("content", r.s("keyword", r.s("search_key", ""))).trim();
            if (r.me != null && "false".equals(r.s("is_index", ""))) {
                r.me.marks.merge("browse", 1L, Long::sum); // one more page of the room list
            }
            int tag = r.i("tag_id", -1);
            List<Map<String, Object>> items = new ArrayList<>();
            List<Room> sorted = new ArrayList<>(rooms.values());
            sorted.sort((x, y) -> y.users.size() != x.users.size() ? y.users.size() - x.users.size() : y.id - x.id);
            for (Room room : sorted) {
                if (!word.isEmpty() && !room.name.contains(word) && !String.valueOf(room.id).equals(word)) {
                    continue;
                }
                if (tag > 0 && room.type != tag) {
                    continue;
                }
                Map<String, Object> m = roomJson(room, r.me);
                List<Object> friends = new ArrayList<>();
                List<String> pics = new ArrayList<>();
                for (int uid : room.users) {
                    Account u = accounts.get(uid);
                    pics.add(u.headPic);
                    if (r.me != null && r.me.friends.containsKey(uid)) {
                        Map<String, Object> fi = new LinkedHashMap<>();
                        fi.put("userId", String.valueOf(uid));
                        fi.put("nickName", u.nickName);
                        fi.put("headPic", u.headPic);
                        fi.put("sex", u.sex);
                        fi.put("online", true);
                        fi.put("microphoneIndex", seatOf(room, uid));
                        friends.add(fi);
                    }
                }
                m.put("userPicList", pics);
                m.put("friendsInfoList", friends);
                items.add(m);
            }
            return page(items, r.i("index", r.i("page_index", 1)), r.i("length", r.i("page_size", 20)));
        };
        routes.put("voice_list", list);
        routes.put("voice_search", list);
        routes.put("voice_info", r -> roomJson(room(r.arg(0, "room_id")), r.me));
        routes.put("voice_join", r -> {
            Account a = me(r);
            Room room = room(r.arg(0, "room_id"));
            if (!room.password.isEmpty() && room.ownerId != a.id && !room.password.equals(r.s("extra1", ""))) {
                throw new Fail(PASSWORD_NEEDED, "wrong room password");
            }
            if (room.kicked.getOrDefault(a.id, 0L) > System.currentTimeMillis()) {
                Fail kicked = new Fail(KICKED, "kicked out of this room for now");
                kicked.data = room.kicked.get(a.id) - System.currentTimeMillis();
                throw kicked;
            }
            leave(a);
            a.viewed.remove(room.id);
            a.viewed.put(room.id, System.currentTimeMillis());
            room.users.add(a.id);
            a.roomId = room.id;
            // the members' apps hear of the entry (command 1: RoomUserCache adds the user from message_extern, the enter row)
            toRoom(a, room, m("commandId", 1, "roomId", room.id, "uuid", "j" + room.id + "-" + a.id + "-" + System.nanoTime(), "userId", a.id,
                    "message_extern", gson.toJson(userJson(a))));
            Map<String, Object> joined = roomJson(room, a);
            joined.put("organType", room.type); // JoinVoiceBean: what the keep-alive's organType is compared with
            return joined;
        });
        routes.put("voice_out", r -> {
            Account a = me(r);
            int was = a.roomId;
            leave(a);
            return was;
        });
        routes.put("voice_keep", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (!room.users.contains(a.id)) {
                throw new Fail(REFUSED, "not in this room");
            }
            together(a, room);
            Map<String, Object> k = new LinkedHashMap<>();
            Map<Integer, Integer> mics = new LinkedHashMap<>(); // the taken seats: index -> user (-1 the owner's)
            for (int i = 0; i < room.mics.length; i++) {
                if (room.mics[i] != 0) {
                    mics.put(i == 0 ? -1 : i, room.mics[i]);
                }
            }
            k.put("microphones", mics);
            k.put("online", room.users.size());
            k.put("organType", room.type);
            int seat = seatOf(room, a.id);
            k.put("microphoneState", seat == 0 ? 0 : micState(room, seat)); // my seat's state (3: its voice banned)
            return k;
        });
        routes.put("voice_user_list", r -> {
            Room room = room(r.arg(0, "room_id"));
            List<Object> users = new ArrayList<>();
            for (int uid : room.users) {
                Map<String, Object> u = userJson(accounts.get(uid));
                u.put("user", userJson(accounts.get(uid))); // UserInfoRespBean takes the user from here
                u.put("microphoneIndex", seatOf(room, uid));
                u.put("userType", uid == room.ownerId ? 1 : 0);
                users.add(u);
            }
            return page(users, r.i("page", r.i("index", 1)), r.i("page_size", r.i("length", 20)));
        });
        // follows: a room is followed through its owner (room and user ids do not overlap)
        Route follow = r -> {
            Account a = me(r);
            int id = r.i("to_user_id", r.i("user_id", r.i("room_id", a.roomId)));
            Account to = rooms.containsKey(id) ? user(rooms.get(id).ownerId) : user(id);
            if (to.id == a.id) {
                throw new Fail(BAD_REQUEST, "cannot follow yourself");
            }
            if (r.key.equals("voice_follow")) {
                a.follows.put(to.id, System.currentTimeMillis());
            } else {
                a.follows.remove(to.id);
            }
            return followers(to).size();
        };
        routes.put("voice_follow", follow);
        routes.put("voice_unfollow", follow);
        // the rooms I follow (RecentlyBrowseActivity, OnlineCPActivity): the app sends a max-id cursor in user_id,
        // 0 for the first page; all fit one page here
        routes.put("voice_follow_list", r -> {
            Account a = me(r);
            List<Object> shows = new ArrayList<>();
            for (int uid : a.follows.keySet()) {
                Map<String, Object> m = userJson(accounts.get(uid));
                Room own = ownRoom(uid);
                if (own != null) {
                    m.putAll(roomJson(own, a));
                }
                shows.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", shows);
            m.put("follow", shows);
            m.put("total", shows.size());
            return m;
        });
        // my fans; the app sends its time cursor in user_id (RoomFansActivity, NewFansNotifier: 0 at first, then
        // the answer's timestamp, so later pages leave out fans who came after the first page)
        routes.put("voice_follow_user_list", r -> {
            Account of = me(r);
            long before = r.l("user_id", 0);
            List<Object> fans = new ArrayList<>();
            for (Account f : followers(of)) {
                if (before > 0 && f.follows.get(of.id) > before) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", f.id);
                m.put("user", userJson(f));
                m.put("createTime", f.follows.get(of.id));
                fans.add(m);
            }
            return page(fans, r.i("page", r.i("index", 1)), r.i("page_size", r.i("length", 20)));
        });
        routes.put("voice_message", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (!room.users.contains(a.id)) {
                throw new Fail(REFUSED, "not in this room");
            }
            if (room.muted.getOrDefault(a.id, 0L) > System.currentTimeMillis()) {
                throw new Fail(REFUSED, "muted in this room");
            }
            String content = r.s("content", "");
            byte[] pic = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (content.trim().isEmpty() && pic == null) {
                throw new Fail(BAD_REQUEST, "empty message");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("messageId", room.messages.size() + 1);
            m.put("userId", a.id);
            m.put("nickName", a.nickName);
            m.put("content", content);
            m.put("messageType", r.i("message_type", 0));
            m.put("messageExtern", r.s("message_extern", r.s("message_extras", "")));
            if (pic != null) {
                String name = "r" + room.id + "-" + System.nanoTime();
                files.put(name, pic);
                m.put("pic", name);
            }
            m.put("time", System.currentTimeMillis());
            room.messages.add(m);
            // the room's members get it through the room's IM chat room (command 3, a message)
            toRoom(a, room, m("commandId", 3, "roomId", room.id, "uuid", "m" + room.id + "-" + m.get("messageId"), "userId", a.id,
                    "messageType", m.get("messageType"), "message", pic != null ? base + "/files/" + m.get("pic") : content,
                    "message_extern", m.get("messageExtern")));
            return String.valueOf(m.get("messageId"));
        });

        // mics
        routes.put("voice_microphone_list", r -> {
            Room room = room(r.arg(0, "room_id"));
            List<Object> seats = new ArrayList<>();
            seats.add(micJson(room, -1)); // the owner's seat
            for (int i = 1; i < room.mics.length; i++) {
                seats.add(micJson(room, i));
            }
            return seats;
        });
        Route up = r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            int index = r.i("microphone_index", 0);
            int who = r.i("user_id", a.id);
            if (who != a.id && a.id != room.ownerId) {
                throw new Fail(REFUSED, "only the owner puts others on a seat");
            }
            Object seat = sit(room, index, who);
            seatTold(a, room, who, seatOf(room, who), 1); // the members see who took which seat
            return seat;
        };
        routes.put("voice_microphone_up_with_gift", up);
        routes.put("microphone_embrace_up_gift", up);
        routes.put("voice_microphone_down", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            int index = r.i("microphone_index", seatOf(room, a.id));
            if (index < -1 || index == 0 || index >= room.mics.length || room.mics[Math.max(0, index)] == 0) {
                throw new Fail(BAD_REQUEST, "nobody on seat " + index);
            }
            if (room.mics[Math.max(0, index)] != a.id && a.id != room.ownerId) {
                throw new Fail(REFUSED, "only the owner takes others off a seat");
            }
            seatTold(a, room, room.mics[Math.max(0, index)], index, 4); // the members see the seat freed
            room.mics[Math.max(0, index)] = 0;
            return micJson(room, index);
        });
        // a seat locked by the owner or an admin is emptied (its user goes off it) and stays empty until unlocked
        Route lock = r -> {
            Room room = managed(r);
            int index = r.i("microphone_index", 0);
            if (index < 1 || index >= room.mics.length) {
                throw new Fail(BAD_REQUEST, "no seat " + index);
            }
            room.locked[index] = r.key.endsWith("_lock");
            if (room.locked[index]) {
                room.mics[index] = 0;
            }
            // the members see it (command 8, MicrophoneStateMessage: state 1 locks the seat and takes its user off, 2 opens it)
            toRoom(me(r), room, m("commandId", 8, "roomId", room.id, "uuid", "l" + room.id + "-" + System.nanoTime(), "userId", me(r).id,
                    "index", index, "microphoneState", room.locked[index] ? 1 : 2));
            return micJson(room, index);
        };
        routes.put("voice_microphone_lock", lock);
        routes.put("voice_microphone_unlock", lock);

        // gifts, balance, bills
        Route gift = r -> {
            Account a = me(r);
            int goodsId = r.i("goods_id", r.i("gift_id", 0));
            int num = r.i("gift_num", r.i("goods_num", 1));
            Integer price = goodsId == CONTRACT_GOODS ? CONTRACT_WORTH : GIFTS.get(goodsId);
            if (price == null || num < 1) {
                throw new Fail(BAD_REQUEST, "no gift " + goodsId + " x" + num);
            }
            List<Integer> to = new ArrayList<>();
            for (String s : r.s("to_user_id", r.s("user_ids", r.s("to_user_ids", r.s("all_app_user_with_vip", r.s("user_id", ""))))).split(",")) {
                if (!s.trim().isEmpty()) {
                    to.add(user(Integer.parseInt(s.trim())).id);
                }
            }
            if (to.isEmpty()) {
                throw new Fail(BAD_REQUEST, "no receiver");
            }
            Room room = rooms.get(r.i("room_id", a.roomId));
            if (goodsId == CONTRACT_GOODS) {
                return offerContract(a, room, to);
            }
            boolean fromBag = r.i("user_goods_id", 0) > 0;
            long total = (long) price * num * to.size();
            if (fromBag ? a.bag.getOrDefault(goodsId, 0) < num * to.size() : bal(a, GOLD) < total) {
                throw new Fail(BALANCE_SHORT, (fromBag ? "bag" : "balance") + " short for " + total);
            }
            for (int uid : to) {
                give(a, accounts.get(uid), goodsId, num, fromBag, "gift");
                if (room != null) {
                    room.received.merge(uid, (long) price * num, Long::sum);
                    room.given.merge(a.id + ">" + uid, (long) price * num, Long::sum);
                }
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            if (room != null && RED.containsKey(goodsId)) {
                redPacket(a, room, goodsId, num * to.size());
            }
            resp.put("sendTimesId", nextSend++);
            resp.put("sendTimes", 1); // each send is a series of its own: its first time
            resp.put("goodsNumInfo", goods(GOLD, cur(GOLD), bal(a, GOLD)));
            if (room != null && r.p("room_id") != null) {
                // the room hears of it (command 4, LotteryResultMessage): in message_extern the sender, then the receivers;
                // index 1 when sent to every seat
                List<Object> users = new ArrayList<>();
                List<Integer> ids = new ArrayList<>(to);
                ids.add(0, a.id);
                for (int uid : ids) {
                    Account u = accounts.get(uid);
                    users.add(m("userId", u.id, "nickName", u.nickName, "headPic", u.headPic, "sex", u.sex));
                }
                fromServer(room, m("commandId", 4, "roomId", room.id, "uuid", "g" + resp.get("sendTimesId"), "userId", a.id,
                        "goodsId", goodsId, "goodsType", 2, "goodsNum", num, "sendTimesId", resp.get("sendTimesId"), "sendTimes", 1,
                        "index", r.i("sender", 0) == 1 ? 1 : 0, "contractFlag", 0, "sendType", r.i("gift_tab", 0),
                        "message_extern", gson.toJson(users)));
                // the send is its series' last: the others' rooms list it (command 21, BatchGiftMessage: each receiver's times)
                Map<Integer, Integer> times = new LinkedHashMap<>();
                to.forEach(uid -> times.put(uid, 1));
                toRoom(a, room, m("commandId", 21, "roomId", room.id, "uuid", "b" + resp.get("sendTimesId"), "userId", a.id, "goodsId", goodsId,
                        "goodsType", 2, "goodsNum", num, "sendTimesId", resp.get("sendTimesId"), "sendTimes", 1, "users", times,
                        "all", r.i("sender", 0) == 1, "contractFlag", 0, "message_extern", gson.toJson(users)));
            }
            return resp;
        };
        for (String k : new String[]{"voice_gift", "voice_gifts", "vip_voice_gift", "vip_voice_gifts", "user_gift",
                "vip_user_gift", "goods_send", "vip_goods_send"}) {
            routes.put(k, gift);
        }
        // a graffiti (hand-painted) gift: painted_data holds its strokes {giftId, giftNum: points, isPack: 2 from the bag};
        // every receiver gets each stroke's gifts, paid at the catalog's price
        Route painted = r -> {
            Account a = me(r);
            List<Integer> to = new ArrayList<>();
            for (String s : r.s("all_app_user_with_vip", "").split(",")) {
                if (!s.trim().isEmpty()) {
                    to.add(user(Integer.parseInt(s.trim())).id);
                }
            }
            Map<Integer, Integer> bought = new LinkedHashMap<>(), fromBag = new LinkedHashMap<>(); // goodsId -> a receiver's number
            for (JsonElement e : JsonParser.parseString(r.s("painted_data", "[]")).getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                int id = s.get("giftId").getAsInt(), num = s.get("giftNum").getAsInt();
                if (!GIFTS.containsKey(id) || num < 1) {
                    throw new Fail(BAD_REQUEST, "no gift " + id + " x" + num);
                }
                (s.has("isPack") && s.get("isPack").getAsInt() == 2 ? fromBag : bought).merge(id, num, Integer::sum);
            }
            if (to.isEmpty() || bought.isEmpty() && fromBag.isEmpty()) {
                throw new Fail(BAD_REQUEST, "no receiver or nothing drawn");
            }
            long total = 0;
            for (Map.Entry<Integer, Integer> e : bought.entrySet()) {
                total += (long) GIFTS.get(e.getKey()) * e.getValue() * to.size();
            }
            if (bal(a, GOLD) < total || fromBag.entrySet().stream().anyMatch(e -> a.bag.getOrDefault(e.getKey(), 0) < e.getValue() * to.size())) {
                throw new Fail(BALANCE_SHORT, "balance or bag short for the graffiti (" + total + " gold)");
            }
            Room room = rooms.get(r.i("room_id", a.roomId));
            for (int uid : to) {
                for (Map<Integer, Integer> part : List.of(bought, fromBag)) {
                    for (Map.Entry<Integer, Integer> e : part.entrySet()) {
                        give(a, accounts.get(uid), e.getKey(), e.getValue(), part == fromBag, "graffiti gift");
                        if (room != null) {
                            long worth = (long) GIFTS.get(e.getKey()) * e.getValue();
                            room.received.merge(uid, worth, Long::sum);
                            room.given.merge(a.id + ">" + uid, worth, Long::sum);
                        }
                    }
                }
            }
            int sendId = nextSend++;
            if (room != null && r.p("room_id") != null) {
                // the room's other members hear of it (command 25, HandPaintedMessage): the strokes, and in message_extern the
                // sender, then the receivers
                List<Object> users = new ArrayList<>();
                List<Integer> ids = new ArrayList<>(to);
                ids.add(0, a.id);
                for (int uid : ids) {
                    Account u = accounts.get(uid);
                    users.add(m("userId", u.id, "nickName", u.nickName, "headPic", u.headPic, "sex", u.sex));
                }
                toRoom(a, room, m("commandId", 25, "roomId", room.id, "uuid", "p" + sendId, "userId", a.id,
                        "handPaintedInfo", r.s("painted_data", "[]"), "index", 0, "contractFlag", 0, "message_extern", gson.toJson(users)));
            }
            return m("sendTimesId", sendId, "sendTimes", 1, "goodsNumInfo", goods(GOLD, cur(GOLD), bal(a, GOLD)));
        };
        routes.put("hand_painted_gifts", painted);
        routes.put("vip_hand_painted_gifts", painted);
        routes.put("goods_balance", r -> balances(me(r)));
        // the bill lists (BillFragment): gifts received (goods_revenue_goods_history), gifts sent (goods_send_goods_history) and
        // the balances' other moves (goods_balance_history), each row as billRow gives it
        Route bills = r -> {
            Account a = me(r);
            int kind = r.key.equals("goods_revenue_goods_history") ? 2 : r.key.equals("goods_send_goods_history") ? 1
                    : r.key.equals("goods_others_balance_history") ? 3 : 0;
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : a.bills) {
                long num = ((Number) b.get("goodsNum")).longValue();
                boolean isGift = GIFT_BILL.matcher(String.valueOf(b.get("extend"))).find();
                Map<String, Object> row = billRow(b);
                // the balances' moves of a kind the rows show (foreignType), the points' on the others tab
                boolean shown = !"0".equals(row.get("foreignType")), points = b.get("goodsType").equals(cur(POINTS));
                if (kind == 0 ? !isGift && !"conversion".equals(b.get("extend")) && shown && !points
                        : kind == 3 ? shown && points : isGift && (kind == 2) == num > 0) {
                    rows.add(row);
                }
            }
            return page(rows, r.i("index", r.i("page_num", r.i("page_index", 1))), r.i("length", r.i("page_size", 20)));
        };
        routes.put("goods_balance_history", bills);
        routes.put("goods_revenue_goods_history", bills);
        routes.put("goods_send_goods_history", bills);
        routes.put("goods_others_balance_history", bills);

        // shop and bag
        routes.put("goods_shop_by_type", r -> {
            int type = r.i("typ_id", r.i("type_id", r.i("goods_type", 0)));
            boolean points = type == POINT_SHOP; // the goods paid with points, whatever their own type; the others with fragments
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : (points ? POINT_GOODS : SHOP).entrySet()) {
                if (points || type == 0 || e.getValue()[1] == type) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("goodsShopId", e.getKey());
                    s.put("goodsId", e.getValue()[0]);
                    s.put("goodsType", e.getValue()[1]);
                    s.put("goodsName", GIFT_NAMES.getOrDefault(e.getValue()[0], "商品" + e.getValue()[0]));
                    s.put("consumeGoodsId", points ? POINTS : FRAGMENTS);
                    s.put("consumeGoodsType", cur(points ? POINTS : FRAGMENTS));
                    s.put("consumeGoodsNum", e.getValue()[2]);
                    s.put("goodsWorth", points ? worth(e.getValue()[0]) : e.getValue()[2]);
                    items.add(s);
                }
            }
            return items;
        });
        // exchange (ShopGoodsPresenter, the shop's and the lucky room's goods): paid in the listing's
        // currency, points for the points goods, else fragments; refused when that balance is short
        routes.put("goods_exchange", r -> {
            Account a = me(r);
            int shopId = r.i("goods_shop_id", 0), count = r.i("goods_exchange_num", 1);
            int currency = POINT_GOODS.containsKey(shopId) ? POINTS : FRAGMENTS;
            int[] item = currency == POINTS ? POINT_GOODS.get(shopId) : SHOP.get(shopId);
            if (item == null || count < 1) {
                throw new Fail(BAD_REQUEST, "no shop goods " + shopId + " x" + count);
            }
            long price = (long) item[2] * count;
            if (bal(a, currency) < price) {
                throw new Fail(BALANCE_SHORT, "balance short: " + bal(a, currency) + " < " + price);
            }
            credit(a, currency, -price, "exchange " + shopId + " x" + count);
            a.bag.merge(item[0], count, Integer::sum);
            return balances(a);
        });
        routes.put("goods_buy", r -> {
            Account a = me(r);
            int shopId = r.i("goods_id", r.i("goods_shop_id", 0));
            int count = r.i("goods_count", r.i("goods_num", 1));
            int[] item = SHOP.get(shopId);
            if (item == null || count < 1) {
                throw new Fail(BAD_REQUEST, "no shop goods " + shopId + " x" + count);
            }
            pay(a, (long) item[2] * count, "shop " + shopId + " x" + count);
            a.bag.merge(item[0], count, Integer::sum);
            return goods(item[0], item[1], a.bag.get(item[0]));
        });
        routes.put("goods_types", r -> {
            Account a = me(r);
            List<Object> items = new ArrayList<>();
            Map<Integer, Integer> owned = new LinkedHashMap<>(a.bag);
            if (levelHeadgear(a) > 0) {
                owned.put(levelHeadgear(a), 1); // the stage's level headgear
            }
            List<String> types = List.of(r.s("type_ids", "").split(",")); // the types asked for (a bag tab's), all when none
            for (Map.Entry<Integer, Integer> e : owned.entrySet()) {
                if (e.getValue() < 1 || !r.s("type_ids", "").isEmpty() && !types.contains(String.valueOf(typeOf(e.getKey())))) {
                    continue; // none left (used up, given or decomposed), or not of the types asked for
                }
                Map<String, Object> g = goods(e.getKey(), typeOf(e.getKey()), e.getValue());
                g.put("userId", a.id);
                g.put("userGoodsId", e.getKey());
                // the bag's states (PackageFragment): 1 worn, 2 not used; the name and icon its panel shows, and whether
                // it may be decomposed (the shop's dress-up goods) into fragmentsNum fragments a piece (goods_decompose)
                g.put("goodsState", e.getKey().equals(a.worn.get(typeOf(e.getKey()))) ? 1 : 2);
                g.put("goodsName", GIFT_NAMES.getOrDefault(e.getKey(), "商品" + e.getKey()));
                g.put("goodsIoc", icon((GIFTS.containsKey(e.getKey()) ? "gift_" : "goods_") + e.getKey() + ".png"));
                boolean dress = SHOP.values().stream().anyMatch(s -> s[0] == e.getKey() && DRESS_UP.contains(s[1]));
                g.put("decomposed", dress && !e.getKey().equals(a.worn.get(typeOf(e.getKey()))) ? 1 : 0); // a worn one is not offered
                g.put("fragmentsNum", Math.max(1, worth(e.getKey()) / 2));
                items.add(g);
            }
            // keyed by goods type, each item once (PackageManager2 adds every key's list; PackageListBean reads "2" and "3")
            Map<String, List<Object>> m = new LinkedHashMap<>();
            items.forEach(g -> m.computeIfAbsent(String.valueOf(((Map<?, ?>) g).get("goodsType")), k -> new ArrayList<>()).add(g));
            return m;
        });

        // friends and applications; an application may carry gifts, paid (or taken from the bag) on sending
        routes.put("friend_apply", r -> {
            Account a = me(r);
            Account b = user(r.i("user_id", 0));
            if (b.id == a.id || a.friends.containsKey(b.id)) {
                throw new Fail(REFUSED, "already friends");
            }
            notBlocked(a, b);
            for (Apply x : applies) {
                if (x.from == a.id && x.to == b.id && x.state == 0) {
                    throw new Fail(TOO_OFTEN, "an application is already waiting");
                }
            }
            String goods = r.s("goods", "[]");
            for (JsonElement e : JsonParser.parseString(goods).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                int goodsId = g.has("goodsId") ? g.get("goodsId").getAsInt() : 0;
                int num = g.has("goodsNum") ? g.get("goodsNum").getAsInt() : 1;
                boolean fromBag = g.has("goodsSendType") && g.get("goodsSendType").getAsInt() == 2;
                give(a, b, goodsId, num, fromBag, "friend application gift");
            }
            Apply ap = new Apply();
            for (JsonElement e : JsonParser.parseString(goods).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                ap.goods.add(m("goodsId", g.has("goodsId") ? g.get("goodsId").getAsInt() : 0,
                        "goodsNum", g.has("goodsNum") ? g.get("goodsNum").getAsInt() : 1));
            }
            ap.id = nextApply++;
            ap.from = a.id;
            ap.to = b.id;
            ap.message = r.s("apply_message", r.s("message", ""));
            ap.time = System.currentTimeMillis();
            applies.add(ap);
            return ap.id;
        });
        routes.put("friend_apply_goods_send", routes.get("friend_apply"));
        Route answer = r -> {
            Account a = me(r);
            // apply_id: the app sends the applicant's user id (FriendApi.agreeFriend callers)
            int id = r.i("apply_id", r.i("id", 0));
            boolean like = r.key.startsWith("friend_like_");
            for (Apply ap : applies) {
                if (ap.from == id && ap.to == a.id && ap.state == 0 && ap.like == like) {
                    ap.state = r.key.endsWith("refuse") ? 2 : 1;
                    if (ap.state == 1 && like) {
                        a.marks.put("depth:" + ap.from, now());
                        accounts.get(ap.from).marks.put("depth:" + a.id, now());
                    } else if (ap.state == 1) {
                        a.friends.put(ap.from, now());
                        accounts.get(ap.from).friends.put(a.id, now());
                    }
                    return ap.state;
                }
            }
            throw new Fail(NOT_FOUND, "no application of " + id + " waiting for you");
        };
        routes.put("friend_agree", answer);
        routes.put("friend_like_agree", answer);
        routes.put("friend_like_refuse", answer);
        // a friend invites a friend to be depth friends (ChatSettingActivity); apply_id is the friend's user id
        routes.put("friend_like_apply", r -> {
            Account a = me(r);
            Account b = user(r.i("apply_id", 0));
            if (!a.friends.containsKey(b.id)) {
                throw new Fail(NOT_FRIENDS, "not friends");
            }
            if (a.marks.containsKey("depth:" + b.id)) {
                throw new Fail(REFUSED, "depth friends already");
            }
            if (depthFriends(a) >= DEPTH_FRIENDS_MAX || depthFriends(b) >= DEPTH_FRIENDS_MAX) {
                throw new Fail(depthFriends(a) >= DEPTH_FRIENDS_MAX ? DEPTH_FULL : OTHER_DEPTH_FULL, "depth friends full");
            }
            for (Apply x : applies) {
                if (x.like && x.state == 0 && (x.from == a.id && x.to == b.id || x.from == b.id && x.to == a.id)) {
                    throw new Fail(TOO_OFTEN, "an invitation is already waiting");
                }
            }
            Apply ap = new Apply();
            ap.id = nextApply++;
            ap.from = a.id;
            ap.to = b.id;
            ap.like = true;
            ap.message = "";
            ap.time = now();
            applies.add(ap);
            return ap.id;
        });
        // the applications I sent that still wait (FriendManager records them as applied-to users)
        routes.put("friend_apply_to_list", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Apply ap : applies) {
                if (ap.from == a.id && ap.state == 0 && !ap.like) {
                    l.add(0, m("applyId", ap.id, "userId", ap.to, "user", userJson(accounts.get(ap.to)), "friendState", ap.state,
                            "applyMessage", ap.message, "createTime", ap.time));
                }
            }
            return friendList(l);
        });
        // the applications sent to me, with their gifts (the application list screen)
        routes.put("friend_apply_goods_list", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Apply ap : applies) {
                if (ap.to == a.id && !ap.like) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("applyId", ap.id);
                    m.put("userId", ap.from);
                    m.put("user", userJson(accounts.get(ap.from)));
                    m.put("friendState", ap.state);
                    m.put("message", ap.message);
                    m.put("applyMessage", ap.message); // FriendInfoBean's name of it
                    m.put("goods", ap.goods);
                    m.put("createTime", ap.time);
                    l.add(0, m);
                }
            }
            return friendList(l);
        });
        routes.put("friend_apply_clean", r -> {
            Account a = me(r);
            int id = r.i("apply_id", r.i("id", 0)); // the applicant's user id, as with friend_agree
            return applies.removeIf(ap -> ap.from == id && ap.to == a.id);
        });
        routes.put("friend_apply_clean_all", r -> {
            Account a = me(r);
            return applies.removeIf(ap -> ap.to == a.id);
        });
        routes.put("friend_all_list", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> f : a.friends.entrySet()) {
                Map<String, Object> m = userJson(accounts.get(f.getKey()));
                Map<String, Object> u = userJson(accounts.get(f.getKey()));
                u.put("lastActiveTime", accounts.get(f.getKey()).lastActive); // friends unseen for 30 days are left out of connect-mic
                m.put("user", u);
                m.put("friendTime", f.getValue());
                m.put("remarks", a.notes.getOrDefault(f.getKey() + ":remarks", ""));
                m.put("about", a.notes.getOrDefault(f.getKey() + ":about", ""));
                m.put("friendTitle", a.notes.getOrDefault(f.getKey() + ":title", ""));
                // 2 friends, 3 a depth invitation waiting (either way), 4 depth friends
                m.put("friendState", a.marks.containsKey("depth:" + f.getKey()) ? 4 : likeWaiting(a.id, f.getKey()) ? 3 : 2);
                l.add(m);
            }
            return friendList(l);
        });
        // friend_sub(s): delete friends; both sides see the deletion until they clean it
        Route unfriend = r -> {
            Account a = me(r);
            if (r.i("sub_type", 0) == 1) {
                int b = r.i("friend_id", 0);
                if (a.marks.remove("depth:" + b) == null) {
                    throw new Fail(NOT_FOUND, "not depth friends");
                }
                user(b).marks.remove("depth:" + a.id);
                return b;
            }
            int n = 0;
            for (String s : r.s("friend_ids", r.s("friend_id", r.s("id", r.s("user_id", "")))).split(",")) {
                Long since = s.trim().isEmpty() ? null : a.friends.remove(Integer.parseInt(s.trim()));
                if (since != null) {
                    Account b = user(Integer.parseInt(s.trim()));
                    b.friends.remove(a.id);
                    a.deleted.put(b.id, a.id);
                    b.deleted.put(a.id, a.id);
                    a.marks.put("broke:" + b.id, now()); // when they broke up, and how long they had been friends
                    b.marks.put("broke:" + a.id, now());
                    a.marks.put("known:" + b.id, now() - since);
                    b.marks.put("known:" + a.id, now() - since);
                    n++;
                }
            }
            if (n == 0) {
                throw new Fail(NOT_FOUND, "not friends");
            }
            return n;
        };
        routes.put("friend_sub", unfriend);
        routes.put("friend_subs", unfriend);
        routes.put("friend_sub_list", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Integer> d : a.deleted.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", d.getKey());
                m.put("user", userJson(accounts.get(d.getKey())));
                m.put("deleteUserId", d.getValue());
                m.put("createTime", a.marks.getOrDefault("broke:" + d.getKey(), 0L));
                m.put("friendTime", a.marks.getOrDefault("known:" + d.getKey(), 0L));
                l.add(m);
            }
            return friendList(l);
        });
        routes.put("friend_delete_clean", r -> me(r).deleted.remove(r.i("user_id", 0)) != null);
        routes.put("friend_delete_clean_all", r -> {
            int n = me(r).deleted.size();
            me(r).deleted.clear();
            return n;
        });
        Route note = r -> {
            Account a = me(r);
            int friend = r.i("friend_id", r.i("user_id", 0));
            if (!a.friends.containsKey(friend)) {
                throw new Fail(REFUSED, "not a friend");
            }
            String what = r.key.substring("friend_".length());
            String v = r.s(what, "");
            a.notes.put(friend + ":" + what, v);
            return v;
        };
        routes.put("friend_remarks", note);
        routes.put("friend_about", note);
        routes.put("friend_title", note);
        routes.put("friend_num", r -> {
            Account a = me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", a.id);
            m.put("num", a.friends.size());
            m.put("applyNum", waiting(a));
            m.put("deleteNum", a.deleted.size());
            m.put("likeNum", depthFriends(a));
            m.put("likeMaxNum", DEPTH_FRIENDS_MAX);
            return m;
        });
        // the find-CP page's count: applications I sent today (applyNum) out of the day's allowance (totalNum)
        routes.put("friend_apply_num", r -> {
            Account a = me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("applyNum", applies.stream().filter(x -> x.from == a.id && x.time >= startOf(today())).count());
            m.put("totalNum", APPLIES_A_DAY);
            return m;
        });
    }

    /** A code is good once: the last one sent to the phone, within 5 minutes. */
    void checkCode(String phone, String code) throws Fail {
        checkCode(phone, code, CODE_WRONG);
    }

    /** The same check where the calling screen names another answer for a wrong code. */
    void checkCode(String phone, String code, int wrong) throws Fail {
        long[] sent = codes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent[1] > 5 * 60_000) {
            throw new Fail(CODE_MISSING, "no code sent to this phone");
        }
        if (!String.valueOf(sent[0]).equals(code == null ? "" : code.trim())) {
            throw new Fail(wrong, "wrong code");
        }
        codes.remove(phone);
    }

    Map<String, Object> friendList(List<Object> l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("friendList", l);
        m.put("time", System.currentTimeMillis());
        return m;
    }

    List<Account> followers(Account of) {
        List<Account> l = new ArrayList<>();
        for (Account x : accounts.values()) {
            if (x.follows.containsKey(of.id)) {
                l.add(x);
            }
        }
        return l;
    }

    Room ownRoom(int userId) {
        for (Room room : rooms.values()) {
            if (room.ownerId == userId) {
                return room;
            }
        }
        return null;
    }

    /** Keeps the request's first file and gives back the name it is served under. */
    String store(Req r, String prefix) throws Fail {
        if (r.files.isEmpty()) {
            throw new Fail(BAD_REQUEST, "no file");
        }
        String name = prefix + "-" + System.nanoTime();
        files.put(name, r.files.values().iterator().next());
        return name;
    }

    /** One gift from a to b: paid in gold at its price, or taken from a's bag. */
    static void notBlocked(Account a, Account b) throws Fail {
        if (b.black.containsKey(a.id)) {
            throw new Fail(BLOCKED, b.id + " has blocked " + a.id);
        }
    }

    void give(Account a, Account b, int goodsId, int num, boolean fromBag, String what) throws Fail {
        notBlocked(a, b);
        Integer price = GIFTS.get(goodsId);
        if (price == null || num < 1) {
            throw new Fail(BAD_REQUEST, "no gift " + goodsId + " x" + num);
        }
        if (fromBag) {
            int have = a.bag.getOrDefault(goodsId, 0);
            if (have < num) {
                throw new Fail(BALANCE_SHORT, "only " + have + " in the bag");
            }
            a.bag.put(goodsId, have - num);
        } else {
            pay(a, (long) price * num, what + " " + goodsId + " x" + num);
            a.bills.get(0).put("toUserId", b.id); // the sender's row names the receiver
            a.spent += (long) price * num;
        }
        b.balance.put(DIAMOND, bal(b, DIAMOND) + (long) price * num);
        b.charm += (long) price * num;
        b.wall.merge(goodsId, num, Integer::sum);
        if ((long) price * num >= HIGHLIGHT) {
            b.highlights.add(0, m("highLightId", String.valueOf(nextSend++), "createTime", System.currentTimeMillis(), "goodsId", goodsId,
                    "goodsNum", num, "coinCount", price * num, "highLightScore", price * num, "showStatus", 1,
                    "sendUserId", a.id, "sendUserName", a.nickName, "sendUserHead", a.headPic,
                    "receiveUserId", b.id, "receiveUserName", b.nickName, "receiveUserHead", b.headPic));
        }
        bill(b, a.id, DIAMOND, (long) price * num, what + " " + goodsId + " x" + num);
    }

    /** Gifts cheaper than this (in gold) may be drawn as graffiti. */
    static final int PAINTED = 100;

    /** An icon picture (a 32 px square: a circle in a colour of its name; a room background, a plain pale fill) kept under image_url as name; its name. */
    String icon(String name) {
        files.computeIfAbsent(name, n -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = img.createGraphics();
            if (n.startsWith("room_bg_")) { // a room background: a plain pale fill under the room's dark text
                g.setColor(new java.awt.Color(0xFFC0C0C0 | n.hashCode(), true));
                g.fillRect(0, 0, 32, 32);
            } else {
                g.setColor(new java.awt.Color(0xFF000000 | n.hashCode(), true));
                g.fillOval(0, 0, 32, 32);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return name;
    }

    void moreRoutes() {
        // static resources: "<resource>?gift=<last version>"; the server holds the gift catalog
        routes.put("resource", r -> {
            Map<String, Object> res = new LinkedHashMap<>();
            if (r.params.containsKey("gift")) {
                List<Object> items = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : GIFTS.entrySet()) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("goodsId", e.getKey());
                    g.put("goodsSendId", e.getKey());
                    g.put("goodsSendTypeName", GIFT_NAMES.get(e.getKey()));
                    g.put("consumeGoodsId", GOLD);
                    g.put("consumeGoodsType", CURRENCY);
                    g.put("consumeGoodsNum", e.getValue());
                    items.add(g);
                }
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("goodsSendTypeId", 1);
                section.put("goodsSendTypeName", "礼物");
                section.put("goods", items);
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("version", GIFTS.hashCode() + "." + giftEdition);
                gift.put("data", List.of(section));
                res.put("gift", gift);
            }
            // the goods (GoodsItemBean) of both catalogs, which the gift panel and the bag look gifts up in
            if (r.params.containsKey("goods")) {
                List<Object> items = new ArrayList<>();
                // a gift's icon is served under image_url; the gifts under PAINTED gold may be drawn as graffiti
                GIFTS.forEach((id, price) -> items.add(m("goodsId", id, "goodsType", 2, "goodsName", GIFT_NAMES.get(id), "goodsWorth", price, "goodsState", 1,
                        "goodsIoc", icon("gift_" + id + ".png"), "goodsResource", "", "handPaintedStatus", price < PAINTED ? 1 : 0))); // no animations here
                items.add(m("goodsId", GOLD, "goodsType", cur(GOLD), "goodsName", "金币", "goodsWorth", 1, "goodsState", 1, "goodsIoc", icon("gold.png"))); // gold, which rewards name by id
                items.add(m("goodsId", CONTRACT_GOODS, "goodsType", 112, "goodsName", CONTRACT_NAME, "goodsWorth", CONTRACT_WORTH, "goodsState", 1)); // a contract (CP) good
                SHOP.forEach((shopId, g) -> {
                    if (!GIFTS.containsKey(g[0])) {
                        items.add(m("goodsId", g[0], "goodsType", g[1], "goodsName", "商品" + g[0], "goodsWorth", g[2], "goodsState", 1));
                    }
                });
                for (int stage = 1; stage <= WEALTH_STAGES.length; stage++) { // the level headgear
                    items.add(m("goodsId", LEVEL_HEADGEAR + stage, "goodsType", HEADGEAR, "goodsName", WEALTH_STAGES[stage - 1] + "头饰", "goodsWorth", 0, "goodsState", 1));
                }
                res.put("goods", m("version", String.valueOf(items.hashCode()), "data", items));
            }
            // the gift wall's sections (GiftWallItemBean): "0" the gifts under HIGHLIGHT gold, "1" up to 1000, "2" the dearer
            if (r.params.containsKey("goodswall")) {
                Map<String, List<Object>> sections = new LinkedHashMap<>();
                List.of("0", "1", "2").forEach(k -> sections.put(k, new ArrayList<>()));
                GIFTS.forEach((id, price) -> sections.get(price < HIGHLIGHT ? "0" : price < 1000 ? "1" : "2")
                        .add(m("goodsId", id, "showStatus", 1, "order", price, "needActiveStatus", 0)));
                res.put("goods_wall", m("version", String.valueOf(GIFTS.hashCode()), "data", sections));
            }
            // the gifts' biographies (GiftBiographyItem): level 1 to 3 of each gift, the count that unlocks it and its text
            if (r.params.containsKey("goodslock")) {
                List<Object> items = new ArrayList<>();
                GIFTS.keySet().forEach(id -> {
                    for (int level = 1; level <= BIOGRAPHY_NUMS.length; level++) {
                        items.add(m("goodsId", id, "lockLevel", level, "lockNum", BIOGRAPHY_NUMS[level - 1],
                                "lockDesc", GIFT_NAMES.get(id) + "传记第" + level + "章：收到" + BIOGRAPHY_NUMS[level - 1] + "个" + GIFT_NAMES.get(id) + "后解锁的故事。"));
                    }
                });
                res.put("goods_lock", m("version", String.valueOf(items.hashCode()), "data", items));
            }
            // the limited packs: where they are offered (entrance "7", the room's quota-pack activities; url names the recharge
            // tier and the bag; listed dearest first, the app turns them round), what is in them (goods_package, QuotaGiftItemBean) and their tiers (recharge_bag_android)
            if (r.params.containsKey("entrance")) {
                List<Object> offers = new ArrayList<>();
                PACKS.keySet().forEach(id -> offers.add(0, m("name", "限时礼包", "url", "Android=bag" + id + "&bagId=" + id, "showType", 0,
                        "showTime", started, "hiddenTime", started + PACK_DAYS * 86_400_000L, "icon", "", "pic", "")));
                // "6", the room's events (WonderfulActivitiesDialog, the gift panel's 精彩活动): the lucky wheel and the lottery machine, by their links
                List<Object> events = List.of(m("name", "幸运转盘", "url", "luck://3", "showType", 0, "showTime", started, "hiddenTime", started + EVENT_DAYS * 86_400_000L,
                        "icon", icon("event_wheel.png"), "pic", ""), m("name", "扭蛋机", "url", "luck://2", "showType", 0, "showTime", started,
                        "hiddenTime", started + EVENT_DAYS * 86_400_000L, "icon", icon("event_machine.png"), "pic", ""));
                res.put("entrance", m("version", String.valueOf(PACKS.hashCode()), "data", m("6", events, "7", offers)));
            }
            // the gift casts (GiftCastItemBean, GiftCastManager): a send of CAST_NUM lollipops, from the shop ("1", by goodsSendId) or the bag
            // ("2", by goodsId), may be turned into one rose of the same worth
            if (r.params.containsKey("goodscastlist")) {
                Map<String, Object> cast = m("goodsId", 102, "goodsSendId", 102, "goodsType", 2, "sendId", 101, "sendNum", CAST_NUM);
                res.put("goods_cast_list", m("version", String.valueOf(CAST_NUM), "data", m("1", List.of(cast), "2", List.of(cast))));
            }
            // the goods' attributes (GoodsAttrItemBean): attribute 1 of a gift, the most characters a confession's words may have
            if (r.params.containsKey("goodsattr")) {
                List<Object> attrs = new ArrayList<>();
                GIFTS.keySet().forEach(id -> attrs.add(m("goodsAttrId", 1, "goodsAttrVal", CONFESSION_WORDS, "goodsId", id)));
                res.put("goods_attr", m("version", String.valueOf(attrs.hashCode()), "data", attrs));
            }
            // the app's switches (FuncSwitchItemBean): payments in the app on (RechargePresenter; the payment stand-ins answer unpaid)
            if (r.params.containsKey("listswitch")) {
                res.put("list_switch", m("version", "1", "data", List.of(m("key", "pay_switch", "state", 1))));
            }
            if (r.params.containsKey("goodspackage")) {
                List<Object> packs = new ArrayList<>();
                PACK_GOODS.forEach((id, goods) -> {
                    List<Object> in = new ArrayList<>();
                    for (int[] g : goods) {
                        in.add(m("goodsId", g[0], "goodsType", g[1], "goodsNum", g[2], "goodsShowSort", in.size(), "goodsExpireTime", 0));
                    }
                    packs.add(m("goodsId", id, "goodsInfoBeanList", in));
                });
                res.put("goods_package", m("version", String.valueOf(PACK_GOODS.keySet().hashCode()), "data", packs));
            }
            // the wallet's recharge tiers (RechargeListItemBean, MyWalletActivity): the price in fen, the gold it buys (10 a yuan, the
            // app's coin rate); payable with WeChat (2) and Alipay (3)
            if (r.params.containsKey("rechargeandroid")) {
                List<Object> tiers = new ArrayList<>();
                for (int yuan : RECHARGE_TIERS) {
                    tiers.add(m("id", "r" + yuan, "index", tiers.size(), "currentPrice", yuan * 100, "originalPrice", yuan * 100, "balance", yuan * 10,
                            "balanceType", 100, "rewardBalance", 0, "rechargeType", 1, "platformType", "2,3", "state", 1));
                }
                res.put("recharge_android", m("version", String.valueOf(tiers.hashCode()), "data", tiers));
            }
            if (r.params.containsKey("rechargebagandroid")) {
                List<Object> tiers = new ArrayList<>();
                PACKS.forEach((id, p) -> tiers.add(m("id", "bag" + id, "index", tiers.size(), "currentPrice", p[1], "originalPrice", p[2],
                        "balance", p[3], "balanceType", 100, "rewardBalance", 0, "rechargeType", 1, "platformType", "1", "state", 1)));
                res.put("recharge_bag_android", m("version", String.valueOf(PACKS.hashCode()), "data", tiers));
            }
            // global settings (GlobalItemBean): the wealth-level headgear are one a stage (LEVEL_HEADGEAR + stage), the voice card the shop's first of goods type 116,
            // the horn card (horn_card_goods_send_id) what the shop sells of goods type 26
            if (r.params.containsKey("global")) {
                List<Object> headgear = new ArrayList<>();
                List<Object> voiceCard = new ArrayList<>();
                for (int stage = 1; stage <= WEALTH_STAGES.length; stage++) {
                    headgear.add(m("stageId", stage, "goodsId", LEVEL_HEADGEAR + stage));
                }
                SHOP.values().stream().filter(g -> g[1] == 116).findFirst().ifPresent(g -> voiceCard.add(m("stageId", 1, "goodsId", g[0])));
                int hornCard = SHOP.entrySet().stream().filter(e -> e.getValue()[1] == HORN_CARD).findFirst().map(Map.Entry::getKey).orElse(-1);
                res.put("global", m("version", String.valueOf(System.currentTimeMillis()), "data", m(
                        "wealth_level_headgear", gson.toJson(headgear), "wealth_level_voice_card", gson.toJson(voiceCard),
                        "horn_card_goods_send_id", hornCard, "withdraw_switch", true, // withdrawals open (MyWalletActivity)
                        // the bag's tabs (PackageManager2 groups the bag by them): the types it loads, the worn ones a tab each
                        "tab_index", gson.toJson(List.of(m("goodsTypes", List.of(2, 112, 10, 14, 15, 24), "tabName", "礼物"),
                                m("goodsTypes", List.of(HEADGEAR), "tabName", "头饰"), m("goodsTypes", List.of(BUBBLE), "tabName", "气泡"),
                                m("goodsTypes", List.of(116), "tabName", "语音卡"), m("goodsTypes", List.of(118), "tabName", "送礼横幅"),
                                m("goodsTypes", List.of(26), "tabName", "道具"), m("goodsTypes", List.of(CAR), "tabName", "座驾"))),
                        // withdrawal: diamonds a yuan and the fewest diamonds a withdrawal takes (goods type 101)
                        "conversion_proportion", gson.toJson(m("101", CASH_RATE)), "extract_goods_type", gson.toJson(m("101", CASH_MIN)),
                        // the pack stages: which packs are low, high and the all-in-one, and how many days they last
                        "purchase_limitation_stage_package", gson.toJson(m(
                                "stage_low", PACKS.keySet().stream().filter(id -> PACKS.get(id)[0] == 0).map(String::valueOf).toArray(),
                                "stage_high", PACKS.keySet().stream().filter(id -> PACKS.get(id)[0] == 1).map(String::valueOf).toArray(),
                                "stage_low_all", PACKS.keySet().stream().filter(id -> PACKS.get(id)[0] == 2).map(String::valueOf).findFirst().orElse(""))),
                        "purchase_limitation_stage_count_down", PACK_DAYS)));
            }
            // the newest release (app_android): none until one is published
            if (r.params.containsKey("appandroid") && release != null) {
                res.put("app_android", m("version", String.valueOf(release.get("versionCode")), "data", release));
            }
            // the room menu's mini games (GameConfigItem); their icons are served under image_url
            if (r.params.containsKey("game")) {
                List<Object> games = new ArrayList<>();
                GAMES.forEach((id, name) -> games.add(m("gameId", id, "gameName", name, "gameIcon", base + "/files/" + icon("game_" + id + ".png"))));
                res.put("game", m("version", String.valueOf(GAMES.hashCode()), "data", games));
            }
            // the random-match doors (RandomDoorItemBean): one a room type that has rooms; its tag is the mode voice_match is asked with
            if (r.params.containsKey("voicerandom")) {
                List<Object> doors = new ArrayList<>();
                ROOM_TYPES.forEach((type, name) -> {
                    long n = rooms.values().stream().filter(x -> x.type == type).count();
                    if (n > 0) {
                        doors.add(m("name", name, "desc", n + "个房间", "pic", icon("door_" + type + ".png"), "tag", String.valueOf(type)));
                    }
                });
                res.put("voice_random", m("version", String.valueOf(doors.hashCode()), "data", doors));
            }
            // the backgrounds (BackgroundItemBean): "2" the rooms' (pictures, no video); "1" the splash ads: none here
            if (r.params.containsKey("background")) {
                List<Object> room = new ArrayList<>();
                ROOM_BACKGROUNDS.forEach((id, pic) -> room.add(m("id", id, "backgroundIcon", icon(pic), "backgroundSvga", "", "backgroundStatus", 1,
                        "backgroundType", 2, "sort", room.size())));
                res.put("background", m("version", String.valueOf(ROOM_BACKGROUNDS.hashCode()), "data", m("1", List.of(), "2", room)));
            }
            if (r.params.containsKey("contract")) { // the kinds of contract (ContractListBean): the one the contract good makes
                List<Object> kinds = List.of(m("contractGoodsId", CONTRACT_GOODS, "contractType", CONTRACT_TYPE, "goodsId", CONTRACT_GOODS,
                        "worthNum", CONTRACT_WORTH, "relationship", m("relationshipId", CONTRACT_TYPE,
                                "member", m("relationshipMemberId", 1, "relationshipMemberName", "守护"),
                                "toMember", m("relationshipMemberId", 2, "relationshipMemberName", "守护"))));
                res.put("contract", m("version", String.valueOf(kinds.hashCode()), "data", kinds));
            }
            if (r.params.containsKey("talk")) { // the topics (TopicItemBean groups), picked in the room's topic panel
                res.put("talk", m("version", String.valueOf(TOPICS.hashCode()), "data", TOPICS));
            }
            if (r.params.containsKey("voicetype")) { // the room types (no tags here)
                List<Object> types = new ArrayList<>();
                for (Map.Entry<Integer, String> e : ROOM_TYPES.entrySet()) {
                    types.add(m("roomType", e.getKey(), "name", e.getValue(), "index", types.size(), "tagInfoBeans", List.of()));
                }
                res.put("voice_type", m("version", String.valueOf(ROOM_TYPES.hashCode()), "data", types));
            }
            // the wealth levels (LevelItemBean "1") by the rule of level_all: level n takes 10 n² gold spent; five levels a stage,
            // each level's reward the gold level_reward gives for it; each level's resource package (level/wealth_<n>.zip, served
            // under image_url) holds its stage's colours (color.txt) and the profile background it lets its owner wear
            // (background.pag, a placeholder: the PAG magic only)
            if (r.params.containsKey("level")) {
                List<Object> wealth = new ArrayList<>();
                for (int level = 1; level <= WEALTH_STAGES.length * LEVELS_A_STAGE; level++) {
                    int stage = (level - 1) / LEVELS_A_STAGE + 1;
                    String name = WEALTH_STAGES[stage - 1], pack = "level/wealth_" + level + ".zip";
                    files.computeIfAbsent(pack, f -> zip("color.txt", gson.toJson(m("colors", List.of(WEALTH_COLORS[stage - 1], "#FFFFFF"))),
                            "background.pag", "PAG " + name));
                    wealth.add(m("level", level, "levelType", 1, "levelStage", stage, "levelStageName", name, "levelName", name + level,
                            "levelScore", 10 * level * level, "levelResource", pack,
                            "reward", List.of(m("goodsId", GOLD, "goodsType", CURRENCY, "num", LEVEL_REWARD_GOLD * level))));
                }
                res.put("level", m("version", String.valueOf(wealth.hashCode()), "data", m("1", wealth)));
            }
            return res;
        });
        // levels: wealth (type 1) from gold spent on gifts, charm (type 2) from diamonds received;
        // level = floor(sqrt(score / 10))
        routes.put("level_all", r -> {
            Account a = r.p("type", "user_id") != null ? user(r.i("type", r.i("user_id", 0))) : me(r);
            List<Object> levels = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                long score = type == 1 ? a.spent : a.charm;
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("userId", a.id);
                l.put("levelType", type);
                l.put("levelScore", score);
                l.put("level", (int) Math.sqrt(score / 10.0));
                levels.add(l);
            }
            return levels;
        });
        routes.put("user_chat_token", r -> {
            Account a = me(r);
            if (a.imToken == null || io.rong.imlib.LocalImServer.userForToken(a.imToken) == null) {
                // issued by the IM server (the RongCloud stand-in), so that connect(token) logs in as this account; again
                // when the IM server revoked the one given before
                a.imToken = io.rong.imlib.LocalImServer.issueToken(String.valueOf(a.id));
            }
            return a.imToken;
        });
        routes.put("user_chat_token_with_third_id", r -> {
            Account a = me(r);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("thirdId", 1); // the IM vendor: 1 RongCloud (the stand-in), 2 Yunxin
            t.put("thirdToken", routes.get("user_chat_token").handle(r));
            return t;
        });
        // the new-account gift: the gold every account gets when it is made
        routes.put("user_relation_user_reward_data", r -> {
            Account a = me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", a.id);
            m.put("state", 1);
            m.put("createTime", a.createTime);
            m.put("receiveTime", a.createTime);
            return m;
        });
        routes.put("user_pic_modify_location", r -> me(r).pics);
        routes.put("cache_user_voice", r -> user(r.arg(0, "user_id")).roomId);
        routes.put("cache_voice_user_info", r -> {
            Account a = user(r.arg(0, "user_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", a.id);
            if (a.roomId != 0) {
                m.putAll(roomJson(room(a.roomId), r.me));
            }
            return m;
        });
        routes.put("user_search", r -> {
            String word = r.s("content", r.s("nick_name", "")).trim();
            List<Object> found = new ArrayList<>();
            for (Account a : accounts.values()) {
                if (!word.isEmpty() && (a.nickName.contains(word) || String.valueOf(a.id).equals(word))) {
                    found.add(userJson(a));
                }
            }
            return page(found, r.i("index", r.i("page", 1)), r.i("length", r.i("page_size", r.i("size", 20))));
        });
        // private messages: kept here and passed on to the other side through the IM (as a "YT:IM"
        // chat body: commandId 1, sender, message id, type, text or file url, extern)
        routes.put("user_message", r -> {
            Account a = me(r);
            Account to = user(r.i("user_id", 0));
            if (to.id == a.id) {
                throw new Fail(BAD_REQUEST, "cannot message yourself");
            }
            notBlocked(a, to);
            if (a.marks.getOrDefault("privateChatBan", 0L) > now()) {
                Fail banned = new Fail(CHAT_BANNED, "private chat banned");
                banned.data = a.marks.get("privateChatBan");
                throw banned;
            }
            String text = r.s("message", "");
            byte[] file = r.files.get("message_file");
            if (text.trim().isEmpty() && file == null) {
                throw new Fail(BAD_REQUEST, "empty message");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("messageId", r.s("message_id", String.valueOf(chats.size() + 1)));
            m.put("userId", a.id);
            m.put("toUserId", to.id);
            m.put("messageType", r.i("message_type", 0));
            m.put("message", text);
            m.put("messageExtern", r.s("message_extern", ""));
            if (file != null) {
                String name = "m" + a.id + "-" + System.nanoTime();
                files.put(name, file);
                m.put("messageFile", name);
            }
            m.put("time", System.currentTimeMillis());
            chats.add(m);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("commandId", 1);
            body.put("userId", a.id);
            body.put("messageId", m.get("messageId"));
            body.put("message_extern", m.get("messageExtern"));
            body.put("messageType", m.get("messageType"));
            body.put("message", file != null ? base + "/files/" + m.get("messageFile") : text);
            io.rong.imlib.LocalImServer.publish(String.valueOf(a.id), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    String.valueOf(to.id), new ImChatBody(new Gson().toJson(body)));
            return m;
        });
        // a sender takes a message back within 2 minutes
        routes.put("user_rollback_message", r -> {
            Account a = me(r);
            String id = r.s("msg_id", r.s("message_id", ""));
            for (Map<String, Object> m : chats) {
                if (id.equals(m.get("messageId")) && (Integer) m.get("userId") == a.id) {
                    if (System.currentTimeMillis() - (Long) m.get("time") > 120_000) {
                        throw new Fail(REFUSED, "too late to take back");
                    }
                    chats.remove(m);
                    return id;
                }
            }
            throw new Fail(NOT_FOUND, "no message " + id + " of yours");
        });
    }

    void walletRoutes() {
        // blacklist: a blocked user cannot apply, message or send gifts to the blocker
        routes.put("user_black_add", r -> {
            Account a = me(r);
            Account b = user(r.i("user_id", (int) parseLong(r.first(), 0)));
            if (b.id == a.id) {
                throw new Fail(BAD_REQUEST, "cannot block yourself");
            }
            a.black.put(b.id, System.currentTimeMillis());
            return a.black.size();
        });
        routes.put("user_black_subs", r -> {
            Account a = me(r);
            int n = 0;
            for (String s : r.s("user_ids", r.first()).split(",")) {
                if (!s.trim().isEmpty() && a.black.remove((int) parseLong(s, 0)) != null) {
                    n++;
                }
            }
            return n;
        });
        routes.put("user_black_list", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : a.black.entrySet()) {
                Account b = accounts.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", b.id);
                m.put("nickName", b.nickName);
                m.put("headPic", b.headPic);
                m.put("sex", b.sex);
                m.put("surfing", surfing(b));
                m.put("createTime", e.getValue());
                l.add(m);
            }
            // the app sends the rows it already has (an offset) as page_index
            int size = r.i("page_size", r.i("length", 20));
            return page(l, r.i("page_index", r.i("index", 0)) / Math.max(1, size) + 1, size);
        });
        // visitors: who opened my profile (list_visitor), whose profiles I opened (my_visit)
        // by visit type: 看了相册 asks visitor_type 7 (UserApi2.getVisitorList) for the album's visits, 想交朋友 list_hidden_visit for the likes
        Route visits = r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            boolean mine = r.key.equals("my_visit");
            int type = r.key.equals("list_hidden_visit") ? VISIT_LIKE : !r.key.equals("list_visitor_by_visit_type") ? 0
                    : r.i("visitor_type", 0) == 7 ? VISIT_ALBUM : r.i("visitor_type", 0);
            for (Account x : accounts.values()) {
                Long time = mine ? x.visitors.get(a.id) : type != 0 ? a.visitTypes.getOrDefault(x.id, Map.of()).get(type) : a.visitors.get(x.id);
                if (time != null && (!r.key.contains("today") || time >= startOf(today()))) {
                    Map<String, Object> m = userJson(x);
                    m.put("visitTime", time);
                    m.put("visitType", type);
                    m.put("totalTimes", mine ? x.visits.get(a.id) : a.visits.get(x.id));
                    l.add(m);
                }
            }
            l.sort((x, y) -> Long.compare((Long) ((Map<?, ?>) y).get("visitTime"), (Long) ((Map<?, ?>) x).get("visitTime")));
            return page(l, r.i("page_index", r.i("index", 1)), r.i("page_size", r.i("length", 20)));
        };
        routes.put("list_visitor", visits);
        routes.put("my_visit", visits);
        routes.put("list_visitor_by_visit_type", visits);
        routes.put("list_hidden_visit", visits);
        // a visit to a part of a profile (report.StatsReporter): visitType 1 home page, 4 album, 6 like, 7 gift wall, 12 highlights
        routes.put("user_visit", r -> {
            Account a = user(r.i("toUserId", 0)), v = me(r);
            a.visitTypes.computeIfAbsent(v.id, k -> new HashMap<>()).put(r.i("visitType", 1), now());
            if (r.i("visitType", 1) == 1) { // the profile opened: a visit (谁看过我)
                a.visitors.remove(v.id);
                a.visitors.put(v.id, now());
                a.visits.merge(v.id, 1, Integer::sum);
            }
            return true;
        });
        routes.put("list_user_visited_num", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            Account a = me(r);
            m.put("todayNum", a.visitors.values().stream().filter(t -> t >= startOf(today())).count());
            m.put("albumNum", a.visitTypes.values().stream().filter(t -> t.containsKey(VISIT_ALBUM)).count());
            m.put("relationNum", a.visitTypes.values().stream().filter(t -> t.containsKey(VISIT_LIKE)).count());
            m.put("totalNum", a.visitors.size());
            return m;
        });
        // bag: give goods from the bag, put an item in use
        routes.put("goods_give", r -> {
            Account a = me(r);
            Account b = user(r.i("to", r.i("to_user_id", 0)));
            int goodsId = r.i("good_id", r.i("goods_id", 0));
            int num = (int) parseLong(r.s("num", r.s("goods_num", "1")), 1);
            notBlocked(a, b);
            int have = a.bag.getOrDefault(goodsId, 0);
            if (num < 1 || have < num) {
                throw new Fail(BALANCE_SHORT, "only " + have + " in the bag");
            }
            a.bag.put(goodsId, have - num);
            b.bag.merge(goodsId, num, Integer::sum);
            return List.of(goods(goodsId, typeOf(goodsId), a.bag.get(goodsId)));
        });
        routes.put("vip_goods_give", routes.get("goods_give"));
        Route state = r -> {
            Account a = me(r);
            int goodsId = r.i("user_goods_id", r.i("goods_id", 0));
            if (a.bag.getOrDefault(goodsId, 0) < 1 && goodsId != levelHeadgear(a)) {
                throw new Fail(NOT_FOUND, "not in the bag: " + goodsId);
            }
            if (r.i("goods_state", r.i("state", 1)) == 1) {
                a.worn.put(typeOf(goodsId), goodsId);
            } else {
                a.worn.remove(typeOf(goodsId), goodsId);
            }
            return a.worn.getOrDefault(typeOf(goodsId), 0);
        };
        routes.put("goods_state", state);
        routes.put("goods_update_state", state);
        // wallet: diamonds convert to gold at 70% (the app's default rate), rounded down; recharge
        // orders are made but stay unpaid
        routes.put("goods_balance_conversion_new", r -> {
            Account a = me(r);
            long amount = r.l("amount", 0);
            if (amount < 1 || bal(a, DIAMOND) < amount) {
                throw new Fail(BALANCE_SHORT, "diamonds short: " + bal(a, DIAMOND) + " < " + amount);
            }
            a.balance.put(DIAMOND, bal(a, DIAMOND) - amount);
            a.balance.put(GOLD, bal(a, GOLD) + amount * 7 / 10);
            bill(a, a.id, DIAMOND, -amount, "conversion");
            bill(a, a.id, GOLD, amount * 7 / 10, "conversion " + amount); // the gold's row tells of the diamonds (billRow)
            return List.of(goods(GOLD, cur(GOLD), bal(a, GOLD)), goods(DIAMOND, cur(DIAMOND), bal(a, DIAMOND)));
        });
        Route order = r -> {
            Account a = me(r);
            Map<String, Object> o = new LinkedHashMap<>();
            String no = "D" + a.id + "-" + (orders.size() + 1);
            o.put("orderNo", no);
            o.put("outTradeNo", no);
            o.put("out_trade_no", no);
            o.put("platformType", r.i("platform_type", 0));
            o.put("userId", a.id);
            o.put("goodsId", r.i("goods_id", r.i("recharge_goods_id", r.i("product_id", 0))));
            o.put("price", r.s("goods_price", r.s("recharge_goods_price", r.s("amount", r.s("money", "0")))));
            o.put("tier", r.s("recharge_no", "")); // a recharge tier, or a pack's (bag_id)
            o.put("bagId", r.i("bag_id", 0));
            o.put("payState", 0);
            o.put("invokeMode", "sdk"); // the VIP order is paid through the pay app's SDK (RechargePresenter), with this order string
            o.put("invokeParam", "out_trade_no=" + no);
            o.put("agreementNo", no); // an auto-renewing plan's agreement, tracked under the same number
            orders.put(no, o);
            return o;
        };
        routes.put("recharge_create", order);
        routes.put("recharge_create_custom", order);
        routes.put("product_order_create", order);
        Route finish = r -> {
            Map<String, Object> o = orders.get(r.s("out_trade_no", r.s("order_no", "")));
            if (o == null) {
                throw new Fail(NOT_FOUND, "no such order");
            }
            throw new Fail(REFUSED, "order " + o.get("orderNo") + " is unpaid");
        };
        routes.put("recharge_finish", finish);
        routes.put("product_order_finish", finish);
    }

    /** The user an admin action is aimed at: a user id field, else the last user of a JSON user list. */
    Account target(Req r) throws Fail {
        String id = r.p("user_id", "to_user_id", "dest_user_id");
        if (id == null) {
            for (String v : r.params.values()) {
                if (v != null && v.trim().startsWith("[")) {
                    for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                        if (e.isJsonObject() && e.getAsJsonObject().has("userId")) {
                            id = e.getAsJsonObject().get("userId").getAsString();
                        }
                    }
                }
            }
        }
        if (id == null && r.p("microphone_index") != null) {
            Room room = room(r.i("room_id", me(r).roomId));
            id = String.valueOf(room.mics[Math.max(0, Math.min(room.mics.length - 1, r.i("microphone_index", 0)))]);
        }
        return user((int) parseLong(id, 0));
    }

    Room managed(Req r) throws Fail {
        Account a = me(r);
        Room room = room(r.i("room_id", a.roomId));
        if (room.ownerId != a.id && !room.admins.contains(a.id)) {
            throw new Fail(REFUSED, "only the owner or an admin does this");
        }
        return room;
    }

    void adminRoutes() {
        // kick: out of the room (and off its seat) for time ms (the user menu's 10 minutes), 0 for good
        routes.put("voice_kick", r -> {
            Room room = managed(r);
            Account b = target(r);
            if (b.id == room.ownerId) {
                throw new Fail(REFUSED, "the owner cannot be kicked");
            }
            long time = r.l("time", 600_000);
            room.kicked.put(b.id, time == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + time);
            if (b.roomId == room.id) {
                leave(b);
            }
            // the room hears of it (command 7, type 1): the kicked member's screen leaves the room, the others drop them
            operated(me(r), room, b, 1, time == 0 ? Long.MAX_VALUE : time);
            return room.users.size();
        });
        routes.put("voice_unkick", r -> { // the user, or the blacklist screen's ids "3,7,9" in user_id
            Room room = managed(r);
            String ids = r.s("user_id", "");
            boolean any = false;
            for (String id : ids.contains(",") ? ids.split(",") : new String[]{String.valueOf(target(r).id)}) {
                any |= room.kicked.remove(user((int) parseLong(id.trim(), 0)).id) != null;
            }
            return any;
        });
        Route admin = r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (room.ownerId != a.id) {
                throw new Fail(REFUSED, "only the owner names admins");
            }
            Account b = target(r);
            if (r.key.endsWith("_add")) {
                if (room.admins.size() >= MAX_ADMINS && !room.admins.contains(b.id)) {
                    throw new Fail(40005, "the room has its most admins");
                }
                room.admins.add(b.id);
            } else {
                room.admins.remove(b.id);
            }
            // the room hears of it (command 6): the member's own screen gains or loses the admin's menu
            toRoom(a, room, m("commandId", 6, "roomId", room.id, "uuid", "a" + room.id + "-" + b.id + "-" + System.nanoTime(), "userId", a.id,
                    "toUserId", b.id, "admin", r.key.endsWith("_add"), "message_extern", gson.toJson(userJson(b))));
            return room.admins.size();
        };
        routes.put("voice_admin_add", admin);
        routes.put("voice_admin_sub", admin);
        routes.put("voice_user_admin_list", r -> {
            Room room = room(r.arg(0, "room_id"));
            List<Object> l = new ArrayList<>();
            for (int uid : room.admins) { // rows as the room's other user lists give them (UserInfoRespBean)
                l.add(m("userId", uid, "microphoneIndex", seatOf(room, uid), "user", userJson(accounts.get(uid))));
            }
            return l;
        });
        // mute: no room messages for ban_time seconds
        Route mute = r -> {
            Room room = managed(r);
            String ids = r.s("user_id", "");
            if (r.key.contains("unban")) { // the user, or the mute list's ids "3,7,9" in user_id
                boolean any = false;
                for (String id : ids.contains(",") ? ids.split(",") : new String[]{String.valueOf(target(r).id)}) {
                    Account b = user((int) parseLong(id.trim(), 0));
                    if (room.muted.remove(b.id) != null) {
                        any = true;
                        operated(me(r), room, b, 2, 0); // time 0: may speak again
                    }
                }
                return any;
            }
            Account b = target(r);
            long seconds = r.l("ban_time", 600); // 0: until lifted (the user menu's 公屏禁言 sends 0)
            long until = seconds > 0 ? System.currentTimeMillis() + 1000 * seconds : Long.MAX_VALUE;
            room.muted.put(b.id, until);
            // the room hears of it (command 7, type 2) with the time the mute lasts till, as the mute list gives it
            operated(me(r), room, b, 2, until);
            return until;
        };
        routes.put("voice_message_ban", mute);
        routes.put("voice_message_unban", mute);
        // the user card in a room
        routes.put("voice_user", r -> {
            Room room = room(r.arg(0, "room_id"));
            Account b = user(r.args.size() > 2 ? Integer.parseInt(r.args.get(2)) : r.i("user_id", 0));
            Map<String, Object> m = detailJson(b, r.me);
            m.put("microphoneIndex", seatOf(room, b.id));
            m.put("userType", b.id == room.ownerId ? 1 : room.admins.contains(b.id) ? 2 : 0);
            m.put("worth", room.received.getOrDefault(b.id, 0L));
            return m;
        });
        // gift ranking of a room: receivers by worth received there
        routes.put("rank_room_send", r -> {
            Room room = room(r.i("room_id", 0));
            List<Map.Entry<Integer, Long>> rank = new ArrayList<>(room.received.entrySet());
            rank.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : rank) {
                Map<String, Object> m = userJson(accounts.get(e.getKey()));
                m.put("worth", e.getValue());
                l.add(m);
            }
            return l;
        });
    }

    // ---- shared helpers of the later routes ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static long now() {
        return System.currentTimeMillis() + skew;
    }

    /** How far this server's clock was moved on (passTime), so that a wait such as a red packet's 30 s is not slept. */
    static volatile long skew;

    /** Moves this server's clock on by millis (a test moves the app's clock the same way). */
    public void passTime(long millis) {
        skew += millis;
    }

    static java.time.LocalDate today() { // on this server's clock (passTime moves it)
        return java.time.Instant.ofEpochMilli(now()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
    }

    static long startOf(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** Day 1 (Monday) to 7 of this week. */
    static java.time.LocalDate weekDay(int day) {
        return today().with(java.time.DayOfWeek.MONDAY).plusDays(day - 1);
    }

    /** Marks what as done; false when it was done before (once-only rules). */
    /** An 18-character ID number whose last character is its ISO 7064 check character. */
    /** How many of a gift must have come in to unlock biography levels 1, 2 and 3 (the texts are static resources). */
    static final int[] BIOGRAPHY_NUMS = {1, 10, 99};
    /**
     * Limited gift packs (static resources entrance, goods_package, recharge_bag_android; the stages in global), paid as a
     * recharge of their tier "bag<id>": bagId -> {stage (0 low, 1 high, 2 all the low ones), price and original price in fen, gold
     * credited}; PACK_GOODS: bagId -> the goods in it {goodsId, goodsType, num}. Each is on offer for PACK_DAYS from the server's start.
     */
    static final Map<Integer, int[]> PACKS = new LinkedHashMap<>();
    static final Map<Integer, int[][]> PACK_GOODS = new LinkedHashMap<>();
    static final int PACK_DAYS = 3;
    /** Days the room's events are shown; lollipops a gift cast takes; characters a confession's words may have. */
    static final int EVENT_DAYS = 30, CAST_NUM = 10, CONFESSION_WORDS = 30;
    /** The wallet's recharge tiers, in yuan. */
    static final int[] RECHARGE_TIERS = {6, 30, 98};

    static {
        PACKS.put(9001, new int[]{0, 600, 1200, 60});
        PACKS.put(9002, new int[]{0, 3000, 6000, 300});
        PACKS.put(9003, new int[]{0, 6800, 13600, 680});
        PACKS.put(9004, new int[]{1, 12800, 25600, 1280});
        PACKS.put(9010, new int[]{2, 9800, 10400, 1040});
        PACK_GOODS.put(9001, new int[][]{{GOLD, 100, 60}, {101, 2, 10}}); // the gold credited (goods type 100), then gifts
        PACK_GOODS.put(9002, new int[][]{{GOLD, 100, 300}, {102, 2, 10}});
        PACK_GOODS.put(9003, new int[][]{{GOLD, 100, 680}, {103, 2, 5}});
        PACK_GOODS.put(9004, new int[][]{{GOLD, 100, 1280}, {105, 2, 1}});
        PACK_GOODS.put(9010, new int[][]{{GOLD, 100, 1040}, {101, 2, 10}, {102, 2, 10}, {103, 2, 5}});
    }

    /** The packs a's paid recharge orders bought: bagId -> times. */
    Map<String, Integer> packsBought(Account a) {
        Map<String, Integer> l = new LinkedHashMap<>();
        orders.values().stream().filter(o -> o.get("userId").equals(a.id) && (Integer) o.get("bagId") > 0 && o.get("payState").equals(1))
                .forEach(o -> l.merge(String.valueOf(o.get("bagId")), 1, Integer::sum));
        return l;
    }

    static boolean idNumberValid(String n) {
        if (!n.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }

    static boolean once(Account a, String what) {
        return a.marks.putIfAbsent(what, now()) == null;
    }

    static Map<String, Object> pageOf(Req r, List<?> l) {
        return page(l, r.i("page_index", r.i("index", r.i("page", r.i("page_num", 1)))), r.i("page_size", r.i("length", r.i("limit", 20))));
    }

    /** A station message to a, listed by list_message. */
    void letter(Account a, String title, String text) {
        a.letters.add(m("messageId", String.valueOf(nextSend++), "title", title, "messageContents", text, "sendTime", now(),
                "createTime", String.valueOf(now()), "isRead", 0, "messageType", 1, "messageReceiver", String.valueOf(a.id)));
    }

    void credit(Account a, int goodsId, long num, String what) {
        a.balance.merge(goodsId, num, Long::sum);
        bill(a, a.id, goodsId, num, what);
    }

    List<Object> balances(Account a) {
        return List.of(goods(GOLD, cur(GOLD), bal(a, GOLD)), goods(DIAMOND, cur(DIAMOND), bal(a, DIAMOND)), goods(POINTS, cur(POINTS), bal(a, POINTS)),
                goods(FRAGMENTS, cur(FRAGMENTS), bal(a, FRAGMENTS)));
    }

    /** What a goods is worth in gold: its gift or shop price. */
    static int worth(int goodsId) {
        for (int[] item : SHOP.values()) {
            if (item[0] == goodsId) {
                return item[2];
            }
        }
        return GIFTS.getOrDefault(goodsId, 0);
    }

    Map<String, Object> prize(int goodsId, int num) {
        return m("goodsId", goodsId, "goodsType", typeOf(goodsId), "name", GIFT_NAMES.getOrDefault(goodsId, "商品" + goodsId),
                "goodsName", GIFT_NAMES.getOrDefault(goodsId, "商品" + goodsId), "num", num, "goodsNum", num, "pic", "",
                "goodsWorth", worth(goodsId) * num, "whereabouts", 1);
    }

    /** The seat a request names (microphone_index, position or microphone_serial), 1 to 8. */
    static int seatArg(Room room, Req r) throws Fail {
        int i = r.i("microphone_index", r.i("position", r.i("microphone_serial", 0)));
        if (i < 1 || i >= room.mics.length) {
            throw new Fail(BAD_REQUEST, "no seat " + i);
        }
        return i;
    }

    /**
     * Puts who on a free, unlocked seat of the room (off any other seat). Seat -1 is the owner's own; seat 0 asks
     * for the first free one (a 1v1 room's seat, a K歌 room's next seat).
     */
    Object sit(Room room, int index, int who) throws Fail {
        if (index == 0) {
            for (int i = 1; i < room.mics.length && index == 0; i++) {
                index = room.mics[i] == 0 && !room.locked[i] ? i : 0;
            }
            if (index == 0) {
                throw new Fail(NO_FREE_SEAT, "no free seat");
            }
        }
        if (index < -1 || index >= room.mics.length || index == -1 && who != room.ownerId) {
            throw new Fail(BAD_REQUEST, "no seat " + index);
        }
        int slot = Math.max(0, index);
        if (room.locked[slot] || room.mics[slot] != 0) {
            throw new Fail(SEAT_TAKEN, "seat " + index + " is taken or locked");
        }
        if (!room.users.contains(who)) {
            throw new Fail(NOT_IN_ROOM, "not in this room");
        }
        int old = seatOf(room, who);
        if (old != 0) {
            room.mics[Math.max(0, old)] = 0;
        }
        room.mics[slot] = who;
        room.invites.remove(who);
        Map<String, Object> m = micJson(room, index);
        // the seat the user now holds and the gifts counted on it, as the client reads them
        m.put("microPhoneIndex", index);
        m.put("giftNum", room.received.getOrDefault(who, 0L));
        return m;
    }

    /** Users with a time in a room map (muted, kicked, admins) as UserInfoRespBean rows. */
    List<Object> roomUsers(Room room, Map<Integer, Long> until) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : until.entrySet()) {
            if (e.getValue() > now()) {
                l.add(m("userId", e.getKey(), "microphoneIndex", seatOf(room, e.getKey()), "messageBanTime", e.getValue(),
                        "user", userJson(accounts.get(e.getKey()))));
            }
        }
        return l;
    }

    void accountRoutes() {
        // bind a new phone: the code sent to it; a phone belongs to one account; an account that has a
        // phone changes it only within 10 minutes of checking the old phone's code
        routes.put("user_bind_mobile", r -> {
            Account a = me(r);
            String phone = r.s("mobile", "").trim();
            Integer other = byPhone.get(phone);
            if (other != null && other != a.id) {
                throw new Fail(PHONE_TAKEN, "this phone is bound to another account");
            }
            if (a.phone != null && now() - a.marks.getOrDefault("old_phone_checked", 0L) > 10 * 60_000) {
                throw new Fail(REFUSED, "check the old phone's code first");
            }
            checkCode(phone, r.s("code", ""));
            byPhone.remove(a.phone);
            a.phone = phone;
            byPhone.put(phone, a.id);
            return m("loginId", a.id, "createTime", a.createTime, "lastLoginTime", a.lastActive, "registerType", 7);
        });
        for (String key : new String[]{"user_check_old_mobile_code", "user_check_code"}) {
            int wrong = key.equals("user_check_old_mobile_code") ? OLD_PHONE_CODE_WRONG : CODE_WRONG;
            routes.put(key, r -> {
                Account a = me(r);
                checkCode(a.phone, r.s("old_mobile_code", r.s("validation_code", r.s("code", ""))), wrong);
                a.marks.put("old_phone_checked", now());
                return true;
            });
        }
        // cancel the account: a code to the own phone (at most one a minute), then cancel with it (cmd)
        routes.put("user_cancel_message", r -> {
            r.params.put("mobile", me(r).phone);
            return routes.get("send_mobile_code").handle(r);
        });
        routes.put("user_cancel_need_time", r -> {
            long[] sent = codes.get(me(r).phone);
            return m("1", sent == null ? 0 : Math.max(0, sent[1] + 60_000 - now()));
        });
        routes.put("user_cancel_account", r -> {
            Account a = me(r);
            checkCode(a.phone, r.s("cmd", ""));
            leave(a);
            tokens.values().removeIf(id -> id == a.id);
            byPhone.remove(a.phone);
            a.phone = null;
            a.nickName = "已注销用户";
            a.marks.put("cancelled", now());
            return a.id;
        });
        // a mode change of the account (type 4: the teen mode's password reset) is confirmed by a code to the own phone
        routes.put("user_login_mode", r -> {
            me(r).attrs.put("login_mode_" + r.i("type", 0), r.s("mode", ""));
            r.params.put("mobile", me(r).phone);
            return routes.get("send_mobile_code").handle(r);
        });
        // the private-chat partners the app keeps (ConversationListManager): ids joined by commas
        routes.put("user_list", r -> me(r).attrs.getOrDefault("conversations", ""));
        routes.put("user_list_update", r -> {
            Account a = me(r);
            List<String> ids = new ArrayList<>();
            for (String id : r.s("user_ids", "").split(",")) {
                if (id.trim().matches("\\d+") && accounts.containsKey(Integer.parseInt(id.trim())) && !ids.contains(id.trim())) {
                    ids.add(id.trim());
                }
            }
            a.attrs.put("conversations", String.join(",", ids));
            return ids.size();
        });
        // switching account (AccountSelectActivity from the settings): the session's account leaves its room
        // before another one of the phone is chosen; the phone's accounts (one here)
        routes.put("user_reset", r -> {
            Account a = me(r);
            leave(a);
            return List.of(userJson(a));
        });
        // real-name check (IdCardDialog): token is the name, data the ID number (17 digits and a check
        // character); 20001 when the account is verified already, which the app takes as done
        routes.put("wy_check", r -> {
            Account a = me(r);
            if (a.attrs.containsKey("id_number")) {
                throw new Fail(20001, "verified already");
            }
            String name = r.s("token", "").trim(), number = r.s("data", "").trim().toUpperCase(Locale.ROOT);
            if (name.length() < 2 || !idNumberValid(number)) {
                throw new Fail(BAD_REQUEST, "the name and the ID number do not match");
            }
            a.attrs.put("real_name", name);
            a.attrs.put("id_number", number);
            return true;
        });
        // after a failed recharge: a text with the recharge help to the account's phone, once a day
        routes.put("recharge_sms", r -> {
            Account a = me(r);
            if (a.phone == null || !once(a, "recharge_sms:" + today())) {
                throw new Fail(TOO_OFTEN, "sent today already");
            }
            return a.phone;
        });
    }

    /** Gift worth per user in [from, to): sent (wealth) or received (charm), read from the receivers' bills. */
    Map<Integer, Long> giftScores(boolean sent, long from, long to) {
        Map<Integer, Long> s = new HashMap<>();
        for (Account b : accounts.values()) {
            for (Map<String, Object> bill : b.bills) {
                long t = (Long) bill.get("createTime"), num = ((Number) bill.get("goodsNum")).longValue();
                if (num > 0 && t >= from && t < to && String.valueOf(bill.get("extend")).contains("gift")
                        && ((Map<?, ?>) bill.get("goods")).get("goodsId").equals(DIAMOND)) {
                    s.merge(sent ? (Integer) bill.get("toUserId") : b.id, num, Long::sum);
                }
            }
        }
        return s;
    }

    List<Map<String, Object>> rankList(Map<Integer, Long> scores) {
        List<Map.Entry<Integer, Long>> es = new ArrayList<>(scores.entrySet());
        es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : es) {
            Account u = accounts.get(e.getKey());
            Room own = ownRoom(u.id);
            long ahead = l.isEmpty() ? e.getValue() : (Long) l.get(l.size() - 1).get("score");
            l.add(m("targetId", u.id, "name", u.nickName, "pic", u.headPic, "score", e.getValue(), "totalScore", e.getValue(),
                    "ranking", l.size() + 1, "roomId", own == null ? 0 : own.id, "dScore", ahead - e.getValue(), "user", userJson(u)));
        }
        return l;
    }

    /** This day's or week's ranking, the one before it and the caller's place. */
    Map<String, Object> ranking(Req r, boolean sent, boolean week) {
        long start = startOf(week ? weekDay(1) : today()), len = (week ? 7 : 1) * 86_400_000L;
        List<Map<String, Object>> now = rankList(giftScores(sent, start, start + len));
        Map<String, Object> mine = r.me == null ? null : m("targetId", r.me.id, "name", r.me.nickName, "pic", r.me.headPic, "score", 0, "ranking", 0);
        for (Map<String, Object> e : now) {
            if (r.me != null && e.get("targetId").equals(r.me.id)) {
                mine = e;
            }
        }
        return m("startTime", start, "endTime", start + len, "total", now.size(), "rankTargetInfoBeanList", now, "targetInfoList", now,
                "previousTargetInfoList", rankList(giftScores(sent, start - len, start)), "rankTargetInfoBean", mine, "userTargetInfo", mine);
    }

    void rankRoutes() {
        routes.put("rank_day_rank_send_list", r -> ranking(r, true, false));
        routes.put("rank_week_rank_send_list", r -> ranking(r, true, true));
        routes.put("rank_day_rank_revenue_list", r -> ranking(r, false, false));
        routes.put("rank_week_rank_revenue_list", r -> ranking(r, false, true));
        routes.put("rank_week_goods_list", r -> new ArrayList<>(GIFTS.keySet())); // the gifts the week star counts
        // a ledger of one balance (goods_id or type; 0 = all) as BillRespBean
        Route ledger = r -> {
            Account a = me(r);
            int id = r.i("goods_id", r.i("type", 0));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : a.bills) {
                if (id == 0 || ((Map<?, ?>) b.get("goods")).get("goodsId").equals(id)) {
                    rows.add(b);
                }
            }
            return pageOf(r, rows);
        };
        routes.put("rank_user_balance", ledger);
        routes.put("goods_bullion_history", ledger);
        // a room's contribution ranking (RankingDialog: room_id, the room type as user_id, the board 1-4 as
        // microphone_index): who sent gifts there, by worth sent (RankingListRespBean). Gifts keep no
        // time here, so the day, week, month and total boards all count since the server started.
        routes.put("voice_consume_rank", r -> {
            Room room = room(r.i("room_id", 0));
            Map<Integer, Long> sent = new HashMap<>();
            room.given.forEach((k, v) -> sent.merge(Integer.parseInt(k.split(">")[0]), v, Long::sum));
            List<Map.Entry<Integer, Long>> es = new ArrayList<>(sent.entrySet());
            es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : es) {
                l.add(m("user", userJson(accounts.get(e.getKey())), "rankVal", e.getValue()));
            }
            return l;
        });
        // the owner or an admin clears the gift worth of a seat, or of all seats
        routes.put("rank_room_send_clean", r -> {
            Room room = managed(r);
            int uid = room.mics[seatArg(room, r)];
            room.given.keySet().removeIf(k -> k.endsWith(">" + uid));
            return room.received.remove(uid) != null;
        });
        Route cleanAll = r -> {
            Room room = managed(r);
            room.given.clear();
            room.received.clear();
            return true;
        };
        routes.put("voice_microphone_clean_fire", cleanAll);
        routes.put("voice_microphone_clean_gift", cleanAll);
        // people I may know: not me, not a friend, not blocked, not removed; contacts first, then by common friends
        Route know = r -> {
            Account a = me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Account x : accounts.values()) {
                if (x.id == a.id || a.friends.containsKey(x.id) || a.black.containsKey(x.id) || x.black.containsKey(a.id)
                        || a.marks.containsKey("not_recommend:" + x.id) || x.marks.containsKey("cancelled")) {
                    continue;
                }
                long common = x.friends.keySet().stream().filter(a.friends::containsKey).count();
                boolean contact = x.phone != null && a.marks.containsKey("contact:" + x.phone);
                Room own = ownRoom(x.id);
                l.add(m("userId", x.id, "user", userJson(x), "commonFriendsNum", common, "commonRoomNum", 0,
                        "recommendType", contact ? 1 : 2, "roomId", own == null ? 0 : own.id, "state", a.follows.containsKey(x.id) ? 1 : 0));
            }
            l.sort((x, y) -> (Integer) x.get("recommendType") != (Integer) y.get("recommendType")
                    ? (Integer) x.get("recommendType") - (Integer) y.get("recommendType")
                    : Long.compare((Long) y.get("commonFriendsNum"), (Long) x.get("commonFriendsNum")));
            if (r.key.contains("random")) {
                java.util.Collections.shuffle(l, random);
                return new ArrayList<>(l.subList(0, Math.min(l.size(), r.i("size", 10))));
            }
            return pageOf(r, l);
        };
        routes.put("recommend_possible_know_list", know);
        routes.put("recommend_possible_know_random_list", know);
        routes.put("recommend_possible_know_remove", r -> once(me(r), "not_recommend:" + user(r.i("to_user_id", 0)).id));
        routes.put("recommend_contacts_friend_upload", r -> {
            Account a = me(r);
            java.util.regex.Matcher phones = java.util.regex.Pattern.compile("1\\d{10}").matcher(String.valueOf(r.params));
            while (phones.find()) {
                a.marks.put("contact:" + phones.group(), now());
            }
            return a.marks.keySet().stream().filter(k -> k.startsWith("contact:")).count();
        });
        // recommended rooms: the fullest rooms
        Route rooms = r -> {
            List<Room> l = new ArrayList<>(this.rooms.values());
            l.sort((x, y) -> y.users.size() - x.users.size());
            List<Object> out = new ArrayList<>();
            for (Room room : l.subList(0, Math.min(10, l.size()))) {
                Account o = accounts.get(room.ownerId);
                Map<String, Object> j = roomJson(room, r.me);
                j.putAll(m("currentUserId", String.valueOf(o.id), "roomTags", List.of(), "headPic", o.headPic));
                out.add(j);
            }
            if (r.key.equals("voice_single_enter")) {
                if (out.isEmpty()) {
                    throw new Fail(NOT_FOUND, "no room open");
                }
                return out.get(random.nextInt(out.size()));
            }
            return out;
        };
        routes.put("voice_search_recommend", rooms);
        routes.put("voice_single_search_recommend", rooms);
        routes.put("voice_single_enter", rooms);
    }

    static final int HORN_PRICE = 100, HIGHLIGHT = 520, HIGH_NOTICE = 1314, POINTS = 107, FRAGMENTS = 106, HORN_CARD = 26;
    final List<Map<String, Object>> horns = new ArrayList<>();

    void roomRoutes() {
        // seats run by the owner or an admin: invite, embrace (put on), kick off, mute, name, picture, countdown
        routes.put("voice_microphone_invite", r -> {
            Room room = managed(r);
            Account b = target(r);
            if (!room.users.contains(b.id) || room.invites.containsKey(b.id)) {
                throw new Fail(room.users.contains(b.id) ? INVITED : NOT_IN_ROOM, "not in this room, or invited already");
            }
            room.invites.put(b.id, r.i("position", 0));
            return b.id;
        });
        routes.put("voice_microphone_invite_refuse", r -> {
            Account a = me(r);
            if (room(r.i("room_id", a.roomId)).invites.remove(a.id) == null) {
                throw new Fail(NOT_FOUND, "no invitation to a seat");
            }
            return a.id;
        });
        routes.put("voice_microphone_embrace", r -> {
            Room room = managed(r);
            Account b = target(r);
            Object seat = sit(room, seatArg(room, r), b.id);
            seatTold(me(r), room, b.id, seatOf(room, b.id), 1);
            return seat;
        });
        routes.put("voice_microphone_kick", r -> {
            Room room = managed(r);
            int index = seatArg(room, r);
            if (room.mics[index] == 0 || room.mics[index] == room.ownerId && me(r).id != room.ownerId) {
                throw new Fail(REFUSED, "nobody to take off seat " + index);
            }
            seatTold(me(r), room, room.mics[index], index, 4);
            room.mics[index] = 0;
            return micJson(room, index);
        });
        Route seatSet = r -> {
            Room room = managed(r);
            int i = seatArg(room, r);
            String k = r.key;
            if (k.contains("voice_ban") || k.contains("voice_unban") || k.contains("disable")) {
                room.micMuted[i] = !k.contains("unban");
            } else if (k.endsWith("name")) {
                String name = k.startsWith("revoke") ? "" : r.s("microphone_name", "").trim();
                if (name.length() > 10) {
                    throw new Fail(BAD_REQUEST, "a seat name has at most 10 characters");
                }
                room.micNames[i] = name.isEmpty() ? null : name;
            } else if (k.endsWith("pic")) {
                room.micPics[i] = k.startsWith("revoke") ? null : store(r, "mp" + room.id);
            } else if (k.endsWith("time_start")) {
                room.micTimers[i] = now() + 1000 * Math.max(1, r.l("time", 60));
            } else if (k.endsWith("time_end")) {
                room.micTimers[i] = 0;
            }
            return micJson(room, i);
        };
        for (String k : new String[]{"voice_microphone_voice_ban", "voice_microphone_voice_unban", "voice_microphone_name",
                "voice_microphone_pic", "voice_microphone_time_start", "voice_microphone_time_end", "revoke_clean_microphone_name",
                "revoke_clean_microphone_pic", "revoke_disable_microphone"}) {
            routes.put(k, seatSet);
        }
        // a user's voice on a seat, switched by the owner or an admin
        Route voice = r -> {
            Room room = managed(r);
            int seat = seatOf(room, target(r).id);
            if (seat == 0) {
                throw new Fail(NOT_FOUND, "not on a seat");
            }
            room.micMuted[Math.max(0, seat)] = r.key.endsWith("close");
            return micJson(room, seat);
        };
        routes.put("user_voice_close", voice);
        routes.put("user_voice_open", voice);
        // the owner sets the room's tag (tags: the tag id the settings panel picked) and its contract info (room_attr)
        routes.put("voice_admin_update", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (room.ownerId != a.id) {
                throw new Fail(REFUSED, "only the owner sets the room");
            }
            if (r.p("tags") != null) {
                room.state.put("tagIds", Collections.singletonList((int) parseLong(r.s("tags", ""), 0)));
            }
            if (r.p("room_attr") != null) {
                room.state.put("contract", r.s("room_attr", ""));
                // the settings panel sends what changed under voice_add's keys: "1" name, "54" password
                Map<String, String> f = new HashMap<>();
                json(r.s("room_attr", "{}"), f);
                if (!f.getOrDefault("1", "").trim().isEmpty()) {
                    room.name = f.get("1").trim();
                }
                if (f.containsKey("54")) {
                    room.password = f.get("54");
                }
                if (f.containsKey("55")) { // the play description (RoomDescEditFragment)
                    room.state.put("roomPlayDesc", f.get("55"));
                }
                if (f.containsKey("62")) { // the topic shown or not, and what the top bar shows (TopicBridge)
                    room.state.put("showTalk", f.get("62"));
                    // a topic shown takes the top bar (TalkCreateSuccessCallback); closed, the wall or none has it (closeTalk)
                    room.state.put("showDataType", "true".equals(f.get("62")) ? "1" : room.wallOpen && !room.ringWall.isEmpty() ? "2" : "0");
                    attrTold(a, room, m("62", f.get("62"), "119", room.state.get("showDataType"))); // the room's members switch too
                }
                for (String k : WELCOME_ATTRS.keySet()) { // the welcome words screen: texts 113-115, switches 116-118
                    if (f.containsKey(k)) {
                        room.state.put(WELCOME_ATTRS.get(k), k.compareTo("116") < 0 ? f.get(k) : (Object) (int) parseLong(f.get(k), 0));
                    }
                }
            }
            return roomJson(room, a);
        });
        routes.put("voice_user_ban_list", r -> {
            Room room = room(r.arg(0, "room_id"));
            return pageOf(r, roomUsers(room, room.muted));
        });
        routes.put("voice_user_black_list2", r -> {
            Room room = room(r.arg(0, "room_id"));
            // the blacklist screen: one display id searched (surfing, 0 = all), paged from the offset page_num by page_size
            int surfing = r.i("surfing", 0), from = Math.max(0, r.i("page_num", 0)), size = Math.max(1, r.i("page_size", 20));
            List<Object> l = roomUsers(room, room.kicked);
            l.removeIf(u -> surfing != 0 && !Integer.valueOf(surfing).equals(((Map<?, ?>) ((Map<?, ?>) u).get("user")).get("surfing")));
            List<Object> rows = new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
            return m("index", from, "length", size, "total", l.size(), "list", rows);
        });
        // the platform staff in the room, each with its userType (the inspection screen lists them by role)
        routes.put("voice_system_admin_list", r -> {
            Room room = room(r.arg(0, "room_id"));
            Map<Integer, Long> staff = new LinkedHashMap<>();
            room.users.stream().filter(id -> accounts.get(id).userType != 0).forEach(id -> staff.put(id, Long.MAX_VALUE));
            return roomUsers(room, staff);
        });
        // rooms I entered, newest first
        routes.put("voice_view_history", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : a.viewed.entrySet()) {
                if (rooms.containsKey(e.getKey())) {
                    Map<String, Object> j = roomJson(rooms.get(e.getKey()), a);
                    j.put("viewTime", e.getValue());
                    l.add(0, j);
                }
            }
            return l;
        });
        routes.put("voice_view_history_del", r -> {
            Account a = me(r);
            int id = r.i("focus_id", 0);
            if (id == 0) {
                a.viewed.clear();
                return true;
            }
            return a.viewed.remove(id) != null;
        });
        // horns: a message to every room, from a horn in the bag (gift_id) or bought at HORN_PRICE gold
        routes.put("voice_horn_message", r -> {
            Account a = me(r);
            if (a.marks.getOrDefault("horn_ban", 0L) > now()) {
                throw new Fail(REFUSED, "banned from horns for now");
            }
            String content = r.s("content", "").trim();
            if (content.isEmpty() || content.length() > 100) {
                throw new Fail(BAD_REQUEST, "a horn message has 1 to 100 characters");
            }
            int horn = r.i("gift_id", 0);
            if (a.bag.getOrDefault(horn, 0) > 0) {
                a.bag.merge(horn, -1, Integer::sum);
            } else {
                pay(a, HORN_PRICE, "horn");
            }
            horns.add(0, m("id", String.valueOf(nextSend++), "content", content, "hornMessageExtend", r.s("horn_message_extend", ""),
                    "createTime", now(), "hornMessageIndex", r.i("horn_message_index", 0), "cacheUserSimpleInfo", userJson(a),
                    "roomId", r.i("room_id", a.roomId)));
            // every user in a room hears of it (system command 110003, the rooms' horn ticker)
            Map<String, Object> h = horns.get(0);
            for (Account to : accounts.values()) {
                if (to.roomId != 0) {
                    system(to, m("commandId", 110003, "messageId", h.get("id"), "content", content, "createTime", h.get("createTime"),
                            "sendUserInfo", h.get("cacheUserSimpleInfo"), "hornMessageIndex", h.get("hornMessageIndex"),
                            "hornMessageExtend", h.get("hornMessageExtend")));
                }
            }
            List<Object> left = new ArrayList<>(balances(a));
            left.add(goods(horn, typeOf(horn), a.bag.getOrDefault(horn, 0)));
            return left;
        });
        routes.put("voice_horn_message_list", r -> new ArrayList<>(horns.subList(0, Math.min(50, horns.size()))));
        routes.put("del_horn_message", r -> {
            Account a = me(r);
            String id = r.s("mid", "");
            for (Map<String, Object> h : horns) {
                Room in = rooms.get((Integer) h.get("roomId"));
                if (h.get("id").equals(id)) {
                    if (!((Map<?, ?>) h.get("cacheUserSimpleInfo")).get("userId").equals(a.id) && (in == null || in.ownerId != a.id)) {
                        throw new Fail(REFUSED, "only the sender or the room owner deletes a horn");
                    }
                    return horns.remove(h);
                }
            }
            throw new Fail(NOT_FOUND, "no horn " + id);
        });
        routes.put("ban_user_horn_message", r -> {
            managed(r);
            Account b = target(r);
            b.marks.put("horn_ban", now() + 1000 * r.l("ban_time", 600));
            letter(b, "喇叭", "你已被禁止发送喇叭消息，" + r.l("ban_time", 600) + "秒后解除");
            return b.marks.get("horn_ban");
        });
        // the room wall: opened by the owner or an admin; the user on a seat is put up or taken down
        Route wallSwitch = r -> {
            Room room = managed(r);
            room.wallOpen = r.key.endsWith("open");
            // the top bar shows the wall when it is open with users on it, else the topic or none (RingWallManager.showWall, hideWall)
            room.state.put("showDataType", room.wallOpen && !room.ringWall.isEmpty() ? "2" : "true".equals(room.state.get("showTalk")) ? "1" : "0");
            attrTold(me(r), room, m("120", room.wallOpen ? 1 : 2, "119", room.state.get("showDataType"))); // attr 120: 1 open, 2 closed
            return room.wallOpen;
        };
        routes.put("voice_wall_open", wallSwitch);
        routes.put("voice_wall_close", wallSwitch);
        routes.put("voice_wall_up", r -> {
            Room room = managed(r);
            Account a = me(r), u = target(r); // any user of the room (the up-wall screen lists those off the seats too)
            if (!room.users.contains(u.id)) {
                throw new Fail(WALL_UNFIT, "not in this room");
            }
            if (!room.wallOpen) {
                throw new Fail(REFUSED, "the wall is closed");
            }
            if (room.ringWall.size() >= WALL_MAX && !room.ringWall.containsKey(u.id)) {
                throw new Fail(WALL_FULL, "the wall is full");
            }
            Map<String, Object> w = userJson(u);
            w.putAll(m("userRoomWallId", nextSend++, "roomId", room.id, "state", 1, "createTime", now(), "updateTime", now(),
                    "recommendContent", "", "lastOperationUserId", a.id, "lastOperationUserName", a.nickName, "lastOperationUserHeadPic", a.headPic));
            room.ringWall.put(u.id, w);
            toRoom(a, room, m("commandId", 30, "roomId", room.id, "roomType", room.type, "uuid", "w" + w.get("userRoomWallId"),
                    "upWallUserId", u.id, "upWallUserName", u.nickName, "operationId", a.id)); // the room hears of it (command 30)
            if (!"2".equals(room.state.put("showDataType", "2"))) { // the top bar shows the wall now (RingWallManager.putOnWall: types 0 and 1 switch to 2)
                attrTold(a, room, m("119", 2));
            }
            return w;
        });
        routes.put("voice_wall_down", r -> {
            Room room = managed(r);
            Map<String, Object> w = room.ringWall.remove(target(r).id);
            if (w == null) {
                throw new Fail(NOT_FOUND, "not on the wall");
            }
            wallDown(me(r), room, w);
            return w;
        });
        routes.put("voice_wall_list", r -> new ArrayList<>(room(r.i("room_id", 0)).ringWall.values()));
        routes.put("voice_wall_recommend_content", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            Map<String, Object> w = room.ringWall.get(r.i("position", 0)); // the user, as RingWallManager.uploadRecommendation sends it
            if (w == null) {
                throw new Fail(NOT_FOUND, "not on the wall");
            }
            w.putAll(m("recommendContent", r.s("content", ""), "lastEditUserId", a.id, "lastEditUserHeadPic", a.headPic, "updateTime", now()));
            return w;
        });
        routes.put("voice_wall_recommend_content_admin", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (room.ownerId == a.id || room.admins.contains(a.id)) {
                    room.ringWall.values().stream().filter(w -> !"".equals(w.get("recommendContent"))).forEach(l::add);
                }
            }
            return pageOf(r, l);
        });
        routes.put("user_room_wall_info", r -> {
            Map<String, Object> w = room(r.i("room_id", 0)).ringWall.get(r.i("user_id", 0));
            if (w == null) {
                throw new Fail(NOT_FOUND, "not on the wall");
            }
            return w;
        });
        routes.put("user_room_wall_search", r -> {
            String word = r.s("keyword", "");
            List<Object> l = new ArrayList<>();
            Room room = room(r.i("room_id", 0));
            Set<Integer> ids = new LinkedHashSet<>(room.ringWall.keySet()); // those on the wall, then the room's users to put up
            ids.addAll(room.users);
            ids.stream().map(id -> room.ringWall.getOrDefault(id, userJson(accounts.get(id))))
                    .filter(w -> String.valueOf(w.get("nickName")).contains(word) || String.valueOf(w.get("surfing")).equals(word)).forEach(l::add);
            return pageOf(r, l);
        });
    }

    int depthFriends(Account a) {
        return (int) a.marks.keySet().stream().filter(k -> k.startsWith("depth:")).count();
    }

    static final int CONTRACT_GOODS = 701; // goods type 112: a contract offered by sending it in a room
    static final int CONTRACT_WORTH = 520, CONTRACT_TYPE = 1; // its price in gold; the kind of contract it makes
    static final String CONTRACT_NAME = "守护契约";
    static final int CONTRACT_PLACES = 4, FREE_PLACES = 2; // places 3 and 4 are unlocked for 100 * place gold

    void socialRoutes() {
        // my tags: at most 10, no repeats, in my order
        routes.put("user_tag_add", r -> {
            Account a = me(r);
            String tag = r.s("type", "").trim();
            if (tag.isEmpty() || a.tags.size() >= 10 || a.tags.stream().anyMatch(t -> t.get("tagInfo").equals(tag))) {
                throw new Fail(REFUSED, "a tag must be new, and at most 10 are kept");
            }
            Map<String, Object> t = m("userTagId", nextSend++, "tagInfo", tag, "verifyState", 1, "index", a.tags.size());
            a.tags.add(t);
            return t;
        });
        routes.put("user_tag_list", r -> (r.p("user_id") != null ? user(r.i("user_id", 0)) : me(r)).tags);
        routes.put("user_tag_del", r -> me(r).tags.removeIf(t -> t.get("userTagId").equals(r.i("user_tag_id", 0))));
        routes.put("user_tag_list_update", r -> {
            Account a = me(r);
            List<Map<String, Object>> order = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s("user_tag_ids", "[]")).getAsJsonArray()) {
                a.tags.stream().filter(t -> t.get("userTagId").equals(e.getAsInt())).forEach(order::add);
            }
            a.tags.removeAll(order);
            a.tags.addAll(0, order);
            for (int i = 0; i < a.tags.size(); i++) {
                a.tags.get(i).put("index", i);
            }
            return a.tags;
        });
        // highlights: gifts worth HIGHLIGHT gold or more received; others see only the shown ones
        routes.put("get_user_high_light_page", r -> {
            Account u = r.p("userid") != null ? user(r.i("userid", 0)) : me(r);
            boolean own = r.me != null && r.me.id == u.id;
            List<Object> l = new ArrayList<>();
            long month = startOf(today().withDayOfMonth(1)), inMonth = 0;
            for (Map<String, Object> h : u.highlights) {
                if (own || h.get("showStatus").equals(1)) {
                    l.add(h);
                    inMonth += (Long) h.get("createTime") >= month ? 1 : 0;
                }
            }
            return m("infoPage", pageOf(r, l), "totalCount", l.size(), "currentMonthCount", inMonth, "userId", u.id,
                    "userName", u.nickName, "headPic", u.headPic);
        });
        routes.put("get_user_high_light_info", r -> {
            for (Map<String, Object> h : user(r.i("user_id", 0)).highlights) {
                if (h.get("highLightId").equals(r.s("w_id", ""))) {
                    return h;
                }
            }
            throw new Fail(NOT_FOUND, "no highlight " + r.s("w_id", ""));
        });
        routes.put("update_user_high_light_status", r -> {
            for (Map<String, Object> h : me(r).highlights) {
                if (h.get("highLightId").equals(r.s("high_light_time_id", ""))) {
                    h.put("showStatus", r.i("status", 1));
                    return h;
                }
            }
            throw new Fail(NOT_FOUND, "no highlight of yours");
        });
        routes.put("get_total_user_visited_num", r -> {
            Account a = me(r);
            Map<String, Object> n = m("totalNum", a.visitors.size());
            a.visitors.keySet().stream().reduce((x, y) -> y).ifPresent(id -> n.put("lastVisitor", userJson(accounts.get(id))));
            return n;
        });
        routes.put("list_today_visitor", routes.get("list_visitor"));
        // contracts (CP, ...) between friends, each in one of my places; places past FREE_PLACES are unlocked with gold
        routes.put("user_relation_contract_position", r -> {
            Account u = r.p("user_id") != null ? user(r.i("user_id", 0)) : me(r);
            List<Object> l = new ArrayList<>();
            for (int p = 1; p <= CONTRACT_PLACES; p++) {
                boolean open = p <= FREE_PLACES || u.marks.containsKey("place:" + p);
                l.add(m("positionId", p, "positionWorth", p <= FREE_PLACES ? 0 : 100 * p, "status", !open ? 0 : contractAt(u, p) == null ? 1 : 2));
            }
            return l;
        });
        routes.put("user_relation_unlock_position", r -> {
            Account a = me(r);
            int p = r.i("position", r.i("id", 0));
            if (p <= FREE_PLACES || p > CONTRACT_PLACES || a.marks.containsKey("place:" + p)) {
                throw new Fail(PLACE_OPEN, "place " + p + " is open or does not exist");
            }
            if (bal(a, GOLD) < 100L * p) {
                throw new Fail(PLACE_GOLD_SHORT, "gold short for place " + p);
            }
            pay(a, 100L * p, "contract place " + p);
            return once(a, "place:" + p);
        });
        // the answer to an offer (apply_id: its drawKey; user_id: who offered it): contract_type 2 agrees, 4 refuses
        routes.put("user_relation_contract_receive", r -> {
            Account a = me(r), b = user(r.i("user_id", 0));
            Map<String, Object> offer = a.offers.stream().filter(o -> o.get("drawKey").equals(r.s("apply_id", "")) && o.get("userId").equals(b.id))
                    .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "no offer " + r.s("apply_id", "") + " of " + b.id));
            if (r.s("contract_type", "").equals("4")) {
                a.offers.remove(offer);
                letter(b, "契约", a.nickName + "拒绝了你的契约");
                return 0;
            }
            if (!r.s("contract_type", "").equals("2")) {
                throw new Fail(BAD_REQUEST, "contract_type 2 agrees, 4 refuses");
            }
            if (!a.friends.containsKey(b.id)) {
                throw new Fail(NOT_FRIENDS, "contracts are made between friends");
            }
            // a new contract with the same friend replaces the one they have
            a.contracts.removeIf(c -> c.get("userId").equals(b.id));
            b.contracts.removeIf(c -> c.get("userId").equals(a.id));
            int pa = freePlace(a), pb = freePlace(b);
            int type = (Integer) offer.get("contractType");
            a.offers.remove(offer);
            letter(b, "契约", a.nickName + "与你缔结了契约");
            a.contracts.add(m("userContractId", nextSend, "userId", b.id, "contractType", type, "position", pa, "createTime", now()));
            b.contracts.add(m("userContractId", nextSend++, "userId", a.id, "contractType", type, "position", pb, "createTime", now()));
            return pa;
        });
        // the contracts of the account type names (the app sends the user id whose page it shows; none: mine), in the order
        // of their places (user_relation_sort)
        routes.put("user_relation_contract", r -> contractsOf(r.i("type", 0) != 0 ? user(r.i("type", 0)) : me(r)));
        routes.put("user_relation_contract_remove", r -> {
            Account a = me(r);
            Map<String, Object> c = contractAt(a, r.i("position", 0));
            if (c == null) {
                throw new Fail(NOT_FOUND, "no contract in this place");
            }
            a.contracts.remove(c);
            accounts.get((Integer) c.get("userId")).contracts.removeIf(x -> x.get("userId").equals(a.id));
            return c.get("userId");
        });
        // the offers waiting for my answer (ContractWaitProcessBean)
        routes.put("user_contract_un_receive", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : me(r).offers) {
                l.add(m("contractType", o.get("contractType"), "drawKey", o.get("drawKey"), "processResult", 0,
                        "userInfoBean", userJson(accounts.get((Integer) o.get("userId")))));
            }
            return l;
        });
    }

    /**
     * The contract good sent in a room (gift panel, goods type 112): paid like a gift, it is offered to each receiver, a
     * friend; the room hears of the offer (command 50005, the receiver's confirm dialog) and the receiver answers it
     * there or on the contract page (user_relation_contract_receive).
     */
    Object offerContract(Account a, Room room, List<Integer> to) throws Fail {
        if (room == null) {
            throw new Fail(BAD_REQUEST, "a contract is offered in a room");
        }
        for (int uid : to) {
            if (!a.friends.containsKey(uid)) {
                throw new Fail(NOT_FRIENDS, "contracts are made between friends");
            }
        }
        pay(a, (long) CONTRACT_WORTH * to.size(), "contract offer " + CONTRACT_GOODS);
        for (int uid : to) {
            String key = "c" + nextSend++;
            accounts.get(uid).offers.add(m("drawKey", key, "userId", a.id, "contractType", CONTRACT_TYPE, "goodsId", CONTRACT_GOODS));
            fromServer(room, m("commandId", 50005, "roomId", room.id, "userId", a.id, "toUserId", uid, "goodsType", 112,
                    "goodsId", CONTRACT_GOODS, "goodsNum", 1, "drawKey", key, "contractFlag", 0));
        }
        return m("sendTimesId", nextSend++, "sendTimes", 1, "goodsNumInfo", goods(GOLD, cur(GOLD), bal(a, GOLD)));
    }

    Map<String, Object> contractAt(Account a, int place) {
        return a.contracts.stream().filter(c -> c.get("position").equals(place)).findFirst().orElse(null);
    }

    int freePlace(Account a) throws Fail {
        for (int p = 1; p <= CONTRACT_PLACES; p++) {
            if ((p <= FREE_PLACES || a.marks.containsKey("place:" + p)) && contractAt(a, p) == null) {
                return p;
            }
        }
        throw new Fail(REFUSED, a.id + " has no free contract place");
    }

    static final int LUCK_PRICE = 20; // gold a draw
    static final int WHEEL_POINTS = 10; // points a draw of the room's wheel wins besides its prize
    static final int LUCK_TICKETS_SHORT = 120003; // the wheel's answer when draw tickets are short
    final List<Map<String, Object>> lucks = new ArrayList<>(), extracts = new ArrayList<>();

    /**
     * Draws: each costs LUCK_PRICE gold (refused when the balance is short) and wins one gift of the
     * catalog into the bag, a gift being as likely as 2000 / its price.
     */
    List<Map<String, Object>> draw(Account a, int times, String kind) throws Fail {
        return draw(a, times, kind, GIFTS);
    }

    /** Draws from pool (goodsId -> worth), each prize as likely as 2000 / its worth. */
    List<Map<String, Object>> draw(Account a, int times, String kind, Map<Integer, Integer> pool) throws Fail {
        if (times < 1 || times > 100) {
            throw new Fail(BAD_REQUEST, "1 to 100 draws at a time");
        }
        pay(a, (long) LUCK_PRICE * times, "luck " + kind + " x" + times);
        return prizes(a, times, pool);
    }

    /** times prizes from pool (goodsId -> worth) into a's bag, each as likely as 2000 / its worth. */
    List<Map<String, Object>> prizes(Account a, int times, Map<Integer, Integer> pool) {
        Map<Integer, Integer> won = new LinkedHashMap<>();
        int total = pool.values().stream().mapToInt(p -> 2000 / p).sum();
        for (int i = 0; i < times; i++) {
            int pick = random.nextInt(total);
            for (Map.Entry<Integer, Integer> g : pool.entrySet()) {
                if ((pick -= 2000 / g.getValue()) < 0) {
                    won.merge(g.getKey(), 1, Integer::sum);
                    break;
                }
            }
        }
        int drawNo = nextSend++;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> w : won.entrySet()) {
            a.bag.merge(w.getKey(), w.getValue(), Integer::sum);
            Map<String, Object> p = prize(w.getKey(), w.getValue());
            p.put("createTime", now());
            l.add(p);
            lucks.add(0, m("userId", a.id, "roomId", a.roomId, "times", times, "prize", p, "draw", drawNo));
        }
        return l;
    }

    void goodsRoutes() {
        Route luck = r -> {
            Account a = me(r);
            // the lottery machine (RollMachineActivity): type_id = the rolls (1 or 10), power = the tickets spent on them
            boolean machine = r.key.equals("luck_balance_draw");
            if (machine && r.i("power", 0) > a.marks.getOrDefault("luck_times:1", 0L)) {
                throw new Fail(LUCK_TICKETS_SHORT, "no draw tickets");
            }
            String kind = machine ? "1" : r.s("type", r.s("type_id", r.s("cost_type", "1")));
            List<Map<String, Object>> won = draw(a, machine ? r.i("type_id", 1) : Math.max(r.i("count", 1) * r.i("times", 1), r.i("power", r.i("quantity", 1))),
                    kind, machine ? MACHINE : GIFTS);
            // luckTimes: the draw tickets left (none are handed out here)
            return m("luckList", won, "luckTimes", a.marks.getOrDefault("luck_times:" + kind, 0L), "goodsNumInfoBeanList", balances(a),
                    "luckRewardGoodsInfoBeanList", won, "extraNumInfoBeanList", List.of(), "showConsumeDetail", 0);
        };
        for (String k : new String[]{"luck_draw", "luck_balance_draw", "goods_draw"}) {
            routes.put(k, luck);
        }
        // a treasure box of the bag opened from the gift panel (LuckTreasureDialog, through TreasureRepository: good_id the box,
        // cost_type how many, gift_id its type, quantity and user_id the room and its type): the boxes leave the bag and each
        // draws a gift of the catalog, as many of it as make the box's worth (showConsumeDetail 1, the boxes' statistic)
        routes.put("luck_treasure_box", r -> {
            Account a = me(r);
            int box = r.i("good_id", 0), n = r.i("cost_type", 1);
            if (typeOf(box) != TREASURE_BOX || n < 1 || n > 100) {
                throw new Fail(BAD_REQUEST, "no treasure box " + box + " x" + n);
            }
            if (a.bag.getOrDefault(box, 0) < n) {
                throw new Fail(BALANCE_SHORT, "boxes short: " + a.bag.getOrDefault(box, 0) + " < " + n);
            }
            a.bag.merge(box, -n, Integer::sum);
            Map<Integer, Integer> fits = new LinkedHashMap<>(GIFTS);
            fits.values().removeIf(price -> worth(box) % price != 0); // the gifts that make up a box's worth (its 等值礼物)
            List<Map<String, Object>> won = prizes(a, n, fits);
            for (Map<String, Object> p : won) {
                int id = (Integer) p.get("goodsId"), num = (Integer) p.get("num") * (worth(box) / GIFTS.get(id));
                a.bag.merge(id, num - (Integer) p.get("num"), Integer::sum);
                p.putAll(prize(id, num));
            }
            return m("luckList", won, "luckTimes", 0, "goodsNumInfoBeanList", balances(a), "extraNumInfoBeanList", List.of(), "showConsumeDetail", 1,
                    "userLuckTreasureBoxStatistic", m("userId", a.id, "goodsId", box, "goodsType", TREASURE_BOX, "goodsName", "商品" + box,
                            "goodsIco", icon("goods_" + box + ".png"), "useNum", n, "showConsumeDetailWorth", worth(box),
                            "totalWorth", won.stream().mapToInt(p -> (Integer) p.get("goodsWorth")).sum()));
        });
        // the room's wheel (RoomLuckDrawPannelActivity): user_id = the draws (1, 10 or 100), type = the draw
        // tickets spent on them (0: paid in gold, the luck_times tier's price), count = the room id, times =
        // the room type. The server hands out no tickets, so luckTimes (tickets left) is 0.
        routes.put("luck_room_draw", r -> {
            Account a = me(r);
            if (r.i("type", 0) > 0) {
                throw new Fail(LUCK_TICKETS_SHORT, "no draw tickets");
            }
            List<Map<String, Object>> won = draw(a, r.i("user_id", 1), "room");
            // each draw also wins WHEEL_POINTS points (the lucky room's currency); the wheel adds them to the
            // balance it shows itself, so the balances answered leave them out
            long points = (long) WHEEL_POINTS * r.i("user_id", 1);
            credit(a, POINTS, points, "points of luck room x" + r.i("user_id", 1)); // not a draw paid (the bills' 111)
            List<Object> rewards = new ArrayList<>(won);
            rewards.add(goods(POINTS, cur(POINTS), points));
            List<Object> balances = new ArrayList<>(balances(a));
            balances.removeIf(g -> ((Map<?, ?>) g).get("goodsId").equals(POINTS));
            return m("luckList", won, "luckTimes", 0, "goodsNumInfoBeanList", balances, "luckRewardGoodsInfoBeanList", rewards,
                    "extraNumInfoBeanList", List.of(), "showConsumeDetail", 0);
        });
        routes.put("luck", r -> m("luckTimes", me(r).marks.getOrDefault("luck_times:1", 0L), "goodsNumInfoBeanList", balances(me(r)),
                "luckList", List.of()));
        routes.put("luck_times", r -> m("luckTimes", me(r).marks.getOrDefault("luck_times:" + r.s("luck_type", "1"), 0L),
                // what 1, 10 and 100 draws cost (the wheel's buttons show it)
                "luckTimesInfoBeans", List.of(m("luckTimes", 1, "goodsNum", LUCK_PRICE), m("luckTimes", 10, "goodsNum", 10 * LUCK_PRICE),
                        m("luckTimes", 100, "goodsNum", 100 * LUCK_PRICE))));
        Route pool = r -> {
            // luck_balance_goods: the lottery machine's prizes of a goods type (PrizeInfoBean), keyed by it, as the
            // prize preview and the shop's tabs read them
            boolean machine = r.key.equals("luck_balance_goods");
            int type = r.i("type", 2);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Integer> g : (machine ? MACHINE : GIFTS).entrySet()) {
                if (!machine || typeOf(g.getKey()) == type) {
                    Map<String, Object> p = prize(g.getKey(), 1);
                    p.putAll(m("drawPosition", l.size(), "balance", LUCK_PRICE, "chance", 2000 / g.getValue()));
                    l.add(p);
                }
            }
            return machine ? (l.isEmpty() ? m() : m(String.valueOf(type), l)) : l;
        };
        routes.put("luck_goods", pool);
        routes.put("luck_balance_goods", pool);
        // wins: everyone's latest (luck_history), mine one by one or by draw
        routes.put("luck_history", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> w : lucks.subList(0, Math.min(30, lucks.size()))) {
                Map<?, ?> p = (Map<?, ?>) w.get("prize");
                l.add(m("user", userJson(accounts.get((Integer) w.get("userId"))), "name", p.get("name"), "num", p.get("num")));
            }
            return l;
        });
        Route mine = r -> {
            int uid = r.p("user_id") != null ? r.i("user_id", 0) : me(r).id;
            List<Object> l = new ArrayList<>();
            lucks.stream().filter(w -> w.get("userId").equals(uid)).forEach(w -> l.add(r.key.endsWith("group")
                    ? m("createTime", ((Map<?, ?>) w.get("prize")).get("createTime"), "times", w.get("times"), "luckGoodsInfo", w.get("prize"))
                    : w.get("prize")));
            return pageOf(r, l);
        };
        routes.put("luck_user_history", mine);
        // my draws, one row each with what it won (RoomPrizeHistoryActivity, whose user_id field carries the
        // wheel's luck type, and whose pages start at index 0)
        routes.put("luck_user_history_group", r -> {
            int uid = me(r).id;
            Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
            lucks.stream().filter(w -> w.get("userId").equals(uid)).forEach(w -> ((List<Object>) rows.computeIfAbsent(w.get("draw"),
                    k -> m("createTime", ((Map<?, ?>) w.get("prize")).get("createTime"), "times", w.get("times"), "luckGoodsInfos", new ArrayList<>()))
                    .get("luckGoodsInfos")).add(w.get("prize")));
            return page(new ArrayList<>(rows.values()), r.i("page_index", 0) + 1, r.i("page_size", 20));
        });
        // luck ranks: users and rooms by the worth they won
        routes.put("luck_user_rank", r -> {
            Map<Integer, Long> s = new HashMap<>();
            lucks.forEach(w -> s.merge((Integer) w.get("userId"), ((Number) ((Map<?, ?>) w.get("prize")).get("goodsWorth")).longValue(), Long::sum));
            List<Object> l = new ArrayList<>();
            Object[] mine2 = {null};
            rankList(s).forEach(e -> {
                Map<String, Object> row = m("user", e.get("user"), "score", e.get("score"));
                l.add(row);
                if (r.me != null && e.get("targetId").equals(r.me.id)) {
                    mine2[0] = row;
                }
            });
            return m("rankInfoBeanList", l, "userLuckRankInfoBean", mine2[0]);
        });
        routes.put("luck_room_rank", r -> {
            Map<Integer, Long> s = new HashMap<>();
            lucks.stream().filter(w -> rooms.containsKey((Integer) w.get("roomId")))
                    .forEach(w -> s.merge((Integer) w.get("roomId"), ((Number) ((Map<?, ?>) w.get("prize")).get("goodsWorth")).longValue(), Long::sum));
            List<Map.Entry<Integer, Long>> es = new ArrayList<>(s.entrySet());
            es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> l = new ArrayList<>();
            Object mineRoom = null;
            for (Map.Entry<Integer, Long> e : es) {
                Room room = rooms.get(e.getKey());
                Map<String, Object> row = m("roomId", room.id, "roomType", room.type, "roomName", room.name, "roomPic", room.pic, "score", e.getValue());
                l.add(row);
                mineRoom = r.me != null && room.id == r.me.roomId ? row : mineRoom;
            }
            return m("rankInfoBeanList", l, "roomLuckRankInfoBean", mineRoom);
        });
        // decompose bag goods into fragments (the shop's currency, MyPackageActivity): half their worth (at least 1 a piece)
        Route decompose = r -> {
            Account a = me(r);
            Map<Integer, Integer> take = new LinkedHashMap<>();
            if (r.key.equals("goods_decomposes")) {
                for (String s : r.s("goods_id", "").split(",")) {
                    take.put((int) parseLong(s, 0), a.bag.getOrDefault((int) parseLong(s, 0), 0));
                }
            } else {
                take.put(r.i("id", r.i("goods_id", 0)), r.i("num", 1));
            }
            for (Map.Entry<Integer, Integer> e : take.entrySet()) {
                int worn = e.getKey().equals(a.worn.get(typeOf(e.getKey()))) ? 1 : 0; // the piece worn is kept
                if (e.getValue() < 1 || a.bag.getOrDefault(e.getKey(), 0) - worn < e.getValue()) {
                    throw new Fail(worn > 0 ? REFUSED : BALANCE_SHORT, "not enough of " + e.getKey() + " in the bag, or it is worn");
                }
            }
            for (Map.Entry<Integer, Integer> e : take.entrySet()) {
                a.bag.merge(e.getKey(), -e.getValue(), Integer::sum);
                credit(a, FRAGMENTS, (long) Math.max(1, worth(e.getKey()) / 2) * e.getValue(), "decompose " + e.getKey() + " x" + e.getValue());
            }
            return balances(a);
        };
        routes.put("goods_decompose", decompose);
        routes.put("goods_decomposes", decompose);
        // gift wall: the gifts a user received, by kind; goods_wall: the big gifts of everyone
        routes.put("goods_revenue_goods", r -> {
            Account u = r.p("user_id") != null ? user(r.i("user_id", 0)) : me(r);
            List<Object> l = new ArrayList<>();
            u.wall.forEach((id, n) -> l.add(m("goodsId", id, "goodsName", GIFT_NAMES.get(id), "goodsNum", n, "goodsType", "2", "goodsPic", "",
                    "lockLevel", Integer.parseInt(u.attrs.getOrDefault("biography:" + id, "0")))));
            return l;
        });
        // a gift's biography, level by level (1 to 3): the owner unlocks the next level once enough of it came in
        routes.put("goods_unlock", r -> {
            Account a = me(r);
            int goodsId = r.i("goods_id", 0), level = r.i("price", 0);
            int unlocked = Integer.parseInt(a.attrs.getOrDefault("biography:" + goodsId, "0"));
            if (!GIFTS.containsKey(goodsId) || level < 1 || level > BIOGRAPHY_NUMS.length || level > unlocked + 1) {
                throw new Fail(REFUSED, "unlock the level before first");
            }
            if (a.wall.getOrDefault(goodsId, 0) < BIOGRAPHY_NUMS[level - 1]) {
                throw new Fail(REFUSED, "not enough of this gift received");
            }
            a.attrs.put("biography:" + goodsId, String.valueOf(Math.max(unlocked, level)));
            return Math.max(unlocked, level);
        });
        routes.put("goods_wall", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Account u : accounts.values()) {
                for (Map<String, Object> h : u.highlights) {
                    l.add(m("id", h.get("highLightId"), "createTime", h.get("createTime"), "goodsId", h.get("goodsId"), "num", h.get("goodsNum"),
                            "goodsName", GIFT_NAMES.get((Integer) h.get("goodsId")), "goodsType", typeOf((Integer) h.get("goodsId")), "goodsWorth", h.get("coinCount"),
                            "user", userJson(accounts.get((Integer) h.get("sendUserId"))), "toUser", userJson(u)));
                }
            }
            l.sort((x, y) -> Long.compare((Long) y.get("createTime"), (Long) x.get("createTime")));
            // the notice board (GlobalNotifyPagingAdapter) asks with page = the board (2: the high notices, gifts
            // worth HIGH_NOTICE or more; else all), page_size = the offset, params = how many
            if (r.i("page", 1) == 2) {
                l.removeIf(n -> (Integer) n.get("goodsWorth") < HIGH_NOTICE);
            }
            int from = Math.max(0, Math.min(l.size(), r.i("page_size", 0))), to = Math.min(l.size(), from + Math.max(1, r.i("params", 20)));
            return m("index", from, "length", to - from, "total", l.size(), "list", new ArrayList<>(l.subList(from, to)));
        });
        // withdrawal: a signed-up account (name, 18-character ID number) turns diamonds into a pending
        // cash request (CASH_RATE diamonds a yuan) once the SMS code checks out, which it may take back while pending
        routes.put("recharge_user_sign", r -> {
            Account a = me(r);
            String name = r.s("name", "").trim(), id = r.s("id_number", "").trim();
            if (name.isEmpty() || !id.matches("\\d{17}[\\dXx]") || r.s("account", "").trim().isEmpty()) {
                throw new Fail(BAD_REQUEST, "name, account and an 18-character ID number are needed");
            }
            for (String f : new String[]{"info_page", "emblem_page"}) { // the ID photos, as the URLs they were uploaded under
                a.attrs.put("sign_" + f, r.s(f, ""));
            }
            a.attrs.put("sign", gson.toJson(m("accountId", String.valueOf(a.id), "account", r.s("account", ""), "name", name,
                    "state", 1, "bindMobile", a.phone, "idNumber", id, "infoPageUrl", a.attrs.get("sign_info_page"),
                    "emblemPageUrl", a.attrs.get("sign_emblem_page"), "expiryStart", r.s("expiry_start", ""), "expiryEnd", r.s("expiry_end", ""))));
            return true;
        });
        routes.put("recharge_list_user_sign", r -> {
            String sign = me(r).attrs.get("sign");
            return sign == null ? List.of() : List.of(JsonParser.parseString(sign));
        });
        routes.put("goods_change_cash", r -> {
            Account a = me(r);
            long num = r.l("goods_num", 0);
            if (!a.attrs.containsKey("sign")) {
                throw new Fail(REFUSED, "sign up for withdrawals first");
            }
            checkCode(a.phone, r.s("cash", ""), CASH_CODE_WRONG); // the SMS code of the identity check (VerifyIdentityActivity)
            if (num < CASH_MIN || bal(a, DIAMOND) < num) {
                throw new Fail(BALANCE_SHORT, "at least " + CASH_MIN + " diamonds, and no more than the balance");
            }
            a.balance.merge(DIAMOND, -num, Long::sum);
            bill(a, a.id, DIAMOND, -num, "withdraw");
            String no = "W" + a.id + "-" + (extracts.size() + 1);
            a.bills.get(0).put("extractNo", no); // its bill row shows the withdrawal's state
            extracts.add(0, m("userExtractId", extracts.size() + 1, "userId", a.id, "createTime", now(), "accountType", r.s("cash_type", ""),
                    "money", num / CASH_RATE, "goodsNum", num, "extractState", "0", "extractNo", no));
            letter(a, "提现", "提现申请已提交：" + num + "钻石，等待审核");
            return balances(a);
        });
        routes.put("recharge_list_extract_info", r -> {
            int uid = me(r).id;
            List<Object> l = new ArrayList<>();
            extracts.stream().filter(e -> e.get("userId").equals(uid) && "0".equals(e.get("extractState"))).forEach(l::add); // the pending ones, each with its take-back
            return pageOf(r, l);
        });
        routes.put("recharge_revoke_extract", r -> {
            Account a = me(r);
            for (Map<String, Object> e : extracts) {
                if (e.get("extractNo").equals(r.s("extract_id", "")) && e.get("userId").equals(a.id)) { // the row's extractNo (WithdrawBridge)
                    if (!"0".equals(e.get("extractState"))) {
                        throw new Fail(REFUSED, "no longer pending");
                    }
                    e.put("extractState", "5"); // taken back (BillFragment: 已撤回)
                    a.bills.stream().filter(b -> e.get("extractNo").equals(b.get("extractNo"))).forEach(b -> b.put("extractState", 5));
                    credit(a, DIAMOND, (Long) e.get("goodsNum"), "withdraw taken back");
                    return balances(a);
                }
            }
            throw new Fail(NOT_FOUND, "no withdrawal " + r.s("extract_id", ""));
        });
        // VIP: the plans; orders for them stay unpaid, so nobody subscribes here
        routes.put("product_list", r -> { // each plan for each pay type the app offers (2 WeChat, 3 Alipay), priced in yuan
            List<Object> l = new ArrayList<>();
            for (int pay = 2; pay <= 3; pay++) {
                for (int i = 1; i <= 3; i++) {
                    l.add(m("productId", String.valueOf(pay * 10 + i), "productType", i, "platformType", pay, "amount", VIP_PRICES[i - 1]));
                }
            }
            return l;
        });
        routes.put("product_agreement_create", routes.get("product_order_create"));
        routes.put("vip_subscribes", r -> {
            List<Object> l = new ArrayList<>();
            accounts.values().stream().filter(x -> x.marks.getOrDefault("vip_until", 0L) > now()).forEach(x -> l.add(userJson(x)));
            return l;
        });
        routes.put("goods_user_first_recharge_record", r -> {
            int uid = me(r).id;
            List<Object> l = new ArrayList<>();
            orders.values().stream().filter(o -> o.get("userId").equals(uid) && o.get("payState").equals(1)).forEach(l::add);
            return l;
        });
    }

    static final int[] VIP_PRICES = {30, 88, 298}; // yuan: a month, a quarter, a year of membership (productType 1-3)
    static final int[] SIGN_GOLD = {10, 10, 20, 20, 30, 30, 50}; // Monday to Sunday
    static final int RESIGN_PRICE = 20; // gold to repair a missed day of this week
    static final int[] SIGN_BOXES = {3, 5, 7}; // signed days in a week that open a box of 10 gold a day
    // sign-in answer codes the app names (SignInPresenter): signed already, not today, too few days, box empty
    public static final int SIGNED = 180001, NOT_TODAY = 180010, DAYS_SHORT = 180030, BOX_EMPTY = 180040;

    /**
     * Signs day 1-7 of this week (kind "sign": the sign-in calendar, "graph": the daily signature):
     * today once, a missed earlier day of this week for RESIGN_PRICE gold; pays the day's gold.
     */
    Map<String, Object> signDay(Account a, String kind, int day, boolean repair) throws Fail {
        java.time.LocalDate d = weekDay(day);
        if (day < 1 || day > 7 || (repair ? !d.isBefore(today()) : !d.equals(today()))) {
            throw new Fail(NOT_TODAY, repair ? "only a past day of this week is repaired" : "only today is signed");
        }
        if (a.marks.containsKey(kind + ":" + d)) {
            throw new Fail(SIGNED, "already signed " + d);
        }
        if (repair) {
            pay(a, RESIGN_PRICE, "repair sign " + d);
        }
        once(a, kind + ":" + d);
        credit(a, GOLD, SIGN_GOLD[day - 1], kind + " " + d);
        return m("goodsId", GOLD, "goodsType", CURRENCY, "goodsName", "金币", "goodsPic", "", "userGoodsNum", SIGN_GOLD[day - 1], "goodsNum", SIGN_GOLD[day - 1]);
    }

    int signedDays(Account a, String kind) {
        int n = 0;
        for (int d = 1; d <= 7; d++) {
            n += a.marks.containsKey(kind + ":" + weekDay(d)) ? 1 : 0;
        }
        return n;
    }

    /** Tasks: id, group, gold; done is read from the account (tasks of the daily group count today). */
    static final String[] TASKS = {"profile:newbie:50", "follow:newbie:10", "friend:newbie:20", "sign:daily:10", "room:daily:10", "gift:daily:30",
            "browse:get_goods_80:80"}; // browse: 30 more pages of the room list (RoomListFragment's task reward)
    static final int[] ONLINE_MINUTES = {5, 15, 30, 60};
    /** The gift (a rose, goods type 2, which the bag takes) each online reward puts into the bag, one a reward: the app counts the rewards claimed as so many of the first rule's goods. */
    static final int ONLINE_REWARD_GIFT = 102;

    boolean taskDone(Account a, String id) {
        long day = startOf(today());
        switch (id) {
            case "profile":
                return a.attrSet;
            case "follow":
                return !a.follows.isEmpty();
            case "friend":
                return !a.friends.isEmpty();
            case "sign":
                return a.marks.containsKey("sign:" + today());
            case "room":
                return a.viewed.values().stream().anyMatch(t -> t >= day);
            case "browse":
                return a.marks.getOrDefault("browse", 0L) >= 30;
            default:
                return a.bills.stream().anyMatch(b -> (Long) b.get("createTime") >= day && String.valueOf(b.get("extend")).startsWith("gift")
                        && ((Number) b.get("goodsNum")).longValue() < 0);
        }
    }

    String taskKey(String[] t) {
        return "task:" + t[0] + (t[1].equals("daily") ? ":" + today() : "");
    }

    /** Online time today (ms), as reported by the app, and the time rewards it has reached. */
    int timeRewardsReached(Account a) {
        long online = a.marks.getOrDefault("online:" + today(), 0L);
        int n = 0;
        while (n < ONLINE_MINUTES.length && online >= ONLINE_MINUTES[n] * 60_000L) {
            n++;
        }
        return n;
    }

    /** A rule's own minutes: from the reward before it to its own. */
    static int onlineRuleMinutes(int i) {
        return ONLINE_MINUTES[i] - (i == 0 ? 0 : ONLINE_MINUTES[i - 1]);
    }

    int timeRewardsTaken(Account a) {
        return a.marks.getOrDefault("online_taken:" + today(), 0L).intValue();
    }

    void dailyRoutes() {
        routes.put("getDailySignList", r -> {
            Account a = me(r);
            List<Object> days = new ArrayList<>(), boxes = new ArrayList<>();
            for (int d = 1; d <= 7; d++) { // goldCoin: what a repair of the day costs; isSign 0 to sign, 1 signed, 2 missed
                days.add(m("dsId", d, "goldCoin", RESIGN_PRICE, "goodsCount", SIGN_GOLD[d - 1], "goodsId", GOLD, "goodsType", CURRENCY,
                        "goodsName", "金币", "goodsDays", d, "isSign", a.marks.containsKey("sign:" + weekDay(d)) ? 1 : weekDay(d).isBefore(today()) ? 2 : 0, "checkHighlight", weekDay(d).equals(today()) ? 1 : 0));
            }
            for (int b : SIGN_BOXES) {
                // treasureBoxStatus (SignInDialog): 0 to claim, 1 claimed, 2 not reached yet
                boxes.add(m("signDays", b, "treasureBoxStatus", a.marks.containsKey("box:" + b + ":" + weekDay(1)) ? 1 : signedDays(a, "sign") >= b ? 0 : 2,
                        "goods", List.of(m("goodsName", "金币", "goodsType", CURRENCY, "userGoodsNum", 10 * b))));
            }
            return m("sign", days, "box", boxes, "signTotal", signedDays(a, "sign"));
        });
        routes.put("doDailySign", r -> List.of(signDay(me(r), "sign", r.i("id", today().getDayOfWeek().getValue()), false)));
        routes.put("reDoDailySign", r -> { // id: a day 1-7, else the latest missed day of this week
            int day = r.i("id", 0);
            for (int d = today().getDayOfWeek().getValue() - 1; (day < 1 || day > 7) && d >= 1; d--) {
                day = me(r).marks.containsKey("sign:" + weekDay(d)) ? day : d;
            }
            Map<String, Object> got = signDay(me(r), "sign", day, true);
            return m("balance", balances(me(r)), "signGoods", List.of(got));
        });
        routes.put("doCumulSign", r -> {
            Account a = me(r);
            int b = r.i("id", 0);
            if (java.util.Arrays.stream(SIGN_BOXES).noneMatch(x -> x == b) || signedDays(a, "sign") < b) {
                throw new Fail(DAYS_SHORT, "box " + b + " opens after " + b + " signed days this week");
            }
            if (!once(a, "box:" + b + ":" + weekDay(1))) {
                throw new Fail(BOX_EMPTY, "box already opened");
            }
            credit(a, GOLD, 10L * b, "sign box " + b);
            return balances(a);
        });
        // the daily signature: the same week, kept apart
        routes.put("signInfo", r -> {
            Account a = me(r);
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                days.add(m("currentDay", String.valueOf(d), "signDate", weekDay(d).toString(), "isToday", weekDay(d).equals(today()) ? 1 : 0,
                        "status", a.marks.containsKey("graph:" + weekDay(d)) ? 1 : 0, "lists", List.of(m("goodsId", String.valueOf(GOLD),
                                "goodsType", CURRENCY, "goodsName", "金币", "goodsNum", SIGN_GOLD[d - 1], "signDate", weekDay(d).toString()))));
            }
            return m("reSignCoins", RESIGN_PRICE, "result", days);
        });
        routes.put("checkSign", r -> me(r).marks.containsKey("graph:" + today()) ? 1 : 0);
        routes.put("doSign", r -> signDay(me(r), "graph", today().getDayOfWeek().getValue(), false));
        routes.put("reDoSign", r -> { // repairs the latest missed day of this week
            Account a = me(r);
            for (int d = today().getDayOfWeek().getValue() - 1; d >= 1; d--) {
                if (!a.marks.containsKey("graph:" + weekDay(d))) {
                    signDay(a, "graph", d, true);
                    return balances(a);
                }
            }
            throw new Fail(SIGNED, "no missed day this week");
        });
        // tasks: a reward once a task is done (daily tasks once a day)
        routes.put("task_group_list_user_info", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (String t : TASKS) {
                String[] f = t.split(":");
                if (r.s("task_group", "").isEmpty() || r.s("task_group", "").equals(f[1])) {
                    l.add(m("id", f[0], "groupId", f[1], "state", a.marks.containsKey(taskKey(f)) ? 2 : taskDone(a, f[0]) ? 1 : 0, "gold", Integer.parseInt(f[2])));
                }
            }
            return l;
        });
        routes.put("task_list_task_reward_info", r -> { // the rewards of the task group the app names (uid)
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (String t : TASKS) {
                String[] f = t.split(":");
                if (!r.s("uid", "").isEmpty() && !r.s("uid", "").equals(f[1])) {
                    continue;
                }
                l.add(m("goodsId", GOLD, "goodsType", CURRENCY, "goodsNum", Integer.parseInt(f[2]), "taskId", f[0], "add", a.marks.containsKey(taskKey(f))));
            }
            return l;
        });
        routes.put("task_receive_goods", r -> {
            Account a = me(r);
            for (String t : TASKS) {
                String[] f = t.split(":");
                if (f[0].equals(r.s("task_type", ""))) {
                    if (!taskDone(a, f[0])) {
                        throw new Fail(REFUSED, "task " + f[0] + " is not done");
                    }
                    if (!once(a, taskKey(f))) {
                        throw new Fail(REFUSED, "reward of " + f[0] + " already received");
                    }
                    credit(a, GOLD, Integer.parseInt(f[2]), "task " + f[0]);
                    return balances(a);
                }
            }
            throw new Fail(NOT_FOUND, "no task " + r.s("task_type", ""));
        });
        routes.put("task_red_dot_tips", r -> {
            Account a = me(r);
            return java.util.Arrays.stream(TASKS).map(t -> t.split(":")).filter(f -> taskDone(a, f[0]) && !a.marks.containsKey(taskKey(f))).count()
                    + timeRewardsReached(a) - timeRewardsTaken(a);
        });
        routes.put("task_user_task_info", r -> {
            int uid = me(r).id;
            List<Object> l = new ArrayList<>();
            for (int money : new int[]{6, 30, 98}) { // first-recharge tiers: done by a paid order (none is paid here)
                l.add(m("taskId", "first_charge_" + money, "money", money, "state",
                        orders.values().stream().anyMatch(o -> o.get("userId").equals(uid) && o.get("payState").equals(1))));
            }
            return l;
        });
        // online time: the rules the app times, one after another
        routes.put("task_time_config", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = ONLINE_MINUTES.length - 1; i >= 0; i--) {
                l.add(0, m("sort", i + 1, "type", 1, "time", onlineRuleMinutes(i) * 60, "goodsId", ONLINE_REWARD_GIFT, "goodsNum", 1,
                        "ruleNo", "T" + (i + 1), "next", l.isEmpty() ? null : l.get(0)));
            }
            return l;
        });
        // position 1: the rule named in time (its ruleNo, T1..) starts; 2: it has run. Its minutes count, no more than have passed
        routes.put("task_update_user_time", r -> {
            Account a = me(r);
            long last = a.marks.getOrDefault("online_at", 0L);
            String no = String.valueOf(r.p("time"));
            a.marks.put("online_at", now());
            int i = no.matches("T[1-" + ONLINE_MINUTES.length + "]") ? no.charAt(1) - '1' : -1;
            long add = !"2".equals(r.p("position")) || last == 0 || i < 0 ? 0 : Math.min(onlineRuleMinutes(i) * 60_000L, now() - last);
            return a.marks.merge("online:" + today(), add, Long::sum);
        });
        routes.put("task_user_time_info", r -> {
            Account a = me(r);
            int taken = timeRewardsTaken(a), reached = timeRewardsReached(a);
            return m("userId", a.id, "currentRuleNo", "T" + Math.min(taken + 1, ONLINE_MINUTES.length), "currentTaskState", reached > taken ? 1 : 0,
                    "maxTaskNum", ONLINE_MINUTES.length, "availableNum", reached - taken, "startTime", startOf(today()),
                    "updateTime", a.marks.getOrDefault("online_at", 0L), "online", a.marks.getOrDefault("online:" + today(), 0L));
        });
        routes.put("task_receive_time_reward", r -> {
            Account a = me(r);
            int taken = timeRewardsTaken(a), reached = timeRewardsReached(a);
            if (reached <= taken) {
                throw new Fail(REFUSED, "no online reward reached");
            }
            a.bag.merge(ONLINE_REWARD_GIFT, reached - taken, Integer::sum);
            a.marks.put("online_taken:" + today(), (long) reached);
            return balances(a);
        });
    }

    /** A round of online gifts in rooms: gifts 101.. each unlocked by that many more seconds there, or bought early for ONLINE_GIFT_PAY gold; a new round costs ONLINE_ROUND_PAY gold. */
    static final int[] ONLINE_GIFT_SECONDS = {60, 180, 300};
    static final int ONLINE_GIFT_PAY = 10, ONLINE_ROUND_PAY = 50;

    /** a's round (RoomOnlineListRsp): the gifts in order, the one being earned marked current; the round starts with the first look. */
    Map<String, Object> onlineRound(Account a) {
        long start = a.marks.computeIfAbsent("gift_round_at", k -> now()), got = a.marks.getOrDefault("gift_round_got", 0L), at = start;
        List<Object> gifts = new ArrayList<>();
        for (int i = 0; i < ONLINE_GIFT_SECONDS.length; i++) {
            at += ONLINE_GIFT_SECONDS[i] * 1000L;
            int goodsId = 101 + i;
            gifts.add(m("userGiftId", i + 1, "goodsName", GIFT_NAMES.get(goodsId), "goodsIcon", "", "count", 1, "labelId", "",
                    "curPositionFlag", i == got ? 1 : 0, "getFlag", i < got ? 2 : now() >= at ? 1 : 0, "getConsumeBean", ONLINE_GIFT_PAY,
                    "configDuration", ONLINE_GIFT_SECONDS[i], "remainTime", Math.max(0, at - now()) / 1000, "effectiveTime", at));
        }
        return m("onlineGiftSwitchFlag", 1, "roundConsumeBean", ONLINE_ROUND_PAY, "allGetFlag", got == ONLINE_GIFT_SECONDS.length ? 1 : 0,
                "springThemeFlag", 0, "ruleCreativeList", List.of("在房间里待够时长即可领取礼物，礼物放入背包"), "giftList", gifts);
    }

    /** Red goods: a gift that, sent in a room, leaves there a red packet of {total gold, pieces} per piece sent. */
    static final Map<Integer, int[]> RED = Map.of(105, new int[]{131, 10});
    static final long RED_WAIT = 30_000, RED_LIFE = 3_600_000; // a red packet opens 30 s after it is sent, for an hour
    // red packet answer codes the app names (RedPacketOpenDialog): not openable (yet), none, overdue,
    // opened already, all taken, 6 a day opened already
    public static final int RED_FAILED = 170001, RED_NONE = 170002, RED_OVERDUE = 170005, RED_GOT = 170006, RED_EMPTY = 170007,
            RED_DAY_LIMIT = 170008;
    final List<Map<String, Object>> reds = new ArrayList<>(), connects = new ArrayList<>(), confessions = new ArrayList<>();

    void redPacket(Account a, Room room, int goodsId, int count) {
        int total = RED.get(goodsId)[0] * count, pieces = RED.get(goodsId)[1] * count;
        List<Long> left = new ArrayList<>();
        for (int i = 0, rest = total; i < pieces; i++) {
            int piece = i == pieces - 1 ? rest : 1 + random.nextInt(Math.max(1, 2 * rest / (pieces - i) - 1));
            left.add((long) Math.min(piece, rest - (pieces - i - 1)));
            rest -= left.get(i);
        }
        reds.add(0, m("redId", "R" + nextSend++, "roomId", room.id, "user", userJson(a), "time", now() + RED_WAIT, "redGoodsLevel", 1,
                "left", left, "got", new LinkedHashMap<Integer, Long>()));
        // the room hears of it at once (command 60001, RedPacketMessage2): the time till it opens, as red_room_list gives it
        fromServer(room, m("commandId", 60001, "roomId", room.id, "uuid", reds.get(0).get("redId"), "redId", reds.get(0).get("redId"),
                "redGoodsLevel", 1, "time", RED_WAIT, "user", gson.toJson(userJson(a))));
    }

    Map<String, Object> red(Req r) throws Fail {
        for (Map<String, Object> red : reds) {
            if (red.get("redId").equals(r.s("red_id", ""))) {
                return red;
            }
        }
        throw new Fail(RED_NONE, "no red packet " + r.s("red_id", ""));
    }

    /** Adds the time since the last heartbeat (up to 2 minutes) to a's time together with everyone in the room. */
    void together(Account a, Room room) {
        long last = a.marks.getOrDefault("keep_at", 0L), add = Math.min(now() - last, 120_000);
        a.marks.put("keep_at", now());
        for (int uid : room.users) {
            if (uid != a.id && last > 0) {
                a.together.merge(uid, add, Long::sum);
                accounts.get(uid).together.merge(a.id, add, Long::sum);
            }
        }
    }

    /** Gold sent by a to b (gift bills on b's side). */
    static long sentTo(Account a, Account b) {
        return b.bills.stream().filter(x -> x.get("toUserId").equals(a.id) && x.get("userId").equals(b.id) && String.valueOf(x.get("extend")).contains("gift")
                && ((Number) x.get("goodsNum")).longValue() > 0).mapToLong(x -> ((Number) x.get("goodsNum")).longValue()).sum();
    }

    Map<String, Object> connect(Account a, Account b) {
        for (Map<String, Object> c : connects) {
            if (c.get("userId").equals(a.id) && c.get("toUserId").equals(b.id) || c.get("userId").equals(b.id) && c.get("toUserId").equals(a.id)) {
                return c;
            }
        }
        return null;
    }

    void moreSocialRoutes() {
        // online gifts (GameEntrySlice, RoomOnlineDialog): the round, a gift taken (free once unlocked, consume_flag 1
        // pays for it early) into the bag, a new round bought
        routes.put("online_gift_list", r -> onlineRound(me(r)));
        routes.put("online_gift_get", r -> {
            Account a = me(r);
            long got = a.marks.getOrDefault("gift_round_got", 0L);
            List<?> gifts = (List<?>) onlineRound(a).get("giftList");
            if (r.i("user_gift_id", 0) != got + 1 || got >= gifts.size()) {
                throw new Fail(BAD_REQUEST, "not the gift being earned");
            }
            Map<?, ?> gift = (Map<?, ?>) gifts.get((int) got);
            if (!gift.get("getFlag").equals(1)) {
                if (r.i("consume_flag", 0) != 1) {
                    throw new Fail(REFUSED, "not unlocked yet");
                }
                pay(a, ONLINE_GIFT_PAY, "online gift " + (got + 1));
            }
            a.bag.merge(101 + (int) got, 1, Integer::sum);
            a.marks.put("gift_round_got", got + 1);
            return onlineRound(a);
        });
        routes.put("online_gift_refresh", r -> {
            Account a = me(r);
            pay(a, ONLINE_ROUND_PAY, "online gift round");
            a.marks.put("gift_round_at", now());
            a.marks.put("gift_round_got", 0L);
            return onlineRound(a);
        });
        // red packets: opened once each by people in the room, after RED_WAIT, while pieces are left
        routes.put("red_goods", r -> {
            List<Object> l = new ArrayList<>();
            RED.forEach((id, v) -> l.add(m("goodsId", id, "goodsType", "2", "sceneType", "1", "redGoodsLevel", 1, "redTotalBalance", v[0],
                    "redNum", v[1], "redMinBalance", 1, "redMaxBalance", v[0] - v[1] + 1)));
            return m("version", RED.hashCode(), "redGoodsInfoBeanList", l);
        });
        routes.put("red_room_list", r -> {
            int room = me(r).roomId;
            List<Object> l = new ArrayList<>();
            reds.stream().filter(x -> x.get("roomId").equals(room) && !((List<?>) x.get("left")).isEmpty() && (Long) x.get("time") + RED_LIFE > now())
                    .forEach(x -> l.add(m("redId", x.get("redId"), "user", x.get("user"), "time", Math.max(0, (Long) x.get("time") - now()), "redGoodsLevel", 1)));
            return l;
        });
        routes.put("red_time", r -> Math.max(0, (Long) red(r).get("time") - now()));
        routes.put("red_open", r -> {
            Account a = me(r);
            Map<String, Object> red = red(r);
            List<Long> left = (List<Long>) red.get("left");
            Map<Integer, Long> got = (Map<Integer, Long>) red.get("got");
            if (!red.get("roomId").equals(a.roomId) || (Long) red.get("time") > now()) {
                throw new Fail(RED_FAILED, "open it in its room once its time has come");
            }
            if ((Long) red.get("time") + RED_LIFE < now()) {
                throw new Fail(RED_OVERDUE, "overdue");
            }
            if (got.containsKey(a.id) || left.isEmpty()) {
                throw new Fail(got.containsKey(a.id) ? RED_GOT : RED_EMPTY, got.containsKey(a.id) ? "already opened" : "all taken");
            }
            if (a.marks.merge("reds:" + today(), 1L, Long::sum) > 6) {
                throw new Fail(RED_DAY_LIMIT, "6 red packets a day");
            }
            got.put(a.id, left.remove(0));
            credit(a, GOLD, got.get(a.id), "red packet " + red.get("redId"));
            return got.get(a.id);
        });
        routes.put("red_user_list", r -> {
            List<Object> l = new ArrayList<>();
            ((Map<?, ?>) red(r).get("got")).forEach((id, n) -> l.add(m("user", userJson(accounts.get((Integer) id)), "balance", n)));
            return l;
        });
        // dress-up sent to others: the shop price (goods_shop_id, or the goods of goods_id) per piece and receiver
        Route dress = r -> {
            Account a = me(r);
            int num = r.i("goods_num", r.i("gift_num", 1)), shop = r.i("goods_shop_id", 0);
            for (Map.Entry<Integer, int[]> e : SHOP.entrySet()) {
                shop = e.getValue()[0] == r.i("goods_id", 0) && shop == 0 ? e.getKey() : shop;
            }
            int[] item = SHOP.get(shop);
            List<Account> to = new ArrayList<>();
            for (String s : r.s("all_app_user_with_vip", r.s("user_id", "")).split(",")) {
                if (!s.trim().isEmpty()) {
                    to.add(user((int) parseLong(s, 0)));
                }
            }
            if (item == null || num < 1 || to.isEmpty()) {
                throw new Fail(BAD_REQUEST, "no shop goods or no receiver");
            }
            for (Account b : to) {
                notBlocked(a, b);
            }
            pay(a, (long) item[2] * num * to.size(), "dress " + item[0] + " x" + num);
            to.forEach(b -> b.bag.merge(item[0], num, Integer::sum));
            return goods(GOLD, cur(GOLD), bal(a, GOLD));
        };
        routes.put("voice_dress_send", dress);
        routes.put("user_dress", dress);
        // confessions: a gift of the catalog to one user, with words everyone sees
        Route confess = r -> {
            Account a = me(r), b = user(r.i("user_id", 0));
            // the private send names the gift under gift_price (GiftSender.sendUserConfessionGift is handed the goods id)
            give(a, b, r.key.startsWith("voice") ? r.i("goods_id", 0) : r.i("gift_price", 0), 1, false, "confession gift");
            confessions.add(0, m("messageId", String.valueOf(nextSend++), "userId", a.id, "toUserId", b.id, "msg", r.s("msg", ""), "createTime", now()));
            return goods(GOLD, cur(GOLD), bal(a, GOLD));
        };
        routes.put("voice_confession_gift", confess);
        routes.put("user_confession_gift", confess);
        routes.put("del_confession_message", r -> {
            int uid = me(r).id;
            if (!confessions.removeIf(c -> c.get("messageId").equals(r.s("message_id", "")) && (c.get("userId").equals(uid) || c.get("toUserId").equals(uid)))) {
                throw new Fail(NOT_FOUND, "no confession of yours");
            }
            return true;
        });
        // friends in rooms, friendship times, titles
        Route inRooms = r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>(), pics = new ArrayList<>();
            for (int f : a.friends.keySet()) {
                Account b = accounts.get(f);
                if (b.roomId != 0 && rooms.containsKey(b.roomId)) {
                    Map<String, Object> j = roomJson(rooms.get(b.roomId), a);
                    j.putAll(m("userId", b.id, "user", userJson(b), "nickName", b.nickName, "headPic", b.headPic, "online", true,
                            "upMicro", seatOf(rooms.get(b.roomId), b.id) != 0, "friendTime", a.friends.get(f)));
                    l.add(j);
                    pics.add(b.headPic);
                }
            }
            return r.key.equals("friend_room_first") ? m("num", l.size(), "headPicList", pics) : l;
        };
        routes.put("friend_room_first", inRooms);
        routes.put("friend_room_list", inRooms);
        routes.put("friend_list_inroom", inRooms);
        routes.put("friends_stay_room_info_v2", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s("user_id_list", "[]")).getAsJsonArray()) {
                Account b = user(e.getAsInt());
                Room room = rooms.get(b.roomId);
                l.add(m("userId", b.id, "status", room == null ? 0 : 1, "connectCpBean", connect(a, b),
                        "cacheVoiceSimpleInfo", room == null ? null : roomJson(room, a), "cacheUserInVoiceInfo", m("upMicro", room != null && seatOf(room, b.id) != 0)));
            }
            return l;
        });
        routes.put("friend_time", r -> {
            Account a = me(r);
            Map<Integer, Object> since = new LinkedHashMap<>(), last = new LinkedHashMap<>(), online = new LinkedHashMap<>();
            for (Map.Entry<Integer, Long> f : a.friends.entrySet()) {
                Account b = accounts.get(f.getKey());
                since.put(b.id, f.getValue());
                last.put(b.id, b.lastActive);
                online.put(b.id, b.lastActive > now() - 5 * 60_000);
            }
            return m("time", now(), "userTime", since, "userLastLoginTime", last, "userOnline", online);
        });
        routes.put("friend_titles", r -> {
            Account a = me(r);
            List<String> titles = new ArrayList<>(List.of("挚友", "知己", "闺蜜", "兄弟", "死党"));
            a.notes.forEach((k, v) -> {
                if (k.endsWith(":title") && !v.isEmpty() && !titles.contains(v)) {
                    titles.add(v);
                }
            });
            return m("titles", titles, "version", titles.hashCode());
        });
        routes.put("friend_integral_state", r -> me(r).attrs.put("friend_integral_state", r.s("state", "0")));
        // what two people sent each other, and who sent me (or whom I sent) the most
        routes.put("user_relation_worth", r -> {
            Account a = me(r);
            List<Object> l = new ArrayList<>();
            for (Account b : accounts.values()) {
                long cost = sentTo(a, b), revenue = sentTo(b, a);
                if (b.id != a.id && cost + revenue > 0) {
                    l.add(m("userId", a.id, "toUser", userJson(b), "costWorth", cost, "revenueWorth", revenue, "updateTime", now()));
                }
            }
            // the dealings tab (BillFragment2): sort_type 2 the most sent to first, 4 the most received from
            String by = r.i("sort_type", 4) == 2 ? "costWorth" : "revenueWorth";
            l.sort((x, y) -> Long.compare((Long) ((Map<?, ?>) y).get(by), (Long) ((Map<?, ?>) x).get(by)));
            return pageOf(r, l);
        });
        routes.put("user_matching_percentage", r -> {
            Account a = me(r), b = user(r.i("user_id", 0));
            long tags = a.tags.stream().filter(t -> b.tags.stream().anyMatch(u -> u.get("tagInfo").equals(t.get("tagInfo")))).count();
            long friends = a.friends.keySet().stream().filter(b.friends::containsKey).count();
            return m("matchingPercentage", Math.min(99, 50 + 10 * tags + 10 * friends + (a.city.equals(b.city) && !a.city.isEmpty() ? 10 : 0)) + "%");
        });
        // the home find-CP cards: a fresh random batch of strangers of the other sex (any sex when mine is unset),
        // not friends, not blocked either way, not cancelled; page_size of them, 10 when not given
        routes.put("home_find_cp", r -> {
            Account a = me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Account x : accounts.values()) {
                if (x.id == a.id || a.friends.containsKey(x.id) || a.black.containsKey(x.id) || x.black.containsKey(a.id)
                        || x.marks.containsKey("cancelled") || (a.sex == 1 || a.sex == 2) && x.sex == a.sex) {
                    continue;
                }
                Map<String, Object> u = userJson(x);
                u.put("lastActiveTime", x.lastActive);
                u.put("inRoom", rooms.values().stream().anyMatch(room -> room.users.contains(x.id)));
                l.add(u);
            }
            java.util.Collections.shuffle(l, random);
            int size = r.i("page_size", 10);
            return new ArrayList<>(l.subList(0, Math.min(l.size(), size < 1 ? 10 : size)));
        });
        // time spent together in rooms (counted from the room heartbeats)
        routes.put("room_time_top", r -> {
            Account a = me(r);
            List<Map.Entry<Integer, Long>> es = new ArrayList<>(a.together.entrySet());
            es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : es) {
                l.add(m("userId", e.getKey(), "toUser", userJson(accounts.get(e.getKey())), "time", e.getValue(), "order", l.size())); // ms, rank from 0
            }
            return pageOf(r, l);
        });
        routes.put("room_time_badge_user", r -> {
            List<Object> l = new ArrayList<>();
            me(r).together.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(3)
                    .forEach(e -> l.add(m("userId", e.getKey(), "headPic", accounts.get(e.getKey()).headPic)));
            return l;
        });
        routes.put("room_time_delete_v2", r -> {
            Account a = me(r);
            int n = 0;
            for (JsonElement e : JsonParser.parseString(r.s("to_user_ids", "[]")).getAsJsonArray()) {
                n += a.together.remove(e.getAsInt()) != null ? 1 : 0;
            }
            return n;
        });
        routes.put("room_time_delete_all", r -> {
            int n = me(r).together.size();
            me(r).together.clear();
            return n;
        });
        // connect mic between friends: invite, the other accepts (both then go to the inviter's room), either cancels
        Route invite = r -> {
            Account a = me(r);
            Map<Object, Object> out = new LinkedHashMap<>();
            String ids = r.p("user_ids") != null ? r.s("user_ids", "[]") : "[" + r.i("user_id", 0) + "]";
            for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                Account b = user(e.getAsInt());
                Map<String, Object> c = connect(a, b);
                if (r.key.contains("cancel")) {
                    connects.remove(c);
                } else if (!a.friends.containsKey(b.id) && r.p("user_ids") == null) {
                    throw new Fail(NOT_FRIENDS, "connect mic is between friends");
                } else if (a.friends.containsKey(b.id) && c == null) {
                    c = m("userId", a.id, "toUserId", b.id, "createTime", now(), "state", 0, "handleState", 0, "activeState", 1);
                    connects.add(c);
                }
                out.put(b.id, c == null ? m("state", -1) : c);
            }
            return r.p("user_ids") != null ? out : out.values().iterator().next();
        };
        for (String k : new String[]{"cp_connect_invite", "cp_connect_batch_invite_v2", "cp_connect_cancel_users_v2"}) {
            routes.put(k, invite);
        }
        routes.put("cp_connect_accept", r -> {
            Account a = me(r), b = user(r.i("target_user_id", 0));
            Map<String, Object> c = connect(a, b);
            if (c == null || !c.get("toUserId").equals(a.id) || !c.get("state").equals(0)) {
                throw new Fail(NOT_FOUND, "no invitation waiting from " + b.id);
            }
            c.put("state", 1);
            Room room = rooms.get(b.roomId);
            return m("cpConnectInfo", c, "roomId", room == null ? 0 : room.id, "roomType", room == null ? 0 : room.type);
        });
        Route endConnect = r -> {
            Account a = me(r);
            Map<String, Object> c = connect(a, user(r.i("other_user_id", 0)));
            if (c == null) {
                throw new Fail(NOT_FOUND, "no connection");
            }
            if (r.key.endsWith("delay")) {
                c.put("createTime", now());
            } else {
                connects.remove(c);
                c.put("state", 2);
            }
            return c;
        };
        routes.put("cp_connect_cancel", endConnect);
        routes.put("cp_connect_delay", endConnect);
        routes.put("get_cp_connect", r -> {
            int uid = me(r).id;
            List<Object> l = new ArrayList<>();
            connects.stream().filter(c -> c.get("userId").equals(uid) || c.get("toUserId").equals(uid)).forEach(l::add);
            return l;
        });
        // level rewards: 10 gold a level, once a level reached
        routes.put("level_reward_list", r -> {
            Account u = r.i("user_id", 0) != 0 ? user(r.i("user_id", 0)) : me(r); // the app asks with user_id 0 for its own
            int type = r.i("level_type", 1), level = (int) Math.sqrt((type == 1 ? u.spent : u.charm) / 10.0);
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= level + 1; i++) {
                l.add(m("level", i, "levelType", type, "rewardStatus", i > level ? 0 : u.marks.containsKey("level_reward:" + type + ":" + i) ? 2 : 1));
            }
            return l;
        });
        routes.put("level_reward", r -> {
            Account a = me(r);
            int type = r.i("level_type", 1), level = (int) Math.sqrt((type == 1 ? a.spent : a.charm) / 10.0), n = 0;
            for (JsonElement e : JsonParser.parseString(r.s("levels", "[]")).getAsJsonArray()) {
                int l = e.getAsInt();
                if (l >= 1 && l <= level && once(a, "level_reward:" + type + ":" + l)) {
                    credit(a, GOLD, (long) LEVEL_REWARD_GOLD * l, "level reward " + type + "/" + l);
                    n++;
                }
            }
            if (n == 0) {
                throw new Fail(REFUSED, "no level reward to take");
            }
            return balances(a);
        });
    }

    /** A box (goodsId 501, sold in the shop): opening one gives the contents chosen, chooseNum of them. */
    static final int BOX = 501, BOX_CHOOSE = 1;
    static final int[][] BOX_CONTENTS = {{101, 10}, {102, 5}, {103, 1}}; // {goodsId, num}

    void roomMoreRoutes() {
        Route box = r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < BOX_CONTENTS.length; i++) {
                Map<String, Object> p = prize(BOX_CONTENTS[i][0], BOX_CONTENTS[i][1]);
                p.put("goodsPackContentId", i + 1);
                l.add(p);
            }
            return m("goodsPackId", BOX, "goodsId", BOX, "goodsType", typeOf(BOX), "maxNum", me(r).bag.getOrDefault(BOX, 0), "chooseNum", BOX_CHOOSE,
                    "goodsPackContentList", l);
        };
        routes.put("get_box_gift", box);
        routes.put("get_goods_pack", box);
        routes.put("open_goods_pack_v2", r -> {
            Account a = me(r);
            JsonArray chosen = JsonParser.parseString(r.s("goods_pack_content_ids", "[]")).getAsJsonArray();
            if (a.bag.getOrDefault(BOX, 0) < 1 || chosen.size() != BOX_CHOOSE) {
                throw new Fail(REFUSED, "a box in the bag opens with " + BOX_CHOOSE + " content chosen");
            }
            List<Object> got = new ArrayList<>(), opened = new ArrayList<>();
            for (JsonElement e : chosen) {
                if (e.getAsInt() < 1 || e.getAsInt() > BOX_CONTENTS.length) {
                    throw new Fail(BAD_REQUEST, "no content " + e);
                }
                int[] c = BOX_CONTENTS[e.getAsInt() - 1];
                a.bag.merge(c[0], c[1], Integer::sum);
                got.add(goods(c[0], typeOf(c[0]), c[1]));
                Map<String, Object> p = prize(c[0], c[1]);
                p.put("goodsPackContentId", e.getAsInt());
                opened.add(p);
            }
            a.bag.merge(BOX, -1, Integer::sum);
            // the pack's contents that it gave (LuckTreasureDialog.showTreasure shows them as received)
            return m("goodsNumInfoBeans", got, "goodsPackInfo", m("goodsPackId", BOX, "goodsId", BOX, "goodsType", typeOf(BOX), "goodsPackContentList", opened));
        });
        // the shop tabs read their goods under the tab's type (ShopGoodsPresenter, PrizeInfoPresenter)
        routes.put("goods_shop", r -> m(String.valueOf(r.i("typ_id", 0)), routes.get("goods_shop_by_type").handle(r)));
        // music: played by someone on a seat; stopped by the player or the owner
        routes.put("voice_music", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (seatOf(room, a.id) == 0) {
                throw new Fail(REFUSED, "music is played from a seat");
            }
            room.state.put("music", m("userId", a.id, "musicType", r.i("music_type", 0), "loopType", r.i("loop_type", 0), "musicInfo", r.s("music_info", "")));
            return room.state.get("music");
        });
        routes.put("voice_music_stop", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            Object music = room.state.get("music");
            if (music == null || !((Map<?, ?>) music).get("userId").equals(a.id) && room.ownerId != a.id) {
                throw new Fail(REFUSED, "no music of yours playing");
            }
            return room.state.remove("music");
        });
        // topics: the owner or an admin selects one; a user on a seat applies for one. The app sends the room's type in
        // talk_type (and in the list's type) and the talk picked in microphone_index (TopicBridge: roomId, roomType, talkId)
        Route talk = r -> {
            Account a = me(r);
            Room room = r.key.endsWith("select") ? managed(r) : room(r.i("room_id", a.roomId));
            int seat = seatOf(room, a.id);
            if (r.key.endsWith("apply") && seat == 0) {
                throw new Fail(REFUSED, "apply from your own seat");
            }
            Map<String, Object> t = m("talkId", r.i("microphone_index", 0), "selectTime", now(), "talkExtern", r.s("message_extern", ""),
                    "microphoneIndex", seat, "userId", a.id, "type", r.key.endsWith("select") ? 1 : 2);
            room.state.put("talk:" + t.get("talkId") + ":" + t.get("type"), t);
            // the room hears of it: a talk selected is up now (command 16, TalkNoticeMessage), one applied for waits its turn (15, TalkMessage)
            toRoom(a, room, m("commandId", r.key.endsWith("select") ? 16 : 15, "roomId", room.id, "uuid", "t" + room.id + "-" + System.nanoTime(), "id", t.get("talkId"),
                    "talkName", TOPICS.stream().flatMap(g -> ((List<?>) ((Map<?, ?>) g).get("talkList")).stream()).filter(k -> ((Map<?, ?>) k).get("talkId").equals(t.get("talkId")))
                            .map(k -> (String) ((Map<?, ?>) k).get("talk")).findFirst().orElse(""), "message_extern", gson.toJson(userJson(a))));
            return t;
        };
        routes.put("voice_talk_select", talk);
        routes.put("voice_talk_apply", talk);
        routes.put("voice_select_talk_list", r -> {
            List<Object> l = new ArrayList<>();
            room(r.i("room_id", 0)).state.forEach((k, v) -> {
                if (k.startsWith("talk:")) {
                    l.add(v);
                }
            });
            return l;
        });
        routes.put("voice_paly_list", r -> {
            Room room = room(r.i("room_id", 0));
            return List.of(m("playName", room.name, "playDesc", room.desc));
        });
        routes.put("voice_background_choice", r -> {
            Room room = managed(r);
            String pic = ROOM_BACKGROUNDS.get(r.s("pirid", "")); // the room keeps the picture of the background picked
            if (pic == null) {
                throw new Fail(BAD_REQUEST, "no background " + r.s("pirid", ""));
            }
            room.background = pic;
            // the room hears of it (command 13, OperationMessage): attr 50 is the room's background, message_extern who set it
            Account a = me(r);
            fromServer(room, m("commandId", 13, "roomId", room.id, "uuid", "b" + room.id + "-" + System.nanoTime(), "userId", a.id,
                    "attr", m("50", pic), "message_extern", gson.toJson(userJson(a))));
            return roomJson(room, r.me);
        });
        // the mini game's login code (GameContainerView), one an account, handed to the game engine
        routes.put("sud_login", r -> {
            Account a = me(r);
            return a.attrs.computeIfAbsent("game_code", k -> "g" + a.id + "-" + Long.toHexString(random.nextLong()));
        });
        routes.put("voice_update_game", r -> {
            Room room = ownRoom(me(r).id);
            if (room == null) {
                throw new Fail(NOT_FOUND, "no room of your own");
            }
            room.state.put("game", r.s("gid", ""));
            return room.state.get("game");
        });
        Route seatFlag = r -> {
            Room room = managed(r);
            int seat = seatArg(room, r);
            String k = r.key.endsWith("display_status") ? "hide_worth:" + seat : "recommend:" + seat;
            if (r.key.startsWith("cancel")) {
                return room.state.remove(k) != null;
            }
            room.state.put(k, r.key.startsWith("temporary") ? now() + 1000 * r.l("time", 600) : room.state.containsKey(k) ? null : now());
            return room.state.get(k) != null;
        };
        routes.put("voice_microphone_display_status", seatFlag);
        routes.put("temporary_recommend", seatFlag);
        routes.put("cancel_temporary_recommend", seatFlag);
        // the RTC token of a room member, new on each refresh
        routes.put("refresh_organ_token", r -> {
            Account a = me(r);
            Room room = room(r.i("room_id", a.roomId));
            if (!room.users.contains(a.id)) {
                throw new Fail(REFUSED, "not in this room");
            }
            String token = UUID.randomUUID().toString();
            room.state.put("rtc:" + a.id, token);
            return token;
        });
        routes.put("relationship_info", r -> {
            Account u = user(r.i("user_id", 0));
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> c : u.contracts) {
                Account b = accounts.get((Integer) c.get("userId"));
                members.add(m("relationshipMemberId", b.id, "relationshipMemberName", b.nickName, "goodsId", c.get("contractType"), "toMemberList", List.of()));
            }
            return m("relationshipGroupId", u.id, "memberList", members, "goodsType", 0, "goodsId", 0);
        });
        // invitations into a room, and matching: a room with a free seat, fullest first
        routes.put("voice_invitation", r -> {
            Account a = me(r), b = user(r.i("user_id", 0));
            notBlocked(a, b);
            b.marks.put("invited_to:" + r.i("room_id", a.roomId), now());
            b.attrs.put("invitation", r.i("room_id", a.roomId) + ":" + a.id);
            return b.id;
        });
        routes.put("mx_get_invitation_room_info", r -> {
            String inv = me(r).attrs.get("invitation");
            if (inv == null) {
                throw new Fail(NOT_FOUND, "no invitation");
            }
            Account from = user(Integer.parseInt(inv.split(":")[1]));
            return m("roomId", Integer.parseInt(inv.split(":")[0]), "nickName", from.nickName, "invitationType", 1);
        });
        Route match = r -> {
            Account a = me(r);
            int mode = r.i("mode", 0); // voice_match: a random-match door's tag, the room type
            List<Room> open = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (room.ownerId != a.id && (mode == 0 || room.type == mode)
                        && java.util.stream.IntStream.range(1, room.mics.length).anyMatch(i -> room.mics[i] == 0 && !room.locked[i])) {
                    open.add(room);
                }
            }
            open.sort((x, y) -> y.users.size() - x.users.size());
            if (r.key.equals("mx_room_owners_invitation")) {
                List<Object> l = new ArrayList<>();
                open.forEach(room -> l.add(m("roomId", room.id, "grabbingType", 1)));
                return page(l, r.i("page", 1), r.i("limit", 20));
            }
            if (r.key.equals("voice_match")) {
                // the match is answered through the IM: 20001 the room found, 20002 none; actionId is the asker's room_id field
                system(a, open.isEmpty() ? m("commandId", 20002, "actionId", r.s("room_id", ""))
                        : m("commandId", 20001, "roomId", open.get(0).id, "roomType", open.get(0).type, "actionId", r.s("room_id", "")));
            }
            if (open.isEmpty()) {
                throw new Fail(NOT_FOUND, "no room with a free seat");
            }
            a.marks.put("matching", now());
            return m("roomId", open.get(0).id, "nickName", accounts.get(open.get(0).ownerId).nickName, "invitationType", 2);
        };
        routes.put("mx_matching_room", match);
        routes.put("voice_match", match);
        routes.put("mx_room_owners_invitation", match);
        routes.put("voice_match_out", r -> me(r).marks.remove("matching") != null);
        routes.put("voice_search_host", r -> { // hot words: the names of the fullest rooms
            List<Room> l = new ArrayList<>(rooms.values());
            l.sort((x, y) -> y.users.size() - x.users.size());
            List<Object> words = new ArrayList<>();
            l.stream().limit(10).forEach(x -> words.add(x.name));
            return words;
        });
        // a room's place among rooms by the gift worth received there
        routes.put("rank_rank_state", r -> {
            Room room = room(r.i("room_id", 0));
            long mine = room.received.values().stream().mapToLong(Long::longValue).sum();
            return 1 + rooms.values().stream().filter(x -> x.received.values().stream().mapToLong(Long::longValue).sum() > mine).count();
        });
        // the inviter of an account, bound once; my invitees
        routes.put("bindingUser", r -> {
            Account a = me(r), by = user(r.i("user_id", 0));
            if (by.id == a.id || !once(a, "invited_by")) {
                throw new Fail(REFUSED, "the inviter is bound once, and not yourself");
            }
            a.attrs.put("invited_by", String.valueOf(by.id));
            letter(by, "邀请", a.nickName + "已绑定你为邀请人");
            return by.id;
        });
        routes.put("invitation_commission_list", r -> {
            String me = String.valueOf(me(r).id);
            List<Object> l = new ArrayList<>();
            accounts.values().stream().filter(x -> me.equals(x.attrs.get("invited_by"))).forEach(x -> l.add(userJson(x)));
            return pageOf(r, l);
        });
        // the system admin's tools: no account is a system admin here
        for (String k : new String[]{"revoke_prohibit_room", "revoke_prohibit_user", "revoke_reset_description", "revoke_reset_nick_name",
                "revoke_reset_room_name", "revoke_reset_room_notice", "revoke_reset_user_back", "revoke_reset_user_back_wall",
                "revoke_reset_user_head", "revoke_reset_voice_back", "revoke_update_room_credit_level"}) {
            routes.put(k, r -> {
                throw new Fail(NO_PERMISSION, me(r).id + " is not a system admin");
            });
        }
        Route log = routes.get("report");
        // a praise of a profile (UserDetailInfoHolder's praise icon: type = the praised user's id), and the praises
        // of a profile, most frequent first (UserPraiseListActivity: rank_type = that user's id)
        routes.put("user_click", r -> {
            Account a = me(r), b = user(r.i("type", 0));
            if (a.id == b.id) {
                throw new Fail(BAD_REQUEST, "cannot praise yourself");
            }
            return b.praisedBy.merge(a.id, 1, Integer::sum);
        });
        routes.put("user_relation_lick_top", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            user(r.i("rank_type", 0)).praisedBy.forEach((id, n) -> l.add(m("user", userJson(accounts.get(id)), "worth", n)));
            l.sort((x, y) -> (Integer) y.get("worth") - (Integer) x.get("worth"));
            return pageOf(r, l);
        });
        for (String k : new String[]{"user_operated_log", "download_trace_report_active", "download_trace_report_user", "activity_share"}) {
            routes.put(k, log);
        }
        // the pay method (platform type) of the user's latest recharge order, 0 before any
        routes.put("default_recharge_type", r -> {
            int id = me(r).id;
            return orders.values().stream().filter(o -> o.get("userId").equals(id)).reduce((x, y) -> y).map(o -> o.get("platformType")).orElse(0);
        });
        routes.put("user_package_over_count", r -> packsBought(me(r))); // the packs bought, by bag id
    }

    /** Online accounts in no room: whom a room's random invitation may reach. */
    List<Account> idle(Account except) {
        List<Account> l = new ArrayList<>();
        accounts.values().stream().filter(x -> x.id != except.id && x.roomId == 0 && x.lastActive > now() - 5 * 60_000
                && !x.black.containsKey(except.id)).forEach(l::add);
        return l;
    }

    void lastRoutes() {
        // random invitation: the owner or an admin invites a random idle user, who accepts (mode 1, entering) or not
        routes.put("voice_random_button", r -> idle(me(r)).size());
        routes.put("voice_random_invitation", r -> {
            Room room = managed(r);
            List<Account> l = idle(me(r));
            if (l.isEmpty()) {
                throw new Fail(NOT_FOUND, "nobody to invite now");
            }
            Account b = l.get(random.nextInt(l.size()));
            b.attrs.put("invitation", room.id + ":" + me(r).id);
            return b.id;
        });
        routes.put("voice_random_invitation_result", r -> {
            Account a = me(r);
            String inv = a.attrs.remove("invitation");
            if (inv == null || !inv.startsWith(r.i("room_id", 0) + ":")) {
                throw new Fail(NOT_FOUND, "no invitation to this room");
            }
            if (r.i("mode", 0) != 1) {
                return false;
            }
            r.args.clear();
            return routes.get("voice_join").handle(r);
        });
        routes.put("task_user_init", routes.get("task_group_list_user_info"));
        // station messages newer than the version the app holds; the answer's version is the newest time
        routes.put("list_message", r -> {
            List<Object> l = new ArrayList<>();
            long since = r.l("version", 0);
            me(r).letters.stream().filter(x -> (Long) x.get("sendTime") > since).forEach(l::add);
            return m("data", l, "version", me(r).letters.isEmpty() ? since : Math.max(since, (Long) me(r).letters.get(me(r).letters.size() - 1).get("sendTime")));
        });
        routes.put("appraisal_file_upload", r -> store(r, "a" + me(r).id));
        // contracts: my order of places (relation_ids: contract ids), levels of 30 days together each
        routes.put("user_relation_sort", r -> {
            Account a = me(r);
            int p = 1;
            for (String id : r.s("relation_ids", "").split(",")) {
                for (Map<String, Object> c : a.contracts) {
                    if (String.valueOf(c.get("userContractId")).equals(id.trim())) {
                        c.put("position", p++);
                    }
                }
            }
            return a.contracts;
        });
        // the levels of each kind of contract (ContractManager asks with user_id 0): a level for each 30 days together, its
        // score the days that complete it
        routes.put("user_relation_contract_level", r -> {
            List<Object> l = new ArrayList<>();
            for (int level = 1; level <= 5; level++) {
                l.add(m("contractLevel", level, "contractLevelScore", 30 * level, "contractLevelType", String.valueOf(CONTRACT_TYPE),
                        "contractName", CONTRACT_NAME));
            }
            return m("levelMap", m(String.valueOf(CONTRACT_TYPE), l));
        });
    }

    static long parseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean likeWaiting(int x, int y) {
        for (Apply ap : applies) {
            if (ap.like && ap.state == 0 && (ap.from == x && ap.to == y || ap.from == y && ap.to == x)) {
                return true;
            }
        }
        return false;
    }

    int waiting(Account a) {
        int n = 0;
        for (Apply ap : applies) {
            if (ap.to == a.id && ap.state == 0 && !ap.like) {
                n++;
            }
        }
        return n;
    }

    static int typeOf(int goodsId) {
        if (goodsId > LEVEL_HEADGEAR && goodsId <= LEVEL_HEADGEAR + WEALTH_STAGES.length) {
            return HEADGEAR;
        }
        for (int[] item : SHOP.values()) {
            if (item[0] == goodsId) {
                return item[1];
            }
        }
        return 2;
    }

    /** The level headgear of the wealth stage an account reached (its level floor(sqrt(spent / 10))), 0 below level 1. */
    static int levelHeadgear(Account a) {
        int level = Math.min((int) Math.sqrt(a.spent / 10.0), WEALTH_STAGES.length * LEVELS_A_STAGE);
        return level < 1 ? 0 : LEVEL_HEADGEAR + (level - 1) / LEVELS_A_STAGE + 1;
    }

    /** The seat the user sits on: -1 the owner's, 0 none. */
    static int seatOf(Room room, int userId) {
        if (userId != 0 && room.mics[0] == userId) {
            return -1;
        }
        for (int i = 1; i < room.mics.length; i++) {
            if (room.mics[i] == userId) {
                return i;
            }
        }
        return 0;
    }

    void leave(Account a) {
        Room room = rooms.get(a.roomId);
        if (room != null) {
            Map<String, Object> w = room.ringWall.remove(a.id); // off the wall too: it holds the room's users (a card on one finds them in RoomUserCache)
            if (w != null) {
                wallDown(a, room, w);
            }
            room.users.remove(a.id);
            int seat = seatOf(room, a.id);
            if (seat != 0) {
                room.mics[Math.max(0, seat)] = 0;
            }
            // the members hear of it (command 2, UserMessage: the user leaves the room's user cache and its seat)
            toRoom(a, room, m("commandId", 2, "roomId", room.id, "uuid", "x" + room.id + "-" + a.id + "-" + System.nanoTime(), "userId", a.id,
                    "message_extern", gson.toJson(userJson(a))));
        }
        a.roomId = 0;
    }

    /** A user taken off the wall (w, by by) told to the room: command 31, and an empty wall gives the top bar back to the topic or none (RingWallManager.removeWallUser). */
    void wallDown(Account by, Room room, Map<String, Object> w) {
        if (room.ringWall.isEmpty()) {
            room.state.put("showDataType", "true".equals(room.state.get("showTalk")) ? "1" : "0");
            attrTold(by, room, m("119", room.state.get("showDataType")));
        }
        toRoom(by, room, m("commandId", 31, "roomId", room.id, "roomType", room.type, "uuid", "w" + w.get("userRoomWallId") + "-down",
                "downWallUserId", w.get("userId"), "downWallUserName", w.get("nickName"), "operationId", by.id));
    }

    /**
     * A seat's change told to the room (command 5, GiftSendMessage): state 1 the user took the seat (their user in message_extern;
     * a move is the same, the app clears their old seat), 4 the seat freed.
     */
    void seatTold(Account by, Room room, int userId, int index, int state) {
        Map<String, Object> body = m("commandId", 5, "roomId", room.id, "uuid", (state == 1 ? "u" : "d") + room.id + "-" + System.nanoTime(),
                "userId", by.id, "toUserId", userId, "index", index, "state", state);
        if (state == 1) {
            body.putAll(m("giftNum", room.received.getOrDefault(userId, 0L), "message_extern", gson.toJson(userJson(accounts.get(userId)))));
        }
        toRoom(by, room, body);
    }

    /** A user operation told to the room (command 7): by, on whom, its type (1 kicked, 2 muted) and time, both users in message_extern. */
    void operated(Account by, Room room, Account on, int type, long time) {
        toRoom(by, room, m("commandId", 7, "roomId", room.id, "uuid", "o" + room.id + "-" + on.id + "-" + System.nanoTime(), "userId", by.id,
                "toUserId", on.id, "operateType", type, "time", time, "message_extern", gson.toJson(java.util.Arrays.asList(userJson(by), userJson(on)))));
    }

    /** A room command sent from a member into the room's IM chat room, as every other member gets it. */
    void toRoom(Account from, Room room, Map<String, Object> body) {
        io.rong.imlib.LocalImServer.send(String.valueOf(from.id), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(room.id), new ImRoomBody(gson.toJson(body)));
    }

    /** A system message to the account through the IM ("YT:SYSTEM", from the system account -8). */
    void system(Account to, Map<String, Object> body) {
        io.rong.imlib.LocalImServer.publish("-8", io.rong.imlib.model.Conversation.ConversationType.SYSTEM, String.valueOf(to.id),
                new ImSystemBody(gson.toJson(body)));
    }

    /** A system command body as the server hands it to the IM ("YT:SYSTEM"). */
    @io.rong.imlib.MessageTag(value = "YT:SYSTEM", flag = 17)
    static final class ImSystemBody extends io.rong.imlib.model.MessageContent {
        final String json;

        ImSystemBody(String json) {
            this.json = json;
        }

        @Override
        public byte[] encode() {
            return json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(json);
        }
    }

    /** The room hears of a change of its attributes (command 13, OperationMessage): attr, and who made it (message_extern). */
    void attrTold(Account a, Room room, Map<String, Object> attr) {
        fromServer(room, m("commandId", 13, "roomId", room.id, "uuid", "a" + room.id + "-" + System.nanoTime(), "userId", a.id,
                "attr", attr, "message_extern", gson.toJson(userJson(a))));
    }

    /** A room command the server itself sends into the room's IM chat room: every member gets it, the one it tells of too. */
    void fromServer(Room room, Map<String, Object> body) {
        io.rong.imlib.LocalImServer.send("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(room.id), new ImRoomBody(gson.toJson(body)));
    }

    /** A room command body as the server hands it to the IM ("YT:ROOM", neither stored nor counted). */
    @io.rong.imlib.MessageTag(value = "YT:ROOM", flag = 0)
    static final class ImRoomBody extends io.rong.imlib.model.MessageContent {
        final String json;

        ImRoomBody(String json) {
            this.json = json;
        }

        @Override
        public byte[] encode() {
            return json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(json);
        }
    }

    /** A private chat body as the server hands it to the IM ("YT:IM", stored and counted unread). */
    @io.rong.imlib.MessageTag(value = "YT:IM", flag = 3)
    static final class ImChatBody extends io.rong.imlib.model.MessageContent {
        final String json;

        ImChatBody(String json) {
            this.json = json;
        }

        @Override
        public byte[] encode() {
            return json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(json);
        }
    }
}
