// Stand-in server: a plain stand-in for the tracking platform the app talks to. It serves HTTP on
// 127.0.0.1 from the in-memory Store (loaded from stubs/server/data.json) and routes each path the
// app calls to the handlers in SessionApi, DeviceApi, AlarmApi and DealerApi.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int at = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(at, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                at = m.end();
            }
            re.append(Pattern.quote(path.substring(at)));
            pattern = Pattern.compile(re.toString());
        }
    }

    /** One parsed request with the session it belongs to. */
    static final class Req {
        String method, path, token, remote;
        final Map<String, String> params = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String rawBody = "";
        JsonObject user, account, device;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> outHeaders = new LinkedHashMap<>();
        int status = 200;

        /** A parameter from the path, the query or form, or the top level of a JSON body. */
        String s(String name) {
            String v = params.get(name);
            if (v == null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        String s(String name, String def) {
            String v = s(name);
            return v == null || v.isEmpty() ? def : v;
        }

        long l(String name, long def) {
            try {
                return Long.parseLong(s(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String name, int def) {
            return (int) l(name, def);
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A list given as a JSON array, as a JSON body array, or as comma-separated text. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = name == null ? body : obj().get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) out.add(x.getAsString());
            } else if (name != null && s(name) != null) {
                for (String x : s(name).split("[,;\\s]+")) if (!x.isEmpty()) out.add(x);
            }
            return out;
        }

        /** The account a request is about: the accountId (or id) parameter, else (none, or the app's -1 "none picked yet") the session's. */
        long accountId() {
            long id = l("accountId", 0);
            return id > 0 ? id : account == null ? 0 : account.get("accountId").getAsLong();
        }

        long accountIdOfSession() {
            return account == null ? 0 : account.get("accountId").getAsLong();
        }

        /** Whether sub-accounts count: isTakeSub/sub/containSub unless given as 0 or false. */
        boolean sub() {
            String v = s("isTakeSub", s("sub", s("containSub", "1")));
            return !v.equals("0") && !v.equalsIgnoreCase("false");
        }
    }

    private StandInServer(int port, Path data) throws IOException {
        store = Store.load(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        SessionApi.register(this);
        DeviceApi.register(this);
        AlarmApi.register(this);
        DealerApi.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        String p = System.getProperty("standin.data");
        StandInServer s = new StandInServer(port, Paths.get(p != null ? p : "stubs/server/data.json"));
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** A route that needs a logged-in session. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route that answers without a session. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        try {
            r.method = ex.getRequestMethod();
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            URI uri = ex.getRequestURI(); // "//rest/x" (a base URL with its slash, then "/rest/x") parses as authority "rest"
            r.path = ("/" + (uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" : "") + uri.getRawPath()).replaceAll("/+", "/");
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                r.rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = r.headers.getOrDefault("content-type", "");
            if (type.contains("x-www-form-urlencoded")) parseForm(r.rawBody, r.params);
            else if (!r.rawBody.isBlank() && !type.contains("multipart")) {
                try {
                    r.body = JsonParser.parseString(r.rawBody);
                } catch (RuntimeException e) {
                    r.body = JsonNull.INSTANCE;
                }
            }
            out = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            r.status = 500;
            out = fail(500, String.valueOf(e));
        }
        byte[] bytes = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", out instanceof String && !((String) out).startsWith("{")
                ? ((String) out).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        r.outHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        List<Route> ordered = new ArrayList<>(routes);
        ordered.sort((a, b) -> Integer.compare(a.names.size(), b.names.size()));
        for (Route route : ordered) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int k = 0; k < route.names.size(); k++) {
                r.params.put(route.names.get(k), URLDecoder.decode(m.group(k + 1), StandardCharsets.UTF_8));
            }
            if (!SessionApi.attach(this, r)) {
                if (!route.open) return fail(401, r.outHeaders.containsKey("REASON") ? "The password has changed; log in again" : "Not logged in");
                r.status = 200;
                r.outHeaders.remove("REASON");
            }
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        r.status = pathKnown ? 405 : 404;
        return fail(r.status, (pathKnown ? "Method not allowed: " : "No such path: ") + r.method + " " + r.path);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // Repeated keys (lang from the caller and from the header interceptor) keep the first.
            into.putIfAbsent(k, v);
        }
    }

    // ---------------------------------------------------------------- envelope

    /** A JSON object from key/value pairs; values become JSON through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : GSON.toJsonTree(x));
        return a;
    }

    /**
     * The reply envelope. The app reads code/result/data (BaseBean), resultBean.code/result (the
     * older beans, whose own fields sit at the top level) and resultStatusBean.code (raw lists).
     */
    static JsonObject env(int code, String msg) {
        JsonObject status = o("code", code, "result", msg);
        return o("code", code, "result", msg, "msg", msg, "message", msg, "success", code == 0,
                "resultBean", status, "resultStatusBean", status.deepCopy());
    }

    static JsonObject ok(Object data) {
        JsonObject e = env(0, "success");
        e.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return e;
    }

    static JsonObject ok() {
        return env(0, "success");
    }

    /** An older-style bean: its fields at the top level next to resultBean. */
    static JsonObject flat(JsonObject fields) {
        JsonObject e = env(0, "success");
        fields.entrySet().forEach(en -> e.add(en.getKey(), en.getValue()));
        return e;
    }

    static JsonObject fail(int code, String msg) {
        return env(code, msg);
    }

    /** One page of a list (currentPage from 1, pageSize default 20); needCount adds total. */
    static <T> List<T> page(Req r, List<T> all) {
        int size = Math.max(1, r.i("pageSize", r.i("size", 1000)));
        int pageNo = Math.max(1, r.i("currentPage", r.i("pageNo", r.i("page", 1))));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject paged(Req r, List<?> all) {
        JsonObject e = ok(arr(page(r, all)));
        e.addProperty("total", all.size());
        e.addProperty("count", all.size());
        e.addProperty("currentPage", r.i("currentPage", 1));
        return e;
    }
}
