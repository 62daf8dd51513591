// Stand-in for the app's news server (and the third-party moji weather API) for development and tests; it is not the real server.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NewsServer {
    private static final String BASE_PATH = "/APP-MANAGE-SV-4J-PLUS/";
    private static final String WEATHER_PATH = "/whapi/json/alicityweather/";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNwjUoBAAHrAQSvHRl5AAAAAElFTkSuQmCC");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;

    private NewsServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.api = new Api(store);
    }

    public static NewsServer start(int port, File dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Store store = Store.load(dataFile, "http://127.0.0.1:" + http.getAddress().getPort());
            ExecutorService pool = Executors.newFixedThreadPool(8);
            NewsServer server = new NewsServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return store.server + BASE_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** The feedback texts received (app/personCenter/suggestionsBack), oldest first. */
    public java.util.List<String> feedbackTexts() {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            store.feedback.forEach(f -> out.add(Store.text(f, "content")));
            return out;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/sample-data.json");
        NewsServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[news-server] stand-in news server (not the real one) serving " + data);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            int app = path.indexOf("/app/");
            int weather = path.indexOf(WEATHER_PATH);
            if (app >= 0) {
                api(ex, path.substring(app + 1).replaceAll("/+$", ""));
            } else if (weather >= 0) {
                weather(ex, path.substring(weather + WEATHER_PATH.length()));
            } else if (path.startsWith("/img/")) {
                image(ex, path);
            } else if (path.startsWith("/media/")) {
                media(ex, path);
            } else if (path.startsWith("/pages/") || path.startsWith("/static/") || path.endsWith(".html")) {
                page(ex, path);
            } else if (path.equals("/") || path.equals(BASE_PATH) || path.equals(BASE_PATH.substring(0, BASE_PATH.length() - 1))) {
                send(ex, 200, "text/plain; charset=utf-8", "news server stand-in\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.out.println("[news-server] error: " + e);
            e.printStackTrace(System.out);
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = header(ex, "Content-Type");
        JsonObject envelope;
        int status = 200;
        try {
            JsonObject params = requestParams(ex, body, contentType);
            String token = header(ex, "token");
            if (token.isEmpty()) token = Store.text(params, "token");
            String appKey = header(ex, "appKey");
            if (!appKey.isEmpty() && !store.appKey.isEmpty() && !appKey.equals(store.appKey)) {
                throw new Api.ApiError("403", "appKey无效");
            }
            JsonObject user;
            synchronized (store) {
                user = store.userByToken(token);
            }
            JsonElement result = api.call(route, new Api.Req(params, token, user, body, contentType));
            envelope = envelope(true, "200", "", result);
        } catch (Api.ApiError e) {
            if (e.code.equals("404")) status = 404;
            envelope = envelope(false, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            System.out.println("[news-server] " + route + " failed: " + e);
            envelope = envelope(false, "500", "服务器内部错误", null);
        }
        System.out.println("[news-server] " + ex.getRequestMethod() + " " + route + " -> "
                + (envelope.get("status").getAsBoolean() ? "ok" : envelope.get("code").getAsString() + " " + envelope.get("errormsg").getAsString()));
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(boolean ok, String code, String message, JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("status", ok);
        out.addProperty("code", code);
        out.addProperty("errormsg", message);
        if (result != null) out.add("result", result);
        return out;
    }

    /** Query parameters, then the body's fields: JSON, or a url-encoded form. */
    private static JsonObject requestParams(HttpExchange ex, byte[] body, String contentType) {
        JsonObject params = new JsonObject();
        addForm(params, ex.getRequestURI().getRawQuery());
        String type = contentType.toLowerCase(Locale.ROOT);
        if (body.length == 0 || type.startsWith("multipart/")) return params;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(params, text);
        } else if (!text.isEmpty()) {
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw Api.fail("请求参数格式错误");
            }
            if (!json.isJsonObject()) throw Api.fail("请求参数格式错误");
            json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- third-party weather (moji) ----

    private void weather(HttpExchange ex, String kind) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject params = new JsonObject();
        addForm(params, ex.getRequestURI().getRawQuery());
        addForm(params, new String(body, StandardCharsets.UTF_8));
        String cityId = Store.text(params, "cityId");
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        JsonObject city;
        synchronized (store) {
            city = store.weather.has(cityId) ? store.weather.getAsJsonObject(cityId).deepCopy() : null;
        }
        int status = 200;
        int code = 0;
        String message = "success";
        Date now = new Date();
        if (city == null) {
            code = 10;
            message = "cityId无效";
        } else {
            data.add("city", city.get("city"));
            switch (kind) {
                case "aqi" -> {
                    JsonObject aqi = city.getAsJsonObject("aqi");
                    aqi.addProperty("pubtime", String.valueOf(now.getTime()));
                    data.add("aqi", aqi);
                }
                case "condition" -> {
                    JsonObject condition = city.getAsJsonObject("condition");
                    condition.addProperty("updatetime", format("yyyy-MM-dd HH:mm:ss", now));
                    data.add("condition", condition);
                }
                case "forecast15days" -> {
                    var forecast = city.getAsJsonArray("forecast");
                    for (int i = 0; i < forecast.size(); i++) {
                        JsonObject day = forecast.get(i).getAsJsonObject();
                        day.addProperty("predictDate", format("yyyy-MM-dd", new Date(now.getTime() + i * 86_400_000L)));
                        day.addProperty("updatetime", format("yyyy-MM-dd HH:mm:ss", now));
                    }
                    data.add("forecast", forecast);
                }
                default -> {
                    status = 404;
                    code = 404;
                    message = "no such api";
                    data = new JsonObject();
                }
            }
        }
        out.addProperty("code", code);
        out.addProperty("msg", message);
        out.add("data", data);
        JsonObject rc = new JsonObject();
        rc.addProperty("c", code);
        rc.addProperty("p", message);
        out.add("rc", rc);
        System.out.println("[news-server] weather " + kind + " cityId=" + cityId + " -> " + code);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    // ---- images, media and web pages ----

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] upload = null;
        if (path.startsWith("/img/upload/")) {
            synchronized (store) {
                upload = store.uploads.get(path.substring("/img/upload/".length()));
            }
        }
        if (upload != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", upload);
        } else {
            send(ex, 200, "image/png", PNG);
        }
    }

    private static void media(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".m3u8")) {
            send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4";
            send(ex, 200, type, new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
    }

    private void page(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        String title;
        String content;
        int status = 200;
        JsonObject params = new JsonObject();
        addForm(params, ex.getRequestURI().getRawQuery());
        synchronized (store) {
            if (parts.length >= 3 && parts[0].equals("pages") && parts[1].equals("article")) {
                JsonObject a = store.article(parts[2].replace(".html", ""));
                if (a == null || !Store.published(a)) {
                    status = 404;
                    title = "稿件不存在";
                    content = "<p>此稿件已下线或已被删除。</p>";
                } else {
                    title = Store.text(a, "title");
                    content = "<p class=\"meta\">" + escape(Store.text(a, "source")) + " · " + escape(Store.text(a, "author"))
                            + "</p>" + Store.text(a, "content");
                }
            } else if (parts.length >= 3 && parts[0].equals("pages") && parts[1].equals("activity")) {
                String id = parts[2].isEmpty() ? Store.text(params, "activity_id") : parts[2];
                JsonObject activity = store.activity(id);
                if (activity == null) {
                    status = 404;
                    title = "活动不存在";
                    content = "";
                } else {
                    title = Store.text(activity, "activity_name");
                    content = activityPage(activity, parts.length >= 4 && parts[3].equals("join"), Store.text(params, "token"));
                }
            } else {
                title = parts[parts.length - 1].replace(".html", "");
                content = "<p>" + escape(path) + "</p>";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>"
                + content + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String activityPage(JsonObject activity, boolean join, String token) {
        String id = Store.text(activity, "activityid");
        JsonObject user = store.userByToken(token);
        if (join) {
            if (user == null) return "<p>请先登录后再报名。</p>";
            Store.addTo(user, "_activities", id);
            return "<p>报名成功。</p>";
        }
        boolean joined = user != null && Store.contains(user, "_activities", id);
        return joined ? "<p>您已报名。</p>"
                : "<p><a id=\"join\" href=\"/pages/activity/" + escape(id) + "/join?token=" + escape(token) + "\">立即报名</a></p>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
