// Stands in for the app's API server (".../api/"), which cannot be had: a small in-process HTTP server answering in the app's envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接口服务的替身。每个请求按 "动词 路径" 查表，处理器返回的数据放进 {status, code, tip, data, totalCount}，
 * status 为 1 表示成功。数据在内存里，由种子文件 seed.json 和请求本身算出。img/ 下答图片，app 拼出的 H5 页面答一张简单网页。
 */
public class ApiServer {

    /** 业务码：未登录（app 收到后强制下线并跳登录页，不弹提示）。 */
    public static final String CODE_NOT_LOGGED_IN = "1064";
    /** 接口路径未登记。 */
    public static final String CODE_UNKNOWN_PATH = "404";

    /** 一个接口的处理器：返回放进 data 的对象，失败时抛 {@link ApiError}。 */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** 业务失败：status 0，带业务码和提示。 */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String tip) {
            super(tip);
            this.code = code;
        }
    }

    /** 分页数据：data 为当前页，totalCount 为总条数。 */
    public static class Page {
        final Object data;
        final int total;

        public Page(Object data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    /** 一个请求：动词、路径，以及查询串、表单、multipart 文本段、路径变量和 JSON 顶层字段合在一起的参数。 */
    public static class Req {
        public String verb;
        public String path;
        public String token;
        /** 带令牌登录的用户（UserInfo 的 JSON），未登录为 null。 */
        public JsonObject user;
        public JsonElement json;
        public final Map<String, String> params = new HashMap<>();
        /** multipart 文件段：段名 -> 文件名。 */
        public final Map<String, List<String>> files = new HashMap<>();

        public String p(String name) {
            return params.get(name);
        }

        public String p(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String name, int def) {
            try {
                return (int) Double.parseDouble(params.get(name));
            } catch (Exception e) {
                return def;
            }
        }

        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    private static class Route {
        String verb;
        String[] segs;
        boolean auth;
        Handler handler;

        boolean matches(Req req, Map<String, String> vars) {
            if (!verb.equals(req.verb)) return false;
            String[] parts = req.path.split("/");
            if (parts.length != segs.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), parts[i]);
                } else if (!segs[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** 4x4 灰色 PNG，图片路径和图形验证码都用它。 */
    static final String PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAD0lEQVR4nGM4gwQYiOMAAOLhJkHNJmckAAAAAElFTkSuQmCC";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final KeyPair keyPair;
    private final ApiRoutes api;

    private ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        api = new ApiRoutes(this);
    }

    /** 在 port 上启动（0 为任一空闲端口）。 */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("api stand-in failed to start", e);
        }
    }

    /** 例如 "http://127.0.0.1:PORT/api/"。 */
    public String baseUrl() {
        return hostUrl() + "api/";
    }

    String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** 测试用：把订单标记为已支付，之后支付状态接口答已支付。 */
    public void markPaid(String orderNo) {
        synchronized (this) {
            api.markPaid(orderNo);
        }
    }

    /** 测试用：给该手机号的钱包加钱（钱包余额从 0 起）。 */
    public void topUp(String phone, double money) {
        synchronized (this) {
            api.topUp(phone, money);
        }
    }

    /** 测试用：最近发给该手机号的短信验证码，没发过为 null。 */
    public String lastCode(String phone) {
        synchronized (this) {
            return api.lastCode(phone);
        }
    }

    /** 启动命令用：java server.ApiServer [port]，打印 baseUrl 后一直运行。 */
    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    /** 登记一个接口，spec 形如 "GET user/user/getInfo"，路径段 {x} 为路径变量；auth 为 true 时要求登录。 */
    void on(String spec, boolean auth, Handler handler) {
        Route route = new Route();
        int space = spec.indexOf(' ');
        route.verb = spec.substring(0, space);
        route.segs = spec.substring(space + 1).split("/");
        route.auth = auth;
        route.handler = handler;
        routes.add(route);
    }

    String publicModulus() {
        return ((RSAPublicKey) keyPair.getPublic()).getModulus().toString(16);
    }

    String publicExponent() {
        return ((RSAPublicKey) keyPair.getPublic()).getPublicExponent().toString(16);
    }

    /**
     * 解开 app 用公钥加密的密文（十六进制或 Base64），去掉 PKCS#1 v1.5 填充（无填充时去掉前导 0）。
     * 解不开返回 null。
     */
    String decrypt(String cipher) {
        if (cipher == null || cipher.isEmpty()) return null;
        try {
            byte[] bytes = cipher.matches("[0-9a-fA-F]+") && cipher.length() % 2 == 0
                    ? new BigInteger(cipher, 16).toByteArray()
                    : Base64.getMimeDecoder().decode(cipher);
            RSAPrivateKey key = (RSAPrivateKey) keyPair.getPrivate();
            byte[] plain = new BigInteger(1, bytes).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray();
            int start = 0;
            while (start < plain.length && plain[start] == 0) start++;
            if (start < plain.length && plain[start] == 2) {
                int sep = start + 1;
                while (sep < plain.length && plain[sep] != 0) sep++;
                start = sep + 1;
            }
            return new String(Arrays.copyOfRange(plain, Math.min(start, plain.length), plain.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req req = parse(exchange);
            if (req.verb.equals("GET") && req.path.startsWith("img/")) {
                out = Base64.getDecoder().decode(PNG_BASE64);
                type = "image/png";
            } else if (req.verb.equals("GET") && pageTitle(req.path) != null) {
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pageTitle(req.path) + "</title></head><body><h1>"
                        + pageTitle(req.path) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            } else {
                out = gson.toJson(dispatch(req)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = gson.toJson(envelope(0, "500", "server error: " + e, null, 0)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** app 拼出的 H5 页面（路径前缀 -> 页面名）：协议、隐私、商城、积分、赛事、活动、滑块、分享，以及替身自己给出的 h5/ 链接。 */
    private static final String[][] PAGES = {
            {"user/veAgreement/agreementHTML/0", "用户协议"}, {"user/veAgreement/agreementHTML/4", "积分规则"},
            {"user/veAgreement/agreementHTML/5", "优惠券使用规则"}, {"agreement_h5/privacy/", "隐私政策"}, {"sports_mall_h5/", "商城"},
            {"embedded_h5/", "积分活动"}, {"sports_h5/match/", "赛事中心"}, {"sports_h5/base/", "我的订单"}, {"market_tool_h5/", "营销活动"},
            {"activity_h5/", "活动"}, {"sliderblock/", "滑动验证"}, {"h5api/marketingActivity/", "活动详情"}, {"h5api/show/share/", "动态分享"},
            {"atlas/img/share/", "图集分享"}, {"activities2/share/", "约球分享"}, {"h5/coupon/", "领取优惠券"}, {"h5/venue/", "场馆分享"},
            {"h5/article/", "资讯详情"}, {"h5/goods/", "商品详情"}, {"h5/faq/", "常见问题"}};

    /** 路径是 H5 页面时答页面名，否则为 null。 */
    private static String pageTitle(String path) {
        for (String[] page : PAGES) if (path.startsWith(page[0])) return page[1];
        return null;
    }

    private synchronized JsonObject dispatch(Req req) {
        req.user = api.userByToken(req.token);
        for (Route route : routes) {
            Map<String, String> vars = new HashMap<>();
            if (!route.matches(req, vars)) continue;
            req.params.putAll(vars);
            if (route.auth && req.user == null) {
                return envelope(0, CODE_NOT_LOGGED_IN, "请先登录", null, 0);
            }
            try {
                Object data = route.handler.handle(req);
                if (data instanceof Page) {
                    Page page = (Page) data;
                    return envelope(1, "0", "success", page.data, page.total);
                }
                return envelope(1, "0", "success", data, 0);
            } catch (ApiError e) {
                return envelope(0, e.code, e.getMessage(), null, 0);
            } catch (Exception e) {
                return envelope(0, "500", "server error: " + e, null, 0);
            }
        }
        return envelope(0, CODE_UNKNOWN_PATH, "unknown path: " + req.verb + " " + req.path, null, 0);
    }

    private JsonObject envelope(int status, String code, String tip, Object data, int total) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("code", code);
        env.addProperty("tip", tip);
        if (data != null) env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        env.addProperty("totalCount", total);
        return env;
    }

    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.verb = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("api/")) path = path.substring(4);
        req.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        req.token = exchange.getRequestHeaders().getFirst("X-Request-Token");
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return req;
        if (contentType.contains("json")) {
            req.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (contentType.contains("multipart")) {
            parseMultipart(body, contentType, req);
        }
        return req;
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** 只取出各段的名字、文本值和文件名，文件内容不保存。 */
    private static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = PART_FILE.matcher(headers);
            if (file.find()) {
                req.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(file.group(1));
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 种子数据：先找类路径上的 server/seed.json，再找系统属性 server.seed 或工作目录下的 stubs/server/seed.json。 */
    JsonObject loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            java.io.File file = new java.io.File(System.getProperty("server.seed", "stubs/server/seed.json"));
            in = new java.io.FileInputStream(file);
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{host}", hostUrl());
        in.close();
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
