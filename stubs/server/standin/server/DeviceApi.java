// Stand-in server: vehicle paths of the stand-in tracking platform (device lists and counts, the
// organisation tree, device detail and realtime location, track replay and trips, mileage, POIs,
// sharing, camera channels, per-device reports and report tasks), all reckoned from the Store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.env;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.flat;
import static standin.server.StandInServer.o;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.paged;
import static standin.server.Store.n;
import static standin.server.Store.s;

final class DeviceApi {
    private DeviceApi() {
    }

    /** Device map keys the list screens read: field code -> name (both are sent). */
    static final String[][] FIELDS = {{"1", "imei"}, {"2", "name"}, {"3", "licenseNumber"}, {"4", "status"}, {"5", "accountId"},
            {"6", "accountName"}, {"7", "gpsTime"}, {"8", "statusTime"}, {"9", "lat"}, {"10", "lng"}, {"11", "locationType"},
            {"12", "course"}, {"13", "speed"}, {"14", "accStatus"}, {"15", "address"}, {"16", "heartTime"}, {"17", "iconType"},
            {"18", "deviceTypeName"}, {"19", "mileage"}, {"20", "todayMileage"}, {"21", "isNeedPay"}, {"23", "deviceMobile"},
            {"24", "expireTime"}, {"57", "accTime"}, {"58", "lockTime"}, {"59", "parkingUnlightedTime"}, {"82", "isCamera"}};

    static long dayStart(long sec) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static String fmt1(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    /** The row of a device as the list, map and search screens read it. */
    static JsonObject deviceMap(Store st, JsonObject d) {
        String imei = s(d, "imei");
        double[] p = st.last(imei);
        int status = st.status(d);
        JsonObject acc = st.account(n(d, "accountId"));
        long now = Store.now();
        String[] values = {imei, s(d, "name"), s(d, "licenseNumber"), "" + status, s(d, "accountId"), s(acc, "name"),
                p == null ? "" : "" + (long) p[0] * 1000, "" + st.statusSince(d) * 1000, p == null ? "" : "" + p[1], p == null ? "" : "" + p[2],
                p == null ? "" : "1", p == null ? "0" : "" + (int) p[4], status == 1 ? "" + (int) p[3] : "0", p == null ? "0" : "" + (int) p[5],
                p == null ? "" : st.address(p[1], p[2]), "" + st.heart(d) * 1000, s(d, "iconId"), s(st.deviceType(n(d, "deviceTypeId")), "typeName"),
                fmt1(st.mileageTotal(d)), fmt1(Store.km(st.points(imei, dayStart(now), now))), st.expired(d) ? "1" : "0", s(d, "sim"),
                "" + st.expiry(d) * 1000, p == null ? "" : Store.duration(now - st.statusSince(d)), "", "", n(d, "camera") == 1 ? "1" : "0"};
        JsonObject m = new JsonObject();
        for (int k = 0; k < FIELDS.length; k++) {
            m.addProperty(FIELDS[k][0], values[k]);
            m.addProperty(FIELDS[k][1], values[k]);
        }
        m.addProperty("iconId", s(d, "iconId"));
        m.addProperty("isWireless", st.deviceType(n(d, "deviceTypeId")).get("wireless").getAsBoolean() ? "1" : "0");
        return m;
    }

    /** The app's list filters: online -1 all, 120 online, 10 offline (leaveDays), 30/33 expired, 31 expiring within 30 days, 32 later, 41 static. */
    static Predicate<JsonObject> filter(Store st, StandInServer.Req r) {
        String online = r.s("online", "-1");
        int leave = r.i("leaveDays", -1);
        return d -> {
            int status = st.status(d);
            boolean match;
            switch (online) {
                case "120": match = status <= 2; break;
                case "10": match = status == 10 && (leave <= 0 || (leave == 8 ? Store.now() - st.heart(d) > 7 * Store.DAY
                        : Store.now() - st.heart(d) <= leave * Store.DAY)); break;
                case "30": case "33": match = status == 30; break;
                case "31": match = !st.expired(d) && st.expiry(d) - Store.now() <= 30 * Store.DAY; break;
                case "32": match = st.expiry(d) - Store.now() > 30 * Store.DAY; break;
                case "41": match = status == 0; break;
                case "40": match = false; break;
                default: match = true;
            }
            return match && searched(r, d);
        };
    }

    /** The search text (content or keyword) is in the device's imei, name or plate; none matches all. */
    static boolean searched(StandInServer.Req r, JsonObject d) {
        String text = r.s("content", r.s("keyword", "")).toLowerCase();
        return text.isEmpty() || (s(d, "imei") + " " + s(d, "name") + " " + s(d, "licenseNumber")).toLowerCase().contains(text);
    }

    /** The overview's alarm counts: only the alarm types chosen in its setting (statisticAlarmTypes). */
    static JsonObject chosenAlarms(Store st, StandInServer.Req r, List<JsonObject> ds) {
        JsonArray chosen = SessionApi.setting(st, r.accountId(), "statisticAlarmTypes").getAsJsonArray(), rows = new JsonArray();
        JsonObject out = AlarmApi.alarmSummary(st, r, ds);
        for (var e : out.getAsJsonArray("beanList")) if (chosen.contains(new JsonPrimitive(s(e.getAsJsonObject(), "alarmTypeId")))) rows.add(e);
        out.add("beanList", rows);
        return out;
    }

    static List<JsonObject> listFor(Store st, StandInServer.Req r) {
        List<String> imeis = r.list("imeiSet");
        if (!imeis.isEmpty()) return imeis.stream().map(st::device).filter(d -> d != null && visible(st, r, d)).collect(Collectors.toList());
        if (r.device != null) return List.of(r.device);
        long acc = r.l("id", r.accountId());
        if (!st.isBelow(acc, r.accountIdOfSession())) return List.of();
        return st.devicesOf(acc, r.sub()).stream().filter(filter(st, r)).collect(Collectors.toList());
    }

    static boolean visible(Store st, StandInServer.Req r, JsonObject d) {
        if (r.device != null) return r.device == d;
        return st.isBelow(n(d, "accountId"), r.accountIdOfSession());
    }

    /** The device named by imei (or uniqued) that the session may see, else null. */
    static JsonObject dev(Store st, StandInServer.Req r) {
        JsonObject d = st.device(r.s("imei", r.s("uniqued", "")));
        return d != null && visible(st, r, d) ? d : null;
    }

    static JsonObject detail(Store st, JsonObject d) {
        double[] p = st.last(s(d, "imei"));
        JsonObject type = st.deviceType(n(d, "deviceTypeId"));
        int status = st.status(d);
        JsonObject statusBean = o("imei", s(d, "imei"), "status", status, "lat", p == null ? "" : "" + p[1], "lng", p == null ? "" : "" + p[2],
                "gpsTime", p == null ? 0 : (long) p[0] * 1000, "heartTime", st.heart(d) * 1000, "sysTime", st.heart(d) * 1000,
                "speed", status == 1 ? (int) p[3] : 0, "course", p == null ? 0 : (int) p[4], "accStatus", p != null && p[5] == 1,
                "statusTime", st.statusSince(d) * 1000, "locationType", 1, "altitude", 12, "externalVoltage", "12.6", "batteryPercentage", "100");
        return o("imei", s(d, "imei"), "name", s(d, "name"), "licenseNumber", s(d, "licenseNumber"), "vin", s(d, "vin"),
                "carOwner", s(d, "carOwner"), "ownerName", s(d, "carOwner"), "deviceMobile", s(d, "sim"),
                "activateTime", st.day(d, "activatedDay"), "endTime", st.expiry(d), "platformEndtime", st.expiry(d),
                "simEndTime", st.expiry(d), "saleTime", st.day(d, "activatedDay"), "gpsAddress", p == null ? "" : st.address(p[1], p[2]),
                "isNeedPay", st.expired(d) ? "1" : "0", "iconId", n(d, "iconId"), "useStatus", status == 20 ? 0 : 1,
                "isCamera", n(d, "camera") == 1 ? "1" : "0", "mileage", st.mileageTotal(d), "isWireless", type.get("wireless").getAsBoolean() ? 1 : 0,
                "isDealer", n(st.account(n(d, "accountId")), "type") == 2 ? 1 : 0, "lockCar", 0, "speedLimit", n(d, "speedLimit"),
                "deviceStatusBean", statusBean, "deviceTypeBean", type);
    }

    /** Trips, stays and the points of a track range, as the replay screens read them. */
    static JsonObject travel(Store st, String imei, long from, long to) {
        List<double[]> pts = st.points(imei, from, to);
        JsonArray history = new JsonArray();
        double total = 0;
        for (int k = 0; k < pts.size(); k++) {
            double[] p = pts.get(k);
            double step = k == 0 ? 0 : Store.meters(pts.get(k - 1)[1], pts.get(k - 1)[2], p[1], p[2]) / 1000;
            total += step;
            boolean stay = p[3] == 0 && k + 1 < pts.size() && pts.get(k + 1)[0] - p[0] >= 180;
            long stayEnd = stay ? (long) pts.get(k + 1)[0] : 0;
            history.add(o("lat", "" + p[1], "lng", "" + p[2], "course", (int) p[4], "speed", (int) p[3], "gpsTime", (long) p[0],
                    "mileage", fmt1(total), "stepMileage", String.format(Locale.US, "%.3f", step), "stayFlag", stay ? "1" : "0",
                    "stayStartTime", stay ? (long) p[0] : 0, "stayEndTime", stayEnd, "stayDuration", stay ? Store.duration(stayEnd - (long) p[0]) : ""));
        }
        JsonArray beans = new JsonArray();
        long tripTime = 0, stayTime = 0;
        double maxSpeed = 0;
        for (long[] seg : Store.segments(pts)) {
            List<double[]> part = pts.subList((int) seg[1], (int) seg[2] + 1);
            double km = Store.km(part), max = part.stream().mapToDouble(p -> p[3]).max().orElse(0);
            long dur = seg[4] - seg[3];
            if (seg[0] == 1) tripTime += dur;
            else stayTime += dur;
            maxSpeed = Math.max(maxSpeed, max);
            double[] a = part.get(0), b = part.get(part.size() - 1);
            beans.add(o("status", seg[0], "startIndex", seg[1], "endIndex", seg[0] == 1 ? seg[2] : seg[1], "startTime", seg[3], "endTime", seg[4],
                    "tripTime", seg[0] == 1 ? dur : 0, "tripTimeDesc", Store.duration(dur), "stopTime", seg[0] == 2 ? dur : 0,
                    "stopTimeDesc", seg[0] == 2 ? Store.duration(dur) : "", "stopAccTime", seg[0] == 2 ? dur : 0,
                    "stopAccTimeDesc", seg[0] == 2 ? Store.duration(dur) : "", "mileage", seg[0] == 1 ? fmt1(km) : "0",
                    "speedAvg", seg[0] == 1 && dur > 0 ? fmt1(km / (dur / 3600.0)) : "0", "speedMax", "" + (int) max,
                    "startAddress", st.address(a[1], a[2]), "endAddress", st.address(b[1], b[2])));
        }
        double km = Store.km(pts);
        JsonObject stats = o("mileageTotal", fmt1(km), "tripTimeTotal", tripTime, "tripTimeTotalDesc", Store.duration(tripTime),
                "stayTimeTotal", stayTime, "stayTimeTotalDesc", Store.duration(stayTime), "speedMax", "" + (int) maxSpeed,
                "speedAvg", tripTime > 0 ? fmt1(km / (tripTime / 3600.0)) : "0",
                "startAddress", pts.isEmpty() ? "" : st.address(pts.get(0)[1], pts.get(0)[2]),
                "endAddress", pts.isEmpty() ? "" : st.address(pts.get(pts.size() - 1)[1], pts.get(pts.size() - 1)[2]),
                "startTime", pts.isEmpty() ? from : (long) pts.get(0)[0], "endTime", pts.isEmpty() ? to : (long) pts.get(pts.size() - 1)[0]);
        JsonArray spans = new JsonArray();
        for (long[] seg : Store.segments(pts)) if (seg[0] == 1) spans.add(o("startTime", seg[3] * 1000, "endTime", seg[4] * 1000, "color", 2));
        return o("imei", imei, "history", history, "beanList", beans, "statisticsBean", stats, "margeTimeItems", spans);
    }

    /** The older replay bean: points under numeric keys. */
    static JsonObject replay(Store st, JsonObject d, long from, long to) {
        JsonObject t = travel(st, s(d, "imei"), from, to);
        JsonArray out = new JsonArray();
        for (var e : t.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            out.add(o("1", 1, "4", h.get("course"), "7", h.get("gpsTime"), "8", h.get("gpsTime"), "9", h.get("lat"), "10", h.get("lng"),
                    "11", 1, "12", h.get("speed"), "13", 1, "16", h.get("stayFlag"), "17", h.get("stayDuration"), "18", h.get("stayStartTime"),
                    "19", h.get("stayEndTime"), "20", h.get("mileage"), "15", ""));
        }
        return flat(o("imei", s(d, "imei"), "name", s(d, "name"), "histories", out));
    }

    /** Rows of a per-device report (mileage per trip, stays or ACC spans) in [from, to]. */
    static JsonObject report(Store st, JsonObject d, long from, long to, String kind) {
        List<double[]> pts = st.points(s(d, "imei"), from, to);
        JsonArray rows = new JsonArray();
        if (kind.equals("miles")) {
            // one row a day: distance between its points, entries over the speed limit, stays
            long limit = n(d, "speedLimit");
            for (long day = dayStart(from); day <= to; day += Store.DAY) {
                List<double[]> dp = st.points(s(d, "imei"), Math.max(day, from), Math.min(day + Store.DAY - 1, to));
                if (dp.isEmpty()) continue;
                int over = 0;
                for (int k = 0; k < dp.size(); k++)
                    if (limit > 0 && dp.get(k)[3] > limit && (k == 0 || dp.get(k - 1)[3] <= limit)) over++;
                rows.add(o("imei", s(d, "imei"), "deviceName", s(d, "name"), "date", Store.date(day, "yyyy-MM-dd"), "miles", Store.km(dp),
                        "mileage", Store.km(dp), "overspeedNo", over, "stayNo", Store.segments(dp).stream().filter(x -> x[0] == 2).count(),
                        "startTime", day * 1000, "endTime", (day + Store.DAY - 1) * 1000));
            }
        }
        long accOn = 0, accOff = 0;
        for (long[] seg : Store.segments(pts)) {
            double[] a = pts.get((int) seg[1]);
            long dur = seg[4] - seg[3];
            if (seg[0] == 1) accOn += dur;
            else accOff += dur;
            if (kind.equals("stay") && seg[0] != 2) continue;
            if (kind.equals("miles")) continue;
            double km = seg[0] == 1 ? Store.km(pts.subList((int) seg[1], (int) seg[2] + 1)) : 0;
            rows.add(o("imei", s(d, "imei"), "deviceName", s(d, "name"), "licenseNumber", s(d, "licenseNumber"), "accStatus", seg[0] == 1,
                    "startTime", seg[3] * 1000, "endTime", seg[4] * 1000, "gpsTime", seg[3] * 1000, "miles", km, "mileage", km,
                    "durationDesc", Store.duration(dur), "timeDesc", Store.duration(dur), "accTimeDesc", Store.duration(dur),
                    "stayTimeDesc", seg[0] == 2 ? Store.duration(dur) : "", "runTime", seg[0] == 1 ? Store.duration(dur) : "",
                    "address", st.address(a[1], a[2]), "date", Store.date(seg[3], "yyyy-MM-dd"), "time", Store.date(seg[3], "HH:mm")));
        }
        return flat(o("beanList", rows, "accOnTimeDesc", Store.duration(accOn), "accOffTimeDesc", Store.duration(accOff),
                "totalMileage", fmt1(Store.km(pts))));
    }

    /**
     * The daily run report, one row a day up to now, newest first. The app prints each row's
     * position and signal times as dates, 0 included: a day without points shows the last position
     * reported before it, and days before the device's first report have no row.
     */
    static JsonObject daily(Store st, JsonObject d, long from, long to) {
        List<JsonObject> days = new ArrayList<>();
        double total = 0;
        long totalRun = 0;
        for (long day = dayStart(from); day <= Math.min(to, Store.now()); day += Store.DAY) {
            List<double[]> pts = st.points(s(d, "imei"), day, day + Store.DAY - 1), before = st.points(s(d, "imei"), 0, day + Store.DAY - 1);
            if (before.isEmpty()) continue;
            long run = Store.segments(pts).stream().filter(x -> x[0] == 1).mapToLong(x -> x[4] - x[3]).sum();
            double km = Store.km(pts);
            total += km;
            totalRun += run;
            double[] last = before.get(before.size() - 1);
            days.add(o("imei", s(d, "imei"), "deviceName", s(d, "name"), "date", Store.date(day, "yyyy-MM-dd"), "mileage", km, "miles", km,
                    "runTime", Store.duration(run), "durationDesc", Store.duration(run), "accTimeDesc", Store.duration(run),
                    "gpsTime", (long) last[0] * 1000, "heartTime", (long) last[0] * 1000,
                    "address", st.address(last[1], last[2]), "startTime", day * 1000, "endTime", (day + Store.DAY - 1) * 1000));
        }
        days.sort(Comparator.comparing((JsonObject x) -> x.get("startTime").getAsLong()).reversed());
        return o("totalMileage", total, "totalTime", Store.duration(totalRun), "tripDayBeans", arr(days));
    }

    /** A device's fuel level changes (data "fuel", times in seconds) that end within the range, as the app's oil rows. */
    static List<JsonObject> fuel(Store st, JsonObject d, long from, long to) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject all = st.root.has("fuel") ? st.root.getAsJsonObject("fuel") : new JsonObject();
        if (all.has(s(d, "imei"))) for (var e : all.getAsJsonArray(s(d, "imei"))) {
            long a = st.base + e.getAsJsonArray().get(0).getAsLong(), b = st.base + e.getAsJsonArray().get(1).getAsLong();
            double litres = e.getAsJsonArray().get(2).getAsDouble();
            if (b < from || b > Math.min(to, Store.now())) continue;
            List<double[]> at = st.points(s(d, "imei"), 0, b);
            double[] p = at.isEmpty() ? null : at.get(at.size() - 1);
            rows.add(o("imei", s(d, "imei"), "deviceName", s(d, "name"), "oilType", litres > 0 ? "1" : "2", "oilVariance", fmt1(Math.abs(litres)) + "L",
                    "startTime", a, "endTime", b, "address", p == null ? "" : st.address(p[1], p[2])));
        }
        return rows;
    }

    static JsonObject treeNode(Store st, JsonObject a) {
        long id = n(a, "accountId");
        return o("accountId", "" + id, "userName", s(a, "name"), "accountName", s(st.rootUser(id), "account"), "parentId", s(a, "parentId"),
                "type", n(a, "type"), "isLeaf", st.children(id).isEmpty() ? 1 : 0, "isClickDisabled", 0, "rootId", s(a, "parentId").equals("0") ? id : 0);
    }

    // ---------------------------------------------------------------- routes

    static void register(StandInServer srv) {
        Store st = srv.store;
        StandInServer.Handler page = r -> paged(r, listFor(st, r).stream().map(d -> deviceMap(st, d)).collect(Collectors.toList()));
        srv.on("GET", "/rest/app/device/page", page);
        srv.on("POST", "/rest/app/device/page", page);
        srv.on("GET", "/rest/device/status/list", r -> arr(listFor(st, r).stream().map(d -> deviceMap(st, d)).collect(Collectors.toList())));
        srv.on("GET", "/rest/device/search/device", r -> arr(listFor(st, r).stream().map(d -> deviceMap(st, d)).collect(Collectors.toList())));
        srv.on("GET", "/rest/app/imei/list", r -> ok(StandInServer.page(r, listFor(st, r).stream().map(d -> s(d, "imei")).collect(Collectors.toList()))));
        srv.on("GET", "/rest/device/group", r -> {
            List<JsonObject> ds = listFor(st, r);
            JsonArray groups = arr(ds.stream().map(d -> s(d, "group").isEmpty() ? "Default group" : s(d, "group")).distinct()
                    .map(g -> o("groupId", g.equals("Default group") ? "0" : g, "groupName", g,
                            "deviceNum", ds.stream().filter(d -> (s(d, "group").isEmpty() ? "Default group" : s(d, "group")).equals(g)).count()))
                    .collect(Collectors.toList()));
            return flat(o("deviceGroupBeans", groups));
        });
        srv.on("GET", "/rest/app/device/count", r -> {
            List<JsonObject> ds = listFor(st, r);
            long on = ds.stream().filter(d -> st.status(d) <= 2).count(), exp = ds.stream().filter(d -> st.status(d) == 30).count();
            return flat(o("total", ds.size(), "onlineTotal", on, "offlineTotal", ds.stream().filter(d -> st.status(d) == 10).count(),
                    "expiredTotal", exp, "lockTotal", 0, "stayAccOnTotal", ds.stream().filter(d -> st.status(d) == 0).count()));
        });
        srv.on("GET", "/rest/device/query/all", r -> {
            List<JsonObject> ds = st.devicesOf(r.accountId(), r.sub());
            JsonObject out = paged(r, ds.stream().map(d -> deviceMap(st, d)).collect(Collectors.toList()));
            out.add("page", o("count", ds.size(), "currentPage", r.i("currentPage", 1), "pageSize", r.i("pageSize", 20)));
            return out;
        });
        srv.on("GET", "/rest/device/search/blend", r -> {
            String text = r.s("content", "").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.subtree(r.accountIdOfSession()))
                if (s(a, "name").toLowerCase().contains(text)) out.add(o("id", s(a, "accountId"), "name", s(a, "name"), "type", 1));
            for (JsonObject d : st.devicesOf(r.accountIdOfSession(), true))
                if ((s(d, "name") + s(d, "imei")).toLowerCase().contains(text)) out.add(o("id", s(d, "imei"), "name", s(d, "name"), "type", 2, "imei", s(d, "imei")));
            return arr(out);
        });
        srv.on("GET", "/rest/account/subtree", r -> {
            long id = r.l("parentId", r.l("id", r.accountIdOfSession()));
            JsonObject a = st.account(id);
            if (a == null || !st.isBelow(id, r.accountIdOfSession())) return fail(3, "No such account");
            JsonObject out = flat(treeNode(st, a));
            out.add("subAccountBeanList", arr(st.children(id).stream().map(c -> treeNode(st, c)).collect(Collectors.toList())));
            out.add("data", arr(st.subtree(id).stream().map(c -> treeNode(st, c)).collect(Collectors.toList())));
            return out;
        });
        srv.on("GET", "/rest/account/brief/list", r -> {
            String text = r.s("content", "").toLowerCase();
            return flat(o("beanList", arr(st.subtree(r.accountIdOfSession()).stream()
                    .filter(a -> (s(a, "name") + s(st.rootUser(n(a, "accountId")), "account")).toLowerCase().contains(text))
                    .map(a -> treeNode(st, a)).collect(Collectors.toList()))));
        });
        srv.on("POST", "/rest/account/device/no/statistic", r -> {
            List<String> ids = r.body.isJsonArray() ? r.list(null) : r.list(r.obj().has("accountIds") ? "accountIds" : "ids");
            return ok(arr(ids.stream().filter(x -> x.matches("\\d+") && st.account(Long.parseLong(x)) != null).map(x -> o("accountId", x,
                    "deviceNo", st.devicesOf(Long.parseLong(x), false).size(), "deviceTotalNo", st.devicesOf(Long.parseLong(x), true).size()))
                    .collect(Collectors.toList())));
        });
        StandInServer.Handler realtime = r -> {
            JsonObject d = dev(st, r);
            return d == null ? fail(3, "No such device") : flat(detail(st, d));
        };
        srv.on("GET", "/rest/device/realtime/location", realtime);
        srv.on("GET", "/rest/device/realtime/wgs/coordinates", r -> {
            JsonObject d = dev(st, r);
            double[] p = d == null ? null : st.last(s(d, "imei"));
            if (p == null) return fail(3, "No position");
            return ok(o("imei", s(d, "imei"), "lat", "" + p[1], "lng", "" + p[2], "address", st.address(p[1], p[2]), "isInChina", true, "gpsTime", (long) p[0] * 1000));
        });
        srv.on("GET", "/rest/device/brief/{imei}", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            double[] p = st.last(s(d, "imei"));
            JsonObject b = o("imei", s(d, "imei"), "name", s(d, "name"), "licenseNumber", s(d, "licenseNumber"), "deviceMobile", s(d, "sim"),
                    "speedLimit", n(d, "speedLimit"), "overspeedWarn", n(d, "speedLimit") > 0 ? 1 : 0, "doorOpenWarn", n(d, "doorOpenWarn"),
                    "doorCloseWarn", n(d, "doorCloseWarn"), "activateTime", st.day(d, "activatedDay"), "gpsAddress", p == null ? "" : st.address(p[1], p[2]),
                    "deviceTypeBean", st.deviceType(n(d, "deviceTypeId")));
            return flat(b);
        });
        srv.on("PUT", "/rest/device/brief", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            for (String[] f : new String[][]{{"name", "name"}, {"deviceName", "name"}, {"licenseNumber", "licenseNumber"}, {"deviceMobile", "sim"},
                    {"sim", "sim"}, {"vin", "vin"}, {"carOwner", "carOwner"}})
                if (r.s(f[0]) != null) d.addProperty(f[1], r.s(f[0]));
            return ok();
        });
        srv.on("PUT", "/rest/app/device/icon", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            d.addProperty("iconId", r.i("icon", 1));
            return ok();
        });
        srv.on("GET", "/rest/device/mileage", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            return ok(o("totalMile", fmt1(st.mileageTotal(d)), "todayMile", fmt1(Store.km(st.points(s(d, "imei"), dayStart(Store.now()), Store.now())))));
        });
        srv.on("PUT", "/rest/device/mileage", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            double want = Double.parseDouble(r.s("totalMile", r.s("mileage", "0")));
            d.addProperty("mileageBase", d.get("mileageBase").getAsDouble() + want - st.mileageTotal(d));
            return ok(fmt1(want));
        });
        srv.on("POST", "/rest/device/mileage/batch", r -> ok(arr(listFor(st, r).stream().map(d -> o("imei", s(d, "imei"),
                "totalMile", fmt1(st.mileageTotal(d)), "todayMile", fmt1(Store.km(st.points(s(d, "imei"), dayStart(Store.now()), Store.now())))))
                .collect(Collectors.toList()))));
        srv.on("POST", "/rest/app/device/list/trip/batch", r -> ok(arr(listFor(st, r).stream().map(d -> {
            JsonObject stats = travel(st, s(d, "imei"), dayStart(Store.now()), Store.now()).getAsJsonObject("statisticsBean");
            return o("imei", s(d, "imei"), "mileage", stats.get("mileageTotal").getAsString(), "tripTime", stats.get("tripTimeTotalDesc").getAsString(),
                    "stayTime", stats.get("stayTimeTotalDesc").getAsString(), "speedMax", stats.get("speedMax").getAsString());
        }).collect(Collectors.toList()))));
        srv.on("POST", "/rest/location/detail/batch", r -> ok(arr(listFor(st, r).stream().map(d -> {
            double[] p = st.last(s(d, "imei"));
            return o("imei", s(d, "imei"), "address", p == null ? "" : st.address(p[1], p[2]), "gpsNum", p == null ? "0" : "9");
        }).collect(Collectors.toList()))));
        srv.on("GET", "/rest/device/street", r -> {
            JsonObject d = dev(st, r);
            double[] p = d != null ? st.last(s(d, "imei")) : null;
            double lat = Double.parseDouble(r.s("lat", p == null ? "0" : "" + p[1])), lng = Double.parseDouble(r.s("lng", p == null ? "0" : "" + p[2]));
            return flat(o("gpsAddress", st.address(lat, lng), "address", st.address(lat, lng)));
        });
        srv.open("GET", "/rest/location/detail", r -> {
            double lat = Double.parseDouble(r.s("lat", "0")), lng = Double.parseDouble(r.s("lng", "0"));
            String addr = st.address(lat, lng);
            return flat(o("formatted_address", addr, "sematic_description", addr.contains(" from ") ? addr.substring(0, addr.indexOf(" from ")) : "", "address", addr));
        });
        srv.on("POST", "/rest/location/cache", r -> ok("cached"));
        srv.on("DELETE", "/rest/device/delete/pretend/{imei}", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            d.addProperty("deleted", true);
            return ok();
        });
        srv.on("GET", "/rest/customize/poi/app", r -> ok(arr(st.pois.stream().filter(p -> st.isBelow(r.accountIdOfSession(), n(p, "accountId"))
                || st.isBelow(n(p, "accountId"), r.accountId())).collect(Collectors.toList()))));
        // Street view covers the surroundings of the data's places: within 1 km of one the answer is
        // that place's panorama id, elsewhere an empty id (no street view there).
        srv.on("GET", "/rest/app/google/streetview/check", r -> {
            double lat = Double.parseDouble(r.s("lat", "0")), lng = Double.parseDouble(r.s("lng", "0"));
            String pano = "";
            for (var e : st.table("places")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.meters(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()) <= 1000) pano = "pano-" + Store.md5(s(p, "name")).substring(0, 12);
            }
            return ok(pano);
        });
        StandInServer.Handler share = r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            long hours = r.l("timeout", 24);
            String key = Store.md5(s(d, "imei") + Store.now()).substring(0, 12);
            st.shares.add(o("key", key, "imei", s(d, "imei"), "until", Store.now() + hours * 3600));
            String host = r.s("host", "");
            return env(0, host.isEmpty() ? srv.baseUrl() + "share/" + key : host + (host.contains("?") ? "&" : "?") + "shareKey=" + key);
        };
        srv.on("POST", "/rest/device/locationshare", share);
        srv.open("GET", "/share/{key}", r -> {
            JsonObject sh = st.shares.stream().filter(x -> s(x, "key").equals(r.s("key"))).findFirst().orElse(null);
            if (sh == null || n(sh, "until") < Store.now()) return fail(3, "The link has expired");
            return ok(detail(st, st.device(s(sh, "imei"))));
        });
        // a camera channel of a device, with the address of its live stream
        BiFunction<JsonObject, Integer, JsonObject> channel = (d, c) -> o("channel", c, "channelName", "CH" + c,
                "imei", s(d, "imei"), "flvUrl", srv.baseUrl() + "live/" + s(d, "imei") + "/" + c + ".flv", "ossUrl", "");
        StandInServer.Handler channels = r -> {
            JsonObject d = dev(st, r);
            if (d == null || n(d, "camera") != 1) return fail(3, "The device has no camera");
            int count = (int) n(d, "channels"), only = r.i("channel", 0);
            JsonArray out = new JsonArray();
            for (int c = 1; c <= count; c++)
                if (only == 0 || only == c) out.add(channel.apply(d, c));
            return ok(out);
        };
        srv.on("GET", "/rest/iop/camera/channel", channels);
        // The app posts its camera commands as a JSON array of operations ({imei, channel "1,3", operatorType, operatorValue}):
        // each is answered with the channels it lists (their flv addresses), which every operator type's reply reads.
        srv.on("POST", "/rest/iop/camera/send", r -> {
            JsonArray out = new JsonArray();
            for (var e : r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
                JsonObject op = e.getAsJsonObject(), d = st.device(s(op, "imei"));
                if (d == null || !visible(st, r, d) || n(d, "camera") != 1) return fail(3, "The device has no camera");
                List<String> listed = List.of(s(op, "channel").split("[,\\s]+"));
                for (int c = 1; c <= n(d, "channels"); c++)
                    if (listed.contains("" + c)) out.add(channel.apply(d, c));
            }
            return ok(out);
        });
        srv.on("GET", "/rest/device/track/{imei}/v3", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            return replay(st, d, Store.time(r.s("startTime"), dayStart(Store.now()), r.s("zoneId")), Store.time(r.s("endTime"), Store.now(), r.s("zoneId")));
        });
        srv.on("GET", "/rest/device/track/{imei}/travel/v3", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            return ok(travel(st, s(d, "imei"), Store.time(r.s("startTime"), dayStart(Store.now()), r.s("zoneId")), Store.time(r.s("endTime"), Store.now(), r.s("zoneId"))));
        });
        srv.on("GET", "/rest/device/track/last/time", r -> {
            JsonObject d = dev(st, r);
            double[] p = d == null ? null : st.last(s(d, "imei"));
            return ok(o("gpsTime", p == null ? 0 : (long) p[0], "onlyGpsTime", p == null ? 0 : (long) p[0]));
        });
        srv.on("POST", "/rest/device/online/mark", r -> {
            JsonObject d = dev(st, r);
            JsonArray marks = new JsonArray();
            if (r.obj().has("markBeans")) for (var e : r.obj().getAsJsonArray("markBeans")) {
                JsonObject m = e.getAsJsonObject();
                long a = m.get("startTime").getAsLong(), b = m.get("endTime").getAsLong();
                marks.add(o("timeId", m.get("timeId"), "startTime", a, "endTime", b, "online", d != null && !st.points(s(d, "imei"), a, b).isEmpty() ? 1 : 0));
            }
            return ok(o("markBeans", marks));
        });
        srv.on("GET", "/rest/app/track/export/{imei}", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            long a = Store.time(r.s("startTime"), dayStart(Store.now()), r.s("zoneId")), b = Store.time(r.s("endTime"), Store.now(), r.s("zoneId"));
            String url = srv.baseUrl() + "rest/app/track/file/" + s(d, "imei") + "?startTime=" + a + "&endTime=" + b + "&name=track.csv";
            if (!r.s("email", "").isEmpty()) st.reportTasks.add(o("mail", r.s("email"), "url", url, "time", Store.now()));
            return ok(url);
        });
        srv.on("GET", "/rest/app/track/file/{imei}", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            StringBuilder csv = new StringBuilder("time,lat,lng,speed,course\n");
            for (double[] p : st.points(s(d, "imei"), r.l("startTime", 0), r.l("endTime", Store.now())))
                csv.append(Store.date((long) p[0], "yyyy-MM-dd HH:mm:ss")).append(',').append(p[1]).append(',').append(p[2]).append(',')
                        .append((int) p[3]).append(',').append((int) p[4]).append('\n');
            return csv.toString();
        });
        // per-device reports (times in seconds from the app)
        for (String kind : new String[]{"miles", "acc", "stay"}) {
            srv.on("GET", "/rest/device/statistics/" + kind, r -> {
                JsonObject d = dev(st, r);
                if (d == null) return fail(3, "No such device");
                return report(st, d, Store.time(r.s("startTime"), dayStart(Store.now()), r.s("zoneId")), Store.time(r.s("endTime"), Store.now(), r.s("zoneId")), kind);
            });
        }
        srv.on("GET", "/rest/device/run/daily", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            JsonObject data = daily(st, d, Store.time(r.s("startTime"), Store.now() - 6 * Store.DAY, r.s("zoneId")), Store.time(r.s("endTime"), Store.now(), r.s("zoneId")));
            data.add("tripDayBeans", arr(StandInServer.page(r, data.getAsJsonArray("tripDayBeans").asList())));
            return flat(o("data", data));
        });
        // fuel changes of the asked devices (else the account's), newest first
        srv.on("GET", "/rest/oil/detail/list", r -> {
            long a = Store.time(r.s("startTime"), dayStart(Store.now()), r.s("zoneId")), b = Store.time(r.s("endTime"), Store.now(), r.s("zoneId"));
            List<JsonObject> ds = r.list("imeis").isEmpty() ? listFor(st, r) : r.list("imeis").stream().map(st::device)
                    .filter(d -> d != null && visible(st, r, d)).collect(Collectors.toList());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : ds) rows.addAll(fuel(st, d, a, b));
            rows.sort(Comparator.comparing((JsonObject x) -> n(x, "endTime")).reversed());
            return ok(arr(StandInServer.page(r, rows)));
        });
        // fleet statistics for the home and overview screens
        StandInServer.Handler home = r -> {
            long acc = r.accountId();
            List<JsonObject> ds = st.devicesOf(acc, true);
            long now = Store.now();
            java.util.function.ToLongFunction<Predicate<JsonObject>> count = p -> ds.stream().filter(p).count();
            JsonObject stats = o("deviceCount", ds.size(), "moveDeviceCount", count.applyAsLong(d -> st.status(d) == 1),
                    "staticDeviceCount", count.applyAsLong(d -> st.status(d) == 0), "offlineDeviceCount", count.applyAsLong(d -> st.status(d) == 10),
                    "offlineLessThanOneDay", count.applyAsLong(d -> st.status(d) == 10 && now - st.heart(d) <= Store.DAY),
                    "offlineLessThanSevenDays", count.applyAsLong(d -> st.status(d) == 10 && now - st.heart(d) <= 7 * Store.DAY),
                    "offlineMoreThanSevenDays", count.applyAsLong(d -> st.status(d) == 10 && now - st.heart(d) > 7 * Store.DAY),
                    "unusedDeviceCount", count.applyAsLong(d -> st.status(d) == 20), "sleepDeviceCount", 0,
                    "wirelessDeviceCount", count.applyAsLong(d -> st.deviceType(n(d, "deviceTypeId")).get("wireless").getAsBoolean()),
                    "wiredDeviceCount", count.applyAsLong(d -> !st.deviceType(n(d, "deviceTypeId")).get("wireless").getAsBoolean()),
                    "orgCount", st.subtree(acc).size());
            // the plain path reads the counts at the top level, the v3 path under enterpriseHomeStatisticsBean
            JsonObject out = flat(stats.deepCopy());
            out.add("enterpriseHomeStatisticsBean", stats);
            out.add("deviceAlarmBeans", chosenAlarms(st, r, ds));
            return out;
        };
        srv.on("GET", "/rest/app/enterprise/home/statistics/v3", home);
        srv.on("GET", "/rest/app/enterprise/home/statistics", home);
        srv.on("GET", "/rest/app/enterprise/home/alarm/statistic/v3", r -> {
            JsonObject out = chosenAlarms(st, r, st.devicesOf(r.accountId(), true));
            out.add("deviceAlarmBeans", out.deepCopy());
            return out;
        });
        ReportTasks.register(srv);
    }

    /** Report forms: tasks that compute a report over devices and a range, listed afterwards. */
    static final class ReportTasks {
        static void register(StandInServer srv) {
            Store st = srv.store;
            srv.on("GET", "/rest/report/task/all/report", r -> ok(st.table("reportTypes")));
            srv.on("POST", "/rest/report/task/add", r -> {
                List<String> imeis = !r.list("deviceList").isEmpty() ? r.list("deviceList") : r.list("imeis").isEmpty() ? r.list("imeiList") : r.list("imeis");
                if (imeis.isEmpty()) imeis = listFor(st, r).stream().map(d -> s(d, "imei")).collect(Collectors.toList());
                String type = r.s("reportType", r.s("type", "2"));
                JsonObject t = o("reportTaskId", "" + st.nextId(), "accountId", r.accountIdOfSession(), "taskName", r.s("taskName", "Report " + Store.date(Store.now(), "MM-dd HH:mm")),
                        "reportName", st.table("reportTypes").asList().stream().map(e -> e.getAsJsonObject()).filter(x -> s(x, "id").equals(type))
                                .map(x -> s(x, "name")).findFirst().orElse("Report"), "taskType", type, "taskTypeName", "Once", "exportType", r.s("exportType", "1"),
                        "queryStartTime", Store.time(r.s("queryStartTime", r.s("startTime")), Store.now() - Store.DAY, r.s("zoneId")),
                        "queryEndTime", Store.time(r.s("queryEndTime", r.s("endTime")), Store.now(), r.s("zoneId")), "deviceNum", "" + imeis.size(),
                        "imeis", imeis, "email", r.s("emailAddress", r.s("email", "")), "employeeNum", "1", "taskStatus", "0", "taskStatusName", "Waiting", "lastRunTime", "", "lastRunTimeStr", "", "url", "", "createTime", Store.now());
                st.reportTasks.add(t);
                if (r.s("exeNow", "0").equals("1")) run(srv, t);
                return flat(o("reportTaskId", t.get("reportTaskId"), "data", o("reportTaskId", t.get("reportTaskId"))));
            });
            srv.on("GET", "/rest/report/task/do/task", r -> {
                JsonObject t = st.reportTasks.stream().filter(x -> s(x, "reportTaskId").equals(r.s("reportTaskId", ""))).findFirst().orElse(null);
                if (t == null) return fail(3, "No such report task");
                run(srv, t);
                return flat(o("reportTaskId", t.get("reportTaskId"), "url", t.get("url"), "data", o("reportTaskId", t.get("reportTaskId"))));
            });
            srv.on("GET", "/rest/report/task/list", r -> {
                long from = r.l("startTime", 0), to = r.l("endTime", Long.MAX_VALUE);
                return paged(r, st.reportTasks.stream().filter(x -> x.has("reportTaskId") && n(x, "accountId") == r.accountIdOfSession()
                        && (r.s("reportType") == null || s(x, "taskType").equals(r.s("reportType"))) && n(x, "createTime") >= from && n(x, "createTime") <= to)
                    .sorted(Comparator.comparing((JsonObject x) -> n(x, "reportTaskId")).reversed()).collect(Collectors.toList()));
            });
            // the emailed link, opened outside the app (no session)
            srv.open("GET", "/rest/report/file/{id}", r -> {
                JsonObject t = st.reportTasks.stream().filter(x -> s(x, "reportTaskId").equals(r.s("id"))).findFirst().orElse(null);
                return t == null ? fail(3, "No such report") : file(st, t);
            });
        }

        /** A task's file: for each device, the rows of the per-device report of the task's type over its range. */
        static String file(Store st, JsonObject t) {
            String type = s(t, "taskType");
            long a = n(t, "queryStartTime"), b = n(t, "queryEndTime");
            String[] cols = type.equals("18") ? new String[]{"date", "mileage", "runTime", "gpsTime", "address"}
                    : type.equals("4") ? new String[]{"startTime", "endTime", "stayTimeDesc", "address"}
                    : type.equals("5") ? new String[]{"accStatus", "startTime", "endTime", "timeDesc", "address"}
                    : type.equals("17") ? new String[]{"oilType", "oilVariance", "startTime", "endTime", "address"}
                    : new String[]{"date", "miles", "overspeedNo", "stayNo"};
            StringBuilder out = new StringBuilder(s(t, "reportName") + "\nDevice," + String.join(",", cols) + "\n");
            double total = 0; // the mileage rows as the screen rounds them
            for (var e : t.getAsJsonArray("imeis")) {
                JsonObject d = st.device(e.getAsString());
                if (d == null) continue;
                Iterable<?> rows = type.equals("18") ? daily(st, d, a, b).getAsJsonArray("tripDayBeans") : type.equals("17") ? fuel(st, d, a, b)
                        : report(st, d, a, b, type.equals("4") ? "stay" : type.equals("5") ? "acc" : "miles").getAsJsonArray("beanList");
                for (Object row : rows) {
                    out.append(s(d, "name"));
                    for (String c : cols) {
                        String v = s(((com.google.gson.JsonElement) row).getAsJsonObject(), c);
                        if (c.endsWith("Time") && v.matches("\\d+")) v = Store.date(Store.time(v, 0, null), "yyyy-MM-dd HH:mm:ss");
                        if (c.equals("accStatus")) v = v.equals("true") ? "ACC on" : "ACC off";
                        if (c.equals("oilType")) v = v.equals("1") ? "Refuel" : "Fuel drop";
                        if (c.equals("miles")) total += Double.parseDouble(v = fmt1(Double.parseDouble(v)));
                        out.append(',').append(v.contains(",") ? "\"" + v + "\"" : v);
                    }
                    out.append('\n');
                }
            }
            if (!type.matches("18|4|5|17")) out.append("Total mileage (km),").append(fmt1(total)).append('\n');
            return out.toString();
        }

        /** Runs a task: the total distance between the stored points of its devices in its range. */
        static void run(StandInServer srv, JsonObject t) {
            Store st = srv.store;
            double km = 0;
            for (var e : t.getAsJsonArray("imeis"))
                km += Store.km(st.points(e.getAsString(), n(t, "queryStartTime"), n(t, "queryEndTime")));
            t.addProperty("taskStatus", "2"); // done: the app opens the file of a record in status 2
            t.addProperty("taskStatusName", "Done");
            t.addProperty("lastRunTime", "" + Store.now() * 1000);
            t.addProperty("lastRunTimeStr", Store.date(Store.now(), "yyyy-MM-dd HH:mm"));
            t.addProperty("totalMileage", fmt1(km));
            t.addProperty("url", srv.baseUrl() + "rest/report/file/" + s(t, "reportTaskId"));
        }
    }
}
