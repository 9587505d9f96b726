// Stand-in server: session and account paths of the stand-in tracking platform (login, logout,
// cookie sessions, account and user info, passwords, push token, app version, per-account
// settings, feedback, log uploads, register and third-party binding).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.flat;
import static standin.server.StandInServer.o;
import static standin.server.StandInServer.ok;
import static standin.server.Store.n;
import static standin.server.Store.s;

final class SessionApi {
    private static final String SECRET = "stand-in";

    private SessionApi() {
    }

    // ---------------------------------------------------------------- sessions

    /** Checks the password of a user: plain as stored, its MD5, or the MD5 set by a change. */
    static boolean checkPassword(JsonObject u, String given) {
        if (u.has("passwordMd5")) return given != null && (given.equalsIgnoreCase(s(u, "passwordMd5")) || Store.md5(given).equals(s(u, "passwordMd5")));
        return Store.passwordMatches(s(u, "password"), given);
    }

    /** Stores a new password; a 32-hex value is taken as the MD5 the app sends. */
    static void setPassword(JsonObject u, String given) {
        if (given.matches("[0-9a-fA-F]{32}")) {
            u.remove("password");
            u.addProperty("passwordMd5", given.toLowerCase());
        } else {
            u.remove("passwordMd5");
            u.addProperty("password", given);
        }
    }

    private static String secretOf(JsonObject u) {
        return u.has("passwordMd5") ? s(u, "passwordMd5") : Store.md5(s(u, "password"));
    }

    /** USER_TOKEN=U<userId>-<sig> or D<imei>-<sig>; the sig changes with the password. */
    static String token(String kind, String id, String secret) {
        return kind + id + "-" + Store.md5(kind + id + ":" + secret + ":" + SECRET).substring(0, 16);
    }

    /** Finds the session of a request from its cookie; false (with status 401) if there is none. */
    static boolean attach(StandInServer srv, StandInServer.Req r) {
        String cookie = r.headers.getOrDefault("cookie", "");
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("USER_TOKEN=")) r.token = part.substring(11);
        }
        r.status = 401;
        if (r.token == null || r.token.length() < 3 || srv.store.revoked.contains(r.token)) return false;
        Store st = srv.store;
        String id = r.token.substring(1, r.token.indexOf('-') < 0 ? 1 : r.token.indexOf('-'));
        if (r.token.charAt(0) == 'U') {
            JsonObject u = id.matches("\\d+") ? st.userById(Long.parseLong(id)) : null;
            if (u == null || u.has("deleted")) return false;
            if (!r.token.equals(token("U", id, secretOf(u)))) {
                r.outHeaders.put("REASON", "CHANGE_PASSWORD");
                return false;
            }
            r.user = u;
            r.account = st.account(n(u, "accountId"));
        } else {
            JsonObject d = st.device(id);
            if (d == null || !r.token.equals(token("D", id, Store.md5(s(d, "password"))))) return false;
            r.device = d;
            r.account = st.account(n(d, "accountId"));
        }
        r.status = 200;
        return true;
    }

    private static JsonObject loginReply(int code, String msg, JsonObject fields) {
        JsonObject out = o("resultBean", o("code", code, "result", msg));
        if (fields != null) fields.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private static Object login(StandInServer srv, StandInServer.Req r) {
        Store st = srv.store;
        String name = r.s("username", "").trim(), pw = r.s("password", "");
        JsonObject u = st.user(name);
        // an account's e-mail logs in as its main user (the reply's isEmail tells the app so)
        if (u == null) u = st.users.stream().filter(x -> n(x, "root") == 1 && !name.isEmpty()
                && name.equalsIgnoreCase(s(st.account(n(x, "accountId")), "email"))).findFirst().orElse(null);
        String appToken = r.s("appLoginToken");
        if (appToken != null) u = st.users.stream().filter(x -> appToken.equals(s(x, "appLoginToken"))).findFirst().orElse(null);
        if (r.s("deviceToken") != null) st.pushTokens.put(name, r.s("deviceToken"));
        if (u != null && !u.has("deleted") && (appToken != null || checkPassword(u, pw))) {
            JsonObject acc = st.account(n(u, "accountId"));
            String tk = token("U", s(u, "userId"), secretOf(u));
            st.revoked.remove(tk);
            r.outHeaders.put("Set-Cookie", "USER_TOKEN=" + tk + "; Path=/; HttpOnly");
            JsonObject first = st.children(n(acc, "accountId")).stream().findFirst().orElse(acc);
            boolean expired = acc.has("expiryDay") && st.day(acc, "expiryDay") < Store.now();
            return loginReply(0, "success", o("accountId", n(acc, "accountId"), "accountName", s(u, "account"),
                    "userName", s(acc, "name"), "loginAccount", s(u, "account"), "type", n(acc, "type"),
                    "root", n(u, "root"), "realUserId", s(u, "userId"), "riskUserAdminType", n(u, "root") == 1 ? "1" : "3",
                    "defaultTreeRootId", s(acc, "accountId"), "defaultTreeFirstOrgId", s(first, "accountId"),
                    "defaultTreeFirstOrgName", s(first, "name"), "isEmail", s(acc, "email").equalsIgnoreCase(name) ? 1 : 0,
                    "isExpired", expired ? 1 : 0, "wechatOpenid", s(u, "wechatOpenid"), "facebookOpenid", s(u, "facebookOpenid")));
        }
        JsonObject d = u == null ? st.device(name) : null;
        if (d != null && Store.passwordMatches(s(d, "password"), pw)) {
            JsonObject acc = st.account(n(d, "accountId"));
            r.outHeaders.put("Set-Cookie", "USER_TOKEN=" + token("D", s(d, "imei"), Store.md5(s(d, "password"))) + "; Path=/; HttpOnly");
            return loginReply(1, "success", o("accountId", n(acc, "accountId"), "accountName", s(d, "imei"),
                    "userName", s(d, "name"), "loginAccount", s(d, "imei"), "type", n(acc, "type"), "root", 0,
                    "realUserId", "", "isExpired", st.expired(d) ? 1 : 0));
        }
        return loginReply(2, u == null && d == null && appToken == null ? "Account does not exist" : "Incorrect account or password", null);
    }

    // ---------------------------------------------------------------- account views

    static JsonObject accountStats(Store st, long accountId) {
        List<JsonObject> ds = st.devicesOf(accountId, true);
        long online = ds.stream().filter(d -> st.status(d) <= 2).count();
        return o("deviceNo", ds.size(), "deviceTotalNo", ds.size(), "onlineDeviceNo", online, "offlineDeviceNo", ds.size() - online);
    }

    static JsonObject accountInfo(Store st, JsonObject acc, JsonObject user) {
        long id = n(acc, "accountId");
        JsonObject u = user != null && n(user, "accountId") == id ? user : st.rootUser(id);
        boolean hasExpired = st.devicesOf(id, true).stream().anyMatch(st::expired);
        return o("accountId", id, "accountName", u == null ? "" : s(u, "account"), "userName", s(acc, "name"),
                "type", n(acc, "type"), "roles", roles(acc), "parentId", n(acc, "parentId"),
                "realUserId", u == null ? 0 : n(u, "userId"), "realAccount", u == null ? "" : s(u, "account"),
                "realUserName", u == null ? "" : s(u, "name"), "contactUser", s(acc, "contactUser"), "contactTel", s(acc, "contactTel"),
                "address", s(acc, "address"), "email", s(acc, "email"), "createTime", st.day(acc, "createdDay") * 1000,
                "accountStatsBean", accountStats(st, id), "hasExpiredDevice", hasExpired ? "1" : "0",
                "isReceiveOfflineMessage", 1, "isReceiveWaring", 1, "weixinOpenId", "", "payUrl", "", "ossPrefix", "");
    }

    /** Permission bits: dealers (2,5,6) may do everything, users all but account management. */
    static int roles(JsonObject acc) {
        long t = n(acc, "type");
        return t == 2 || t == 5 || t == 6 ? 0xFFFF : t == 8 ? 0x0001 : 0x00FF;
    }

    static JsonElement setting(Store st, long accountId, String name) {
        JsonElement v = st.settings.get(accountId + ":" + name);
        if (v == null) {
            JsonObject defs = st.root.getAsJsonObject("defaults");
            v = defs != null && defs.has(name) ? defs.get(name).deepCopy() : new JsonObject();
            st.settings.put(accountId + ":" + name, v);
        }
        return v;
    }

    /** Merges an object body into a stored setting, or replaces it with any other JSON. */
    static JsonElement saveSetting(Store st, long accountId, String name, JsonElement body) {
        JsonElement cur = setting(st, accountId, name);
        if (cur.isJsonObject() && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> cur.getAsJsonObject().add(e.getKey(), e.getValue()));
            return cur;
        }
        st.settings.put(accountId + ":" + name, body);
        return body;
    }

    private static JsonObject userRow(Store st, JsonObject u) {
        JsonObject acc = st.account(n(u, "accountId"));
        return o("userId", s(u, "userId"), "account", s(u, "account"), "name", s(u, "name"),
                "organizationId", s(u, "accountId"), "organizationName", s(acc, "name"), "root", n(u, "root"));
    }

    private static List<JsonObject> usersOf(Store st, long accountId) {
        return st.users.stream().filter(u -> n(u, "accountId") == accountId && !u.has("deleted")).collect(Collectors.toList());
    }

    private static JsonObject target(StandInServer.Req r, Store st) {
        String id = r.s("realUserId", r.s("userId", r.s("id")));
        JsonObject u = id != null && id.matches("\\d+") ? st.userById(Long.parseLong(id)) : null;
        if (u != null && r.user != null && !st.isBelow(n(u, "accountId"), r.accountIdOfSession())) return null;
        return u;
    }

    // ---------------------------------------------------------------- routes

    static void register(StandInServer srv) {
        Store st = srv.store;
        srv.open("POST", "/login", r -> login(srv, r));
        srv.open("GET", "/ip", r -> o("ip", r.remote));
        srv.open("GET", "/rest/auth/logout", r -> {
            if (r.token != null) st.revoked.add(r.token);
            // the token query is the push token of the phone: it gets no more pushes
            st.pushTokens.values().removeIf(t -> t.equals(r.s("token")));
            r.outHeaders.put("Set-Cookie", "USER_TOKEN=; Path=/; Max-Age=0");
            return ok();
        });
        srv.on("PUT", "/rest/account/update/lang", r -> {
            if (r.user != null) r.user.addProperty("lang", r.s("lang", "en"));
            if (r.s("deviceToken") != null) st.pushTokens.put(r.user == null ? s(r.device, "imei") : s(r.user, "account"), r.s("deviceToken"));
            return ok();
        });
        srv.on("POST", "/rest/app/device/token/update/v1", r -> {
            st.pushTokens.put(r.user == null ? s(r.device, "imei") : s(r.user, "account"), r.s("deviceToken", ""));
            return ok(String.valueOf(st.pushTokens.size()));
        });
        srv.on("GET", "/rest/account", r -> {
            JsonObject acc = st.account(r.l("id", r.accountIdOfSession()));
            if (acc == null || !st.isBelow(n(acc, "accountId"), r.accountIdOfSession()) && !st.isBelow(r.accountIdOfSession(), n(acc, "accountId")))
                return fail(3, "No such account");
            return flat(accountInfo(st, acc, r.user));
        });
        srv.on("GET", "/rest/account/roles", r -> {
            JsonObject acc = st.account(r.accountId());
            // Role names as the app reads them (DevicePermission); a device login (type 8) has none.
            return flat(o("accountId", r.accountId(), "roles", arr(n(acc, "type") == 8 ? List.of() : List.of("speedLimit", "sendInstruction")), "type", n(acc, "type")));
        });
        srv.on("GET", "/rest/user/info", r -> ok(person(st, r)));
        srv.on("GET", "/rest/vehicle/person", r -> flat(person(st, r)));
        srv.on("GET", "/rest/user", r -> StandInServer.paged(r, usersOf(st, r.l("organizationId", r.accountId())).stream()
                .map(u -> userRow(st, u)).collect(Collectors.toList())));
        srv.on("GET", "/rest/user/count", r -> String.valueOf(usersOf(st, r.l("organizationId", r.accountId())).size()));
        srv.on("PUT", "/rest/account/password", r -> {
            if (r.user == null) return fail(5, "Device logins cannot change the password here");
            if (!checkPassword(r.user, r.s("oldPassword"))) return fail(4, "The old password is wrong");
            setPassword(r.user, r.s("newPassword", ""));
            return ok();
        });
        srv.on("PUT", "/rest/user/password/sub", r -> {
            JsonObject u = target(r, st);
            if (u == null) return fail(3, "No such user");
            setPassword(u, r.s("newPassword", r.s("password", "")));
            return ok();
        });
        srv.on("PUT", "/rest/user/password/reset", r -> {
            JsonObject u = target(r, st);
            if (u == null) return fail(3, "No such user");
            setPassword(u, r.s("newPassword", "Aa123456%"));
            return ok(s(u, "account"));
        });
        srv.on("GET", "/rest/account/password/check/simple", r -> {
            String p = r.user == null ? "" : s(r.user, "password");
            return ok(r.user != null && !r.user.has("passwordMd5") && (p.length() < 8 || p.matches("\\d+")));
        });
        srv.on("DELETE", "/rest/account/cancellation", r -> {
            if (r.user == null) return fail(5, "Device logins cannot be cancelled");
            // The app sends the MD5 of the user's password and the e-mail of its account.
            if (!checkPassword(r.user, r.s("password"))) return fail(4, "Incorrect password");
            String email = r.s("email", "").trim();
            if (email.isEmpty() || !email.equalsIgnoreCase(s(r.account, "email"))) return fail(4, "The e-mail does not match the account");
            r.user.addProperty("deleted", true);
            st.revoked.add(r.token);
            return ok();
        });
        srv.open("GET", "/rest/app/version/new/appears", r -> {
            JsonObject app = st.root.getAsJsonObject("app");
            String v = r.s("versionCode", r.headers.getOrDefault("appversion", "")).replaceAll("\\D", "");
            int mine = v.isEmpty() || v.length() > 9 ? 0 : Integer.parseInt(v);
            return ok(o("newAppears", mine > 0 && mine < app.get("versionCode").getAsInt(), "version", s(app, "version"), "url", s(app, "url")));
        });
        srv.open("POST", "/lang/sync/v2", r -> {
            String lang = r.s("lang", "en");
            JsonObject packs = st.root.getAsJsonObject("langPacks");
            return ok(o("lang", lang, "version", packs.get("version"), "data", packs.has(lang) ? packs.get(lang) : packs.get("en")));
        });
        srv.on("GET", "/rest/icon/deploy/app", r -> ok(setting(st, r.accountId(), "informationSettings")));
        srv.on("PUT", "/rest/icon/deploy/app", r -> {
            JsonArray list = setting(st, r.accountId(), "informationSettings").getAsJsonArray();
            for (JsonElement e : r.body.isJsonArray() ? r.body.getAsJsonArray() : r.obj().has("list") ? r.obj().getAsJsonArray("list") : new JsonArray()) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement x : list)
                    if (s(x.getAsJsonObject(), "code").equals(s(in, "code"))) x.getAsJsonObject().add("value", in.get("value"));
            }
            return ok("saved");
        });
        srv.on("GET", "/rest/app/push/detail", r -> ok(arr(st.table("ads").asList().stream().filter(a ->
                r.s("adPosition") == null || s(a.getAsJsonObject(), "adPosition").equals(r.s("adPosition"))).collect(Collectors.toList()))));
        // Pushed notices: the operator publishes and withdraws them; each one's page is what the app's notice dialog shows.
        srv.open("POST", "/rest/app/push", r -> {
            st.table("ads").add(r.body);
            return ok();
        });
        srv.open("DELETE", "/rest/app/push/{id}", r -> ok(st.table("ads").asList().removeIf(a -> s(a.getAsJsonObject(), "id").equals(r.s("id")))));
        srv.open("GET", "/rest/app/push/{id}.html", r -> st.table("ads").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(a -> s(a, "id").equals(r.s("id"))).findFirst().<Object>map(a -> "<!DOCTYPE html><html><body><h3>" + s(a, "title")
                        + "</h3><p>" + s(a, "content") + "</p></body></html>").orElse(fail(3, "No such notice")));
        srv.open("POST", "/rest/app/cost/save/batch/v1", r -> {
            st.costLogs.add(o("account", r.user == null ? "" : s(r.user, "account"), "items", r.body));
            return ok(String.valueOf(r.body.isJsonArray() ? r.body.getAsJsonArray().size() : 1));
        });
        srv.on("GET", "/rest/account/setting/bluetooth/permission/get", r -> {
            boolean on = n(r.account, "type") != 8 && !"gps-demo".equals(s(r.user, "account"));
            return ok(o("enabled", on ? "1" : "0", "childPasswords", on ? st.devicesOf(r.accountId(), true).stream()
                    .map(d -> s(d, "password")).distinct().collect(Collectors.toList()) : List.of()));
        });
        srv.on("GET", "/rest/account/app/alarm/sound/setting", r -> flat(setting(st, r.accountId(), "alarmSound").getAsJsonObject().deepCopy()));
        srv.on("PUT", "/rest/account/app/alarm/sound/setting", r -> {
            JsonObject cur = setting(st, r.accountId(), "alarmSound").getAsJsonObject();
            if (r.s("channelId") != null) cur.addProperty("channelId", r.s("channelId"));
            if (r.s("alarmTypeId") != null) {
                if (!cur.has("alarmSoundMap")) cur.add("alarmSoundMap", new JsonObject());
                cur.getAsJsonObject("alarmSoundMap").addProperty(r.s("alarmTypeId"), r.s("alarmSound", ""));
            } else if (r.s("alarmSound") != null) cur.addProperty("alarmSound", r.s("alarmSound"));
            if (r.obj().has("alarmSoundMap")) cur.add("alarmSoundMap", r.obj().get("alarmSoundMap"));
            return ok();
        });
        srv.on("GET", "/rest/account/app/alarm/setting", r -> flat(setting(st, r.accountId(), "alarmSetting").getAsJsonObject().deepCopy()));
        srv.on("PUT", "/rest/account/app/alarm/setting/second", r -> {
            saveSetting(st, r.accountId(), "alarmSetting", r.obj().size() > 0 ? r.obj() : StandInServer.GSON.toJsonTree(r.params));
            return ok();
        });
        srv.on("GET", "/rest/app/device/list/setting", r -> ok(setting(st, r.accountId(), "homeListSetting")));
        srv.on("POST", "/rest/app/device/list/setting", r -> ok(saveSetting(st, r.accountId(), "homeListSetting", r.obj())));
        srv.on("GET", "/rest/dealer/parent", r -> {
            JsonObject parent = st.account(n(st.account(r.accountId()), "parentId"));
            return parent == null ? fail(3, "No parent account") : ok(accountInfo(st, parent, null));
        });
        srv.on("GET", "/rest/app/renewal/tips", r -> {
            JsonObject d = st.device(r.s("imei", ""));
            JsonObject acc = st.account(d != null ? n(d, "accountId") : r.accountId());
            JsonObject seller = acc != null && st.account(n(acc, "parentId")) != null ? st.account(n(acc, "parentId")) : acc;
            return ok(o("contactUser", s(seller, "contactUser"), "contactTel", s(seller, "contactTel"), "accountName", s(seller, "name")));
        });
        srv.on("POST", "/rest/app/feedback", r -> {
            String text = r.s("content", r.s("feedback", r.rawBody));
            if (text.isBlank()) return fail(2, "Feedback is empty");
            st.feedback.add(o("id", st.nextId(), "account", s(r.user, "account"), "content", text, "contact", r.s("contacter", "") + " " + r.s("contactNumber", ""), "time", Store.now()));
            return ok(String.valueOf(st.feedback.size()));
        });
        srv.open("GET", "/rest/aliyun/policy", r -> {
            String dir = r.s("dir", "logs/");
            // The policy and signature here are MD5 digests of the dir and expiry (the signature
            // also mixes in the fixed SECRET), unlike Alibaba Cloud OSS form uploads, which use a
            // Base64 policy document signed with HMAC-SHA1; host also points uploads at this
            // server's /rest/upload, not at an OSS bucket.
            long expire = Store.now() + 1800;
            return o("accessid", "standin", "host", srv.baseUrl() + "rest/upload", "dir", dir, "expire", String.valueOf(expire),
                    "policy", Store.md5(dir + expire), "signature", Store.md5(dir + expire + SECRET), "callback", "");
        });
        srv.open("POST", "/rest/upload", r -> {
            // The multipart body is stored as given, with no check of policy, signature or expiry,
            // unlike OSS, which refuses a form upload whose signature or policy does not verify.
            java.util.regex.Matcher key = java.util.regex.Pattern.compile("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(r.rawBody);
            st.uploads.add(o("key", key.find() ? key.group(1) : r.s("key", "upload-" + st.nextId()), "bytes", r.rawBody.length(), "body", r.rawBody, "time", Store.now()));
            return ok(String.valueOf(st.uploads.size()));
        });
        srv.open("GET", "/gpsAIBot/index.html", r -> "<!DOCTYPE html><html><body><h3>AI assistant</h3><p>Ask about your vehicles.</p>"
                + "<script>if (window.android) { android.getLang(); android.setNotFirstTry(1); }</script></body></html>");
        srv.open("GET", "/rest/combo/customized/register/permission", r ->
                ok(st.root.getAsJsonObject("register").has(r.s("type", "default")) ? s(st.root.getAsJsonObject("register"), r.s("type", "default")) : "0"));
        srv.open("GET", "/rest/app/check/register/latest/system/version", r -> ok(st.root.getAsJsonObject("register").get("version")));
        srv.open("POST", "/rest/ios/register", r -> {
            String login = r.s("account", r.s("username", r.s("email", "")));
            if (login.isEmpty() || r.s("password", "").isEmpty()) return fail(2, "Account and password are required");
            if (st.user(login) != null) return fail(3, "The account already exists");
            long id = st.nextId();
            st.accounts.add(o("accountId", id, "parentId", 0, "type", 7, "name", r.s("name", login), "contactUser", r.s("name", login),
                    "contactTel", r.s("phone", ""), "address", "", "email", r.s("email", ""), "createdDay", 0, "cards", new JsonObject()));
            JsonObject u = o("userId", st.nextId(), "account", login, "name", r.s("name", login), "accountId", id, "root", 1);
            setPassword(u, r.s("password"));
            st.users.add(u);
            return ok(String.valueOf(id));
        });
        for (String kind : new String[]{"wechat", "facebook"}) {
            String field = kind + "Openid";
            srv.open("GET", "/rest/app/enterprise/" + kind + "/bind", r -> {
                JsonObject u = st.users.stream().filter(x -> s(x, field).equals(r.s(field, "-"))).findFirst().orElse(null);
                if (u == null) return flat(o("hasBoundToUser", 0));
                u.addProperty("appLoginToken", UUID.randomUUID().toString());
                return flat(o("hasBoundToUser", 1, "userName", s(u, "account"), "appLoginToken", s(u, "appLoginToken")));
            });
            srv.on("POST", "/rest/app/enterprise/" + kind + "/bind", r -> {
                if (r.user == null) return fail(5, "Log in with an account first");
                r.user.addProperty(field, r.s(field, ""));
                return ok();
            });
            srv.on("PUT", "/rest/app/enterprise/" + kind + "/unbind", r -> {
                if (r.user == null || !r.user.has(field)) return fail(3, "Not bound");
                r.user.remove(field);
                return ok();
            });
        }
    }

    private static JsonObject person(Store st, StandInServer.Req r) {
        JsonObject info = accountInfo(st, r.account, r.user);
        info.addProperty("riskUserName", r.user != null ? s(r.user, "name") : s(r.device, "name"));
        info.addProperty("riskUserId", r.user != null ? s(r.user, "userId") : "");
        info.addProperty("lang", r.user != null ? s(r.user, "lang") : "");
        return info;
    }
}
