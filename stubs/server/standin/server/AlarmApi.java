// Stand-in server: alarm, fence, command and linkage-event paths of the stand-in tracking platform
// (alarm lists and details, alarm type choices, device alarm rules, fences and region fences,
// commands with replies computed from them, batch command tasks, linkage events and their logs).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.server.DeviceApi.dev;
import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.flat;
import static standin.server.StandInServer.o;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.paged;
import static standin.server.Store.n;
import static standin.server.Store.s;

final class AlarmApi {
    private AlarmApi() {
    }

    static JsonObject alarmType(Store st, long id) {
        for (JsonElement e : st.table("alarmTypes")) if (e.getAsJsonObject().get("alarmTypeId").getAsLong() == id) return e.getAsJsonObject();
        return o("alarmTypeId", id, "name", "Alarm " + id);
    }

    static JsonObject alarmRow(Store st, JsonObject a) {
        JsonObject d = st.device(s(a, "imei"));
        JsonObject fence = st.fences.stream().filter(f -> n(f, "fenceId") == n(a, "fenceId")).findFirst().orElse(null);
        JsonObject type = alarmType(st, n(a, "alarmTypeId"));
        return o("deviceAlarmId", n(a, "id"), "imei", s(a, "imei"), "deviceName", s(d, "name"), "accountName", s(st.account(n(d, "accountId")), "name"),
                "alarmTypeBean", o("alarmTypeId", n(type, "alarmTypeId"), "name", s(type, "name")), "alarmTime", n(a, "time") * 1000,
                "fenceId", n(a, "fenceId"), "fenceName", s(fence, "fenceName"), "address", st.address(a.get("lat").getAsDouble(), a.get("lng").getAsDouble()),
                "messageTypeId", 1, "isRead", a.get("isRead").getAsBoolean(), "info", s(a, "info"), "hasLocation", a.has("lat") ? 1 : 0, "gpsStatus", true);
    }

    /** Alarms of the devices a request may see, newest first, after its filters. */
    static List<JsonObject> alarmsFor(Store st, StandInServer.Req r) {
        Set<String> imeis;
        JsonObject one = r.s("imei", "").isEmpty() ? null : dev(st, r);
        if (one != null) imeis = Set.of(s(one, "imei"));
        else if (!r.s("imei", "").isEmpty()) return List.of();
        else imeis = DeviceApi.listFor(st, r).stream().map(d -> s(d, "imei")).collect(Collectors.toSet());
        List<String> types = r.list("typeIdsStr");
        long from = Store.time(r.s("startTime"), 0, r.s("zoneId")), to = Store.time(r.s("endTime"), Store.now(), r.s("zoneId"));
        return st.alarms.stream().filter(a -> imeis.contains(s(a, "imei")) && n(a, "time") >= from && n(a, "time") <= Math.min(to, Store.now())
                        && (types.isEmpty() || types.contains(s(a, "alarmTypeId"))))
                .sorted(Comparator.comparing((JsonObject a) -> n(a, "time")).reversed()).collect(Collectors.toList());
    }

    /** Alarm counts per type over the last seven days (or the asked range), none counted as 0. */
    static JsonObject alarmSummary(Store st, StandInServer.Req r, List<JsonObject> devices) {
        Set<String> imeis = devices.stream().map(d -> s(d, "imei")).collect(Collectors.toSet());
        long from = Store.time(r.s("startTime"), Store.now() - 7 * Store.DAY, r.s("zoneId")), to = Store.time(r.s("endTime"), Store.now(), r.s("zoneId"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : st.table("alarmTypes")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> hits = st.alarms.stream().filter(a -> imeis.contains(s(a, "imei")) && n(a, "alarmTypeId") == n(t, "alarmTypeId")
                    && n(a, "time") >= from && n(a, "time") <= Math.min(to, Store.now())).collect(Collectors.toList());
            rows.add(o("alarmTypeId", n(t, "alarmTypeId"), "alarmTypeName", s(t, "name"), "alarmCount", hits.size(),
                    "isRead", hits.stream().allMatch(a -> a.get("isRead").getAsBoolean()), "gpsStatus", true,
                    "alarmTypeBean", o("alarmTypeId", n(t, "alarmTypeId"), "name", s(t, "name"))));
        }
        return flat(o("beanList", rows));
    }

    /** All alarm types, marked by whether they are in the account's chosen set. */
    static JsonObject typeChoice(Store st, long accountId, String setting) {
        JsonArray chosen = SessionApi.setting(st, accountId, setting).getAsJsonArray();
        JsonArray rows = new JsonArray();
        for (JsonElement e : st.table("alarmTypes")) {
            JsonObject t = e.getAsJsonObject();
            boolean on = chosen.contains(new com.google.gson.JsonPrimitive(s(t, "alarmTypeId")));
            rows.add(o("alarmTypeId", n(t, "alarmTypeId"), "name", s(t, "name"), "alarmName", s(t, "name"), "needAlarm", on,
                    "isChecked", on, "enabled", on ? 1 : 0));
        }
        return o("beanList", rows);
    }

    /** Stores the chosen type ids from a JSON list (or a list of type objects with enabled flags). */
    static void saveChoice(Store st, StandInServer.Req r, String setting) {
        JsonArray ids = new JsonArray();
        if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) {
            if (e.isJsonObject()) {
                JsonObject t = e.getAsJsonObject();
                if (n(t, "enabled") == 1 || s(t, "needAlarm").equals("true") || s(t, "isChecked").equals("true")) ids.add(s(t, "alarmTypeId"));
            } else if (!e.getAsString().isEmpty()) ids.add(e.getAsString());
        }
        SessionApi.saveSetting(st, r.accountId(), setting, ids);
    }

    static JsonObject fenceRow(JsonObject f) {
        return o("fenceId", n(f, "fenceId"), "fenceName", s(f, "fenceName"), "imei", s(f, "imei"), "type", n(f, "type"),
                "setting", s(f, "setting"), "triggerType", n(f, "triggerType"), "oneTime", n(f, "oneTime"));
    }

    /** What the device answers to a command, from the command and the device's present state. */
    static String reply(Store st, JsonObject d, JsonObject ins, String text) {
        double[] p = st.last(s(d, "imei"));
        String code = s(ins, "code");
        if (code.startsWith("WHERE") && p != null)
            return String.format("Lat:%.6f,Lng:%.6f,Speed:%d,Course:%d,Time:%s,%s", p[1], p[2], (int) p[3], (int) p[4],
                    Store.date((long) p[0], "yyyy-MM-dd HH:mm:ss"), st.address(p[1], p[2]));
        if (code.startsWith("STATUS"))
            return "Battery:100%,Power:Connected,GPS:" + (p == null ? "none" : "fixed") + ",ACC:" + (p != null && p[5] == 1 ? "ON" : "OFF")
                    + ",Mileage:" + DeviceApi.fmt1(st.mileageTotal(d)) + "km";
        if (code.startsWith("RELAY")) return code.contains(",1") ? "Fuel cut off: Success" : "Fuel restored: Success";
        return text.replace("#", "") + ":OK";
    }

    /** Sends one command to a device: stored in the history with its reply. */
    static JsonObject send(Store st, StandInServer.Req r, JsonObject d, JsonObject ins, JsonObject params, String sender) {
        String text = s(ins, "code");
        JsonArray defs = ins.getAsJsonArray("params");
        // A value sent without a key (the send form's rows, in order) is the parameter at its position.
        if (params != null && params.has("beanList")) for (int i = 0; i < params.getAsJsonArray("beanList").size(); i++) {
            JsonObject kv = params.getAsJsonArray("beanList").get(i).getAsJsonObject();
            String key = kv.has("key") ? s(kv, "key") : i < defs.size() ? s(defs.get(i).getAsJsonObject(), "key") : "";
            if (kv.has("value")) text = text.replace("{" + key + "}", s(kv, "value"));
        }
        for (JsonElement e : defs) {
            JsonObject kv = e.getAsJsonObject();
            text = text.replace("{" + s(kv, "key") + "}", s(kv, "value"));
        }
        int status = st.status(d);
        boolean online = status <= 2;
        String response = online ? reply(st, d, ins, text) : "";
        long now = Store.now();
        JsonObject rec = o("historyId", st.nextId(), "instructionId", n(ins, "instructionId"), "instructionName", s(ins, "name"),
                "imei", s(d, "imei"), "request", text, "status", online ? 1 : 0, "sendTime", now * 1000, "responseTime", online ? (now + 2) * 1000 : 0,
                "response", response, "senderRiskAccount", sender, "sender", 1, "platformType", 2);
        st.commands.add(rec);
        return rec;
    }

    static JsonObject instruction(Store st, String id) {
        for (JsonElement e : st.table("instructions")) if (s(e.getAsJsonObject(), "instructionId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A task's command from its routine: "1" turns the relay on (fuel cut), "2" off, "0" sends the task's own text. */
    static JsonObject taskCommand(Store st, String routine, String format) {
        if (routine.equals("0")) return format.isEmpty() ? null : o("instructionId", 0, "name", format, "code", format, "params", new JsonArray());
        String code = routine.equals("1") ? "RELAY,1#" : routine.equals("2") ? "RELAY,0#" : null;
        for (JsonElement e : st.table("instructions")) if (s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject task(Store st, long id) {
        return st.tasks.stream().filter(x -> n(x, "id") == id).findFirst().orElse(null);
    }

    /** One run of a task (a task detail): its devices and how many answered; in progress (1) while one has not. */
    static JsonObject taskRun(JsonObject t, List<JsonObject> logs) {
        long replied = logs.stream().filter(l -> n(l, "status") == 1).count();
        return o("taskDetailId", s(logs.get(0), "taskDetailId"), "taskId", s(t, "id"), "name", s(t, "name"), "instructionName", s(t, "instructionName"),
                "operator", s(t, "operator"), "lastExecTimeDesc", Store.date(n(logs.get(0), "sendTime"), "yyyy-MM-dd HH:mm"), "deviceNum", logs.size(),
                "repliedNum", replied, "noResponseNum", logs.size() - replied, "noSupportNum", 0, "status", replied < logs.size() ? 1 : 0);
    }

    /** When a task last ran (its execution time, seconds; 0: never). */
    static long lastRun(Store st, JsonObject t) {
        return st.taskLogs.stream().filter(l -> n(l, "taskId") == n(t, "id")).mapToLong(l -> n(l, "sendTime")).max().orElse(0);
    }

    static JsonObject taskRow(Store st, JsonObject t) {
        List<JsonObject> logs = st.taskLogs.stream().filter(l -> n(l, "taskId") == n(t, "id")).collect(Collectors.toList());
        long replied = logs.stream().filter(l -> n(l, "status") == 1).count();
        JsonObject out = t.deepCopy();
        out.addProperty("deviceNum", t.getAsJsonArray("devices").size());
        out.addProperty("repliedNum", replied);
        out.addProperty("noResponseNum", logs.size() - replied);
        out.addProperty("noSupportNum", 0);
        out.add("deviceSimpleBean", arr(t.getAsJsonArray("devices").asList().stream().map(x -> o("imei", x.getAsString(),
                "name", s(st.device(x.getAsString()), "name"))).collect(Collectors.toList())));
        out.addProperty("lastExecTimeDesc", logs.isEmpty() ? "" : Store.date(n(logs.get(logs.size() - 1), "sendTime"), "yyyy-MM-dd HH:mm"));
        out.addProperty("timeDesc", n(t, "time") == 0 ? "Now" : Store.date(n(t, "time"), "yyyy-MM-dd HH:mm"));
        out.addProperty("statusDesc", new String[]{"Done", "In progress", "Cancelled"}[(int) n(t, "status")]);
        out.addProperty("rulesDesc", new String[]{"Once", "Every day", "Every week", "Every month"}[(int) Math.min(3, n(t, "rules"))]);
        out.remove("password");
        return out;
    }

    /** Runs a task now: one command to each device, kept as one run (task detail) with a row a device (times in seconds). */
    static void runTask(Store st, StandInServer.Req r, JsonObject t, List<String> imeis) {
        JsonObject ins = taskCommand(st, s(t, "routine"), s(t, "format"));
        long run = st.nextId();
        for (String imei : imeis) {
            JsonObject d = st.device(imei);
            if (d == null || ins == null) continue;
            JsonObject rec = send(st, r, d, ins, null, s(r.user, "account"));
            st.taskLogs.add(o("taskDetailId", run, "taskId", n(t, "id"), "imei", imei, "deviceName", s(d, "name"), "status", n(rec, "status"),
                    "sendTime", n(rec, "sendTime") / 1000, "response", s(rec, "response"), "responseTime", n(rec, "responseTime") / 1000));
        }
    }

    /** The event fields a log lists as changed: field name and its label. */
    static final String[][] EVENT_FIELDS = {{"eventName", "Event name"}, {"active", "State"}, {"relatedDevices", "Related devices"},
            {"appPush", "App push"}, {"emailPush", "Email push"}, {"email", "Email"}, {"webhookUrl", "Webhook"}, {"format", "Command"}};

    /** A log entry for a change of the event; diff lists the fields that differ from before (null: none, as on deletion). */
    static void eventLog(Store st, StandInServer.Req r, JsonObject ev, JsonObject before) {
        List<JsonObject> diff = new ArrayList<>();
        for (String[] f : before == null ? new String[0][] : EVENT_FIELDS) {
            if (!java.util.Objects.equals(before.get(f[0]), ev.get(f[0]))) diff.add(o("field", f[0], "fieldDesc", f[1], "before", before.get(f[0]), "after", ev.get(f[0])));
        }
        st.eventLogs.add(o("id", st.nextId(), "accountId", r.accountIdOfSession(), "eventId", s(ev, "id"), "eventName", s(ev, "eventName"), "operator", s(r.user, "account"),
                "time", Store.now(), "operationTimeDesc", Store.date(Store.now(), "yyyy-MM-dd HH:mm:ss"),
                "relatedDevicesNum", "" + (ev.has("relatedDevices") ? ev.getAsJsonArray("relatedDevices").size() : 0),
                "triggerConditionDesc", arr(ev.has("triggerConditions") ? ev.getAsJsonArray("triggerConditions").asList().stream()
                        .map(c -> s(c.getAsJsonObject(), "alarmTypeName")).collect(Collectors.toList()) : List.of()),
                "diff", arr(diff)));
    }

    /** The time an event's row shows (seconds): its latest change, else its creation. */
    static long eventTime(Store st, JsonObject ev) {
        return st.eventLogs.stream().filter(l -> s(l, "eventId").equals(s(ev, "id"))).mapToLong(l -> n(l, "time")).reduce((a, b) -> b).orElse(st.base + n(ev, "createdMin") * 60);
    }

    static JsonObject eventRow(Store st, JsonObject ev) {
        JsonObject out = ev.deepCopy();
        out.addProperty("relatedDevicesNum", "" + (ev.has("relatedDevices") ? ev.getAsJsonArray("relatedDevices").size() : 0));
        JsonObject last = st.eventLogs.stream().filter(l -> s(l, "eventId").equals(s(ev, "id"))).reduce((a, b) -> b).orElse(null);
        out.addProperty("operator", last == null ? s(st.rootUser(n(ev, "accountId")), "account") : s(last, "operator"));
        out.addProperty("operationTimeDesc", last == null ? Store.date(st.base + n(ev, "createdMin") * 60, "yyyy-MM-dd HH:mm:ss") : s(last, "operationTimeDesc"));
        return out;
    }

    // ---------------------------------------------------------------- routes

    static void register(StandInServer srv) {
        Store st = srv.store;
        srv.on("GET", "/rest/app/alarm/list", r -> arr(StandInServer.page(r, alarmsFor(st, r)).stream().map(a -> alarmRow(st, a)).collect(Collectors.toList())));
        srv.on("GET", "/rest/device/alarm/{deviceAlarmId}", r -> {
            JsonObject a = st.alarms.stream().filter(x -> s(x, "id").equals(r.s("deviceAlarmId"))).findFirst().orElse(null);
            JsonObject d = a == null ? null : st.device(s(a, "imei"));
            if (d == null || !DeviceApi.visible(st, r, d)) return fail(3, "No such alarm");
            a.addProperty("isRead", true);
            JsonObject row = alarmRow(st, a);
            row.addProperty("lat", s(a, "lat"));
            row.addProperty("lng", s(a, "lng"));
            row.addProperty("speed", n(a, "speed"));
            row.addProperty("gpsTime", n(a, "time") * 1000);
            row.addProperty("gpsStatus", true);
            row.addProperty("locationType", 1);
            row.addProperty("isNeedPay", st.expired(d) ? "1" : "0");
            row.add("deviceBean", o("imei", s(d, "imei"), "name", s(d, "name"), "iconId", n(d, "iconId"), "lockTime", "", "parkingUnlightedTime", ""));
            return flat(row);
        });
        srv.on("GET", "/rest/app/company/alarmtypes", r -> flat(typeChoice(st, r.accountId(), "alarmTypes")));
        srv.on("PUT", "/rest/app/company/alarmtypes", r -> {
            saveChoice(st, r, "alarmTypes");
            return ok();
        });
        srv.on("GET", "/rest/app/company/longAlarmTypes", r -> flat(typeChoice(st, r.accountId(), "longAlarmTypes")));
        srv.on("PUT", "/rest/app/company/longAlarmTypes", r -> {
            saveChoice(st, r, "longAlarmTypes");
            return ok();
        });
        srv.on("GET", "/rest/app/enterprise/home/statistics/alarm/setting/v1", r ->
                ok(typeChoice(st, r.accountId(), "statisticAlarmTypes").getAsJsonArray("beanList")));
        srv.on("POST", "/rest/app/enterprise/home/statistics/alarm/setting/v1", r -> {
            saveChoice(st, r, "statisticAlarmTypes");
            return ok("saved");
        });
        srv.on("PUT", "/rest/device/alarm/setting", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            for (String f : new String[]{"doorOpenWarn", "doorCloseWarn"}) if (r.s(f) != null) d.addProperty(f, r.i(f, 0));
            return ok();
        });
        srv.on("PUT", "/rest/device/alarm/speedlimit", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            int limit = r.i("speedLimit", (int) n(d, "speedLimit"));
            if (limit < 0 || limit > 300) return fail(2, "The speed limit must be 0-300 km/h");
            d.addProperty("speedLimit", r.i("overspeedWarn", 1) == 0 ? 0 : limit);
            return ok();
        });
        // fences
        srv.on("GET", "/rest/device/fence", r -> {
            JsonObject d = dev(st, r);
            List<JsonObject> list = st.fences.stream().filter(f -> d != null ? s(f, "imei").equals(s(d, "imei"))
                    : st.device(s(f, "imei")) != null && DeviceApi.visible(st, r, st.device(s(f, "imei")))).map(AlarmApi::fenceRow).collect(Collectors.toList());
            return flat(o("fenceBeanList", arr(list)));
        });
        srv.on("POST", "/rest/device/fence", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            String setting = r.s("setting", "");
            int type = r.i("type", 2);
            String name = r.s("fenceName", "");
            if (type == 1 && setting.matches("\\d+")) {
                JsonObject city = java.util.stream.Stream.concat(st.table("provinces").asList().stream(), st.table("cities").asList().stream()).map(JsonElement::getAsJsonObject).filter(c -> s(c, "id").equals(setting)).findFirst().orElse(null);
                if (city == null) return fail(3, "No such region");
                name = name.isEmpty() ? s(city, "name") : name;
            }
            if (setting.isEmpty() || name.isEmpty()) return fail(2, "The fence needs a name and a shape");
            String fenceName = name;
            if (st.fences.stream().anyMatch(f -> s(f, "imei").equals(s(d, "imei")) && s(f, "fenceName").equals(fenceName)))
                return fail(4, "A fence with this name exists");
            long id = st.nextId();
            st.fences.add(o("fenceId", id, "imei", s(d, "imei"), "fenceName", name, "type", type, "setting", setting,
                    "triggerType", r.i("triggerType", 3), "oneTime", r.i("oneTime", 0)));
            return ok(String.valueOf(id));
        });
        srv.on("DELETE", "/rest/device/fence/{fenceId}", r -> {
            JsonObject f = st.fences.stream().filter(x -> s(x, "fenceId").equals(r.s("fenceId"))).findFirst().orElse(null);
            if (f == null || st.device(s(f, "imei")) == null || !DeviceApi.visible(st, r, st.device(s(f, "imei")))) return fail(3, "No such fence");
            st.fences.remove(f);
            return ok();
        });
        srv.on("GET", "/rest/common/city/province", r -> flat(o("beanList", st.table("provinces"))));
        srv.on("GET", "/rest/common/city/fence/{id}", r -> flat(o("beanList", arr(st.table("cities").asList().stream()
                .filter(c -> s(c.getAsJsonObject(), "parentId").equals(r.s("id"))).collect(Collectors.toList())))));
        // commands
        srv.on("GET", "/rest/instruction/permissions", r -> ok(r.user != null && n(r.account, "type") != 8 && !"gps-demo".equals(s(r.user, "account"))));
        srv.on("GET", "/rest/instruction/{imei}", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.table("instructions")) {
                JsonObject ins = e.getAsJsonObject();
                list.add(o("instructionId", n(ins, "instructionId"), "name", s(ins, "name"), "type", n(ins, "type"), "subType", 0,
                        "supportOffline", !s(ins, "code").startsWith("WHERE"), "needPassword", ins.has("needPassword"),
                        "instructionParameterBeans", o("beanList", ins.get("params"))));
            }
            return flat(o("beanList", list));
        });
        StandInServer.Handler sendCommand = r -> {
            JsonObject d = dev(st, r);
            JsonObject ins = instruction(st, r.s("instructionId", ""));
            if (d == null || ins == null) return fail(3, "No such device or command");
            if (st.expired(d)) return fail(6, "The device service has expired");
            JsonObject params = r.obj().has("instructionParameterBeans") && r.obj().get("instructionParameterBeans").isJsonObject()
                    ? r.obj().getAsJsonObject("instructionParameterBeans") : null;
            // The send form puts the password's MD5 into beanList after the command's parameters.
            JsonArray beans = params != null && params.has("beanList") ? params.getAsJsonArray("beanList") : new JsonArray();
            int at = ins.getAsJsonArray("params").size();
            String pw = r.s("password", at < beans.size() ? s(beans.get(at).getAsJsonObject(), "value") : "");
            if (ins.has("needPassword") && !(r.user != null ? SessionApi.checkPassword(r.user, pw) : Store.passwordMatches(s(d, "password"), pw)))
                return fail(4, "The password is wrong");
            JsonObject rec = send(st, r, d, ins, params, r.user == null ? s(d, "imei") : s(r.user, "account"));
            boolean replied = n(rec, "status") == 1;
            return flat(o("historyId", n(rec, "historyId"), "supportApp", true, "supportOffline", !s(ins, "code").startsWith("WHERE"),
                    "data", o("code", replied ? 0 : 1, "value", replied ? s(rec, "response") : "The device is offline; the command is saved and sent when it connects")));
        };
        srv.on("POST", "/rest/instruction/send/with/response", sendCommand);
        srv.on("POST", "/rest/instruction", sendCommand);
        srv.on("GET", "/rest/instruction/history", r -> {
            JsonObject d = dev(st, r);
            if (d == null) return fail(3, "No such device");
            List<JsonObject> all = st.commands.stream().filter(c -> s(c, "imei").equals(s(d, "imei")))
                    .sorted(Comparator.comparing((JsonObject c) -> n(c, "sendTime")).reversed()).collect(Collectors.toList());
            JsonObject out = paged(r, all);
            out.addProperty("canLoadMore", r.i("currentPage", 1) * r.i("pageSize", 1000) < all.size());
            return out;
        });
        // batch command tasks
        StandInServer.Handler saveTask = r -> {
            List<String> imeis = r.list("devices").stream().filter(i -> st.device(i) != null && DeviceApi.visible(st, r, st.device(i))).collect(Collectors.toList());
            JsonObject ins = taskCommand(st, r.s("routine", ""), r.s("format", ""));
            if (imeis.isEmpty() || ins == null) return fail(2, "Choose devices and a command");
            if (r.user != null && !SessionApi.checkPassword(r.user, r.s("password", ""))) return fail(4, "The password is wrong");
            JsonObject t = r.method.equals("PUT") ? st.tasks.stream().filter(x -> s(x, "id").equals(r.s("id", ""))).findFirst().orElse(null) : null;
            if (r.method.equals("PUT") && t == null) return fail(3, "No such task");
            if (t == null) st.tasks.add(t = o("id", st.nextId(), "accountId", r.accountIdOfSession(), "operator", s(r.user, "account"),
                    "operationTimeDesc", Store.date(Store.now(), "yyyy-MM-dd HH:mm:ss"), "created", Store.now()));
            t.addProperty("name", r.s("name", s(ins, "name")));
            t.add("devices", arr(imeis));
            t.addProperty("routine", r.s("routine", ""));
            t.addProperty("instructionName", s(ins, "name"));
            t.addProperty("format", r.s("format", ""));
            t.addProperty("rules", r.s("rules", "0"));
            t.addProperty("count", r.i("count", 1));
            t.addProperty("time", r.l("time", 0));
            t.addProperty("status", 1);
            if (r.l("time", 0) <= Store.now()) runTask(st, r, t, imeis);
            if (r.l("time", 0) <= Store.now() && n(t, "rules") == 0) t.addProperty("status", 0);
            return ok(s(t, "id"));
        };
        srv.on("POST", "/rest/instruction/task", saveTask);
        srv.on("PUT", "/rest/instruction/task", saveTask);
        srv.on("GET", "/rest/instruction/task/list", r -> {
            String name = r.s("name", "").toLowerCase();
            long from = r.l("startTime", 0), to = r.l("endTime", Long.MAX_VALUE);
            return paged(r, st.tasks.stream().filter(t -> n(t, "accountId") == r.accountIdOfSession() && s(t, "name").toLowerCase().contains(name)
                            && (r.s("status") == null || s(t, "status").equals(r.s("status"))) && n(t, "created") >= from && n(t, "created") <= to)
                    .sorted(Comparator.comparing((JsonObject t) -> r.i("sortBy", 0) == 1 ? lastRun(st, t) : n(t, "created")).reversed()).map(t -> taskRow(st, t)).collect(Collectors.toList()));
        });
        srv.on("GET", "/rest/instruction/task/info", r -> st.tasks.stream().filter(t -> s(t, "id").equals(r.s("taskId", r.s("id", ""))))
                .findFirst().map(t -> (Object) ok(taskRow(st, t))).orElse(fail(3, "No such task")));
        // the runs of the session's tasks, newest first, by task name and run time
        srv.on("GET", "/rest/instruction/task/detail/list", r -> {
            String name = r.s("name", "").toLowerCase();
            long from = r.l("startTime", 0), to = r.l("endTime", Long.MAX_VALUE);
            List<JsonObject> runs = new ArrayList<>();
            st.taskLogs.stream().collect(Collectors.groupingBy(l -> n(l, "taskDetailId"), java.util.TreeMap::new, Collectors.toList())).forEach((id, logs) -> {
                JsonObject t = task(st, n(logs.get(0), "taskId"));
                long at = n(logs.get(0), "sendTime");
                if (t != null && n(t, "accountId") == r.accountIdOfSession() && s(t, "name").toLowerCase().contains(name) && at >= from && at <= to) runs.add(0, taskRun(t, logs));
            });
            return paged(r, runs);
        });
        srv.on("GET", "/rest/instruction/task/history/list", r -> paged(r, st.taskLogs.stream().filter(l -> s(l, "taskDetailId").equals(r.s("taskDetailId", ""))
                && (r.s("status") == null || s(l, "status").equals(r.s("status")))).collect(Collectors.toList())));
        // sends a run's command again to its devices that have not answered, as a new run
        srv.on("POST", "/rest/instruction/task/resend", r -> {
            List<JsonObject> logs = st.taskLogs.stream().filter(l -> s(l, "taskDetailId").equals(r.s("id", ""))).collect(Collectors.toList());
            JsonObject t = logs.isEmpty() ? null : task(st, n(logs.get(0), "taskId"));
            if (t == null) return fail(3, "No such task run");
            if (r.user != null && !SessionApi.checkPassword(r.user, r.s("password", ""))) return fail(4, "The password is wrong");
            List<String> imeis = logs.stream().filter(l -> n(l, "status") != 1).map(l -> s(l, "imei")).collect(Collectors.toList());
            if (imeis.isEmpty()) return fail(2, "Every device has answered");
            runTask(st, r, t, imeis);
            return ok();
        });
        srv.on("POST", "/rest/instruction/task/cancel", r -> {
            JsonObject t = st.tasks.stream().filter(x -> s(x, "id").equals(r.s("taskId", r.s("id", "")))).findFirst().orElse(null);
            if (t == null) return fail(3, "No such task");
            if (n(t, "status") != 1) return fail(2, "The task is not in progress");
            t.addProperty("status", 2);
            return ok();
        });
        // linkage events
        srv.on("GET", "/rest/event/types", r -> ok(arr(st.table("alarmTypes").asList().stream().map(e -> o("id", s(e.getAsJsonObject(), "alarmTypeId"),
                "name", s(e.getAsJsonObject(), "name"))).collect(Collectors.toList()))));
        srv.on("GET", "/rest/event/scope/list", r -> ok(arr(st.fences.stream().filter(f -> st.device(s(f, "imei")) != null && DeviceApi.visible(st, r, st.device(s(f, "imei"))))
                .map(f -> o("id", s(f, "fenceId"), "name", s(f, "fenceName"))).collect(Collectors.toList()))));
        srv.on("GET", "/rest/event/push/message/template", r -> ok("{device} ({imei}) raised {alarm} at {time}, {address}"));
        srv.on("POST", "/rest/event/webhook/inspect", r -> {
            String url = r.s("webhookUrl", "");
            return url.matches("https?://[^\\s/]+.*") ? ok("The address is valid") : fail(2, "The webhook address must start with http:// or https://");
        });
        srv.on("POST", "/rest/event/create", r -> {
            JsonObject in = r.obj();
            if (s(in, "eventName").isEmpty()) return fail(2, "The event needs a name");
            JsonObject ev = st.events.stream().filter(e -> !s(in, "id").isEmpty() && s(e, "id").equals(s(in, "id"))).findFirst().orElse(null);
            boolean isNew = ev == null;
            JsonObject before = isNew ? new JsonObject() : ev.deepCopy();
            if (isNew) st.events.add(ev = o("id", "" + st.nextId(), "accountId", r.accountIdOfSession(), "active", "1", "createdMin", (Store.now() - st.base) / 60));
            // The form sends "active" empty for a new event (AssociationAddBean's default): it stays as stored.
            for (var e : in.entrySet()) if (!e.getKey().equals("id") && !e.getKey().equals("accountId")
                    && !(e.getKey().equals("active") && s(in, "active").isEmpty())) ev.add(e.getKey(), e.getValue());
            if (ev.has("devices") && !ev.has("relatedDevices")) ev.add("relatedDevices", ev.get("devices"));
            // Each trigger condition is listed with its alarm type's name.
            if (ev.has("triggerConditions")) for (JsonElement c : ev.getAsJsonArray("triggerConditions")) st.table("alarmTypes").asList().stream()
                    .filter(t -> s(t.getAsJsonObject(), "alarmTypeId").equals(s(c.getAsJsonObject(), "alarmType"))).findFirst()
                    .ifPresent(t -> c.getAsJsonObject().addProperty("alarmTypeName", s(t.getAsJsonObject(), "name")));
            eventLog(st, r, ev, before);
            return ok(s(ev, "id"));
        });
        srv.on("GET", "/rest/event/list", r -> {
            String name = r.s("eventName", "").toLowerCase();
            long from = r.l("startTime", 0) / 1000, to = r.l("endTime", Long.MAX_VALUE) / 1000;
            return paged(r, st.events.stream().filter(e -> n(e, "accountId") == r.accountIdOfSession() && s(e, "eventName").toLowerCase().contains(name)
                    && (r.s("state") == null || s(e, "active").equals(r.s("state"))) && eventTime(st, e) >= from && eventTime(st, e) <= to)
                    .map(e -> eventRow(st, e)).collect(Collectors.toList()));
        });
        srv.on("GET", "/rest/event/log/list", r -> {
            long from = r.l("startTime", 0), to = r.l("endTime", Long.MAX_VALUE);
            String id = r.s("id", "");
            List<JsonObject> logs = new ArrayList<>(st.eventLogs);
            logs.sort(Comparator.comparing((JsonObject l) -> n(l, "time")).reversed());
            return paged(r, logs.stream().filter(l -> (id.isEmpty() || s(l, "eventId").equals(id)) && n(l, "time") >= from && n(l, "time") <= to
                    && n(l, "accountId") == r.accountIdOfSession()).collect(Collectors.toList()));
        });
        srv.on("POST", "/rest/event/state/{id}", r -> {
            JsonObject ev = st.events.stream().filter(e -> s(e, "id").equals(r.s("id")) && n(e, "accountId") == r.accountIdOfSession()).findFirst().orElse(null);
            if (ev == null) return fail(3, "No such event");
            String active = r.s("active", s(ev, "active").equals("1") ? "0" : "1");
            JsonObject before = ev.deepCopy();
            ev.addProperty("active", active);
            eventLog(st, r, ev, before);
            return ok(active);
        });
        srv.on("GET", "/rest/event/{id}", r -> st.events.stream().filter(e -> s(e, "id").equals(r.s("id")) && n(e, "accountId") == r.accountIdOfSession())
                .findFirst().map(e -> (Object) ok(eventRow(st, e))).orElse(fail(3, "No such event")));
        srv.on("DELETE", "/rest/event/{id}", r -> {
            JsonObject ev = st.events.stream().filter(e -> s(e, "id").equals(r.s("id")) && n(e, "accountId") == r.accountIdOfSession()).findFirst().orElse(null);
            if (ev == null) return fail(3, "No such event");
            eventLog(st, r, ev, null);
            st.events.remove(ev);
            return ok();
        });
    }
}
