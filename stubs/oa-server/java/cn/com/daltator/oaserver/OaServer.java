/*
 * Registers each endpoint path in the constructor against its handler and marks the ones that need
 * no token, then routes every request in handle: /files/ and /h5/ go to the file and page servers,
 * and any other path must be a registered POST. answer parses the body, turns its token into a
 * user through the tokens map unless the path is open, and runs the handler while holding this
 * server's lock, so every handler reads and changes the one state tree without locks of its own.
 * stop interrupts the keeper thread, whose interrupt also closes the server.
 */
package cn.com.daltator.oaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the OA backend (bm-officeAuto-admin-api and bm-officeAuto-information-api): a small working server on
 * 127.0.0.1 for the paths of the app's Retrofit services, written from this app's request and result beans.
 * POST bodies and answers are JSON with the envelope {responseCode (0 = success), responseMsg}; GET /files/... serves
 * the images and APKs named in the data (Range honoured), GET /h5/... a small page for each detail URL.
 * The meal-card calls of the older screens (API 1.4.0, bm-officeAuto-admin-api/common/mealCard/...) answer flat:
 * their fields sit beside responseCode instead of under "data". No payment ever reaches this server: an order the
 * app opens stays unpaid and is closed as not paid when the app asks about it.
 * The data comes from the class-path resource /oa-server-data.json, read afresh on each start; "{base}" in it
 * becomes this server's address. Changes (tokens, verify codes, passwords, removals, collections) live in memory.
 *
 * Users in the data (account / plain password; the data keeps the lowercase MD5 hex the app sends):
 *   1001 / zhang2024     张晓明
 *   1002 / lihua8888     李华
 *   1003 / wang12345678  王伟
 */
public class OaServer {
    public static final int DEFAULT_PORT = 18080;

    static final int TOKEN_EXPIRED = 1102;
    static final String ADMIN = "bm-officeAuto-admin-api/common/";
    static final String INFO = "bm-officeAuto-information-api/";
    static final String MEAL = ADMIN + "mealCard/";
    static final int NO_CARD = 80101;
    static final int CARD_LOST = 80102;
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final long CODE_RESEND_MS = 60 * 1000L;
    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    static final Pattern MD5 = Pattern.compile("[0-9a-f]{32}");

    /** An answer to one endpoint: user is the token's user (null for the open endpoints). */
    interface Api {
        JsonObject answer(JsonObject user, JsonObject req);
    }

    /** Bad input: answered with a non-zero code and a message, never an HTTP error. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>();
    private final int port;
    private final String base;
    private final JsonObject state;
    private final Object life = new Object();
    private HttpServer http;
    private ExecutorService pool;
    private Thread keeper;

    private OaServer(int port) throws IOException {
        this.port = port;
        this.base = "http://127.0.0.1:" + port;
        InputStream in = OaServer.class.getResourceAsStream("/oa-server-data.json");
        if (in == null) throw new IOException("/oa-server-data.json is not on the class path");
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
        state = new JsonParser().parse(text).getAsJsonObject();
        state.add("tokens", new JsonObject());
        state.add("sms", new JsonObject());
        state.add("scanLog", new JsonArray());

        api(ADMIN + "version/getLastVersion", false, (u, r) -> getLastVersion(r));
        api(ADMIN + "user/login", false, (u, r) -> login(r));
        api(ADMIN + "user/sendVerifyCode", false, (u, r) -> sendVerifyCode(r));
        api(ADMIN + "user/checkVerifyCode", false, (u, r) -> checkVerifyCode(r));
        api(ADMIN + "user/resetPassword", false, (u, r) -> resetPassword(r));
        api(ADMIN + "user/queryUserInfo", true, (u, r) -> queryUserInfo(u));
        api(ADMIN + "user/logout", true, (u, r) -> logout(r));
        api(ADMIN + "user/modifyPassword", true, this::modifyPassword);
        api(ADMIN + "user/sendVerifyCodeByOA", true, this::sendVerifyCodeByOA);
        api(ADMIN + "user/updateUserInfo", true, this::updateUserInfo);
        api(ADMIN + "menu/queryMyMenus", true, this::queryMyMenus);
        api(ADMIN + "menu/saveMyUsualMenus", true, this::saveMyUsualMenus);
        api(ADMIN + "menu/getToDoNum", true, (u, r) -> getToDoNum(u));
        api(ADMIN + "scan/portalScan", true, this::portalScan);
        api(INFO + "notice/queryNoticeList", true, (u, r) -> queryNoticeList(u));
        api(INFO + "notice/removeNoticeList", true, this::removeNoticeList);
        api(INFO + "message/queryMessageList", true, this::queryMessageList);
        api(INFO + "message/updateMessageCollection", true, this::updateMessageCollection);
        api(INFO + "info/queryInfoList", true, this::queryInfoList);
        api(MEAL + "getMealCardInfo", true, (u, r) -> getMealCardInfo(u));
        api(MEAL + "bindCard", true, this::bindCard);
        api(MEAL + "pay", true, this::pay);
        api(MEAL + "queryPayment", true, this::queryPayment);
        api(MEAL + "getHistory", true, (u, r) -> getHistory(u));
        api(MEAL + "getHistoryDetail", true, this::getHistoryDetail);
    }

    private void api(String path, boolean needsToken, Api api) {
        apis.put(path, api);
        if (!needsToken) open.add(path);
    }

    // ---------------------------------------------------------------- host side

    /**
     * Starts a server with freshly loaded data on 127.0.0.1:port. Under Robolectric each sandbox has its own copy of
     * this class, so a server still running on the port from another copy in this JVM is stopped first (found by the
     * name of its keeper thread). All threads are daemons: the server never keeps the JVM alive.
     */
    public static OaServer start(int port) throws IOException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("oa-server-" + port)) {
                t.interrupt();
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        OaServer server = new OaServer(port);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "oa-server-worker");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.keeper = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                server.close();
            }
        }, "oa-server-" + port);
        server.keeper.setDaemon(true);
        server.keeper.start();
        return server;
    }

    public void stop() {
        if (keeper != null) keeper.interrupt();
        close();
    }

    private void close() {
        HttpServer h;
        synchronized (life) {
            h = http;
            http = null;
        }
        if (h != null) {
            h.stop(0);
            pool.shutdownNow();
        }
    }

    public int port() {
        return port;
    }

    /** The base URL the app is configured with, e.g. http://127.0.0.1:18080/ */
    public String baseUrl() {
        return base + "/";
    }

    /**
     * The live data: users, versions, menuGroups, notices, messages, infos, scanCodes, files, plus tokens
     * {token: {account, deviceNum, loginTime}}, sms {mobile: {code, account, sentAt}} and scanLog. Requests are
     * answered while holding this server's lock: change it inside synchronized (server) { ... }.
     */
    public JsonObject state() {
        return state;
    }

    /** The last verify code sent to this phone by SMS, or null. */
    public synchronized String lastVerifyCode(String mobile) {
        JsonObject sms = state.getAsJsonObject("sms").getAsJsonObject(mobile);
        return sms == null ? null : sms.get("code").getAsString();
    }

    /** Logs in as the login endpoint does (plain password here) and gives the token, or null if refused. */
    public synchronized String login(String account, String password) {
        JsonObject req = new JsonObject();
        req.addProperty("account", account);
        req.addProperty("password", md5(password));
        try {
            return login(req).get("token").getAsString();
        } catch (Refusal e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/h5/")) {
                servePage(ex, path.substring("/h5/".length()), ex.getRequestURI().getRawQuery());
                return;
            }
            Api api = apis.get(path.substring(1));
            if (api == null) {
                sendJson(ex, 404, fail(404, "接口不存在"));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, fail(405, "请求方式错误"));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject answer;
            synchronized (this) {
                answer = answer(path.substring(1), api, body);
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(9999, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Api api, String body) {
        JsonObject req;
        try {
            JsonElement e = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            if (!e.isJsonObject()) return fail(1000, "请求格式错误");
            req = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(1000, "请求格式错误");
        }
        try {
            JsonObject user = null;
            if (!open.contains(path)) {
                user = userOfToken(str(req, "token"));
                if (user == null) return fail(TOKEN_EXPIRED, "登录已失效，请重新登录");
            }
            return api.answer(user, req);
        } catch (Refusal r) {
            return fail(r.code, r.getMessage());
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        JsonObject file;
        synchronized (this) {
            file = state.getAsJsonObject("files").getAsJsonObject(name);
        }
        if (file == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        String type;
        if (file.has("png")) {
            bytes = png(Integer.parseInt(file.get("png").getAsString(), 16));
            type = "image/png";
        } else {
            // A file without "png" is filled with a pseudo-random sequence from its seed, the same
            // bytes on every request, so a name ending in .apk serves filler of the given size
            // rather than an installable package.
            bytes = new byte[file.get("bytes").getAsInt()];
            long x = file.get("seed").getAsLong();
            for (int i = 0; i < bytes.length; i++) {
                x = x * 6364136223846793005L + 1442695040888963407L;
                bytes[i] = (byte) (x >>> 56);
            }
            type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null) {
            send(ex, 200, type, bytes);
            return;
        }
        // bytes=N- or bytes=N-M (M inclusive, clamped to the file's end)
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        long from = m.matches() ? Long.parseLong(m.group(1)) : -1;
        long to = m.matches() && !m.group(2).isEmpty() ? Math.min(Long.parseLong(m.group(2)), bytes.length - 1) : bytes.length - 1;
        if (from < 0 || from >= bytes.length || to < from) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        byte[] part = new byte[(int) (to - from + 1)];
        System.arraycopy(bytes, (int) from, part, 0, part.length);
        send(ex, 206, type, part);
    }

    /** h5/message/{infoId}, h5/info/{infoId}, h5/menu/{menuCode}, h5/portal/login: a page; ?token= marks it read. */
    private void servePage(HttpExchange ex, String page, String query) throws IOException {
        String title = null;
        String text = "";
        synchronized (this) {
            JsonObject user = userOfToken(param(query, "token"));
            String[] parts = page.split("/", 2);
            String id = parts.length > 1 ? parts[1] : "";
            JsonObject item = null;
            if (parts[0].equals("message")) {
                item = find(state.getAsJsonArray("messages"), "infoId", id);
            } else if (parts[0].equals("info")) {
                item = find(state.getAsJsonArray("infos"), "infoId", id);
                if (item != null) item.addProperty("readCount", item.get("readCount").getAsInt() + 1);
            } else if (parts[0].equals("menu")) {
                JsonObject menu = menu(id);
                if (menu != null) {
                    title = menu.get("menuName").getAsString();
                    text = user == null ? "" : "待办 " + toDo(user, id) + " 项";
                }
            } else if (page.equals("portal/login")) {
                title = "扫码登录";
                text = "已在电脑端确认登录";
            }
            if (item != null) {
                title = item.get("infoTitle").getAsString();
                text = str(item, "content");
                if (user != null) addOnce(item.getAsJsonArray("readBy"), account(user));
            }
        }
        if (title == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3><p>" + esc(text) + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void sendJson(HttpExchange ex, int status, JsonObject answer) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- user / version

    private JsonObject getLastVersion(JsonObject req) {
        String appType = need(req, "appType", "应用类型不能为空");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (appType.equals(str(v, "appType")) && v.get("status").getAsInt() == 1) {
                JsonObject out = v.deepCopy();
                out.remove("appType");
                data.add(out);
            }
        }
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    private JsonObject login(JsonObject req) {
        String account = need(req, "account", "请输入工号");
        String password = need(req, "password", "请输入密码");
        JsonObject user = user(account);
        if (user == null || !password.equalsIgnoreCase(user.get("password").getAsString())) {
            throw new Refusal(1001, "工号或密码错误");
        }
        String token = hex(bytes(16));
        JsonObject session = new JsonObject();
        session.addProperty("account", account);
        session.addProperty("deviceNum", str(req, "deviceNum"));
        session.addProperty("loginTime", System.currentTimeMillis());
        state.getAsJsonObject("tokens").add(token, session);
        JsonObject ok = ok();
        ok.addProperty("token", token);
        return ok;
    }

    private JsonObject queryUserInfo(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"account", "blood", "mobileNo", "realName", "sex"}) u.add(k, user.get(k));
        JsonObject d = new JsonObject();
        d.add("empName", user.get("realName"));
        d.add("empMobile", user.get("mobileNo"));
        for (String k : new String[]{"empPicture", "empCode", "deptName", "station", "empEmail", "ext", "officeAddress"}) {
            d.add(k, user.get(k));
        }
        JsonObject ok = ok();
        ok.add("user", u);
        ok.add("data", d);
        return ok;
    }

    private JsonObject logout(JsonObject req) {
        state.getAsJsonObject("tokens").remove(str(req, "token"));
        return ok();
    }

    /** Forgot password, step 1: the phone must be the account's. */
    private JsonObject sendVerifyCode(JsonObject req) {
        String account = need(req, "account", "请输入工号");
        String mobile = mobile(req, "mobileNo");
        JsonObject user = user(account);
        if (user == null || !mobile.equals(user.get("mobileNo").getAsString())) {
            throw new Refusal(2404, "工号与手机号不匹配");
        }
        sendCode(mobile, account);
        return ok();
    }

    private JsonObject checkVerifyCode(JsonObject req) {
        JsonObject sms = checkCode(need(req, "account", "请输入工号"), mobile(req, "mobileNo"), need(req, "verifyCode", "请输入验证码"));
        JsonObject ok = ok();
        ok.addProperty("time", (sms.get("sentAt").getAsLong() + CODE_VALID_MS - System.currentTimeMillis()) / 1000);
        return ok;
    }

    private JsonObject resetPassword(JsonObject req) {
        String account = need(req, "account", "请输入工号");
        String mobile = mobile(req, "mobileNo");
        checkCode(account, mobile, need(req, "verifyCode", "请输入验证码"));
        String pwd = password(req, "newPassword", "请输入新密码");
        user(account).addProperty("password", pwd);
        state.getAsJsonObject("sms").remove(mobile);
        // a new password ends every session of the account
        JsonObject tokens = state.getAsJsonObject("tokens");
        for (String t : new ArrayList<>(tokens.keySet())) {
            if (account.equals(tokens.getAsJsonObject(t).get("account").getAsString())) tokens.remove(t);
        }
        return ok();
    }

    private JsonObject modifyPassword(JsonObject user, JsonObject req) {
        String oldPwd = password(req, "oldPassword", "请输入原密码");
        String newPwd = password(req, "newPassword", "请输入新密码");
        if (!oldPwd.equals(user.get("password").getAsString())) throw new Refusal(1003, "原密码错误");
        if (newPwd.equals(oldPwd)) throw new Refusal(1004, "新密码不能与原密码相同");
        user.addProperty("password", newPwd);
        return ok();
    }

    private JsonObject sendVerifyCodeByOA(JsonObject user, JsonObject req) {
        String mobile = mobile(req, "mobileNo");
        JsonObject sms = sendCode(mobile, account(user));
        JsonObject data = new JsonObject();
        data.addProperty("mobileNo", mobile);
        data.addProperty("validSeconds", CODE_VALID_MS / 1000);
        JsonObject ok = ok();
        ok.add("data", data);
        ok.addProperty("total", sms.get("count").getAsInt());
        return ok;
    }

    /** A new mobile needs the code sent to it by sendVerifyCodeByOA; office address and extension need none. */
    private JsonObject updateUserInfo(JsonObject user, JsonObject req) {
        String mobile = mobile(req, "empMobile");
        String ext = str(req, "etx");
        String address = str(req, "officeAddress");
        if (!ext.matches("\\d{0,8}")) throw new Refusal(1000, "分机号格式不正确");
        if (address.length() > 50) throw new Refusal(1000, "办公座位不能超过50个字");
        if (!mobile.equals(user.get("mobileNo").getAsString())) {
            checkCode(account(user), mobile, need(req, "verifyCode", "请输入验证码"));
            state.getAsJsonObject("sms").remove(mobile);
        }
        user.addProperty("mobileNo", mobile);
        user.addProperty("ext", ext);
        user.addProperty("officeAddress", address);
        return ok();
    }

    private JsonObject sendCode(String mobile, String account) {
        JsonObject all = state.getAsJsonObject("sms");
        JsonObject sms = all.getAsJsonObject(mobile);
        long now = System.currentTimeMillis();
        if (sms != null && account.equals(str(sms, "account")) && now - sms.get("sentAt").getAsLong() < CODE_RESEND_MS) {
            throw new Refusal(2403, "验证码已发送，请稍后再试");
        }
        JsonObject fresh = new JsonObject();
        fresh.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        fresh.addProperty("account", account);
        fresh.addProperty("sentAt", now);
        fresh.addProperty("count", sms == null ? 1 : sms.get("count").getAsInt() + 1);
        all.add(mobile, fresh);
        return fresh;
    }

    private JsonObject checkCode(String account, String mobile, String code) {
        JsonObject sms = state.getAsJsonObject("sms").getAsJsonObject(mobile);
        if (sms == null || !account.equals(str(sms, "account"))) throw new Refusal(2401, "请先获取验证码");
        if (System.currentTimeMillis() - sms.get("sentAt").getAsLong() > CODE_VALID_MS) {
            throw new Refusal(2402, "验证码已过期，请重新获取");
        }
        if (!code.equals(sms.get("code").getAsString())) throw new Refusal(2400, "验证码错误");
        return sms;
    }

    // ---------------------------------------------------------------- menus

    private JsonObject queryMyMenus(JsonObject user, JsonObject req) {
        JsonArray usual = user.getAsJsonArray("usualMenus");
        JsonArray groups = new JsonArray();
        JsonArray toDo = new JsonArray();
        int menuCount = 0;
        for (JsonElement g : state.getAsJsonArray("menuGroups")) {
            JsonArray items = new JsonArray();
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("menus")) {
                JsonObject item = item(user, m.getAsJsonObject());
                items.add(item);
                if (item.get("toDoCount").getAsInt() > 0) toDo.add(item);
                menuCount++;
            }
            JsonObject group = new JsonObject();
            group.add("groupName", g.getAsJsonObject().get("groupName"));
            group.add("groupNum", g.getAsJsonObject().get("groupNum"));
            group.add("groupMenuList", items);
            groups.add(group);
        }
        JsonArray mine = new JsonArray();
        for (JsonElement code : usual) {
            JsonObject menu = menu(code.getAsString());
            if (menu == null) continue;
            JsonObject item = item(user, menu);
            item.addProperty("orderNum", mine.size());
            mine.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("availableMenuList", bool(req, "showNormal") ? groups : new JsonArray());
        data.addProperty("groupCount", groups.size());
        data.addProperty("menuCount", menuCount);
        data.add("myUsualMenuList", bool(req, "showUsual") ? mine : new JsonArray());
        data.add("toDoMenuList", bool(req, "showToDo") ? toDo : new JsonArray());
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    private JsonObject item(JsonObject user, JsonObject menu) {
        String code = menu.get("menuCode").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("iconImg", base + "/files/menu-" + code + ".png");
        item.addProperty("isMyUsualMenu", contains(user.getAsJsonArray("usualMenus"), code));
        item.addProperty("menuCode", code);
        item.add("menuId", menu.get("menuId"));
        item.add("menuName", menu.get("menuName"));
        item.addProperty("toDoCount", toDo(user, code));
        item.addProperty("url", base + "/h5/menu/" + code);
        item.addProperty("orderNum", 0);
        return item;
    }

    private JsonObject saveMyUsualMenus(JsonObject user, JsonObject req) {
        if (!req.has("myUsualMenuList") || !req.get("myUsualMenuList").isJsonArray()) {
            throw new Refusal(1000, "常用菜单不能为空");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("myUsualMenuList")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong(m -> num(m, "orderNum", 0)));  // stable: equal orderNum keeps the order sent
        JsonArray codes = new JsonArray();
        for (JsonObject m : list) {
            JsonObject menu = menu(str(m, "menuCode"));
            if (menu == null || (!str(m, "menuId").isEmpty() && !str(m, "menuId").equals(str(menu, "menuId")))) {
                throw new Refusal(3001, "菜单不存在：" + str(m, "menuCode"));
            }
            addOnce(codes, str(m, "menuCode"));
        }
        user.add("usualMenus", codes);
        return ok();
    }

    private JsonObject getToDoNum(JsonObject user) {
        String account = account(user);
        int infoNum = 0;
        for (JsonElement n : state.getAsJsonArray("notices")) {
            if (account.equals(str(n.getAsJsonObject(), "account"))) infoNum++;
        }
        for (JsonElement m : state.getAsJsonArray("messages")) {
            if (!contains(m.getAsJsonObject().getAsJsonArray("readBy"), account)) infoNum++;
        }
        int workNum = 0;
        for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("toDo").entrySet()) workNum += e.getValue().getAsInt();
        int discoveryNum = 0;
        for (JsonElement i : state.getAsJsonArray("infos")) {
            if (!contains(i.getAsJsonObject().getAsJsonArray("readBy"), account)) discoveryNum++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("infoNum", infoNum);
        data.addProperty("workNum", workNum);
        data.addProperty("discoveryNum", discoveryNum);
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    private JsonObject portalScan(JsonObject user, JsonObject req) {
        String message = need(req, "message", "二维码内容为空");
        JsonObject code = find(state.getAsJsonArray("scanCodes"), "message", message);
        if (code == null) throw new Refusal(5001, "无法识别的二维码");
        JsonObject result = new JsonObject();
        String type = code.get("type").getAsString();
        if (type.equals("HTTP")) result.add("url", code.get("url"));
        else result.add("text", code.get("text"));
        JsonObject log = new JsonObject();
        log.addProperty("message", message);
        log.addProperty("account", account(user));
        log.addProperty("platform", str(req, "platform"));
        log.addProperty("time", System.currentTimeMillis());
        state.getAsJsonArray("scanLog").add(log);
        JsonObject ok = ok();
        ok.addProperty("type", type);
        ok.addProperty("result", gson.toJson(result));
        return ok;
    }

    // ---------------------------------------------------------------- notices, messages, infos

    private JsonObject queryNoticeList(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("notices")) {
            if (account(user).equals(str(e.getAsJsonObject(), "account"))) mine.add(e.getAsJsonObject());
        }
        mine.sort((a, b) -> Long.compare(b.get("pushTime").getAsLong(), a.get("pushTime").getAsLong()));
        Map<String, JsonObject> groups = new LinkedHashMap<>();  // newest group first
        for (JsonObject n : mine) {
            String code = n.get("menuCode").getAsString();
            JsonObject menu = menu(code);
            String name = menu == null ? code : menu.get("menuName").getAsString();
            JsonObject group = groups.get(code);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("menuCode", code);
                group.addProperty("menuName", name);
                group.addProperty("noticeCount", 0);
                group.add("noticeList", new JsonArray());
                groups.put(code, group);
            }
            JsonObject out = new JsonObject();
            for (String k : new String[]{"pushId", "pushTitle", "pushDesc", "pushTime", "menuCode"}) out.add(k, n.get(k));
            out.addProperty("menuName", name);
            out.addProperty("menuIcon", base + "/files/menu-" + code + ".png");
            out.addProperty("menuUrl", base + "/h5/menu/" + code);
            group.getAsJsonArray("noticeList").add(out);
            group.addProperty("noticeCount", group.get("noticeCount").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        JsonObject data = new JsonObject();
        data.addProperty("noticeTotal", mine.size());
        data.addProperty("noticeGroupCount", list.size());
        data.add("noticeGroupList", list);
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    /** noticeIdList given: those (within menuCode if given); else menuCode: that app's; else deleteAll: all. */
    private JsonObject removeNoticeList(JsonObject user, JsonObject req) {
        String menuCode = str(req, "menuCode");
        List<String> ids = new ArrayList<>();
        if (req.has("noticeIdList") && req.get("noticeIdList").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("noticeIdList")) ids.add(e.getAsString());
        }
        if (ids.isEmpty() && menuCode.isEmpty() && !bool(req, "deleteAll")) throw new Refusal(4002, "请选择要删除的提醒");
        JsonArray notices = state.getAsJsonArray("notices");
        int removed = 0;
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject n = notices.get(i).getAsJsonObject();
            if (!account(user).equals(str(n, "account"))) continue;
            if (!menuCode.isEmpty() && !menuCode.equals(str(n, "menuCode"))) continue;
            if (!ids.isEmpty() && !ids.contains(str(n, "pushId"))) continue;
            notices.remove(i);
            removed++;
        }
        if (removed == 0 && !ids.isEmpty()) throw new Refusal(4001, "提醒不存在或已删除");
        return ok();
    }

    /** Newest first; timestamp 0 = first page, else entries released before it; the answer's timestamp is the next cursor. */
    private JsonObject queryMessageList(JsonObject user, JsonObject req) {
        long cursor = num(req, "timestamp", 0);
        int pageSize = (int) num(req, "pageSize", 10);
        if (pageSize < 1 || cursor < 0) throw new Refusal(1000, "分页参数错误");
        boolean collected = num(req, "isCollect", 0) == 1;
        String title = str(req, "infoTitle");
        String account = account(user);
        List<JsonObject> hits = new ArrayList<>();
        int unread = 0;
        for (JsonElement e : state.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!contains(m.getAsJsonArray("readBy"), account)) unread++;
            if (collected && !contains(m.getAsJsonArray("collectedBy"), account)) continue;
            if (!title.isEmpty() && !m.get("infoTitle").getAsString().contains(title)) continue;
            hits.add(m);
        }
        hits.sort((a, b) -> Long.compare(b.get("releaseTime").getAsLong(), a.get("releaseTime").getAsLong()));
        JsonArray list = new JsonArray();
        long next = cursor;
        for (JsonObject m : hits) {
            long time = m.get("releaseTime").getAsLong();
            if (list.size() >= pageSize || (cursor > 0 && time >= cursor)) continue;
            JsonObject out = new JsonObject();
            out.add("infoId", m.get("infoId"));
            out.add("infoTitle", m.get("infoTitle"));
            out.addProperty("releaseTime", time);
            out.addProperty("isCollect", contains(m.getAsJsonArray("collectedBy"), account) ? 1 : 0);
            out.addProperty("isRead", contains(m.getAsJsonArray("readBy"), account) ? 1 : 0);
            // the page marks the message read for the user whose token it carries
            out.addProperty("infoDetailsUrl", base + "/h5/message/" + m.get("infoId").getAsString() + "?token=" + str(req, "token"));
            list.add(out);
            next = time;
        }
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", next);
        data.addProperty("unreadTotal", unread);
        data.addProperty("pageTotal", (hits.size() + pageSize - 1) / pageSize);
        data.add("list", list);
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    /** isCollect is the state the app shows now: 1 takes the message out of the favourites, 0 puts it in. */
    private JsonObject updateMessageCollection(JsonObject user, JsonObject req) {
        String infoId = need(req, "infoId", "通知不存在");
        long isCollect = num(req, "isCollect", -1);
        if (isCollect != 0 && isCollect != 1) throw new Refusal(1000, "收藏状态错误");
        JsonObject m = find(state.getAsJsonArray("messages"), "infoId", infoId);
        if (m == null) throw new Refusal(4003, "通知不存在");
        JsonArray by = m.getAsJsonArray("collectedBy");
        String account = account(user);
        for (int i = by.size() - 1; i >= 0; i--) {
            if (by.get(i).getAsString().equals(account)) by.remove(i);
        }
        if (isCollect == 0) by.add(account);
        return ok();
    }

    private JsonObject queryInfoList(JsonObject user, JsonObject req) {
        int pageSize = (int) num(req, "pageSize", 10);
        int page = (int) num(req, "currentPage", 1);
        if (pageSize < 1 || page < 1) throw new Refusal(1000, "分页参数错误");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("infos")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> Long.compare(b.get("publishedTime").getAsLong(), a.get("publishedTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < all.size() && i < page * pageSize; i++) {
            JsonObject in = all.get(i);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"infoTitle", "infoImg", "infoTypeText", "infoId", "publishedTime", "infoType", "readCount"}) {
                out.add(k, in.get(k));
            }
            out.addProperty("isRead", contains(in.getAsJsonArray("readBy"), account(user)) ? 1 : 0);
            out.addProperty("infoDetailsUrl", base + "/h5/info/" + in.get("infoId").getAsString());
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageTotal", (all.size() + pageSize - 1) / pageSize);
        data.addProperty("currentPage", page);
        data.add("infoList", list);
        JsonObject ok = ok();
        ok.add("data", data);
        return ok;
    }

    // ---------------------------------------------------------------- meal card (API 1.4.0, flat answers)

    /**
     * The user's card and what can be paid: amounts (fen) and channels. No card of the user: 80101; the user's card
     * reported lost: 80102. Both still carry the employee, for the binding form.
     */
    private JsonObject getMealCardInfo(JsonObject user) {
        JsonObject card = cardOf(user);
        JsonObject answer = card == null ? fail(NO_CARD, "您还未绑定饭卡，请先绑定")
                : isLost(card) ? fail(CARD_LOST, "您绑定的饭卡已挂失，请重新绑定") : ok();
        answer.add("empCode", user.get("empCode"));
        answer.add("empName", user.get("realName"));
        if (answer.get("responseCode").getAsInt() == 0) {
            JsonObject meal = state.getAsJsonObject("mealCard");
            answer.add("cardNo", card.get("cardNo"));
            answer.add("amountList", meal.get("amountList"));
            answer.add("platformList", meal.get("platformList"));
            JsonArray cards = new JsonArray();
            cards.add(card.get("cardNo"));
            answer.add("cardList", cards);
        }
        return answer;
    }

    /** Binds an existing, usable, nobody else's card to the user, in place of the card bound before. */
    private JsonObject bindCard(JsonObject user, JsonObject req) {
        String cardNo = need(req, "cardNo", "请输入饭卡号");
        if (!cardNo.matches("\\d{8}")) throw new Refusal(80201, "饭卡号为8位数字");
        JsonObject card = find(state.getAsJsonObject("mealCard").getAsJsonArray("cards"), "cardNo", cardNo);
        if (card == null) throw new Refusal(80202, "饭卡不存在，请核对卡号");
        if (isLost(card)) throw new Refusal(80203, "该饭卡已挂失，不能绑定");
        String owner = str(card, "account");
        if (!owner.isEmpty() && !owner.equals(account(user))) throw new Refusal(80204, "该饭卡已被他人绑定");
        for (JsonElement e : state.getAsJsonObject("mealCard").getAsJsonArray("cards")) {
            if (account(user).equals(str(e.getAsJsonObject(), "account"))) e.getAsJsonObject().addProperty("account", "");
        }
        card.addProperty("account", account(user));
        return ok();
    }

    /**
     * Opens an unpaid recharge order for the user's usable card: payAmount must be one of the offered amounts and
     * platform one of the channels. payInfo is what the channel's app takes (WeChat: the order as JSON; Alipay: the
     * order string).
     */
    private JsonObject pay(JsonObject user, JsonObject req) {
        JsonObject meal = state.getAsJsonObject("mealCard");
        JsonObject card = cardOf(user);
        if (card == null) throw new Refusal(NO_CARD, "您还未绑定饭卡，请先绑定");
        if (isLost(card)) throw new Refusal(CARD_LOST, "您绑定的饭卡已挂失，请重新绑定");
        long amount = num(req, "payAmount", -1);
        if (!meal.getAsJsonArray("amountList").contains(new JsonPrimitive(amount))) throw new Refusal(80301, "充值金额不正确");
        String platform = str(req, "platform");
        if (!meal.getAsJsonArray("platformList").contains(new JsonPrimitive(platform))) throw new Refusal(80302, "不支持的支付方式");
        long now = System.currentTimeMillis();
        JsonArray orders = meal.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "R" + format(now, "yyyyMMddHHmmss") + String.format("%03d", orders.size() + 1));
        order.addProperty("outerCode", "MC" + format(now, "yyyyMMddHHmmss") + String.format("%03d", random.nextInt(1000)));
        order.addProperty("account", account(user));
        order.add("cardNo", card.get("cardNo"));
        order.addProperty("payAmount", amount);
        order.addProperty("platform", platform);
        order.addProperty("payTime", now);
        order.addProperty("state", "unpaid");
        order.addProperty("serialNo", "");
        orders.add(order);
        String payInfo;
        if (platform.equals("wxpay")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx0a0a0a0a0a0a0a0a");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + hex(bytes(12)));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", hex(bytes(8)));
            wx.addProperty("timestamp", String.valueOf(now / 1000));
            // The sign is the uppercase MD5 of this object's JSON text with no merchant key.
            // WeChat Pay instead defines the sign over the sorted key=value pairs with the
            // merchant's key, so this payInfo carries no signature that WeChat Pay would verify.
            wx.addProperty("sign", md5(wx.toString()).toUpperCase());
            payInfo = gson.toJson(wx);
        } else {
            // The amount goes from fen to yuan with two decimals: 5000 gives 50.00 and 5 gives
            // 0.05. The string holds only the order code and amount, signed with a plain MD5,
            // unlike the RSA-signed order string with app_id and biz_content that Alipay's app
            // payment takes.
            String content = "out_trade_no=" + order.get("outerCode").getAsString() + "&total_amount=" + (amount / 100) + "." + String.format("%02d", amount % 100);
            payInfo = content + "&sign=" + md5(content);
        }
        JsonObject ok = ok();
        ok.addProperty("payInfo", payInfo);
        ok.add("outerCode", order.get("outerCode"));
        return ok;
    }

    /**
     * Whether the user's order was paid. No payment ever reaches this stand-in, so an unpaid order is closed as not
     * paid: NOTPAY, 0 paid; a paid one: SUCCESS with its amount.
     */
    private JsonObject queryPayment(JsonObject user, JsonObject req) {
        JsonObject order = orderOf(user, "outerCode", need(req, "outerCode", "订单号不能为空"));
        if (str(order, "state").equals("unpaid")) order.addProperty("state", "failed");
        boolean paid = str(order, "state").equals("paid");
        JsonObject ok = ok();
        ok.addProperty("returnCode", paid ? "SUCCESS" : "NOTPAY");
        ok.addProperty("payMoney", paid ? order.get("payAmount").getAsLong() : 0);
        return ok;
    }

    /** The user's recharges, newest first, by month ("2024年5月"); total = what was paid that month (fen). */
    private JsonObject getHistory(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.getAsJsonObject("mealCard").getAsJsonArray("orders")) {
            if (account(user).equals(str(e.getAsJsonObject(), "account"))) mine.add(e.getAsJsonObject());
        }
        mine.sort((a, b) -> Long.compare(b.get("payTime").getAsLong(), a.get("payTime").getAsLong()));
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject order : mine) {
            String month = format(order.get("payTime").getAsLong(), "yyyy年M月");
            JsonObject group = months.get(month);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("month", month);
                group.addProperty("total", 0L);
                group.add("rechargeList", new JsonArray());
                months.put(month, group);
            }
            JsonObject out = record(order);
            out.add("orderId", order.get("orderId"));
            group.getAsJsonArray("rechargeList").add(out);
            if (str(order, "state").equals("paid")) {
                group.addProperty("total", group.get("total").getAsLong() + order.get("payAmount").getAsLong());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : months.values()) list.add(g);
        JsonObject ok = ok();
        ok.add("historyList", list);
        return ok;
    }

    private JsonObject getHistoryDetail(JsonObject user, JsonObject req) {
        JsonObject order = orderOf(user, "orderId", need(req, "orderId", "订单号不能为空"));
        JsonObject detail = record(order);
        detail.add("serialNo", order.get("serialNo"));
        JsonObject ok = ok();
        ok.add("rechargeDetail", detail);
        return ok;
    }

    /** An order as the history shows it; the channel by its name. */
    private static JsonObject record(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"cardNo", "outerCode", "payAmount", "payTime"}) out.add(k, order.get(k));
        out.addProperty("platform", str(order, "platform").equals("wxpay") ? "微信支付" : "支付宝");
        String s = str(order, "state");
        out.addProperty("rechargeFlag", s.equals("paid"));
        out.addProperty("rechargeMsg", s.equals("paid") ? "充值成功" : s.equals("failed") ? "支付未完成" : "待支付");
        return out;
    }

    private JsonObject cardOf(JsonObject user) {
        return find(state.getAsJsonObject("mealCard").getAsJsonArray("cards"), "account", account(user));
    }

    private static boolean isLost(JsonObject card) {
        return "lost".equals(str(card, "status"));
    }

    private JsonObject orderOf(JsonObject user, String key, String value) {
        JsonObject order = find(state.getAsJsonObject("mealCard").getAsJsonArray("orders"), key, value);
        if (order == null || !account(user).equals(str(order, "account"))) throw new Refusal(80303, "充值记录不存在");
        return order;
    }

    private static String format(long time, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(time));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok() {
        return fail(0, "成功");
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMsg", msg);
        return o;
    }

    private JsonObject userOfToken(String token) {
        JsonObject session = token.isEmpty() ? null : state.getAsJsonObject("tokens").getAsJsonObject(token);
        return session == null ? null : user(session.get("account").getAsString());
    }

    private JsonObject user(String account) {
        return find(state.getAsJsonArray("users"), "account", account);
    }

    private static String account(JsonObject user) {
        return user.get("account").getAsString();
    }

    private JsonObject menu(String code) {
        for (JsonElement g : state.getAsJsonArray("menuGroups")) {
            JsonObject m = find(g.getAsJsonObject().getAsJsonArray("menus"), "menuCode", code);
            if (m != null) return m;
        }
        return null;
    }

    private static int toDo(JsonObject user, String code) {
        JsonElement n = user.getAsJsonObject("toDo").get(code);
        return n == null ? 0 : n.getAsInt();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static void addOnce(JsonArray array, String value) {
        if (!contains(array, value)) array.add(value);
    }

    /** The trimmed string at key, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String need(JsonObject o, String key, String msg) {
        String s = str(o, key);
        if (s.isEmpty()) throw new Refusal(1000, msg);
        return s;
    }

    private static String mobile(JsonObject o, String key) {
        String s = need(o, key, "请输入手机号");
        if (!MOBILE.matcher(s).matches()) throw new Refusal(1000, "请输入正确的手机号");
        return s;
    }

    private static String password(JsonObject o, String key, String msg) {
        String s = need(o, key, msg).toLowerCase();
        if (!MD5.matcher(s).matches()) throw new Refusal(1000, "密码格式不正确");
        return s;
    }

    private static long num(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw new Refusal(1000, "参数格式错误：" + key);
        }
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return "";
                }
            }
        }
        return "";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(head);
            h.writeInt(16);
            h.writeInt(16);
            h.write(new byte[]{8, 2, 0, 0, 0});  // 8 bits, RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", head.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
