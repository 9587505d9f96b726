// Stand-in server: dealer paths of the stand-in tracking platform (recharge card balances and
// records, card and device types, customers, device import, IMEI checks, transfers of devices,
// customers and cards, renewals, pay-plan accounts, device server addresses).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.flat;
import static standin.server.StandInServer.o;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.paged;
import static standin.server.Store.n;
import static standin.server.Store.s;

final class DealerApi {
    private DealerApi() {
    }

    static boolean dealer(JsonObject acc) {
        long t = n(acc, "type");
        return t == 2 || t == 5 || t == 6;
    }

    /** An account the session may manage: itself or one below it. */
    static JsonObject managed(Store st, StandInServer.Req r, long id) {
        JsonObject a = st.account(id);
        return a != null && st.isBelow(id, r.accountIdOfSession()) ? a : null;
    }

    static JsonObject cardInfo(Store st, JsonObject acc) {
        JsonObject out = o("accountId", n(acc, "accountId"), "accountName", s(st.rootUser(n(acc, "accountId")), "account"), "userName", s(acc, "name"));
        JsonArray perms = new JsonArray();
        for (JsonElement e : st.table("cardTypes")) {
            JsonObject t = e.getAsJsonObject();
            out.addProperty(s(t, "field"), st.cards(acc, (int) n(t, "code")));
            if (acc.has("cards") && acc.getAsJsonObject("cards").has(s(t, "code"))) perms.add(n(t, "code"));
        }
        out.add("permissions", perms);
        return out;
    }

    /** Records a card movement on the account's journal. */
    static JsonObject record(Store st, StandInServer.Req r, JsonObject acc, int code, String op, int type, int change, List<String> imeis, long target) {
        JsonObject rec = o("id", st.nextId(), "accountId", n(acc, "accountId"), "operationTypeCode", code, "operationType", op, "cardType", type,
                "changeNum", change, "balanceBeforeOperation", st.cards(acc, type) - change, "balanceAfterOperation", st.cards(acc, type),
                "deviceNum", imeis.size(), "imeis", imeis, "operationUserName", r.user == null ? "" : s(r.user, "account"), "targetAccountId", target,
                "time", Store.now());
        st.cardRecords.add(rec);
        return rec;
    }

    static long recordTime(Store st, JsonObject rec) {
        return rec.has("time") ? n(rec, "time") : st.day(rec, "day");
    }

    static JsonObject journalRow(Store st, JsonObject rec) {
        return o("operationId", s(rec, "id"), "operationTypeCode", s(rec, "operationTypeCode"), "operationType", s(rec, "operationType"),
                "cardType", s(st.cardType((int) n(rec, "cardType")), "name"), "changeNum", s(rec, "changeNum"), "balanceAfterOperation", s(rec, "balanceAfterOperation"),
                "balanceBeforeOperation", rec.has("balanceBeforeOperation") ? s(rec, "balanceBeforeOperation") : "" + (n(rec, "balanceAfterOperation") - n(rec, "changeNum")),
                "deviceNum", s(rec, "deviceNum"), "operationUserName", s(rec, "operationUserName"), "operationTime", recordTime(st, rec));
    }

    static List<JsonObject> journal(Store st, StandInServer.Req r) {
        long acc = r.accountId();
        long from = r.l("startTime", 0), to = r.l("endTime", Long.MAX_VALUE);
        return st.cardRecords.stream().filter(x -> n(x, "accountId") == acc && recordTime(st, x) >= from && recordTime(st, x) <= to
                        && (r.s("cardType") == null || s(x, "cardType").equals(r.s("cardType")))
                        && (r.s("operationType") == null || s(x, "operationTypeCode").equals(r.s("operationType")))
                        // isUsed: 0 the cards that came in (purchased), 1 those spent (used)
                        && (r.s("isUsed") == null || (r.s("isUsed").equals("1") ? n(x, "changeNum") < 0 : n(x, "changeNum") > 0))
                        && (r.s("imei") == null || x.getAsJsonArray("imeis").contains(new com.google.gson.JsonPrimitive(r.s("imei")))))
                .sorted(Comparator.comparing((JsonObject x) -> recordTime(st, x)).reversed()).collect(Collectors.toList());
    }

    /** Checks IMEIs for an operation: type 1 (import) wants new IMEIs, the others visible devices. */
    static JsonObject check(Store st, StandInServer.Req r, List<String> imeis, String type) {
        JsonArray ok = new JsonArray();
        java.util.Map<String, List<String>> errors = new java.util.LinkedHashMap<>();
        for (String imei : imeis) {
            JsonObject d = st.device(imei);
            String err = !imei.matches("\\d{10,17}") ? "The IMEI must be 10-17 digits"
                    : type.equals("1") ? (d != null ? "The device already exists" : null)
                    : d == null ? "The device does not exist" : !DeviceApi.visible(st, r, d) ? "The device is not under this account" : null;
            if (err == null) ok.add(o("imei", imei, "name", d == null ? imei : s(d, "name"), "deviceTypeId", d == null ? 0 : n(d, "deviceTypeId")));
            else errors.computeIfAbsent(err, k -> new ArrayList<>()).add(imei);
        }
        JsonArray bad = new JsonArray();
        errors.forEach((msg, list) -> bad.add(o("errorCode", "" + (1000 + bad.size() + 1), "errorMessage", msg, "imeiSet", list)));
        return o("successDevices", ok, "errorDevices", bad);
    }

    /** Puts months on a device's expiry, counting from now if it has already run out. */
    static void extend(Store st, JsonObject d, int months) {
        long from = Math.max(Store.now(), st.expiry(d));
        long to = java.time.Instant.ofEpochSecond(from).atZone(java.time.ZoneId.systemDefault()).plusMonths(months).toEpochSecond();
        d.addProperty("expiryDay", (to - st.base) / (double) Store.DAY);
    }

    static JsonObject submitReply(JsonObject result) {
        int done = result.getAsJsonArray("successDevices").size();
        StringBuilder failed = new StringBuilder();
        for (JsonElement e : result.getAsJsonArray("errorDevices"))
            failed.append("; ").append(s(e.getAsJsonObject(), "errorMessage")).append(": ").append(e.getAsJsonObject().get("imeiSet"));
        // any failure is reported (code 8) with the failed IMEIs; the devices that passed are done either way
        JsonObject out = failed.length() == 0 ? ok(result) : fail(8, done + " done" + failed);
        out.add("data", result);
        return out;
    }

    static JsonObject clientInfo(Store st, JsonObject a) {
        JsonObject u = st.rootUser(n(a, "accountId"));
        return o("accountId", n(a, "accountId"), "parentId", n(a, "parentId"), "type", n(a, "type"), "userName", s(a, "name"),
                "accountName", s(u, "account"), "contactUser", s(a, "contactUser"), "contactTel", s(a, "contactTel"), "address", s(a, "address"),
                "email", s(a, "email"), "deviceTypes", a.has("deviceTypes") ? a.get("deviceTypes") : new JsonArray(),
                "permissions", cardInfo(st, a).get("permissions"), "followParentType", s(a, "followParentType"));
    }

    static JsonObject plan(Store st, JsonObject a, boolean withParent) {
        JsonObject p = a.has("plan") ? a.getAsJsonObject("plan") : new JsonObject();
        long end = p.has("endDay") ? st.day(p, "endDay") : 0;
        int max = (int) n(p, "maxDeviceNum");
        JsonObject parent = st.account(n(a, "parentId"));
        return o("accountId", s(a, "accountId"), "company", s(a, "name"), "contactUser", s(a, "contactUser"), "contactTel", s(a, "contactTel"),
                "address", s(a, "address"), "email", s(a, "email"), "type", s(a, "type"), "root", 1, "link", s(p, "link"),
                "maxDeviceNum", max, "deviceNumBalance", max - st.devicesOf(n(a, "accountId"), true).size(), "endTime", end * 1000,
                "endTimeDesc", end == 0 ? "" : Store.date(end, "yyyy-MM-dd"), "parentAccountBean", withParent && parent != null ? plan(st, parent, false) : null);
    }

    // ---------------------------------------------------------------- routes

    static void register(StandInServer srv) {
        Store st = srv.store;
        srv.on("GET", "/rest/dealer/recharge/card", r -> {
            JsonObject a = managed(st, r, r.accountId());
            return a == null ? fail(3, "No such account") : ok(cardInfo(st, a));
        });
        srv.on("GET", "/rest/dealer/recharge/card/statistics", r -> {
            JsonObject a = managed(st, r, r.accountId());
            if (a == null) return fail(3, "No such account");
            // isTakeSub=0 counts the account's own devices and direct customers only
            boolean sub = !"0".equals(r.s("isTakeSub"));
            List<JsonObject> own = st.devicesOf(n(a, "accountId"), false), all = st.devicesOf(n(a, "accountId"), sub);
            return ok(o("yearCard", st.cards(a, 12), "monthCard", st.cards(a, 1), "longLifeCard", st.cards(a, 120), "deviceTotal", all.size(),
                    "currAccountDevice", own.size(), "customer", sub ? st.subtree(n(a, "accountId")).size() - 1 : st.children(n(a, "accountId")).size(),
                    "inActive", all.stream().filter(d -> st.status(d) == 20).count(), "overdue", all.stream().filter(st::expired).count()));
        });
        srv.on("GET", "/rest/dealer/device/recharge/type/support", r -> ok(arr(st.table("cardTypes").asList().stream().map(e -> {
            JsonObject t = e.getAsJsonObject();
            return o("code", n(t, "code"), "type", n(t, "code"), "cardTypeDesc", s(t, "name"), "name", s(t, "name"), "months", n(t, "months"));
        }).collect(Collectors.toList()))));
        srv.on("GET", "/rest/dealer/device/type/support", r -> {
            JsonObject a = st.account(r.accountId());
            JsonArray allowed = a != null && a.has("deviceTypes") ? a.getAsJsonArray("deviceTypes") : new JsonArray();
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement e : st.table("deviceTypes")) {
                JsonObject t = e.getAsJsonObject();
                // an account's types are kept by name, as the app sends and shows them
                if (allowed.size() == 0 || allowed.contains(t.get("typeName")))
                    types.add(o("deviceTypeId", n(t, "deviceTypeId"), "typeName", s(t, "typeName"), "sortNum", types.size() + 1, "wireless", t.get("wireless"), "id", n(t, "deviceTypeId")));
            }
            return ok(arr(types));
        });
        srv.on("GET", "/rest/device/type/redirect/instruction", r -> {
            String want = r.s("deviceType", r.s("deviceTypeId", ""));
            JsonObject t = st.table("deviceTypes").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(x -> s(x, "typeName").equalsIgnoreCase(want) || s(x, "deviceTypeId").equals(want)).findFirst().orElse(null);
            if (t == null) return fail(3, "Unknown device model");
            JsonObject sv = st.root.getAsJsonObject("server");
            String port = s(t, "port"), tpl = s(t, "instructions");
            return ok(o("ip", tpl.replace("{domain}", s(sv, "ip")).replace("{ip}", s(sv, "ip")).replace("{port}", port),
                    "domain", tpl.replace("{domain}", s(sv, "domain")).replace("{ip}", s(sv, "domain")).replace("{port}", port),
                    "domainIpPort", o("ip", s(sv, "ip"), "domain", s(sv, "domain"), "port", port, "domainPort", port)));
        });
        // customers
        srv.on("POST", "/rest/account/client", r -> {
            JsonObject parent = managed(st, r, r.l("parentId", r.accountIdOfSession()));
            String login = r.s("accountName", "").trim();
            if (parent == null || !dealer(parent)) return fail(5, "Only dealer accounts can create customers");
            if (login.isEmpty() || r.s("password", "").isEmpty()) return fail(2, "Account and password are required");
            if (st.user(login) != null) return fail(4, "The account already exists");
            long id = st.nextId();
            JsonObject a = o("accountId", id, "parentId", n(parent, "accountId"), "type", r.i("type", 1), "name", r.s("userName", login),
                    "contactUser", r.s("contactUser", ""), "contactTel", r.s("contactTel", ""), "address", r.s("address", ""), "email", r.s("email", ""),
                    "createdDay", (Store.now() - st.base) / (double) Store.DAY, "cards", new JsonObject(), "followParentType", r.s("followParentType", "0"),
                    "deviceTypes", arr(r.list("deviceTypes")));
            for (String c : r.list("permissions")) a.getAsJsonObject("cards").addProperty(c, 0);
            st.accounts.add(a);
            JsonObject u = o("userId", st.nextId(), "account", login, "name", r.s("userName", login), "accountId", id, "root", 1);
            SessionApi.setPassword(u, r.s("password"));
            st.users.add(u);
            return flat(SessionApi.accountInfo(st, a, null));
        });
        srv.on("GET", "/rest/account/client", r -> {
            JsonObject a = managed(st, r, r.accountId());
            return a == null ? fail(3, "No such account") : ok(clientInfo(st, a));
        });
        srv.on("PUT", "/rest/account/client", r -> {
            JsonObject a = managed(st, r, r.accountId());
            if (a == null) return fail(3, "No such account");
            for (String f : new String[]{"contactUser", "contactTel", "address", "email", "followParentType"}) if (r.s(f) != null) a.addProperty(f, r.s(f));
            if (r.s("userName") != null) a.addProperty("name", r.s("userName"));
            if (r.s("type") != null && n(a, "accountId") != r.accountIdOfSession()) a.addProperty("type", r.i("type", 1));
            if (r.obj().has("deviceTypes")) a.add("deviceTypes", arr(r.list("deviceTypes")));
            if (r.obj().has("permissions")) for (String c : r.list("permissions")) if (st.cards(a, Integer.parseInt(c)) == 0) st.addCards(a, Integer.parseInt(c), 0);
            if (!r.s("password", "").isEmpty()) SessionApi.setPassword(st.rootUser(n(a, "accountId")), r.s("password"));
            return ok();
        });
        srv.on("GET", "/rest/account/plan/info", r -> {
            JsonObject a = managed(st, r, r.accountId());
            return a == null ? fail(3, "No such account") : ok(plan(st, a, true));
        });
        StandInServer.Handler savePlan = r -> {
            JsonObject a = r.method.equals("POST") ? null : managed(st, r, r.accountId());
            if (a == null && r.method.equals("PUT")) return fail(3, "No such account");
            if (a == null) {
                String login = r.s("email", r.s("accountName", ""));
                if (login.isEmpty() || st.user(login) != null) return fail(4, login.isEmpty() ? "An e-mail address is required" : "The account already exists");
                long id = st.nextId();
                st.accounts.add(a = o("accountId", id, "parentId", r.accountIdOfSession(), "type", 7, "name", r.s("company", login), "email", login,
                        "createdDay", (Store.now() - st.base) / (double) Store.DAY, "cards", new JsonObject()));
                JsonObject u = o("userId", st.nextId(), "account", login, "name", r.s("contactUser", login), "accountId", id, "root", 1);
                SessionApi.setPassword(u, r.s("password", "Aa123456%"));
                st.users.add(u);
            }
            for (String f : new String[]{"contactUser", "contactTel", "address"}) if (r.s(f) != null) a.addProperty(f, r.s(f));
            if (r.s("type") != null && n(a, "accountId") != r.accountIdOfSession()) a.addProperty("type", r.i("type", 1));
            if (r.s("company") != null) a.addProperty("name", r.s("company"));
            JsonObject p = a.has("plan") ? a.getAsJsonObject("plan") : new JsonObject();
            // the form sends the devices available (as plan() answers them), so the maximum is that plus the devices in use (none on a new account)
            if (r.s("maxDeviceNum") != null) p.addProperty("maxDeviceNum", st.devicesOf(n(a, "accountId"), true).size() + r.i("maxDeviceNum", 0));
            if (r.s("endTime") != null) p.addProperty("endDay", (Store.time(r.s("endTime"), Store.now(), r.s("zoneId")) - st.base) / (double) Store.DAY);
            if (r.s("link") != null) p.addProperty("link", r.s("link"));
            a.add("plan", p);
            return ok(s(a, "accountId"));
        };
        srv.on("POST", "/rest/account/plan/create", savePlan);
        srv.on("PUT", "/rest/account/plan/edit", savePlan);
        // devices
        srv.on("POST", "/rest/device/batch/check/{type}", r -> ok(check(st, r, r.list(null), r.s("type", "0"))));
        srv.on("PUT", "/rest/dealer/device/import/list", r -> {
            JsonObject target = managed(st, r, r.l("targetAccountId", r.accountIdOfSession()));
            JsonObject payer = managed(st, r, r.l("rechargeCardAccountId", r.accountIdOfSession()));
            int card = r.i("dealerRechargeCardTypeCode", 12);
            JsonObject type = st.cardType(card);
            if (target == null || payer == null || type == null) return fail(3, "No such account or card type");
            JsonObject result = check(st, r, r.list("imeiSet"), "1");
            JsonArray done = result.getAsJsonArray("successDevices");
            int years = Math.max(1, r.i("rechargeYear", 1));
            // an import that names no card (the e-mail login's form) counts against the target's device plan, not cards
            JsonObject plan = r.s("dealerRechargeCardTypeCode") == null ? plan(st, target, false) : null;
            if (plan != null && n(plan, "deviceNumBalance") < done.size()) return fail(7, "Not enough devices available on the plan: " + n(plan, "deviceNumBalance") + " left");
            if (plan == null && st.cards(payer, card) < done.size() * years) return fail(7, "Not enough " + s(type, "name") + "s: " + st.cards(payer, card) + " left");
            List<String> imeis = new ArrayList<>();
            for (JsonElement e : done) {
                String imei = s(e.getAsJsonObject(), "imei");
                JsonObject d = o("imei", imei, "name", imei.substring(imei.length() - 6), "licenseNumber", "", "deviceTypeId", r.l("deviceTypeId", 1),
                        "accountId", n(target, "accountId"), "sim", "", "expiryDay", (Store.now() - st.base) / (double) Store.DAY,
                        "activatedDay", (Store.now() - st.base) / (double) Store.DAY, "iconId", 1, "speedLimit", 0, "password", "123456", "mileageBase", 0, "camera", 0);
                extend(st, d, (int) n(type, "months") * years);
                if (plan != null && n(plan, "endTime") > 0) d.addProperty("expiryDay", (n(plan, "endTime") / 1000 - st.base) / (double) Store.DAY);
                st.devices.add(d);
                imeis.add(imei);
            }
            if (!imeis.isEmpty() && plan == null) {
                st.addCards(payer, card, -imeis.size() * years);
                record(st, r, payer, 7, "Import", card, -imeis.size() * years, imeis, n(target, "accountId"));
            }
            return submitReply(result);
        });
        srv.on("PUT", "/rest/dealer/device/recharge", r -> {
            JsonObject payer = managed(st, r, r.l("accountId", r.accountIdOfSession()));
            int card = r.i("rechargeCardType", 12);
            JsonObject type = st.cardType(card);
            if (payer == null || type == null) return fail(3, "No such account or card type");
            JsonObject result = check(st, r, r.list("imeis"), "3");
            JsonArray done = result.getAsJsonArray("successDevices");
            int years = Math.max(1, r.i("rechargeCardYear", 1));
            if (st.cards(payer, card) < done.size() * years) return fail(7, "Not enough " + s(type, "name") + "s: " + st.cards(payer, card) + " left");
            List<String> imeis = new ArrayList<>();
            JsonObject before = new JsonObject();
            for (JsonElement e : done) {
                JsonObject d = st.device(s(e.getAsJsonObject(), "imei"));
                before.addProperty(s(d, "imei"), st.expiry(d));
                extend(st, d, (int) n(type, "months") * years);
                imeis.add(s(d, "imei"));
            }
            if (!imeis.isEmpty()) {
                st.addCards(payer, card, -imeis.size() * years);
                record(st, r, payer, 8, "Renewal", card, -imeis.size() * years, imeis, n(payer, "accountId")).add("before", before);
            }
            return submitReply(result);
        });
        srv.on("PUT", "/rest/device/batch", r -> {
            JsonObject owner = r.obj().has("ownerBean") ? r.obj().getAsJsonObject("ownerBean") : o("accountId", r.s("accountId", "0"));
            JsonObject target = managed(st, r, n(owner, "accountId"));
            if (target == null) return fail(3, "No such target account");
            JsonObject result = check(st, r, r.list("imeiSet"), "2");
            for (JsonElement e : result.getAsJsonArray("successDevices")) {
                JsonObject d = st.device(s(e.getAsJsonObject(), "imei"));
                d.addProperty("accountId", n(target, "accountId"));
                if (r.s("endTime") != null) d.addProperty("expiryDay", (Store.time(r.s("endTime"), st.expiry(d), null) - st.base) / (double) Store.DAY);
            }
            JsonObject out = submitReply(result);
            out.remove("data"); // the app reads this reply's data as a string
            return out;
        });
        srv.on("PUT", "/rest/account/transfer", r -> {
            JsonObject a = managed(st, r, r.accountId()), parent = managed(st, r, r.l("parentId", 0));
            if (a == null || parent == null) return fail(3, "No such account");
            if (n(a, "accountId") == r.accountIdOfSession() || st.isBelow(n(parent, "accountId"), n(a, "accountId")))
                return fail(2, "An account cannot move below itself");
            a.addProperty("parentId", n(parent, "accountId"));
            return ok();
        });
        srv.on("PUT", "/rest/dealer/recharge/card/transfer", r -> {
            JsonObject from = managed(st, r, r.accountId()), to = managed(st, r, r.l("targetAccountId", 0));
            if (from == null || to == null || from == to) return fail(3, "Choose two different accounts");
            int[][] moves = {{1, r.i("oneMonthNum", 0)}, {12, r.i("oneYearNum", 0)}, {120, r.i("lifeLongNum", 0)}};
            for (int[] m : moves) if (m[1] < 0 || st.cards(from, m[0]) < m[1]) return fail(7, "Not enough cards of type " + m[0]);
            for (int[] m : moves) {
                if (m[1] == 0) continue;
                st.addCards(from, m[0], -m[1]);
                record(st, r, from, 2, "Transfer out", m[0], -m[1], List.of(), n(to, "accountId"));
                st.addCards(to, m[0], m[1]);
                record(st, r, to, 1, "Transfer in", m[0], m[1], List.of(), n(from, "accountId"));
            }
            return ok();
        });
        srv.on("GET", "/rest/dealer/recharge/card/list", r -> paged(r, journal(st, r).stream().map(x -> journalRow(st, x)).collect(Collectors.toList())));
        srv.on("GET", "/rest/dealer/recharge/card/static", r -> {
            List<JsonObject> rows = journal(st, r);
            return ok(o("income", rows.stream().filter(x -> n(x, "changeNum") > 0).mapToLong(x -> n(x, "changeNum")).sum(),
                    "expenditure", -rows.stream().filter(x -> n(x, "changeNum") < 0).mapToLong(x -> n(x, "changeNum")).sum()));
        });
        srv.on("GET", "/rest/dealer/recharge/card/detail", r -> {
            JsonObject rec = st.cardRecords.stream().filter(x -> s(x, "id").equals(r.s("operationId", r.s("id", "")))).findFirst().orElse(null);
            if (rec == null || managed(st, r, n(rec, "accountId")) == null) return fail(3, "No such record");
            JsonObject owner = st.account(n(rec, "accountId")), other = st.account(n(rec, "targetAccountId"));
            long code = n(rec, "operationTypeCode");
            return ok(o("operationType", s(rec, "operationType"), "cardType", s(st.cardType((int) n(rec, "cardType")), "name"), "cardNum", "" + Math.abs(n(rec, "changeNum")),
                    "deviceNum", s(rec, "deviceNum"), "time", recordTime(st, rec), "unitPrice", s(rec, "unitPrice"), "totalAmount", s(rec, "totalAmount"),
                    "collectionCustomer", s(owner, "name"), "withholdingCustomer", s(owner, "name"), "targetCustomer", s(other, "name"),
                    "transOutCustomer", code == 1 ? s(other, "name") : s(owner, "name"), "transInCustomer", code == 1 ? s(owner, "name") : s(other, "name"),
                    "deviceBeans", arr(rec.getAsJsonArray("imeis").asList().stream().map(e -> {
                        JsonObject d = st.device(e.getAsString());
                        return o("imei", e.getAsString(), "name", s(d, "name"), "accountName", s(d == null ? null : st.account(n(d, "accountId")), "name"),
                                "renewBeforeEndTime", rec.has("before") ? n(rec.getAsJsonObject("before"), e.getAsString()) : -1, "renewAfterEndTime", d == null ? 0 : st.expiry(d));
                    }).collect(Collectors.toList()))));
        });
    }
}
