// Stands in for AMap's web service (https://restapi.amap.com/v3/...), which the AMap search library asks and which cannot be had: geocode, reverse geocode, live weather, places around a point or by keyword, input tips.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;

/**
 * 高德 Web 服务的替身：按 AMap 文档的 JSON 作答，答案由请求和种子算出。种子 map.json 有城市（中心点、编码、实况天气）、
 * 区县和几个地点，场馆取自 seed.json。{@link #relay()} 让本 JVM 里发往 restapi.amap.com 的 https 请求转到这里。
 */
public class MapServer {

    /** 本 JVM 里地图替身的地址，https 转发按它找替身。 */
    static final String PROPERTY_HOST = "map.stand-in.url";
    static final String AMAP_HOST = "restapi.amap.com";
    private static final String VENUE_TYPE = "体育休闲服务;运动场馆;运动场馆";

    private final HttpServer http;
    private final List<JsonObject> cities = new ArrayList<>();
    private final List<JsonObject> districts = new ArrayList<>();
    /** 地点和场馆，字段同 AMap 的 POI。 */
    private final List<JsonObject> places = new ArrayList<>();

    private MapServer(int port) throws IOException {
        JsonObject seed = load("map.json");
        seed.getAsJsonArray("cities").forEach(e -> cities.add(e.getAsJsonObject()));
        seed.getAsJsonArray("districts").forEach(e -> districts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("places").forEach(e -> places.add(e.getAsJsonObject()));
        for (JsonElement e : load("seed.json").getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject place = new JsonObject();
            place.addProperty("name", s(v, "name"));
            place.addProperty("type", VENUE_TYPE);
            place.addProperty("typecode", "080100");
            // POI 的 address 只是街道门牌，省市区另有字段：场馆地址开头的区县去掉
            String address = s(v, "address"), district = s(v, "district");
            place.addProperty("address", address.startsWith(district) ? address.substring(district.length()) : address);
            place.addProperty("district", district);
            place.addProperty("location", s(v, "lon") + "," + s(v, "lat"));
            place.addProperty("tel", s(v, "tel"));
            places.add(place);
        }
        for (int i = 0; i < places.size(); i++) {
            JsonObject p = places.get(i);
            JsonObject district = find(districts, s(p, "district"));
            JsonObject city = find(cities, s(district, "city"));
            p.addProperty("id", "P" + (1000 + i));
            p.addProperty("pname", s(city, "province"));
            p.addProperty("cityname", s(city, "name"));
            p.addProperty("adname", s(district, "name"));
            p.addProperty("pcode", s(city, "adcode").substring(0, 2) + "0000");
            p.addProperty("citycode", s(city, "citycode"));
            p.addProperty("adcode", s(district, "adcode"));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** 在 port 上启动（0 为任一空闲端口）。 */
    public static MapServer start(int port) {
        try {
            MapServer server = new MapServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("map stand-in failed to start", e);
        }
    }

    /** 例如 "http://127.0.0.1:PORT"。 */
    public String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * 让本 JVM 里发往 restapi.amap.com 的 https 请求转到这个替身（AMap 搜索库用 URL.openConnection，并把连接当作
     * HttpsURLConnection）；其他 https 地址照常。URL 的 handler 工厂一个 JVM 只能设一次，所以只在第一次设。
     */
    public MapServer relay() {
        synchronized (URL.class) {
            if (System.getProperty(PROPERTY_HOST) == null) {
                try {
                    URL jdk = new URL("https://" + AMAP_HOST + "/");
                    URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Relay(jdk) : null);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.setProperty(PROPERTY_HOST, hostUrl());
        }
        return this;
    }

    /** https 的 handler：restapi.amap.com 转到替身，其他地址交给 JDK 原有的 handler（取自工厂设之前建的 URL）。 */
    private static class Relay extends URLStreamHandler {
        private final URL jdk;

        Relay(URL jdk) {
            this.jdk = jdk;
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            URL real = new URL(jdk, url.toExternalForm());
            if (!AMAP_HOST.equals(url.getHost())) return proxy == null ? real.openConnection() : real.openConnection(proxy);
            // For restapi.amap.com the proxy argument is ignored and the request goes over plain
            // http to the local server with Proxy.NO_PROXY, so no TLS handshake takes place,
            // whereas a real https handler would use the given proxy and negotiate TLS.
            URL local = new URL(System.getProperty(PROPERTY_HOST) + url.getFile());
            return new RelayedConnection(url, (HttpURLConnection) local.openConnection(Proxy.NO_PROXY));
        }
    }

    /** 对调用者是 https 连接，实际走替身的 http 连接；只转搜索库用到的方法。 */
    private static class RelayedConnection extends HttpsURLConnection {
        private final HttpURLConnection to;

        RelayedConnection(URL url, HttpURLConnection to) {
            super(url);
            this.to = to;
        }

        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { to.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { to.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { to.addRequestProperty(key, value); }
        @Override public void setDoOutput(boolean doOutput) { to.setDoOutput(doOutput); }
        @Override public void setDoInput(boolean doInput) { to.setDoInput(doInput); }
        @Override public void setUseCaches(boolean useCaches) { to.setUseCaches(useCaches); }
        @Override public void setConnectTimeout(int timeout) { to.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { to.setReadTimeout(timeout); }
        @Override public void connect() throws IOException { to.connect(); }
        @Override public void disconnect() { to.disconnect(); }
        /**
         * Always false, even when the caller passed a proxy, because the relayed request never
         * goes through one.
         */
        @Override public boolean usingProxy() { return false; }
        @Override public OutputStream getOutputStream() throws IOException { return to.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return to.getInputStream(); }
        @Override public int getResponseCode() throws IOException { return to.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return to.getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return to.getHeaderFields(); }
        /**
         * A fixed suite name, unlike a real HttpsURLConnection, which reports the suite negotiated
         * in the handshake.
         */
        @Override public String getCipherSuite() { return "TLS_AES_128_GCM_SHA256"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        /**
         * An empty chain, unlike a real HttpsURLConnection, which returns the server's
         * certificates with the peer's own certificate first.
         */
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
    }

    /**
     * The key and output parameters are never read, so every request gets a JSON answer whatever
     * key it carries, while the AMap service rejects a missing or invalid key with status "0" and
     * answers in XML when output=xml is asked for.
     */
    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        ApiServer.parseQuery(exchange.getRequestURI().getRawQuery(), q);
        ApiServer.parseQuery(new String(ApiServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), q);
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        switch (path) {
            case "/v3/geocode/geo": answer = geocode(q); break;
            case "/v3/geocode/regeo": answer = regeocode(q); break;
            case "/v3/weather/weatherInfo": answer = weather(q); break;
            case "/v3/place/around": answer = around(q); break;
            case "/v3/place/text": answer = text(q); break;
            case "/v3/assistant/inputtips": answer = tips(q); break;
            default: answer = ok(); // 其余（如 SDK 的 /v3/iasdkauth）不需要答什么
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    /** 地址正向编码：地点名，或含区县名、城市名（"北京" 也算北京市）的地址，答其中心点。 */
    private JsonObject geocode(Map<String, String> q) {
        String address = q.getOrDefault("address", "").trim();
        JsonObject place = first(places, p -> s(p, "name").equals(address));
        JsonObject district = place != null ? find(districts, s(place, "adname")) : first(districts, d -> address.contains(s(d, "name")));
        JsonObject city = district != null ? find(cities, s(district, "city"))
                : first(cities, c -> !address.isEmpty() && (address.contains(s(c, "name")) || s(c, "name").startsWith(address)));
        JsonArray geocodes = new JsonArray();
        if (city != null) {
            JsonObject o = new JsonObject();
            o.addProperty("formatted_address", region(city) + (district == null ? "" : s(district, "name")) + (place == null ? "" : s(place, "name")));
            o.addProperty("country", "中国");
            o.addProperty("province", s(city, "province"));
            o.addProperty("city", s(city, "name"));
            o.addProperty("citycode", s(city, "citycode"));
            o.addProperty("district", district == null ? "" : s(district, "name"));
            o.addProperty("adcode", s(district == null ? city : district, "adcode"));
            o.addProperty("location", s(place != null ? place : district != null ? district : city, "location"));
            o.addProperty("level", place != null ? "兴趣点" : district != null ? "区县" : "市");
            geocodes.add(o);
        }
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(geocodes.size()));
        answer.add("geocodes", geocodes);
        return answer;
    }

    /** 逆地理编码：离该点最近的区县（20 公里内）或城市，extensions=all 时带上 radius 内的地点。 */
    private JsonObject regeocode(Map<String, String> q) {
        double[] at = point(q.get("location"));
        JsonObject district = nearest(districts, at);
        if (district != null && metres(at, point(s(district, "location"))) > 20_000) district = null;
        JsonObject city = district != null ? find(cities, s(district, "city")) : nearest(cities, at);
        JsonObject component = new JsonObject();
        component.addProperty("country", "中国");
        component.addProperty("province", s(city, "province"));
        component.addProperty("city", s(city, "name"));
        component.addProperty("citycode", s(city, "citycode"));
        component.addProperty("district", district == null ? "" : s(district, "name"));
        component.addProperty("adcode", (district == null ? city : district).get("adcode").getAsString());
        // township is always empty here, while AMap fills in the township or street office that
        // contains the point.
        component.addProperty("township", "");
        JsonObject regeocode = new JsonObject();
        regeocode.addProperty("formatted_address", region(city) + s(component, "district"));
        regeocode.add("addressComponent", component);
        if ("all".equals(q.get("extensions"))) regeocode.add("pois", pois(within(at, number(q.get("radius"), 1000), p -> true), at));
        JsonObject answer = ok();
        answer.add("regeocode", regeocode);
        return answer;
    }

    /** 实况天气：city 为城市或区县的名字或编码，区县答其所在城市的天气；没有 city 时答缺少参数。 */
    private JsonObject weather(Map<String, String> q) {
        String name = q.getOrDefault("city", "");
        if (name.isEmpty()) {
            JsonObject missing = new JsonObject();
            missing.addProperty("status", "0");
            missing.addProperty("info", "MISSING_REQUIRED_PARAMS");
            missing.addProperty("infocode", "20001");
            return missing;
        }
        // extensions is not read, so the answer always has the lives (current conditions) shape,
        // whereas AMap answers extensions=all with forecasts instead of lives.
        JsonObject area = area(name);
        JsonArray lives = new JsonArray();
        if (area != null) {
            JsonObject city = area.has("city") ? find(cities, s(area, "city")) : area;
            JsonObject live = new JsonObject();
            live.addProperty("province", s(city, "province"));
            live.addProperty("city", s(area, "name"));
            live.addProperty("adcode", s(area, "adcode"));
            for (String key : new String[]{"weather", "temperature", "winddirection", "windpower", "humidity"}) {
                live.add(key, city.get(key));
            }
            // reporttime is the hour at which the request arrives and the figures are copied
            // unchanged from the seed city, whereas AMap reports the time of its latest
            // observation along with the measured values.
            live.addProperty("reporttime", new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(new Date()));
            lives.add(live);
        }
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(lives.size()));
        answer.add("lives", lives);
        return answer;
    }

    /** 周边搜索：location 周围 radius 米内（默认 3000）、合 keywords 的地点，由近及远分页。 */
    private JsonObject around(Map<String, String> q) {
        double[] at = point(q.get("location"));
        return page(pois(within(at, number(q.get("radius"), 3000), matches(q.get("keywords"))), at), q);
    }

    /** 关键字搜索：名字、地址或类别含 keywords 的地点，city 能认出时只要该城市（或区县）的。 */
    private JsonObject text(Map<String, String> q) {
        JsonObject area = area(q.getOrDefault("city", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            if (matches(q.get("keywords")).test(p) && (area == null || inArea(p, area))) found.add(p);
        }
        return page(pois(found, null), q);
    }

    /** 输入提示：名字含 keywords 的地点；citylimit 为 true 时只要 city 里的。 */
    private JsonObject tips(Map<String, String> q) {
        String keywords = q.getOrDefault("keywords", "");
        JsonObject area = "true".equals(q.get("citylimit")) ? area(q.getOrDefault("city", "")) : null;
        JsonArray tips = new JsonArray();
        for (JsonObject p : places) {
            if (keywords.isEmpty() || !s(p, "name").contains(keywords) || (area != null && !inArea(p, area))) continue;
            JsonObject tip = new JsonObject();
            tip.addProperty("id", s(p, "id"));
            tip.addProperty("name", s(p, "name"));
            tip.addProperty("district", s(p, "pname") + s(p, "cityname") + s(p, "adname"));
            tip.addProperty("adcode", s(p, "adcode"));
            tip.addProperty("location", s(p, "location"));
            tip.addProperty("address", s(p, "address"));
            tip.addProperty("typecode", s(p, "typecode"));
            tips.add(tip);
        }
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(tips.size()));
        answer.add("tips", tips);
        return answer;
    }

    private static Predicate<JsonObject> matches(String keywords) {
        return p -> keywords == null || keywords.isEmpty() || s(p, "name").contains(keywords)
                || s(p, "address").contains(keywords) || s(p, "type").contains(keywords);
    }

    private List<JsonObject> within(double[] at, double radius, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            if (keep.test(p) && metres(at, point(s(p, "location"))) <= radius) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> metres(at, point(s(p, "location")))));
        return found;
    }

    /** POI 的 JSON；给了 at 时带上到它的距离（米）。 */
    private static JsonArray pois(List<JsonObject> found, double[] at) {
        JsonArray pois = new JsonArray();
        for (JsonObject p : found) {
            JsonObject poi = p.deepCopy();
            poi.remove("district");
            if (!poi.has("tel")) poi.addProperty("tel", "");
            poi.addProperty("distance", at == null ? "" : String.valueOf(Math.round(metres(at, point(s(p, "location"))))));
            pois.add(poi);
        }
        return pois;
    }

    /** 按 page（从 1 起）和 offset（默认 20）分页，count 为总条数。 */
    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int size = (int) number(q.get("offset"), 20);
        int from = ((int) number(q.get("page"), 1) - 1) * size;
        JsonArray pois = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) pois.add(all.get(i));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(all.size()));
        answer.add("suggestion", suggestion);
        answer.add("pois", pois);
        return answer;
    }

    /** 名字（"深圳" 也算深圳市）或编码所指的区县或城市，认不出为 null。 */
    private JsonObject area(String name) {
        Predicate<JsonObject> named = a -> !name.isEmpty() && (s(a, "adcode").equals(name)
                || s(a, "name").startsWith(name) || a.get("citycode") != null && s(a, "citycode").equals(name));
        JsonObject district = first(districts, named);
        return district != null ? district : first(cities, named);
    }

    private static boolean inArea(JsonObject place, JsonObject area) {
        return area.has("city") ? s(place, "adname").equals(s(area, "name"))
                : s(place, "cityname").equals(s(area, "name"));
    }

    /** 省和市，直辖市只写一次。 */
    private static String region(JsonObject city) {
        return s(city, "province").equals(s(city, "name")) ? s(city, "name") : s(city, "province") + s(city, "name");
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static JsonObject first(List<JsonObject> list, Predicate<JsonObject> test) {
        for (JsonObject o : list) if (test.test(o)) return o;
        return null;
    }

    private static JsonObject find(List<JsonObject> list, String name) {
        return first(list, o -> s(o, "name").equals(name));
    }

    private static JsonObject nearest(List<JsonObject> list, double[] at) {
        JsonObject best = null;
        for (JsonObject o : list) {
            if (best == null || metres(at, point(s(o, "location"))) < metres(at, point(s(best, "location")))) best = o;
        }
        return best;
    }

    /** "lng,lat" 转为 {lng, lat}。 */
    private static double[] point(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** 两点间的球面距离（米）。 */
    private static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]), lat2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double number(String value, double def) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return def;
        }
    }

    private static JsonObject load(String name) throws IOException {
        try (InputStream in = MapServer.class.getResourceAsStream(name)) {
            return new JsonParser().parse(new String(ApiServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
