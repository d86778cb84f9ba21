// A small working stand-in of the app's API server, for local runs and tests (the real server can't be had).
// Signed JSON POSTs on /v1/<call> answer {"code","msg","result"}; state is kept in memory; data from /stubdata/*.json.
package com.quasalin.zhiwen.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> NEED_LOGIN = Set.of("markdown_bijie", "markdown_chifen", "markdown_clear_markdown",
            "markdown_del_txt", "getInfo", "dopay", "unregist");
    private static final Pattern MARKS = Pattern.compile("(?m)^\\s{0,3}#{1,6}\\s|\\*\\*|__|~~|`|^\\s*\\|?\\s*:?-{3,}:?\\s*\\|"
            + "|^\\s*([-*+]|\\d+\\.)\\s+\\S|\\[[^\\]]*\\]\\([^)]*\\)");
    private static final Pattern LIST = Pattern.compile("([-*+]|\\d+[.)])\\s");
    private static final Pattern RULE = Pattern.compile("^\\s*\\|?\\s*:?-{3,}:?\\s*(\\|\\s*:?-{3,}:?\\s*)*\\|?\\s*$");

    private final HttpServer server;
    private final String host;
    private final String signKey = System.getProperty("zhiwen.sign_key", "YOUR_SIGN_KEY");
    private final Map<String, String> codes = new ConcurrentHashMap<>();      // phone -> last SMS code
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();  // phone -> user
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> phone
    private final List<JsonObject> notes = new ArrayList<>();                 // newest first
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final JsonArray deals, plans;
    private final JsonObject contacts, version, serverConfig;
    private int nextId = 1000;

    private StubServer(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(lo, port), 0);
        host = "http://" + lo.getHostAddress() + ":" + server.getAddress().getPort();
        deals = load("deals").getAsJsonArray();
        plans = load("plans").getAsJsonArray();
        contacts = load("contacts").getAsJsonObject();
        version = load("version").getAsJsonObject();
        serverConfig = load("serverConfig").getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < deals.size(); i++) {
            long t = now - 300 - i * 2400L;
            deals.get(i).getAsJsonObject().addProperty("add_time", "" + t);
            deals.get(i).getAsJsonObject().addProperty("add_time_str", new SimpleDateFormat("MM-dd HH:mm").format(new Date(t * 1000)));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer running: " + s.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return host + "/v1/"; }

    public void stop() { server.stop(0); }

    public String lastCode(String phone) { return codes.get(phone); }

    public boolean hasUser(String phone) { return users.containsKey(phone); }

    public synchronized void setVersionCode(int code) { version.addProperty("version_code", code); }

    /** The orders dopay recorded (order_no, tel, pay_id, pay_type, price, status "unpaid"). */
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }

    private JsonElement load(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name + ".json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{host}", host));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                body = new JsonObject();
            }
            JsonObject reply;
            try {
                reply = call(path.substring(path.lastIndexOf('/') + 1), body);
            } catch (Exception e) {
                e.printStackTrace();
                reply = err(500, "服务器错误");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject call(String name, JsonObject p) {
        if (!sign(p).equals(s(p, "sign"))) return err(401, "签名错误");
        String phone = tokens.get(s(p, "token"));
        JsonObject user = phone == null ? null : users.get(phone);
        if (user == null && NEED_LOGIN.contains(name)) return err(-2, "请先登录");
        String uid = user == null ? "" : s(user, "id");
        JsonObject r = new JsonObject();
        switch (name) {
            case "sendCode" -> {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(s(p, "phone"), code);
                System.out.println("StubServer: SMS code for " + s(p, "phone") + " is " + code);
                return ok(new JsonPrimitive(""));
            }
            case "login" -> {
                String tel = s(p, "phone");
                if (!s(p, "code").equals(codes.get(tel))) return err(400, "验证码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, tel);
                r.addProperty("token", token);
                r.add("user", users.computeIfAbsent(tel, this::newUser));
                return ok(r);
            }
            case "getInfo" -> { return ok(user); }
            case "unregist" -> {
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                notes.removeIf(n -> uid.equals(s(n, "uid")));
                return ok(new JsonPrimitive(""));
            }
            case "markdown_bijie" -> {
                List<JsonObject> mine = notes.stream()
                        .filter(n -> uid.equals(s(n, "uid")) && s(n, "title").contains(s(p, "title"))).collect(Collectors.toList());
                JsonArray page = slice(mine, p);
                r.addProperty("limit", offset(p, mine.size()) + page.size());
                r.add("data", page);
                return ok(r);
            }
            case "markdown_chifen" -> {
                String txt = s(p, "mark_txt"), title = s(p, "title");
                int md = MARKS.matcher(txt).find() ? 1 : 0;
                saveNote(uid, p, txt, title, md);
                List<String> units = blocks(txt);
                JsonArray segs = new JsonArray();
                for (int n = 1; n <= Math.min(5, units.size()); n++) {
                    JsonObject seg = new JsonObject();
                    seg.addProperty("title", title);
                    seg.addProperty("num_parts", n);
                    seg.add("segments_key", GSON.toJsonTree(split(units, n)));
                    segs.add(seg);
                }
                r.add("data", segs);
                r.addProperty("isMarkDown", md);
                return ok(r);
            }
            case "markdown_clear_markdown" -> {
                JsonObject data = new JsonObject();
                data.addProperty("txt", plain(s(p, "mark_txt")));
                r.add("data", data);
                return ok(r);
            }
            case "markdown_del_txt" -> {
                notes.removeIf(n -> uid.equals(s(n, "uid")) && s(p, "id").equals(s(n, "id")));
                return ok(new JsonPrimitive(""));
            }
            case "getdiscountgoodslist" -> {
                List<JsonObject> base = all();
                if (!s(p, "wid").isEmpty()) {
                    JsonObject w = base.stream().filter(d -> s(p, "wid").equals(s(d, "id"))).findFirst().orElse(null);
                    base = new ArrayList<>();
                    if (w != null) {
                        base.add(w);
                        for (JsonObject d : all()) if (d != w && s(d, "wx_group").equals(s(w, "wx_group"))) base.add(d);
                    }
                }
                return ok(dealPage(base, p));
            }
            case "getsearchdiscountlist" -> {
                String k = s(p, "title");
                return ok(dealPage(all().stream().filter(d -> s(d, "title").contains(k) || s(d, "desc").contains(k))
                        .collect(Collectors.toList()), p));
            }
            case "payInfo" -> { return ok(plans); }
            case "dopay" -> {
                JsonObject plan = null;
                for (JsonElement e : plans) if (s(e.getAsJsonObject(), "pay_id").equals(s(p, "pay_id"))) plan = e.getAsJsonObject();
                if (plan == null) return err(400, "套餐不存在");
                String no = "ZW" + System.currentTimeMillis() + (nextId++);
                JsonObject order = new JsonObject();
                order.addProperty("order_no", no);
                order.addProperty("tel", phone);
                order.addProperty("pay_id", s(plan, "pay_id"));
                order.addProperty("pay_type", s(p, "pay_type"));
                order.addProperty("price", s(plan, "price"));
                order.addProperty("status", "unpaid");
                orders.add(order);
                if ("wx".equals(s(p, "pay_type"))) {
                    JsonObject w = new JsonObject();
                    w.addProperty("appid", "YOUR_WX_APP_ID");
                    w.addProperty("partnerid", "stub_partner");
                    w.addProperty("prepayid", "wx" + no);
                    w.addProperty("package", "Sign=WXPay");
                    w.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                    w.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                    w.addProperty("sign", sign(w));
                    r.add("res_data", w);
                } else {
                    String info = "app_id=stub&out_trade_no=" + no + "&subject=" + s(plan, "title") + "&total_amount=" + s(plan, "price");
                    r.addProperty("res_data", info + "&sign=" + md5(info + "&key=" + signKey));
                }
                return ok(r);
            }
            case "getContact" -> { return ok(contacts); }
            case "checkVersion" -> { return ok(version); }
            case "serverConfig" -> { return ok(serverConfig); }
            default -> { return err(404, "接口不存在"); }
        }
    }

    private JsonObject newUser(String tel) {
        JsonObject u = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        u.addProperty("id", "" + (nextId++));
        u.addProperty("username", tel);
        u.addProperty("nickname", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("tel", tel);
        u.addProperty("profile", host + "/img/avatar.png");
        u.addProperty("created_at", now);
        u.addProperty("updated_at", now);
        u.addProperty("status", 1);
        u.addProperty("user_level", 1);
        u.addProperty("vip_end_time", 0);
        u.addProperty("no_ad", false);
        return u;
    }

    private void saveNote(String uid, JsonObject p, String txt, String title, int md) {
        JsonObject note = notes.stream().filter(n -> uid.equals(s(n, "uid")) && title.equals(s(n, "title"))).findFirst().orElse(null);
        if (note == null) {
            note = new JsonObject();
            note.addProperty("id", "" + (nextId++));
            note.addProperty("uid", uid);
        }
        notes.remove(note);
        notes.add(0, note);
        note.addProperty("app_name", s(p, "app_name"));
        note.addProperty("title", title);
        note.addProperty("bg_index", s(p, "bg_index").isEmpty() ? "0" : s(p, "bg_index"));
        note.addProperty("type", md);
        note.addProperty("content", txt);
        note.addProperty("firstTxt", Arrays.stream(plain(txt).split("\n")).map(String::trim).filter(l -> !l.isEmpty()).findFirst().orElse(""));
    }

    private List<JsonObject> all() {
        List<JsonObject> l = new ArrayList<>();
        deals.forEach(d -> l.add(d.getAsJsonObject()));
        return l;
    }

    /** {"limit": next offset, "data": SearchBean}: filters shop/category/wx_group when given; the lists hold the values in base. */
    private JsonObject dealPage(List<JsonObject> base, JsonObject p) {
        List<JsonObject> hits = base.stream().filter(d -> match(d, "category_id", s(p, "category")) && match(d, "shop", s(p, "shop"))
                && match(d, "wx_group", s(p, "wx_group"))).collect(Collectors.toList());
        JsonObject bean = new JsonObject();
        bean.addProperty("update_id", "");
        JsonArray page = slice(hits, p);
        bean.add("dataList", page);
        bean.add("brandList", new JsonArray());
        bean.add("categoryList", values(base, "category_id", "category_name"));
        bean.add("shopList", values(base, "shop", "shop_name"));
        bean.add("wx_group_list", values(base, "wx_group", "wx_group_name"));
        JsonObject r = new JsonObject();
        r.addProperty("limit", offset(p, hits.size()) + page.size());
        r.add("data", bean);
        return r;
    }

    private static boolean match(JsonObject d, String k, String v) { return v.isEmpty() || v.equals(s(d, k)); }

    private static JsonArray values(List<JsonObject> base, String valueKey, String titleKey) {
        Map<String, String> m = new LinkedHashMap<>();
        base.forEach(d -> m.putIfAbsent(s(d, valueKey), s(d, titleKey)));
        JsonArray a = new JsonArray();
        m.forEach((v, t) -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", t);
            o.addProperty("value", v);
            a.add(o);
        });
        return a;
    }

    private static int num(JsonObject p, String k, int def) {
        try {
            return Integer.parseInt(s(p, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int offset(JsonObject p, int size) { return Math.min(Math.max(num(p, "limit", 0), 0), size); }

    private static JsonArray slice(List<JsonObject> all, JsonObject p) {
        int from = offset(p, all.size());
        JsonArray a = new JsonArray();
        all.subList(from, Math.min(all.size(), from + Math.max(num(p, "pageSize", 20), 0))).forEach(a::add);
        return a;
    }

    /** Markdown blocks (fenced code, table, list, paragraph; a heading joins the block after it), never cut. */
    static List<String> blocks(String md) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        String kind = "";
        boolean fence = false;
        for (String line : md.split("\n")) {
            String t = line.trim();
            if (fence) {
                cur.append('\n').append(line);
                if (t.startsWith("```")) {
                    fence = false;
                    kind = "";
                    flush(out, cur);
                }
                continue;
            }
            String k = t.isEmpty() ? "" : t.startsWith("```") ? "c" : t.startsWith("#") ? "h" : t.startsWith("|") ? "t"
                    : LIST.matcher(t).lookingAt() ? "l" : "p";
            boolean joins = cur.length() > 0 && (k.equals(kind) && !k.equals("h") && !k.isEmpty() || kind.equals("l") && k.equals("p"));
            if (!joins) {
                flush(out, cur);
                kind = k;
            }
            if (k.isEmpty()) continue;
            if (cur.length() > 0) cur.append('\n');
            cur.append(line);
            fence = k.equals("c");
        }
        flush(out, cur);
        List<String> units = new ArrayList<>();
        StringBuilder pend = new StringBuilder();
        for (String b : out) {
            pend.append(pend.length() > 0 ? "\n\n" : "").append(b);
            if (!b.trim().startsWith("#")) {
                units.add(pend.toString());
                pend.setLength(0);
            }
        }
        if (pend.length() > 0) units.add(pend.toString());
        return units;
    }

    private static void flush(List<String> out, StringBuilder cur) {
        if (cur.length() > 0) out.add(cur.toString());
        cur.setLength(0);
    }

    /** Exactly n pages of whole blocks, each page ending near its share of the text's length. */
    static List<String> split(List<String> units, int n) {
        double total = units.stream().mapToInt(String::length).sum(), acc = 0;
        List<String> pages = new ArrayList<>();
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < units.size(); i++) {
            String u = units.get(i);
            int after = n - pages.size() - 1;
            if (page.length() > 0 && after > 0 && (units.size() - i <= after || acc + u.length() / 2.0 > total * (pages.size() + 1) / n)) {
                pages.add(page.toString());
                page.setLength(0);
            }
            page.append(page.length() > 0 ? "\n\n" : "").append(u);
            acc += u.length();
        }
        pages.add(page.toString());
        return pages;
    }

    /** The text with its markdown marks taken out. */
    static String plain(String md) {
        StringBuilder out = new StringBuilder();
        boolean fence = false;
        for (String line : md.split("\n", -1)) {
            String t = line.trim();
            if (t.startsWith("```")) {
                fence = !fence;
                continue;
            }
            if (!fence) {
                if (RULE.matcher(line).matches()) continue;
                if (t.startsWith("|")) {
                    line = Arrays.stream(t.replaceAll("^\\||\\|$", "").split("\\|")).map(String::trim).collect(Collectors.joining("  "));
                }
                line = line.replaceFirst("^\\s{0,3}#{1,6}\\s*", "").replaceFirst("^(\\s*)[-*+]\\s+", "$1")
                        .replaceAll("!\\[([^\\]]*)\\]\\([^)]*\\)", "$1").replaceAll("\\[([^\\]]*)\\]\\([^)]*\\)", "$1")
                        .replaceAll("\\*\\*|__|~~|`", "").replaceAll("\\*([^*]+)\\*", "$1").replaceAll("(?<!\\w)_([^_]+)_(?!\\w)", "$1");
            }
            out.append(out.length() > 0 ? "\n" : "").append(line);
        }
        return out.toString().trim();
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
        } else if (path.equals("/files/zhiwen.apk")) {
            byte[] apk = new byte[4096];
            new Random(35).nextBytes(apk);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/page/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + path.substring(6) + "</title></head><body><h3>"
                    + path.substring(6) + "</h3><p>本地替身服务的页面</p></body></html>").getBytes(UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    /** A 96x96 PNG in a colour taken from its name, with a lighter square inside. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.setColor(c.brighter());
        g.fillRect(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("result", result);
        return o;
    }

    private static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A value as text: a string without quotes, anything else as its JSON text; "" when absent. */
    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** md5 of every key but "sign", sorted, as key=value joined by "&", then "&key=" + the sign key. */
    private String sign(JsonObject p) {
        TreeMap<String, String> m = new TreeMap<>();
        p.keySet().forEach(k -> { if (!k.equals("sign")) m.put(k, s(p, k)); });
        return md5(m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + signKey);
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
