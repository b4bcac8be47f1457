// Stands in for the app's own back end (mayi.html, upload.ashx): in-memory data seeded from stubs/server/data/seed.json.
// It also answers the map screen's reverse-geocoding path (ws/geocoder/v1/, see geocode).
package com.raltalia.dianba.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Page size for get.task.list: page 1 covers list positions 0 to 4, page 2 positions 5 to 9.
     */
    private static final int PAGE = 5;
    /**
     * Each kind k gives a task the fields mt_k (quantity), mt_k_price, mt_k_jxz (raised by
     * receiveTask on each claim) and mt_k_wc (raised by updateTaskState when a claimant reports
     * completion).
     */
    private static final String[] KINDS = {"dianzan", "pinglun", "guanzhu", "zhuanfa"};
    // 无需登录的方法
    private static final List<String> OPEN = Arrays.asList("check.login", "check.version.update", "get.sms.code",
            "submit.forget.pwd", "submit.register", "submit.update.pwd");
    private static final Object LIFE = new Object();
    private static HttpServer server;
    /**
     * URL prefix that includes the bound port; it replaces {base} in the seed and starts the
     * address returned for each upload.
     */
    private static String base;
    /**
     * Whole data set: top-level arrays such as users, tasks, claims, orders, stores, usersets,
     * videos and systemset, plus the objects version, userdefault and usersetdefault.
     */
    private static JsonObject db;
    /**
     * SMS codes keyed by "phone|smstype"; a new request for the same key overwrites the old code,
     * and useCode removes a code once it matches.
     */
    private static final Map<String, String> codes = new HashMap<>();
    /**
     * Uploaded bytes keyed by the generated names u1, u2, and so on.
     */
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Random random = new Random();

    public static void main(String[] args) throws IOException {
        // Port comes from the first argument, 8099 by default; a non-numeric argument throws
        // NumberFormatException before anything is bound.
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("http://127.0.0.1:" + port + "/api/");
    }

    /** 0 = any free port; returns the bound port. Each start reloads the seed. */
    public static int start(int port) throws IOException {
        synchronized (LIFE) {
            // Stopping first means a second start replaces the running server and reloads the
            // seed, instead of binding a second server beside it.
            stop();
            return open(port);
        }
    }

    // start/stop hold LIFE, not the data lock: stopping waits for a handler that may be waiting for the data lock
    private static int open(int port) throws IOException {
        // Binds loopback only; a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // With port 0 the system picks a free port, so the real port is read back from the bound
        // address.
        int bound = server.getAddress().getPort();
        base = "http://127.0.0.1:" + bound + "/api/";
        String seed = new String(Files.readAllBytes(new File(dataDir(), "seed.json").toPath()), StandardCharsets.UTF_8);
        // {base} placeholders are replaced in the raw text before parsing, so seeded image and
        // link URLs point at this server's actual port.
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        // Seeded tasks get "0" for any missing counter, so later n() calls and the client's
        // parsing find every field.
        for (JsonElement e : arr("tasks")) fill(e.getAsJsonObject());
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            // s() returns "" when the field is absent, so such orders fail both prefix tests and
            // keep their value.
            String d = s(o, "vo_reservation_date");
            // "+90" / "-10": minutes from now
            if (d.startsWith("+") || d.startsWith("-"))
                o.addProperty("vo_reservation_date", fmt(new Date(System.currentTimeMillis() + Long.parseLong(d.replace("+", "")) * 60000)));
            // Absent timer fields become empty strings, so clients always find them in order
            // answers.
            for (String k : new String[]{"dor_finishdate", "finishTimer", "totalTimer", "remainingTimer"})
                if (!o.has(k)) o.addProperty(k, "");
            // 门店字段并入订单
            for (Map.Entry<String, JsonElement> f : find("stores", "Store_Id", s(o, "Store_Id")).entrySet())
                o.add(f.getKey(), f.getValue());
        }
        // Codes and uploads from a previous run are dropped, so each start serves only the freshly
        // seeded state.
        codes.clear();
        uploads.clear();
        // One handler serves every path that begins with /api/.
        server.createContext("/api/", StubServer::handle);
        // No executor is set, so HttpServer's default runs every exchange on the thread that
        // start() creates, one request at a time.
        server.start();
        return bound;
    }

    public static void stop() {
        synchronized (LIFE) {
            // Delay 0 closes the server without an extra wait; setting server to null makes a
            // later stop do nothing.
            if (server != null) server.stop(0);
            server = null;
        }
    }

    private static File dataDir() {
        // The system property dianba.stubdata overrides the folder; the default is a relative path
        // resolved against the working directory.
        return new File(System.getProperty("dianba.stubdata", "stubs/server/data"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        // The context only receives paths starting with /api/, so cutting that prefix is always
        // possible: /api/images/a.png gives images/a.png.
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (path.equals("mayi.html")) {
            // The body is read as a form-encoded UTF-8 string, turned into parameters by form and
            // answered by call.
            out = GSON.toJson(call(form(new String(body, StandardCharsets.UTF_8)))).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("ws/geocoder/v1/")) {
            JsonObject r = geocode(ex.getRequestURI().getQuery());
            // A query without a location gives null, which is answered below with 404.
            out = r == null ? null : GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("upload.ashx")) {
            out = GSON.toJson(upload(ex.getRequestHeaders().getFirst("Content-Type"), body)).getBytes(StandardCharsets.UTF_8);
        } else {
            // 图片: images/<名> 来自 data/images, upload/<名> 来自上传
            String name = new File(path).getName();
            out = path.startsWith("upload/") ? uploaded(name) : path.startsWith("images/") ? file(name) : null;
            // The content type is guessed from the extension; an unknown extension gives null,
            // which becomes application/octet-stream below.
            type = URLConnection.guessContentTypeFromName(name);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        if (out == null) {
            // Length -1 sends headers with no body.
            ex.sendResponseHeaders(404, -1);
        } else {
            // An empty answer is also sent with length -1, because a length of 0 would make
            // HttpServer use chunked encoding.
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static byte[] file(String name) throws IOException {
        File f = new File(new File(dataDir(), "images"), name);
        // A missing name or a directory gives null, which handle answers with 404.
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /**
     * Shares the class lock with upload, so a lookup never overlaps a put into the HashMap.
     */
    private static synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies 8 KB at a time until read reports end of stream.
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * Pairs without '=' or with an empty key are dropped, a repeated key keeps its last value, and
     * '+' decodes to a space: "a=1&b=x+y&c" gives {a: "1", b: "x y"}.
     */
    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    /** multipart 上传: 保存第一个文件, 回答 BasePicture {success, result: 文件地址} */
    private static synchronized JsonObject upload(String contentType, byte[] body) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("result", "");
        // The boundary may be quoted or bare; a missing Content-Type or boundary returns the
        // failure result set up above.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return r;
        // ISO-8859-1 maps each byte to exactly one char, so binary file content survives the split
        // and is turned back into the same bytes below; the first piece is the preamble and the
        // last starts with the closing "--".
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            // The blank line (CRLF CRLF) separates a part's headers from its content.
            int h = part.indexOf("\r\n\r\n");
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            // Parts without a filename (plain form fields) are skipped, and so is any piece that
            // does not end with the CRLF that comes before the next delimiter.
            if (!f.find() || !part.endsWith("\r\n")) continue;
            String fn = f.group(1);
            // The name counts stored uploads: with two already kept, photo.JPG becomes u3.jpg; a
            // filename with no dot gets no extension.
            String name = "u" + (uploads.size() + 1) + (fn.lastIndexOf('.') < 0 ? "" : fn.substring(fn.lastIndexOf('.')).toLowerCase());
            // Content runs from just after the blank line (h + 4) to just before the trailing CRLF
            // (length - 2).
            uploads.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            r.addProperty("success", true);
            r.addProperty("result", base + "upload/" + name);
            // Only the first file part is stored; any later files in the same request are ignored.
            break;
        }
        return r;
    }

    /**
     * Stand-in for Tencent's reverse geocoder, which can't be rebuilt here: not a real lookup, it
     * answers with the address of the place in its data (stores, orders) nearest the given location.
     */
    private static synchronized JsonObject geocode(String query) {
        // Expects "location=lat,lng" somewhere in the query, for example location=39.9,116.4.
        Matcher m = Pattern.compile("location=([-\\d.]+),([-\\d.]+)").matcher(query == null ? "" : query);
        if (!m.find()) return null;
        String address = "";
        // Scans stores, then orders; only a strictly smaller distance replaces the current best,
        // so on a tie the earlier entry wins, and with no entries the address stays empty.
        long nearest = Long.MAX_VALUE;
        for (String[] t : new String[][]{{"stores", "Store_Lat", "Store_Lng", "Store_Address"}, {"orders", "vo_lat", "vo_lng", "vo_addr"}})
            for (JsonElement e : arr(t[0])) {
                JsonObject o = e.getAsJsonObject();
                long d = distance(m.group(1), m.group(2), s(o, t[1]), s(o, t[2]));
                if (d < nearest) {
                    nearest = d;
                    address = s(o, t[3]);
                }
            }
        JsonObject names = new JsonObject();
        names.addProperty("recommend", address);
        JsonObject result = new JsonObject();
        result.add("formatted_addresses", names);
        JsonObject r = new JsonObject();
        // The answer has the shape status 0 with result.formatted_addresses.recommend, and carries
        // no other address fields.
        r.addProperty("status", 0);
        r.add("result", result);
        return r;
    }

    /**
     * Except for the methods in OPEN, every call needs the user that me finds by token. Any
     * RuntimeException inside a case, such as a NumberFormatException from a bad page or price,
     * becomes fail(0, "参数错误"). The class lock makes each call's read-check-write sequence atomic
     * with respect to other requests.
     */
    static synchronized JsonObject call(Map<String, String> p) {
        String m = p.getOrDefault("method", "");
        JsonObject u = me(p);
        // Code -1 marks an expired login; u stays null only for OPEN methods, and those never read
        // it.
        if (u == null && !OPEN.contains(m)) return fail(-1, "登录已失效,请重新登录");
        try {
            switch (m) {
                case "check.login": {
                    JsonObject x = find("users", "mu_mobile", p.get("username"));
                    // The stored pwd is compared as a string, and the answer is the user wrapped
                    // by pub (without pwd) in a one-element array.
                    if (x == null || !s(x, "pwd").equals(p.get("pwd"))) return fail(0, "账号或密码错误");
                    return ok("登录成功", list(pub(x)));
                }
                case "get.user.info":
                    return ok("", list(pub(u)));
                case "get.index.ad":
                    return ok("", arr("ads"));
                case "get.system.set":
                    return ok("", arr("systemset"));
                case "check.version.update": {
                    JsonObject v = db.getAsJsonObject("version");
                    // Example: versionCode 5 with versioncode=4 gives "发现新版本". The version object
                    // is returned whether or not it is newer.
                    boolean newer = v.get("versionCode").getAsInt() > Integer.parseInt(p.getOrDefault("versioncode", "0"));
                    return ok(newer ? "发现新版本" : "已是最新版本", v);
                }
                case "get.task.list":
                    // Filter and page default to "1"; a non-numeric page throws and is answered as
                    // 参数错误.
                    return taskList(u, p.getOrDefault("filter_state", "1"), Integer.parseInt(p.getOrDefault("page", "1")));
                case "receive.task":
                    return receiveTask(u, find("tasks", "mt_id", p.get("mt_id")));
                case "update.task.state":
                    return updateTaskState(u, find("tasks", "mt_id", p.get("mt_id")), p.get("state"));
                case "submit.task.info":
                    return submitTask(u, p);
                case "get.sms.code":
                    return smsCode(p.getOrDefault("phone", ""), p.getOrDefault("smstype", ""));
                case "submit.forget.pwd": {
                    JsonObject x = find("users", "mu_mobile", p.get("phone"));
                    if (x == null) return fail(0, "该手机号未注册");
                    if (!useCode(p)) return fail(0, "验证码错误");
                    x.addProperty("pwd", p.get("pwd"));
                    return ok("密码修改成功");
                }
                case "submit.register":
                    return register(p);
                case "submit.update.pwd": {
                    JsonObject x = find("users", "mu_mobile", p.get("phone"));
                    if (x == null || !s(x, "pwd").equals(p.get("oldpwd"))) return fail(0, "原密码错误");
                    x.addProperty("pwd", p.get("newpwd"));
                    return ok("密码修改成功");
                }
                case "get.video.class": {
                    JsonArray r = new JsonArray();
                    for (JsonElement e : arr("videoclasses")) {
                        // The class is copied, so attaching its videos under data never changes
                        // the stored class.
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        // Under each class, only the videos whose mv_pid is "0" are listed.
                        c.add("data", videos(s(c, "mvc_id"), "0"));
                        r.add(c);
                    }
                    return ok("", r);
                }
                case "get.video.list":
                    // Matches across all classes; a missing pid matches nothing because s() never
                    // returns null, so the result is an empty array.
                    return ok("", videos(null, p.get("pid")));
                case "get.order.info":
                    return orderInfo(u, p);
                case "update.order.state":
                    return updateOrderState(u, find("orders", "vo_no", p.get("vo_no")), p.get("vo_state"));
                case "receipt.order": {
                    JsonObject o = find("orders", "vo_no", p.get("vo_no"));
                    if (o == null) return fail(0, "订单不存在");
                    // A non-empty dor_du_id means another rider already holds the order.
                    if (!s(o, "dor_du_id").isEmpty()) return fail(0, "该订单已被接走");
                    o.addProperty("dor_du_id", s(u, "mu_id"));
                    // Setting dor_confirm 1 and vo_state 2 here lets updateOrderState accept state
                    // 4 as the next step.
                    o.addProperty("dor_state", "0");
                    o.addProperty("dor_confirm", "1");
                    o.addProperty("vo_state", "2");
                    return ok("接单成功");
                }
                case "get.user.set":
                    return ok("", list(userSet(s(u, "mu_id"))));
                case "submit.user.order.set": {
                    // Creates the settings row on first use, then changes it in place.
                    JsonObject set = userSet(s(u, "mu_id"));
                    for (String k : new String[]{"order_auto", "order_timer", "money_lowest", "distance", "center_lat", "center_lng", "voice_neworder", "voice_overtime"})
                        if (p.containsKey(k))
                            set.addProperty("dus_" + k, k.equals("money_lowest") ? money(new BigDecimal(p.get(k))) : p.get(k));
                    set.addProperty("dus_updatetime", fmt(new Date()));
                    return ok("保存成功");
                }
                default:
                    return fail(0, "未知的方法");
            }
        } catch (RuntimeException e) {
            // A missing parameter that leads to a NullPointerException or a parse failure ends
            // here rather than escaping the handler.
            return fail(0, "参数错误");
        }
    }

    // 任务大厅: 1 可领取(别人发布、进行中、有剩余、我未领取), 2 我领取的, 3 我发布的; 新的在前
    private static JsonObject taskList(JsonObject u, String filter, int page) {
        String id = s(u, "mu_id");
        List<JsonObject> l = new ArrayList<>();
        JsonArray tasks = arr("tasks");
        // Walks tasks backwards, so the most recently appended tasks come first.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            // The claim this user holds on the task, or null if there is none.
            JsonObject c = claim(t, id);
            boolean mine = s(t, "mt_mu_id").equals(id);
            boolean in = filter.equals("1") ? !mine && c == null && s(t, "mt_state").equals("1") && left(t) > 0
                    : filter.equals("2") ? c != null : mine;
            if (!in) continue;
            // The copy gets mtd_state (empty when not claimed) without changing the stored task.
            JsonObject r = t.deepCopy();
            r.addProperty("mtd_state", c == null ? "" : s(c, "mtd_state"));
            l.add(r);
        }
        JsonArray r = new JsonArray();
        // Page p takes positions (p-1)*5 up to min(size, p*5)-1: with 12 matches, page 3 gives
        // positions 10 and 11 and page 4 gives nothing; page 0 or below starts under 0, so the
        // loop stops at once and the result is empty.
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(l.size(), page * PAGE); i++) r.add(l.get(i));
        return ok("", r);
    }

    private static JsonObject receiveTask(JsonObject u, JsonObject t) {
        String id = s(u, "mu_id");
        if (t == null) return fail(0, "任务不存在");
        // A user with an empty mu_douyin field cannot claim.
        if (s(u, "mu_douyin").isEmpty()) return fail(0, "请先绑定抖音账号");
        if (s(t, "mt_mu_id").equals(id)) return fail(0, "不能领取自己发布的任务");
        if (claim(t, id) != null) return fail(0, "您已领取过该任务");
        // Also rejects when every kind's claimed count has reached its quantity.
        if (!s(t, "mt_state").equals("1") || left(t) <= 0) return fail(0, "任务已结束或已领完");
        // One claim reserves one unit of every kind that still has room. Example: dianzan 10 with
        // jxz 10 and guanzhu 5 with jxz 2 raises only guanzhu's jxz, to 3.
        for (String k : KINDS)
            if (n(t, "mt_" + k) > n(t, "mt_" + k + "_jxz")) t.addProperty("mt_" + k + "_jxz", "" + (n(t, "mt_" + k + "_jxz") + 1));
        JsonObject c = new JsonObject();
        c.addProperty("mtd_mt_id", s(t, "mt_id"));
        c.addProperty("mtd_mu_id", id);
        c.addProperty("mtd_state", "0");
        c.addProperty("mtd_addtime", fmt(new Date()));
        // The claim starts in mtd_state 0, which is the only state that updateTaskState accepts
        // for a completion report.
        arr("claims").add(c);
        return ok("领取成功,请尽快完成");
    }

    // state 1: 领取人已完成(待审核); state 3: 发布人结束任务, 未领取部分连同平台费退回余额
    private static JsonObject updateTaskState(JsonObject u, JsonObject t, String state) {
        String id = s(u, "mu_id");
        if (t == null) return fail(0, "任务不存在");
        if ("1".equals(state)) {
            JsonObject c = claim(t, id);
            // Only a claim in state 0 can be reported, so a second report for the same claim
            // fails.
            if (c == null || !s(c, "mtd_state").equals("0")) return fail(0, "您没有待完成的该任务");
            c.addProperty("mtd_state", "1");
            // Every kind the task has a quantity for gets _wc raised by one, whether or not that
            // kind had room when the claim was made.
            for (String k : KINDS)
                if (n(t, "mt_" + k) > 0) t.addProperty("mt_" + k + "_wc", "" + (n(t, "mt_" + k + "_wc") + 1));
            return ok("提交成功,请等待审核");
        }
        if ("3".equals(state)) {
            if (!s(t, "mt_mu_id").equals(id)) return fail(0, "只能结束自己发布的任务");
            if (!s(t, "mt_state").equals("1")) return fail(0, "任务不在进行中");
            BigDecimal back = BigDecimal.ZERO;
            // The refund covers unclaimed units only. Example: dianzan price 0.50, quantity 10,
            // jxz 4 gives 3.00.
            for (String k : KINDS)
                if (n(t, "mt_" + k) > 0)
                    back = back.add(new BigDecimal(s(t, "mt_" + k + "_price")).multiply(new BigDecimal(n(t, "mt_" + k) - n(t, "mt_" + k + "_jxz"))));
            // The platform share is added back on top at the same rate that was charged: with
            // mss_task_bl 0.1, 3.00 becomes 3.30.
            back = back.add(back.multiply(new BigDecimal(s(sys(), "mss_task_bl")))).setScale(2, RoundingMode.HALF_UP);
            u.addProperty("mu_point", money(new BigDecimal(s(u, "mu_point")).add(back)));
            // State 3 removes the task from filter 1 and makes a second end request fail.
            t.addProperty("mt_state", "3");
            t.addProperty("mt_finishtime", fmt(new Date()));
            return ok("任务已结束,退回余额￥" + back.toPlainString());
        }
        return fail(0, "任务状态不正确");
    }

    // 发布: 每类 数量*单价, 加平台比例 mss_task_bl, 从余额 mu_point 扣除
    private static JsonObject submitTask(JsonObject u, Map<String, String> p) {
        JsonObject t = new JsonObject();
        BigDecimal total = BigDecimal.ZERO;
        String content = "";
        // Only dianzan and guanzhu can be published. Each row holds the kind, the link parameter,
        // the systemset minimum-price key and the label used in messages.
        String[][] kinds = {{"dianzan", "content", "mss_min_money", "点赞"}, {"guanzhu", "content_gz", "mss_min_money_gz", "关注"}};
        for (String[] k : kinds) {
            BigDecimal num = new BigDecimal(p.getOrDefault(k[0] + "_num", "0"));
            // A count of zero or below skips that kind; a non-numeric count throws and is answered
            // as 参数错误.
            if (num.signum() <= 0) continue;
            BigDecimal price = new BigDecimal(p.getOrDefault(k[0] + "_price", "0"));
            // The price must be at least the systemset minimum for that kind.
            if (price.compareTo(new BigDecimal(s(sys(), k[2]))) < 0) return fail(0, k[3] + "单价不能低于" + s(sys(), k[2]) + "元");
            String link = p.getOrDefault(k[1], "");
            // The link only needs to contain an http or https URL somewhere in the text.
            if (!Pattern.compile("https?://\\S+").matcher(link).find()) return fail(0, k[3] + "链接格式不正确");
            t.addProperty("mt_" + k[0], num.toPlainString());
            t.addProperty("mt_" + k[0] + "_price", money(price));
            total = total.add(price.multiply(num));
            // The links of both kinds are joined by a newline into mt_content.
            content += (content.isEmpty() ? "" : "\n") + link;
        }
        if (total.signum() <= 0) return fail(0, "请选择点赞或关注任务");
        // Example: 10 at 0.50 plus 5 at 1.00 gives a total of 10.00; with mss_task_bl 0.1 the
        // amount paid is 11.00.
        BigDecimal pay = total.add(total.multiply(new BigDecimal(s(sys(), "mss_task_bl")))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal point = new BigDecimal(s(u, "mu_point"));
        // Nothing is written before this check, so a rejected publish leaves the balance and the
        // task list unchanged.
        if (point.compareTo(pay) < 0) return fail(0, "余额不足,请先充值");
        u.addProperty("mu_point", money(point.subtract(pay)));
        String now = fmt(new Date());
        // New ids are one above the current maximum, as worked out by nextId.
        t.addProperty("mt_id", "" + nextId("tasks", "mt_id"));
        t.addProperty("mt_mu_id", s(u, "mu_id"));
        t.addProperty("mt_platform", p.getOrDefault("platform", ""));
        t.addProperty("mt_content", content);
        t.addProperty("mt_note", p.getOrDefault("note", ""));
        t.addProperty("mt_price", money(total));
        t.addProperty("mt_payprice", money(pay));
        t.addProperty("mt_state", "1");
        t.addProperty("mt_addtime", now);
        t.addProperty("mt_paytime", now);
        // fill supplies the mt_guanzhu and mt_dianzan fields that the request did not set, plus
        // the zero counters.
        fill(t);
        arr("tasks").add(t);
        return ok("发布成功,已从余额扣除￥" + money(pay));
    }

    private static JsonObject smsCode(String phone, String type) {
        // The phone must be 11 digits starting with 1.
        if (!phone.matches("1\\d{10}")) return fail(0, "请输入有效的手机号码");
        boolean known = find("users", "mu_mobile", phone) != null;
        if (type.equals("register") && known) return fail(0, "该手机号已注册");
        if (type.equals("forget") && !known) return fail(0, "该手机号未注册");
        // Zero-padded to six digits: 4821 becomes "004821".
        String code = String.format("%06d", random.nextInt(1000000));
        // The code is only stored, never returned in the answer; sentCode is the only way to read
        // it.
        codes.put(phone + "|" + type, code);
        return ok("验证码已发送");
    }

    /** 短信的替身: 发给该手机号的验证码只在这里可读, 不在接口的回答里. */
    public static synchronized String sentCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    private static boolean useCode(Map<String, String> p) {
        // The key uses smstype, so a code sent for "register" only matches a request that carries
        // smstype=register and the same phone.
        String key = p.get("phone") + "|" + p.get("smstype");
        if (p.get("code") == null || !p.get("code").equals(codes.get(key))) return false;
        // Codes are single-use: a match removes the code, so a repeated submit fails.
        codes.remove(key);
        return true;
    }

    private static JsonObject register(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (find("users", "mu_mobile", phone) != null) return fail(0, "该手机号已注册");
        if (!useCode(p)) return fail(0, "验证码错误");
        int id = nextId("users", "mu_id");
        // New users start as a copy of userdefault, so every field the seed defines is present.
        JsonObject x = db.getAsJsonObject("userdefault").deepCopy();
        x.addProperty("mu_id", "" + id);
        x.addProperty("mu_mobile", phone);
        x.addProperty("pwd", p.get("pwd"));
        // A random 32-character hex token, which me then uses to find the user.
        x.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        // Example: id 7 gives usercode U1007.
        x.addProperty("usercode", "U" + (1000 + id));
        // The nickname ends with the last four digits of the phone.
        x.addProperty("mu_nickname", "用户" + phone.substring(phone.length() - 4));
        x.addProperty("mu_addtime", fmt(new Date()));
        arr("users").add(x);
        return ok("注册成功");
    }

    // 订单: 只能看未被接走的或自己的; 带 lat/lng 时重算距离(米); remainingTimer = 现在 - 预约时间(分钟, 负数为剩余)
    private static JsonObject orderInfo(JsonObject u, Map<String, String> p) {
        // orderno takes precedence over vo_no when both are sent.
        JsonObject o = find("orders", "vo_no", p.containsKey("orderno") ? p.get("orderno") : p.get("vo_no"));
        // An order held by another rider is answered exactly like a missing one.
        if (o == null || !(s(o, "dor_du_id").isEmpty() || s(o, "dor_du_id").equals(s(u, "mu_id")))) return fail(0, "订单不存在");
        JsonObject r = o.deepCopy();
        // Truncated minutes: an order reserved 30 minutes ahead gives -30, and one 45 minutes past
        // gives 45.
        r.addProperty("remainingTimer", "" + minutesSince(s(o, "vo_reservation_date")));
        String lat = p.getOrDefault("lat", ""), lng = p.getOrDefault("lng", "");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            // Distances in whole metres from the caller's position, to the delivery address
            // (vo_far) and to the store (store_far).
            r.addProperty("vo_far", "" + distance(lat, lng, s(o, "vo_lat"), s(o, "vo_lng")));
            r.addProperty("store_far", "" + distance(lat, lng, s(o, "Store_Lat"), s(o, "Store_Lng")));
        }
        return ok("", list(r));
    }

    // vo_state 1: 确认接单; 4: 已取货配送中; 6: 已送达
    private static JsonObject updateOrderState(JsonObject u, JsonObject o, String state) {
        // Only the rider holding the order can change it.
        if (o == null || !s(o, "dor_du_id").equals(s(u, "mu_id"))) return fail(0, "订单不存在");
        // dor_state 0 means active; completing an order sets it to 1, after which every change is
        // refused.
        if (!s(o, "dor_state").equals("0")) return fail(0, "订单已取消或已完成");
        // State 1 applies only while dor_confirm is 0; receipt.order already sets it to 1.
        if ("1".equals(state) && s(o, "dor_confirm").equals("0")) {
            o.addProperty("dor_confirm", "1");
            return ok("已确认接单");
        }
        // Steps must follow 2 → 4 → 6: pickup (4) needs a confirmed order in vo_state 2.
        if ("4".equals(state) && s(o, "dor_confirm").equals("1") && s(o, "vo_state").equals("2")) {
            o.addProperty("vo_state", "4");
            return ok("已取货,请尽快送达");
        }
        if ("6".equals(state) && s(o, "vo_state").equals("4")) {
            o.addProperty("vo_state", "6");
            o.addProperty("dor_state", "1");
            o.addProperty("dor_finishdate", fmt(new Date()));
            // Minutes between the reservation time and completion; a negative value means the
            // order was delivered before the reserved time.
            o.addProperty("finishTimer", "" + minutesSince(s(o, "vo_reservation_date")));
            return ok("订单已完成");
        }
        return fail(0, "订单状态不正确");
    }

    private static JsonObject userSet(String id) {
        // A user without settings gets a row created from usersetdefault, so even get.user.set can
        // add to the data.
        JsonObject set = find("usersets", "dus_du_id", id);
        if (set == null) {
            set = db.getAsJsonObject("usersetdefault").deepCopy();
            set.addProperty("dus_id", "" + nextId("usersets", "dus_id"));
            set.addProperty("dus_du_id", id);
            set.addProperty("dus_addtime", fmt(new Date()));
            set.addProperty("dus_updatetime", fmt(new Date()));
            arr("usersets").add(set);
        }
        return set;
    }

    // 用户信息(不含密码), 邀请人数与团队人数(两级)现算
    private static JsonObject pub(JsonObject x) {
        JsonObject r = x.deepCopy();
        r.remove("pwd");
        String id = s(x, "mu_id");
        int invite = 0, team = 0;
        for (JsonElement e : arr("users")) {
            String pid = s(e.getAsJsonObject(), "mu_pid");
            // The parent of each user is looked up here, before the check below.
            JsonObject up = find("users", "mu_id", pid);
            // A user whose mu_pid is this id counts as an invite, and one whose parent's mu_pid is
            // this id counts as team. Example: A invites B and B invites C, so A has invitecount 1
            // and tuanduicount 2.
            if (pid.equals(id)) invite++;
            else if (up != null && s(up, "mu_pid").equals(id)) team++;
        }
        r.addProperty("invitecount", "" + invite);
        r.addProperty("tuanduicount", "" + (invite + team));
        return r;
    }

    private static JsonObject me(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        JsonObject x = token.isEmpty() ? null : find("users", "token", token);
        // When usercode is sent, it must match the token's user, otherwise the request counts as
        // not logged in; when it is absent the check is skipped.
        if (x != null && p.containsKey("usercode") && !p.get("usercode").equals(s(x, "usercode"))) return null;
        return x;
    }

    private static JsonArray videos(String cls, String pid) {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr("videos")) {
            JsonObject v = e.getAsJsonObject();
            // A null cls accepts videos of every class.
            if (s(v, "mv_pid").equals(pid) && (cls == null || s(v, "mv_mvc_id").equals(cls))) r.add(v);
        }
        return r;
    }

    private static JsonObject claim(JsonObject t, String userId) {
        for (JsonElement e : arr("claims")) {
            JsonObject c = e.getAsJsonObject();
            // Only the first claim of this user for this task is returned.
            if (s(c, "mtd_mt_id").equals(s(t, "mt_id")) && s(c, "mtd_mu_id").equals(userId)) return c;
        }
        return null;
    }

    private static int left(JsonObject t) {
        int left = 0;
        // Unclaimed units summed over kinds, never negative for a single kind: 10 with jxz 4 and 5
        // with jxz 5 give 6.
        for (String k : KINDS) left += Math.max(0, n(t, "mt_" + k) - n(t, "mt_" + k + "_jxz"));
        return left;
    }

    // 任务里 TaskAdapter 要解析的字段补默认值
    private static void fill(JsonObject t) {
        for (String k : KINDS)
            for (String f : new String[]{"mt_" + k, "mt_" + k + "_jxz", "mt_" + k + "_wc"})
                if (!t.has(f)) t.addProperty(f, "0");
        // mt_note also gets a default, so tasks published without a note still carry the field.
        if (!t.has("mt_note")) t.addProperty("mt_note", "");
    }

    private static JsonObject sys() {
        // Settings always come from the first systemset row.
        return arr("systemset").get(0).getAsJsonObject();
    }

    private static long minutesSince(String date) {
        try {
            // Uses the default time zone for the date. Milliseconds are divided by 60000 with
            // truncation toward zero, so -29.9 minutes gives -29.
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()) / 60000;
        } catch (ParseException e) {
            // An empty or badly formed date counts as 0 minutes.
            return 0;
        }
    }

    private static long distance(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        // Haversine distance on a sphere of radius 6,371,000 m, rounded to whole metres: from
        // (0,0) to (0,1) gives 111195.
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static String fmt(Date d) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String money(BigDecimal v) {
        // HALF_UP to two places: 2.005 gives "2.01" and 3 gives "3.00", with no exponent notation.
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int n(JsonObject o, String k) {
        // An empty or missing value counts as 0; a non-integer such as "1.5" throws and is
        // answered as 参数错误 by call.
        return s(o, k).isEmpty() ? 0 : Integer.parseInt(s(o, k));
    }

    private static int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : arr(table)) max = Math.max(max, n(e.getAsJsonObject(), field));
        // Example: ids 3 and 7 give 8; an empty table gives 1.
        return max + 1;
    }

    private static String s(JsonObject o, String k) {
        // A missing field or JSON null gives "", and numbers come back in their string form, so
        // callers can compare with equals without null checks.
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static JsonArray arr(String k) {
        // Gson returns null for a name the data does not contain.
        return db.getAsJsonArray(k);
    }

    private static JsonObject find(String table, String field, String value) {
        for (JsonElement e : arr(table))
            if (value != null && s(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray list(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject ok(String message) {
        // The result is JSON null, not an empty array, so success answers without data still
        // contain the result key.
        return ok(message, JsonNull.INSTANCE);
    }

    private static JsonObject ok(String message, JsonElement result) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("message", message);
        r.add("result", result);
        return r;
    }

    // 拒绝: result 为空列表, 读列表的页面也不会出错
    private static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("result", new JsonArray());
        return r;
    }
}
