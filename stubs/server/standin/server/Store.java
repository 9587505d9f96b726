// Stand-in server: the in-memory data of the stand-in tracking platform, loaded from data.json
// (accounts, users, devices and their positions, alarms, fences, cards, ...), with the reckoning
// the handlers share (device state at the current time, distances, trips and stays, addresses).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

final class Store {
    static final long DAY = 86400;

    /** Epoch second that time 0 of the data file stands for (the moment of loading). */
    final long base;
    final JsonObject root;
    final Map<String, List<double[]>> tracks = new HashMap<>();
    final List<JsonObject> accounts, users, devices, alarms, fences, pois, events, cardRecords;
    final List<JsonObject> commands = new ArrayList<>(), tasks = new ArrayList<>(), taskLogs = new ArrayList<>();
    final List<JsonObject> eventLogs = new ArrayList<>(), reportTasks = new ArrayList<>(), feedback = new ArrayList<>();
    final List<JsonObject> uploads = new ArrayList<>(), shares = new ArrayList<>(), costLogs = new ArrayList<>();
    /** Per-account settings by name (alarm setting, sounds, list setting, icon deploy, ...). */
    final Map<String, JsonElement> settings = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final java.util.Set<String> revoked = new java.util.HashSet<>();
    private long seq = 1000;

    private Store(JsonObject root, long base) {
        this.root = root;
        this.base = base;
        accounts = list("accounts");
        users = list("users");
        devices = list("devices");
        alarms = list("alarms");
        fences = list("fences");
        pois = list("pois");
        events = list("events");
        cardRecords = list("cardRecords");
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tracks").entrySet()) {
            List<double[]> pts = new ArrayList<>();
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                JsonArray a = p.getAsJsonArray();
                double[] v = new double[a.size()];
                for (int k = 0; k < v.length; k++) v[k] = a.get(k).getAsDouble();
                v[0] += base;
                pts.add(v);
            }
            tracks.put(e.getKey(), pts);
        }
        for (JsonObject a : alarms) a.addProperty("time", base + a.get("t").getAsLong());
    }

    static Store load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        return new Store(root, System.currentTimeMillis() / 1000);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    JsonArray table(String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    long nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch seconds of a *Day field (days relative to loading). */
    long day(JsonObject o, String field) {
        return base + (long) (o.has(field) ? o.get(field).getAsDouble() * DAY : 0);
    }

    // ---------------------------------------------------------------- accounts and users

    JsonObject account(long id) {
        for (JsonObject a : accounts) if (a.get("accountId").getAsLong() == id) return a;
        return null;
    }

    List<JsonObject> children(long id) {
        return accounts.stream().filter(a -> a.get("parentId").getAsLong() == id).collect(Collectors.toList());
    }

    /** The account and all accounts below it, parents before children. */
    List<JsonObject> subtree(long id) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject a = account(id);
        if (a == null) return out;
        out.add(a);
        for (int k = 0; k < out.size(); k++) out.addAll(children(out.get(k).get("accountId").getAsLong()));
        return out;
    }

    boolean isBelow(long id, long ancestor) {
        return subtree(ancestor).stream().anyMatch(a -> a.get("accountId").getAsLong() == id);
    }

    JsonObject user(String login) {
        for (JsonObject u : users) if (u.get("account").getAsString().equalsIgnoreCase(login)) return u;
        return null;
    }

    JsonObject userById(long id) {
        for (JsonObject u : users) if (u.get("userId").getAsLong() == id) return u;
        return null;
    }

    /** The main login of an account (its root user). */
    JsonObject rootUser(long accountId) {
        for (JsonObject u : users) if (u.get("accountId").getAsLong() == accountId && u.get("root").getAsInt() == 1) return u;
        return null;
    }

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends the password plain (demo, device) or as an MD5 hash. */
    static boolean passwordMatches(String stored, String given) {
        return given != null && (given.equals(stored) || given.equalsIgnoreCase(md5(stored)));
    }

    int cards(JsonObject account, int type) {
        JsonObject c = account.getAsJsonObject("cards");
        return c != null && c.has("" + type) ? c.get("" + type).getAsInt() : 0;
    }

    void addCards(JsonObject account, int type, int delta) {
        if (!account.has("cards")) account.add("cards", new JsonObject());
        account.getAsJsonObject("cards").addProperty("" + type, cards(account, type) + delta);
    }

    JsonObject cardType(int type) {
        for (JsonElement e : table("cardTypes")) if (e.getAsJsonObject().get("code").getAsInt() == type) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- devices

    JsonObject device(String imei) {
        for (JsonObject d : devices) if (s(d, "imei").equals(imei) && !d.has("deleted")) return d;
        return null;
    }

    List<JsonObject> devicesOf(long accountId, boolean sub) {
        List<Long> ids = (sub ? subtree(accountId) : List.of(account(accountId) == null ? new JsonObject() : account(accountId)))
                .stream().filter(a -> a.has("accountId")).map(a -> a.get("accountId").getAsLong()).collect(Collectors.toList());
        return devices.stream().filter(d -> !d.has("deleted") && ids.contains(n(d, "accountId"))).collect(Collectors.toList());
    }

    JsonObject deviceType(long id) {
        for (JsonElement e : table("deviceTypes")) if (e.getAsJsonObject().get("deviceTypeId").getAsLong() == id) return e.getAsJsonObject();
        return table("deviceTypes").get(0).getAsJsonObject();
    }

    /** Stored points with from <= time <= to, never later than now. */
    List<double[]> points(String imei, long from, long to) {
        long end = Math.min(to, now());
        return tracks.getOrDefault(imei, List.of()).stream().filter(p -> p[0] >= from && p[0] <= end).collect(Collectors.toList());
    }

    /** The last point reported so far, or null. */
    double[] last(String imei) {
        double[] found = null;
        long now = now();
        for (double[] p : tracks.getOrDefault(imei, List.of())) if (p[0] <= now) found = p;
        return found;
    }

    long expiry(JsonObject d) {
        return day(d, "expiryDay");
    }

    boolean expired(JsonObject d) {
        return expiry(d) < now();
    }

    /** Time of the last contact: a parked device with a heartbeat reports every minute. */
    long heart(JsonObject d) {
        double[] p = last(s(d, "imei"));
        if (d.has("heartbeat") && d.get("heartbeat").getAsBoolean() && !expired(d)) return now() - now() % 60;
        return p == null ? 0 : (long) p[0];
    }

    /** 1 moving, 0 static, 10 offline, 20 not enabled, 30 expired (the app's device codes). */
    int status(JsonObject d) {
        double[] p = last(s(d, "imei"));
        if (p == null) return 20;
        if (expired(d)) return 30;
        if (now() - heart(d) > 600) return 10;
        return now() - p[0] <= 120 && p[3] > 0 ? 1 : 0;
    }

    /** Since when the device is in its present state (moving, parked or silent), epoch seconds. */
    long statusSince(JsonObject d) {
        List<double[]> pts = tracks.getOrDefault(s(d, "imei"), List.of());
        int st = status(d);
        long since = 0;
        for (double[] p : pts) {
            if (p[0] > now()) break;
            boolean moving = p[3] > 0;
            if (since == 0 || (st == 1) != moving) since = (long) p[0];
        }
        return since;
    }

    double mileageTotal(JsonObject d) {
        double[] p = last(s(d, "imei"));
        return d.get("mileageBase").getAsDouble() + (p == null ? 0 : km(points(s(d, "imei"), 0, (long) p[0])));
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Kilometres driven along the points, summed between consecutive stored points. */
    static double km(List<double[]> pts) {
        double m = 0;
        for (int k = 1; k < pts.size(); k++) m += meters(pts.get(k - 1)[1], pts.get(k - 1)[2], pts.get(k)[1], pts.get(k)[2]);
        return Math.round(m) / 1000.0;
    }

    /** A readable place for a position: the nearest named place of the data file. */
    String address(double lat, double lng) {
        JsonObject best = null;
        double bestM = Double.MAX_VALUE;
        for (JsonElement e : table("places")) {
            JsonObject p = e.getAsJsonObject();
            double m = meters(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (m < bestM) {
                bestM = m;
                best = p;
            }
        }
        if (best == null) return String.format("%.5f,%.5f", lat, lng);
        return bestM < 300 ? s(best, "name") + ", Shenzhen" : String.format("%.1f km from %s, Shenzhen", bestM / 1000, s(best, "name"));
    }

    /**
     * Splits points into trips (status 1) and stays (status 2). A stay is a stop of at least three
     * minutes: a point with speed 0 followed by a gap, or the final parked point.
     */
    static List<long[]> segments(List<double[]> pts) {
        List<long[]> out = new ArrayList<>(); // {status, startIndex, endIndex, startTime, endTime}
        int start = 0;
        for (int k = 0; k < pts.size(); k++) {
            boolean stopHere = pts.get(k)[3] == 0 && (k + 1 == pts.size() ? false : pts.get(k + 1)[0] - pts.get(k)[0] >= 180);
            if (stopHere || k + 1 == pts.size()) {
                if (k > start) out.add(new long[]{1, start, k, (long) pts.get(start)[0], (long) pts.get(k)[0]});
                if (stopHere) out.add(new long[]{2, k, k + 1, (long) pts.get(k)[0], (long) pts.get(k + 1)[0]});
                start = k + 1;
            }
        }
        return out;
    }

    static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? h + "h " + m + "min" : m + "min " + seconds % 60 + "s";
    }

    /** Parses a time parameter: epoch seconds or millis, or "yyyy-MM-dd[ HH:mm[:ss]]". */
    static long time(String v, long def, String zone) {
        if (v == null || v.isEmpty()) return def;
        try {
            long t = Long.parseLong(v.trim());
            return t > 100_000_000_000L ? t / 1000 : t;
        } catch (NumberFormatException e) {
            for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    SimpleDateFormat fmt = new SimpleDateFormat(f);
                    fmt.setTimeZone(TimeZone.getTimeZone(zone == null ? TimeZone.getDefault().getID() : zone));
                    return fmt.parse(v.trim()).getTime() / 1000;
                } catch (Exception ignored) {
                }
            }
            return def;
        }
    }

    static String date(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new java.util.Date(sec * 1000));
    }
}
