// Stand-in replacement for the app's remote shop server, for runs and tests on this machine: it answers
// the app's API (POST form fields token/platform/bundle/version/data, reply {status,result,data}) from
// in-memory state seeded from stubs/shop-server/seed.json, serves the images and web pages the data
// points at, and listens on 127.0.0.1 only.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ShopServer {

    interface Api {
        JsonElement call(Req r) throws Exception;
    }

    /** An error the app shows: answered as status 0 with this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One API call: the request JSON, the session user (null when logged out) and the reply message. */
    static class Req {
        JsonObject data;
        JsonObject user;
        String token;
        String message = "操作成功";
        int status = 1;

        String s(String key) {
            return str(data, key);
        }

        JsonObject obj(String key) {
            return data.has(key) && data.get(key).isJsonObject() ? data.getAsJsonObject(key) : new JsonObject();
        }

        JsonArray arr(String key) {
            return data.has(key) && data.get(key).isJsonArray() ? data.getAsJsonArray(key) : new JsonArray();
        }

        JsonObject login() {
            if (user == null) throw new Fail("请先登录");
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    final String base;
    final Map<String, Api> routes = new HashMap<>();
    Accounts accounts;
    Catalog catalog;

    // State, seeded from seed.json.
    JsonObject shop, publicSettings, loginAd, pages;
    JsonArray reasons, ucenterConfig, settingsConfig, payList, quanTabs;
    List<JsonObject> users, cates, brands, topics, items, comments, home, addresses, regions, quans, messages,
            coinLogs, scoreLogs, applies;
    final List<JsonObject> carts = new ArrayList<>(), orders = new ArrayList<>(), favs = new ArrayList<>(),
            history = new ArrayList<>(), payments = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    int serial = 1000;

    private ShopServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load(new String(Files.readAllBytes(Paths.get(System.getProperty("shop.seed", "stubs/shop-server/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", base));
        accounts = new Accounts(this);
        catalog = new Catalog(this);
        new Orders(this);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new ShopServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("shop server: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server listening on " + server.base);
    }

    private void load(String seedText) {
        JsonObject seed = JsonParser.parseString(seedText).getAsJsonObject();
        shop = seed.getAsJsonObject("shop");
        publicSettings = seed.getAsJsonObject("public_settings");
        loginAd = seed.getAsJsonObject("login_ad");
        pages = seed.getAsJsonObject("pages");
        reasons = seed.getAsJsonArray("after_sale_reasons");
        ucenterConfig = seed.getAsJsonArray("ucenter_config");
        settingsConfig = seed.getAsJsonArray("settings_config");
        payList = seed.getAsJsonArray("pay_list");
        quanTabs = seed.getAsJsonArray("quan_tabs");
        users = rows(seed, "users");
        for (JsonObject u : users) u.addProperty("password", md5(str(u, "password")));
        cates = rows(seed, "categories");
        brands = rows(seed, "brands");
        topics = rows(seed, "topics");
        items = rows(seed, "items");
        for (JsonObject item : items) {
            if (has(item, "flash_hours")) {
                long end = System.currentTimeMillis() + 3600_000L * item.get("flash_hours").getAsLong();
                item.addProperty("temai_stime", time(System.currentTimeMillis()));
                item.addProperty("temai_etime", time(end));
                item.addProperty("etime", time(end));
                item.addProperty("end_ms", end);
            }
        }
        comments = rows(seed, "comments");
        home = rows(seed, "home");
        addresses = rows(seed, "addresses");
        regions = rows(seed, "regions");
        quans = rows(seed, "coupons");
        messages = rows(seed, "messages");
        coinLogs = rows(seed, "coin_logs");
        scoreLogs = rows(seed, "score_logs");
        applies = rows(seed, "applies");
    }

    private static List<JsonObject> rows(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/index.php/api/")) path = path.substring("/index.php/api".length());
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(ex, 200, "image/jpeg", uploads.get(path.substring(8)));
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(6), form(ex)).getBytes(StandardCharsets.UTF_8));
            } else if (routes.containsKey(path)) {
                send(ex, 200, "application/json; charset=utf-8", api(routes.get(path), form(ex)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form fields of the body and the query string. */
    private static Map<String, String> form(HttpExchange ex) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String text = buf.toString("UTF-8");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) text = query + "&" + text;
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private synchronized String api(Api api, Map<String, String> form) {
        JsonObject reply = new JsonObject();
        Req r = new Req();
        try {
            JsonElement data = JsonParser.parseString(form.getOrDefault("data", "{}"));
            r.data = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            r.data = new JsonObject();
        }
        r.token = form.getOrDefault("token", "");
        r.user = find(users, "id", tokens.get(r.token));
        try {
            expireOrders();
            JsonElement out = api.call(r);
            reply.addProperty("status", r.status);
            reply.addProperty("result", r.message);
            reply.add("data", out == null ? new JsonObject() : out);
        } catch (Fail f) {
            reply.addProperty("status", 0);
            reply.addProperty("result", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("status", 0);
            reply.addProperty("result", "服务器错误");
        }
        return GSON.toJson(reply);
    }

    /** The link a user's QR image of this type ("invite" or "my") encodes; the invite's is also what it shares. */
    String qrLink(String type, String uid) {
        return base + "/page/" + (type.equals("invite") ? "invite" : "user") + "?uid=" + uid;
    }

    /** A small solid-colour PNG whose colour follows the name; a user's QR image encodes its link. */
    private synchronized byte[] png(String name) throws Exception {
        byte[] bytes = pngs.get(name);
        if (bytes == null) {
            Matcher qr = Pattern.compile("qr_(invite|my)_(\\d+)\\.png").matcher(name);
            BitMatrix code = !qr.matches() ? null : new QRCodeWriter().encode(qrLink(qr.group(1), qr.group(2)), BarcodeFormat.QR_CODE, 240, 240);
            int size = code == null ? 160 : 240;
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f).getRGB();
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) img.setRGB(x, y, code == null ? rgb : code.get(x, y) ? 0x000000 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            pngs.put(name, bytes);
        }
        return bytes;
    }

    private synchronized String page(String name, Map<String, String> q) {
        String title, body;
        if (name.equals("item") && find(items, "id", q.get("id")) != null) {
            JsonObject item = find(items, "id", q.get("id"));
            title = str(item, "title");
            body = str(item, "info");
        } else if (name.equals("express") && find(orders, "express_sn", q.get("sn")) != null) {
            JsonObject order = find(orders, "express_sn", q.get("sn"));
            title = str(shop.getAsJsonObject("express"), "express_name") + " " + str(order, "express_sn");
            body = expressInfo(order);
        } else if (pages.has(name)) {
            title = str(pages.getAsJsonObject(name), "title");
            body = str(pages.getAsJsonObject(name), "body");
        } else {
            title = name;
            body = "<p>" + esc(name) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    String expressInfo(JsonObject order) {
        StringBuilder sb = new StringBuilder();
        if (!str(order, "confirm_time").isEmpty()) sb.append("<p>").append(str(order, "confirm_time")).append(" 已签收</p>");
        sb.append("<p>").append(str(order, "express_time")).append(" 已发货，")
                .append(esc(str(shop.getAsJsonObject("express"), "express_name"))).append(" 运单号 ")
                .append(esc(str(order, "express_sn"))).append("</p>");
        sb.append("<p>").append(str(order, "pays_time")).append(" 商家已接单</p>");
        return sb.toString();
    }

    // ---------------------------------------------------------------- shared rules

    /** Unpaid orders past their payment window are closed. */
    void expireOrders() {
        long limit = shop.get("pay_seconds").getAsLong() * 1000;
        for (JsonObject o : orders) {
            if (str(o, "status").equals("0") && System.currentTimeMillis() - millis(str(o, "add_time")) > limit) {
                closeOrder(o, "超时未支付");
            }
        }
    }

    /** Status 9, with stock, coupon and coins given back. */
    void closeOrder(JsonObject o, String reason) {
        o.addProperty("status", "9");
        o.addProperty("remark_info", reason);
        o.addProperty("update_time", now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject oi = e.getAsJsonObject();
            JsonObject item = find(items, "id", str(oi, "item_id"));
            JsonObject sku = item == null ? null : sku(item, str(oi, "sku_id"));
            int nums = integer(str(oi, "nums"));
            if (sku != null) sku.addProperty("stock", String.valueOf(integer(str(sku, "stock")) + nums));
            if (item != null) item.addProperty("sales", String.valueOf(Math.max(0, integer(str(item, "sales")) - nums)));
        }
        JsonObject quan = find(quans, "id", str(o, "quan_id"));
        if (quan != null) {
            quan.addProperty("used_status", "0");
            quan.addProperty("used_time", "");
        }
        BigDecimal coins = dec(str(o, "coins"));
        if (coins.signum() > 0) {
            JsonObject user = find(users, "id", str(o, "uid"));
            user.addProperty("coins", money(dec(str(user, "coins")).add(coins)));
            coinLog(user, "3", coins, "订单取消退回", "订单 " + str(o, "orderid"));
            o.addProperty("coins", "0.00");
        }
        for (JsonObject p : payments) {
            if (str(p, "order_id").equals(str(o, "id")) && str(p, "status").equals("0")) p.addProperty("status", "2");
        }
    }

    void coinLog(JsonObject user, String type, BigDecimal amount, String title, String remark) {
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(coinLogs));
        log.addProperty("uid", str(user, "id"));
        log.addProperty("uname", str(user, "username"));
        log.addProperty("type", type);
        log.addProperty("coin", money(amount));
        log.addProperty("title", title);
        log.addProperty("remark", remark);
        log.addProperty("status", "1");
        log.addProperty("add_time", now());
        coinLogs.add(log);
    }

    void scoreLog(JsonObject user, String type, int score, String title, String action, String keyId) {
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(scoreLogs));
        log.addProperty("uid", str(user, "id"));
        log.addProperty("uname", str(user, "username"));
        log.addProperty("type", type);
        log.addProperty("score", String.valueOf(score));
        log.addProperty("title", title);
        log.addProperty("remark", "");
        log.addProperty("action", action);
        log.addProperty("key_id", keyId);
        log.addProperty("add_time", now());
        scoreLogs.add(log);
    }

    JsonObject sku(JsonObject item, String skuId) {
        if (!item.has("skus")) return null;
        for (JsonElement e : item.getAsJsonArray("skus")) {
            if (str(e.getAsJsonObject(), "id").equals(skuId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's coupon row as shown: status 2 unused, 3 used, 4 expired; can_use for a goods total (null = any). */
    JsonObject quanView(JsonObject q, BigDecimal total) {
        JsonObject v = q.deepCopy();
        boolean expired = has(q, "etime") && millis(str(q, "etime")) < System.currentTimeMillis();
        String status = str(q, "used_status").equals("1") ? "3" : expired ? "4" : "2";
        v.addProperty("status", status);
        boolean started = millis(str(q, "stime")) <= System.currentTimeMillis();
        boolean can = status.equals("2") && started && (total == null || dec(str(q, "man_price")).compareTo(total) <= 0);
        v.addProperty("can_use", can ? "1" : "0");
        return v;
    }

    List<JsonObject> usableQuans(JsonObject user, BigDecimal total) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : where(quans, q -> str(q, "uid").equals(str(user, "id")))) {
            JsonObject v = quanView(q, total);
            if (str(v, "can_use").equals("1")) list.add(v);
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int integer(String s) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    static String nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, integer(str(o, "id")));
        return String.valueOf(max + 1);
    }

    /** Newest first: by add_time, then by id. */
    static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "add_time")).thenComparing(o -> integer(str(o, "id"))));
        Collections.reverse(out);
        return out;
    }

    /** Adds "" for each listed key the row lacks, so the app never meets a missing field. */
    static JsonObject fill(JsonObject o, String keys) {
        for (String k : keys.split(",")) if (!o.has(k)) o.addProperty(k, "");
        return o;
    }

    /** Puts one page of rows under "list" and its "pageInfo"; perPage defaults to 10. */
    static JsonObject page(Req r, List<JsonObject> rows, JsonObject out) {
        JsonObject pp = r.obj("pageParams");
        int page = Math.max(1, integer(str(pp, "page")));
        int perPage = integer(str(pp, "perPage")) > 0 ? integer(str(pp, "perPage")) : 10;
        int total = rows.size();
        int totalPage = Math.max(1, (total + perPage - 1) / perPage);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) list.add(rows.get(i));
        JsonObject info = new JsonObject();
        info.addProperty("page", String.valueOf(page));
        info.addProperty("perPage", String.valueOf(perPage));
        info.addProperty("total", String.valueOf(total));
        info.addProperty("totalPage", String.valueOf(totalPage));
        info.addProperty("isFetchAll", "0");
        out.add("list", list);
        out.add("pageInfo", info);
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Stores an uploaded base64 JPEG and answers its URL on this server. */
    String upload(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        if (bytes.length == 0) throw new Fail("请选择图片");
        String name = (++serial) + ".jpg";
        uploads.put(name, bytes);
        return base + "/upload/" + name;
    }
}
