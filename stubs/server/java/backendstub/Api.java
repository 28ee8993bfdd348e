// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendServer.Call;
import backendstub.BackendServer.Fail;
import backendstub.Store.Device;
import backendstub.Store.Merchant;
import backendstub.Store.Product;
import backendstub.Store.Share;
import backendstub.Store.Station;
import backendstub.Store.Trade;
import backendstub.Store.User;

/**
 * The endpoints of api/ApiService the app calls for accounts, stations, devices, shares, configs
 * and trades. Request keys are the ones the app's presenters and models put in; answers carry the
 * fields the app's beans read.
 */
final class Api {
    /**
     * Holds only static route handlers and their helpers, so it is never instantiated.
     */
    private Api() {
    }

    /**
     * Every route is added to s here; the boolean after the path says whether the route needs a
     * login token, and in this method it is false only for the group at the top.
     */
    static void register(BackendServer s) {
        // ---- auth: no token needed ----
        s.route("POST", "auth/sms", false, c -> issueCode(c, "phone"));
        s.route("POST", "auth/smtp", false, c -> issueCode(c, "email"));
        s.route("POST", "auth/passwd", false, Api::loginPassword);
        // Code login signs in the account the code was sent to and creates it on first use, while
        // PUT auth/user below passes false, so a password reset for an unknown account is refused
        // with record not found.
        s.route("POST", "auth/code", false, c -> login(c.store, userForCode(c, account(c), true)));
        s.route("POST", "auth/oauth", false, Api::loginWechat);
        s.route("PUT", "auth/user", false, c -> setPassword(userForCode(c, account(c), false), c.s("password")));
        s.route("POST", "auth/user", false, Api::register);
        s.route("PUT", "auth/token", false, Api::refreshToken);
        // Logout drops only the token this request came with; other sessions of the same user stay
        // valid, and a request without a token still gets a null answer.
        s.route("DELETE", "auth/token", false, c -> {
            if (c.token != null) c.store.tokens.remove(c.token);
            return null;
        });
        s.route("GET", "regions", false, Api::regions);
        s.route("GET", "configs", false, Api::configs);

        // ---- users ----
        s.route("GET", "users", true, c -> List.of(c.store.userView(c.store.users.get(c.uid))));
        s.route("PUT", "users/{id}", true, Api::updateUser);
        s.route("POST", "users/avatars", true, Api::uploadAvatar);
        s.route("DELETE", "users/{id}", true, Api::deleteUser);
        // Accounts made by code login or by binding the wechat field have no password until one is
        // set, so they answer false here.
        s.route("GET", "users/{id}/has-password", true, c -> {
            User u = c.self();
            return Map.of("result", u.password != null && !u.password.isEmpty());
        });
        s.route("POST", "users/{id}/token", true, Api::verifyToken);
        // An empty token means the caller proves itself with a code sent to its own phone or email
        // (coded); otherwise the token from POST users/{id}/token is checked (verified).
        s.route("PUT", "users/{id}/password", true, c -> setPassword(c.s("token").isEmpty() ? coded(c) : verified(c), c.s("password")));
        s.route("PUT", "users/{id}/phone", true, c -> changeAccount(c, "phone"));
        s.route("PUT", "users/{id}/email", true, c -> changeAccount(c, "email"));
        s.route("PUT", "users/{id}/oauth", true, Api::changeWechat);
        // Each call maps a new random token to the caller's uid in vsaasCodes and answers it as
        // the code.
        s.route("GET", "tutk/oauth/authorize", true, c -> {
            String code = c.store.newToken();
            c.store.vsaasCodes.put(code, c.uid);
            return Map.of("code", code);
        });

        // ---- stations ----
        s.route("GET", "users/{id}/stations/shared", true, c -> {
            User me = c.self();
            List<Object> list = new ArrayList<>();
            // Only stations the caller owns that at least one other user has joined are listed;
            // owned stations nobody joined are left out.
            for (Station st : c.store.stations.values()) if (st.ownerID == me.id && !st.users.isEmpty()) list.add(c.store.stationView(st));
            return c.page(list);
        });
        s.route("GET", "users/{id}/stations", true, c -> {
            User me = c.self();
            List<Object> list = new ArrayList<>();
            // canSee decides membership here, so owned and joined stations are listed alike.
            for (Station st : c.store.stations.values()) if (c.store.canSee(me.id, st)) list.add(c.store.stationView(st));
            return c.page(list);
        });
        s.route("POST", "users/{id}/stations/{sid}", true, c -> acceptShare(c, "station", c.id("sid")));
        s.route("DELETE", "users/{id}/stations/{sid}", true, Api::leaveOrDeleteStation);
        s.route("POST", "stations", true, Api::createStation);
        s.route("GET", "stations/{id}", true, c -> c.store.stationView(station(c, false)));
        s.route("PUT", "stations/{id}", true, Api::updateStation);
        s.route("GET", "stations/{id}/devices", true, c -> {
            List<Object> list = new ArrayList<>();
            for (Device d : c.store.devicesOf(station(c, false).id)) list.add(c.store.deviceView(d));
            return c.page(list);
        });
        s.route("GET", "stations/{id}/index", true, Api::stationIndex);
        s.route("GET", "stations/{id}/users", true, c -> {
            Station st = station(c, false);
            // The owner comes first, followed by the users the station is shared with.
            List<Integer> ids = new ArrayList<>(List.of(st.ownerID));
            ids.addAll(st.users);
            return c.store.userBriefs(ids);
        });
        s.route("DELETE", "stations/{id}/users", true, c -> {
            // Only the owner may empty the share list, since station(c, true) refuses anyone else
            // with 403.
            station(c, true).users.clear();
            return null;
        });
        s.route("DELETE", "stations/{id}/users/{uid}", true, c -> {
            Station st = station(c, false);
            int who = c.id("uid");
            // The owner may remove any shared user and a shared user may remove only itself; e.g.
            // with owner 5, caller 7 may remove 7 but removing 8 gets 403.
            if (st.ownerID != c.uid && who != c.uid) throw forbidden();
            if (!st.users.remove(who)) throw Fail.msg("record not found");
            return null;
        });
        s.route("GET", "stations/{id}/share_code", true, c -> shareCode(c, "station", station(c, true).id));

        // ---- devices ----
        s.route("POST", "stations/{id}/devices/{did}", true, Api::bindDevice);
        s.route("DELETE", "stations/{id}/devices/{did}", true, c -> {
            Station st = station(c, true);
            Device d = c.store.devices.get(c.id("did"));
            // stationID is tested for null before the comparison because unboxing a null Integer
            // would throw; a device bound to another station answers record not found, not 403.
            if (d == null || d.stationID == null || d.stationID != st.id) throw Fail.msg("record not found");
            c.store.unbind(d);
            return null;
        });
        s.route("GET", "devices/{id}", true, c -> c.store.deviceView(device(c, false)));
        s.route("PUT", "devices/{id}", true, c -> {
            Device d = device(c, true);
            // The alias changes only when the key is present, so sending an empty alias clears it
            // while leaving the key out keeps it.
            if (c.in.containsKey("alias")) d.alias = c.s("alias");
            return c.store.deviceView(d);
        });
        s.route("GET", "users/{id}/devices/total", true, c -> {
            User me = c.self();
            List<Object> list = new ArrayList<>();
            for (Device d : c.store.devices.values()) if (c.store.canSee(me.id, d)) list.add(c.store.deviceView(d));
            return c.page(list);
        });
        // Listed only when ownerOf names the caller and at least one user shares the device.
        s.route("GET", "users/{id}/devices/shared", true, c -> {
            User me = c.self();
            List<Object> list = new ArrayList<>();
            for (Device d : c.store.devices.values()) {
                Integer owner = c.store.ownerOf(d);
                if (owner != null && owner == me.id && !d.users.isEmpty()) list.add(c.store.deviceView(d));
            }
            return c.page(list);
        });
        s.route("GET", "users/{id}/devices", true, c -> {
            User me = c.self();
            List<Object> list = new ArrayList<>();
            // d.users holds the users a device is shared with, so an owned device shows here only
            // if the caller is also in that list; devices/total lists everything the caller can
            // see.
            for (Device d : c.store.devices.values()) if (d.users.contains(me.id) && c.store.canSee(me.id, d)) list.add(c.store.deviceView(d));
            return c.page(list);
        });
        s.route("POST", "users/{id}/devices/{did}", true, c -> acceptShare(c, "device", c.id("did")));
        s.route("DELETE", "users/{id}/devices/{did}", true, c -> {
            User me = c.self();
            Device d = c.store.devices.get(c.id("did"));
            if (d == null) throw Fail.msg("record not found");
            // The owner is read before any change; a sharee leaves by dropping its own entry, and
            // only a caller who is not a sharee but the owner unbinds the device entirely.
            Integer owner = c.store.ownerOf(d);
            if (d.users.remove(me.id)) return null;
            if (owner != null && owner == me.id) {
                c.store.unbind(d);
                return null;
            }
            throw Fail.msg("record not found");
        });
        s.route("GET", "devices/{id}/share_code", true, c -> shareCode(c, "device", device(c, true).id));
        s.route("GET", "devices/{id}/users", true, c -> c.store.userBriefs(device(c, false).users));
        s.route("DELETE", "devices/{id}/users", true, c -> {
            device(c, true).users.clear();
            return null;
        });
        s.route("DELETE", "devices/{id}/users/{uid}", true, c -> {
            Device d = device(c, false);
            int who = c.id("uid");
            Integer owner = c.store.ownerOf(d);
            // Same rule as for station users: the owner may remove anyone and a sharee only
            // itself; when ownerOf gives null, callers may remove only themselves.
            if ((owner == null || owner.intValue() != c.uid) && who != c.uid) throw forbidden();
            if (!d.users.remove(who)) throw Fail.msg("record not found");
            return null;
        });
        s.route("POST", "devices/{id}/config", true, Api::config);
        s.route("POST", "devices/{id}/monitor", true, c -> {
            // A request without plug passes -1 to telemetry.monitor.
            c.store.telemetry.monitor(device(c, false), c.i("plug") == null ? -1 : c.i("plug"));
            return null;
        });
        s.route("POST", "devices/{id}/whitelist", true, Api::whitelist);
        s.route("POST", "devices/{id}/telecontrol", true, Api::telecontrol);
        s.route("POST", "devices/{id}/nfc-list", true, Api::nfcList);
        s.route("POST", "devices/{id}/plate-list", true, Api::plateList);
        s.route("POST", "devices/{id}/start", true, Api::start);
        s.route("POST", "devices/{id}/stop", true, Api::stop);
        s.route("GET", "products/{id}/firmwares", true, Api::firmwares);
        s.route("POST", "devices/{id}/ota", true, Api::ota);

        // ---- trades ----
        s.route("GET", "users/{id}/trades", true, c -> {
            User me = c.self();
            List<Trade> list = new ArrayList<>();
            for (Trade t : c.store.trades.values()) {
                Device d = c.store.devices.get(t.deviceId);
                Integer owner = d == null ? null : c.store.ownerOf(d);
                // The caller sees the trades it started plus every trade on devices it currently
                // owns.
                if (t.userId == me.id || (owner != null && owner == me.id)) list.add(t);
            }
            return trades(c, list);
        });
        s.route("GET", "devices/{id}/trades", true, c -> {
            Device d = device(c, false);
            Integer owner = c.store.ownerOf(d);
            boolean isOwner = owner != null && owner.intValue() == c.uid;
            List<Trade> list = new ArrayList<>();
            // The device owner sees all its trades; anyone else who can see the device gets only
            // the trades it started.
            for (Trade t : c.store.trades.values()) if (t.deviceId == d.id && (isOwner || t.userId == c.uid)) list.add(t);
            return trades(c, list);
        });
        // The merchant routes and Help's routes are added before trades/{id}.
        registerMerchants(s);
        Help.register(s);
        s.route("GET", "trades/{id}", true, c -> {
            Trade t = c.store.trades.get(c.id("id"));
            if (t == null) throw Fail.msg("record not found");
            Device d = c.store.devices.get(t.deviceId);
            Integer owner = d == null ? null : c.store.ownerOf(d);
            // Access is checked against the device's current owner, so when the device record is
            // gone only the user who started the trade may read it.
            if (t.userId != c.uid && (owner == null || owner.intValue() != c.uid)) throw forbidden();
            return c.store.tradeView(t);
        });
    }

    static void registerMerchants(BackendServer s) {
        // a user who is no operator (no merchant account yet) is refused, which the app takes as "not registered"
        s.route("GET", "operators/{id}/merchant", true, c -> {
            c.self();
            Merchant m = c.store.merchants.get(c.uid);
            if (m == null) throw forbidden();
            return merchantView(m);
        });
        s.route("POST", "merchants/person", true, Api::registerPerson);
        s.route("POST", "merchants/{id}/modify", true, Api::modifyPersonBank);
        s.route("POST", "merchants/enterprise", true, Api::registerEnterprise);
    }

    /**
     * A new Fail is built on each call, so callers throw the result directly.
     */
    static Fail forbidden() {
        return new Fail(403, 403, "forbidden");
    }

    // ---------------- accounts ----------------

    /** The account a request names: "areaCode-phone" or an email, under the key the caller used. */
    static String account(Call c) {
        // The first key in this order with a non-empty value wins; e.g. a body with both a name
        // and a phone value resolves to the name value.
        for (String k : List.of("name", "account", "phone", "email", "username", "token")) if (!c.s(k).isEmpty()) return c.s(k);
        return "";
    }

    static Object issueCode(Call c, String key) {
        String to = c.s(key);
        // The key and the value must agree: an email needs an @ and a phone must not have one, so
        // a phone value containing @ is refused.
        if (to.isEmpty() || (key.equals("email") != to.contains("@"))) throw Fail.msg("invalid " + key);
        // A new code replaces any earlier one for the same address; checkCode does not remove it,
        // so a code stays usable until replaced.
        c.store.codes.put(to, c.store.randomCode(6));
        return null;
    }

    static void checkCode(Call c, String account, String code) {
        String issued = c.store.codes.get(account);
        // An account with no code issued fails with the same message as a wrong code.
        if (issued == null || !issued.equals(code)) throw Fail.msg("invalid verification code");
    }

    /** The user the code was sent to; created when {@code create} and unknown. */
    static User userForCode(Call c, String account, boolean create) {
        checkCode(c, account, c.s("code"));
        User u = c.store.userByAccount(account);
        if (u == null && !create) throw Fail.msg("record not found");
        // The code is checked before the lookup, so an unknown account with a bad code gets
        // invalid verification code rather than record not found.
        return u != null ? u : newUser(c.store, account);
    }

    static User newUser(Store st, String account) {
        User u = new User();
        u.id = st.nextId("user");
        if (account.contains("@")) u.email = account;
        else u.phone = account;
        // E.g. account 86-12345678 gives the name user5678 and an email gives user plus the part
        // before the @; Math.max keeps an account shorter than four characters whole.
        String tail = account.contains("@") ? account.substring(0, account.indexOf('@')) : account.substring(Math.max(0, account.length() - 4));
        u.name = "user" + tail;
        u.createdAt = st.time(st.clock.millis());
        st.users.put(u.id, u);
        return u;
    }

    /** A login replaces the account's earlier sessions: their tokens are answered ret 50015 from now on. */
    static Map<String, Object> login(Store st, User u) {
        // Matching tokens are first collected into replacedTokens and only then removed, which
        // avoids changing tokens while walking it; entries already in replacedTokens from earlier
        // logins are removed again harmlessly.
        for (Map.Entry<String, Integer> e : st.tokens.entrySet()) if (e.getValue() == u.id) st.replacedTokens.add(e.getKey());
        st.tokens.keySet().removeAll(st.replacedTokens);
        return session(st, u);
    }

    static Map<String, Object> session(Store st, User u) {
        String token = st.newToken();
        st.tokens.put(token, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("userId", u.id);
        // Expiry is seven days ahead: 7L × 24 × 3600 × 1000 = 604800000 ms, added to
        // clock.millis() in long arithmetic.
        m.put("expire", st.time(st.clock.millis() + 7L * 24 * 3600 * 1000));
        return m;
    }

    static Object loginPassword(Call c) {
        User u = c.store.userByAccount(account(c));
        // An unknown account, an account without a password and a wrong password all give the same
        // message.
        if (u == null || u.password == null || !u.password.equals(c.s("password"))) throw Fail.msg("account or password error");
        return login(c.store, u);
    }

    static Object loginWechat(Call c) {
        String code = c.s("authCode");
        if (code.isEmpty()) throw Fail.msg("invalid auth code");
        // An authCode with an entry in wechatAccounts maps to that id; any other code is used as
        // the id itself.
        String wechat = c.store.wechatAccounts.getOrDefault(code, code);
        for (User u : c.store.users.values()) if (wechat.equals(u.wechat)) return login(c.store, u);
        // Without a name the caller is told NOT_REGISTERED so the app can ask for an account; with
        // one, that account is proved by its code, created if new, and then bound.
        if (c.s("name").isEmpty()) throw new Fail(200, BackendServer.NOT_REGISTERED, "user not registered");
        User u = userForCode(c, c.s("name"), true);
        // An account already bound to some id is refused rather than rebound.
        if (u.wechat != null) throw Fail.msg("account already bound to another WeChat");
        u.wechat = wechat;
        return login(c.store, u);
    }

    static Object register(Call c) {
        String account = account(c);
        checkCode(c, account, c.s("code"));
        // The code is checked first and then an existing account is refused, so a valid code
        // cannot take over an account that already exists.
        if (c.store.userByAccount(account) != null) throw Fail.msg("user already exists");
        User u = newUser(c.store, account);
        setPassword(u, c.s("password"));
        return login(c.store, u);
    }

    static Object setPassword(User u, String password) {
        // Only the length is checked, six characters or more; the password is stored as given.
        if (password.length() < 6) throw Fail.msg("password too short");
        u.password = password;
        return null;
    }

    static Object refreshToken(Call c) {
        // A token in the body is refreshed in preference to the one the request carried.
        String old = c.s("token").isEmpty() ? c.token : c.s("token");
        // A token already ended by an earlier refresh is refused even during its grace minute, so
        // each token can be refreshed only once.
        Integer uid = old == null || c.store.endedTokens.containsKey(old) ? null : c.store.tokens.get(old);
        if (uid == null || !c.store.users.containsKey(uid)) throw BackendServer.unauthorized(c.store, old);
        // the old token ends, after a minute for the requests the app sent with it before it stored the new one
        c.store.endedTokens.put(old, c.store.clock.millis() + 60_000);
        return session(c.store, c.store.users.get(uid));
    }

    static Object verifyToken(Call c) {
        User u = coded(c);
        String token = c.store.newToken();
        // The token is kept in verifyTokens under the user's id and verified does not consume it,
        // so one token can back several changes.
        c.store.verifyTokens.put(token, u.id);
        return Map.of("token", token);
    }

    /** The caller, after checking the code sent to its phone or email in the request. */
    static User coded(Call c) {
        User u = c.self();
        String code = c.s("code");
        boolean ok = false;
        // A code sent to either the phone or the email of the caller is accepted; a null phone or
        // email is skipped.
        for (String acc : new String[]{u.phone, u.email}) ok |= acc != null && code.equals(c.store.codes.get(acc));
        if (code.isEmpty() || !ok) throw Fail.msg("invalid verification code");
        return u;
    }

    /** The caller, after checking the token from POST users/{id}/token in the request. */
    static User verified(Call c) {
        User u = c.self();
        Integer owner = c.store.verifyTokens.get(c.s("token"));
        // A token issued to another user, or never issued, fails the same way.
        if (owner == null || owner != u.id) throw Fail.msg("invalid token");
        return u;
    }

    static Object changeAccount(Call c, String key) {
        // Both proofs are needed: the verify token stands for the current account and the code for
        // the new phone or email.
        User u = verified(c);
        String value = c.s(key);
        if (value.isEmpty()) throw Fail.msg("invalid " + key);
        checkCode(c, value, c.s("code"));
        User other = c.store.userByAccount(value);
        // Sending the caller's own current value passes; only a value held by another user is
        // refused.
        if (other != null && other != u) throw Fail.msg(key + " already used");
        if (key.equals("phone")) u.phone = value;
        else u.email = value;
        return null;
    }

    static Object changeWechat(Call c) {
        User u = verified(c);
        String code = c.s("authCode");
        // An empty authCode unbinds without any check.
        if (code.isEmpty()) {
            u.wechat = null;
            return null;
        }
        String wechat = c.store.wechatAccounts.getOrDefault(code, code);
        // The same id may not be bound to two users.
        for (User o : c.store.users.values()) if (o != u && wechat.equals(o.wechat)) throw Fail.msg("WeChat already bound");
        u.wechat = wechat;
        return null;
    }

    static Object updateUser(Call c) {
        User u = c.self();
        if (!c.s("name").isEmpty()) u.name = c.s("name");
        if (c.in.containsKey("avatar")) u.avatar = c.s("avatar");
        // defStation is looked up only when positive, so 0 or a negative number is stored as
        // given; a positive id must be a station the caller can see.
        if (c.i("defStation") != null) {
            int sid = c.i("defStation");
            Station st = c.store.stations.get(sid);
            if (sid > 0 && (st == null || !c.store.canSee(u.id, st))) throw Fail.msg("record not found");
            u.defStation = sid;
        }
        return c.store.userView(u);
    }

    /** POST users/avatars, multipart part "file": keeps the image and answers the URL it is served at. */
    static Object uploadAvatar(Call c) {
        // The image is taken from the multipart part named file.
        return Map.of("url", saveImage(c, c.files.get("file"), "avatars"));
    }

    /** Keeps an uploaded image under /files/{dir}/ and answers the URL it is served at. */
    static String saveImage(Call c, BackendServer.Upload file, String dir) {
        if (file == null || file.bytes.length == 0) throw Fail.msg("file required");
        String name = file.filename.toLowerCase(java.util.Locale.ROOT);
        // The name is lowercased first, so the extension test ignores case, and at least one
        // character must come before the dot.
        if (!name.matches(".+\\.(jpe?g|png|webp)")) throw Fail.msg("unsupported image type");
        // E.g. uid 7, nextId 3 and file Photo.JPG give /files/avatars/7-3.jpg, stored in
        // store.files and answered under baseUrl.
        String path = "/files/" + dir + "/" + c.uid + "-" + c.store.nextId(dir) + name.substring(name.lastIndexOf('.'));
        c.store.files.put(path, file.bytes);
        return c.store.baseUrl + path;
    }

    static Object deleteUser(Call c) {
        User u = c.self();
        // The stations are copied before walking because deleteStation may change the map; owned
        // stations are deleted and joined ones lose the user.
        for (Station st : new ArrayList<>(c.store.stations.values())) {
            if (st.ownerID == u.id) c.store.deleteStation(st);
            else st.users.remove(u.id);
        }
        for (Device d : c.store.devices.values()) d.users.remove(u.id);
        // Login and verify tokens go before the user record; entries in endedTokens and
        // replacedTokens are not touched here.
        c.store.tokens.values().removeIf(id -> id == u.id);
        c.store.verifyTokens.values().removeIf(id -> id == u.id);
        c.store.users.remove(u.id);
        return null;
    }

    static Object regions(Call c) {
        List<Object> list = new ArrayList<>();
        // Each row gets the same server, MQTT settings and service contacts; only area code and
        // country differ.
        String[][] rows = {{"86", "中国"}, {"852", "中国香港"}, {"1", "United States"}, {"44", "United Kingdom"}};
        for (String[] r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("areaCode", r[0]);
            m.put("country", r[1]);
            m.put("server", c.store.baseUrl);
            m.put("mqttBroker", c.store.mqttHost);
            m.put("mqttUsername", c.store.mqttUsername);
            m.put("mqttPassword", c.store.mqttPassword);
            m.put("customerServicePhone", "400-000-0000");
            m.put("customerServiceQRcode", c.store.baseUrl + "/service-qr.png");
            m.put("customerServiceEmail", "service@example.com");
            list.add(m);
        }
        return list;
    }

    static Object configs(Call c) {
        // An empty kind counts as android, and any other kind answers an empty list.
        String kind = c.s("kind").isEmpty() ? "android" : c.s("kind");
        if (!kind.equals("android")) return List.of();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("kind", kind);
        m.put("version", c.store.appVersion);
        m.put("force", false);
        m.put("url", "");
        m.put("description", "");
        m.put("welcomePage", c.store.welcomePage);
        return List.of(m);
    }

    // ---------------- stations ----------------

    /** Station {id}; the caller must own it ({@code own}) or at least have it shared. */
    static Station station(Call c, boolean own) {
        Station st = c.store.stations.get(c.id("id"));
        if (st == null) throw Fail.msg("record not found");
        // own picks the rule, owner only or anyone canSee admits; the missing-station check comes
        // first, so an unknown id answers record not found rather than 403.
        if (own ? st.ownerID != c.uid : !c.store.canSee(c.uid, st)) throw forbidden();
        return st;
    }

    static Object createStation(Call c) {
        // Only the name is required; both addresses may be empty.
        if (c.s("name").isEmpty()) throw Fail.msg("name required");
        Station st = new Station();
        st.id = c.store.nextId("station");
        st.ownerID = c.uid;
        st.name = c.s("name");
        st.mapAddress = c.s("mapAddress");
        st.detailAddress = c.s("detailAddress");
        st.createdAt = c.store.time(c.store.clock.millis());
        c.store.stations.put(st.id, st);
        return c.store.stationView(st);
    }

    static Object updateStation(Call c) {
        Station st = station(c, true);
        // The name changes only when non-empty, while the addresses change whenever their keys are
        // present, even to empty.
        if (!c.s("name").isEmpty()) st.name = c.s("name");
        if (c.in.containsKey("mapAddress")) st.mapAddress = c.s("mapAddress");
        if (c.in.containsKey("detailAddress")) st.detailAddress = c.s("detailAddress");
        return c.store.stationView(st);
    }

    static Object leaveOrDeleteStation(Call c) {
        User me = c.self();
        Station st = c.store.stations.get(c.id("sid"));
        if (st == null) throw Fail.msg("record not found");
        // The owner deletes the station outright; a sharee leaves it, and its default station is
        // cleared when it pointed here.
        if (st.ownerID == me.id) c.store.deleteStation(st);
        else if (!st.users.remove(me.id)) throw Fail.msg("record not found");
        else if (me.defStation != null && me.defStation == st.id) me.defStation = null;
        return null;
    }

    /** Charge minutes on the station's devices: today (UTC+8) and in all. */
    static Object stationIndex(Call c) {
        Station st = station(c, false);
        long now = c.store.clock.millis();
        // The first ten characters of the store's time string serve as the day, so a trade counts
        // toward today when its startTime begins with the same prefix.
        String today = c.store.time(now).substring(0, 10);
        long daily = 0, history = 0;
        for (Trade t : c.store.trades.values()) {
            Device d = c.store.devices.get(t.deviceId);
            if (d == null || d.stationID == null || d.stationID != st.id) continue;
            // A running trade (state 1) counts up to now. Minutes are floored per trade, e.g. 90 s
            // adds 1, and a trade is counted wholly on the day it started.
            long minutes = ((t.state == 1 ? now : t.endMillis) - t.startMillis) / 60000;
            history += minutes;
            if (t.startTime.startsWith(today)) daily += minutes;
        }
        return Map.of("dailyTime", daily, "historyTime", history);
    }

    static Object shareCode(Call c, String kind, int targetId) {
        // A code is drawn again until unused, so live codes never collide; codes are not removed
        // here once accepted.
        String code = c.store.randomCode(6);
        while (c.store.shareCodes.containsKey(code)) code = c.store.randomCode(6);
        Share sh = new Share();
        sh.kind = kind;
        sh.targetId = targetId;
        sh.issuer = c.uid;
        c.store.shareCodes.put(code, sh);
        return code;
    }

    static Object acceptShare(Call c, String kind, int targetId) {
        User me = c.self();
        Share sh = c.store.shareCodes.get(c.s("code"));
        // A code works only for the kind and target it was made for.
        if (sh == null || !sh.kind.equals(kind) || sh.targetId != targetId) throw Fail.msg("invalid share code");
        if (kind.equals("station")) {
            Station st = c.store.stations.get(targetId);
            // The issuer must still own the station, so its codes stop working once the owner
            // changes.
            if (st == null || st.ownerID != sh.issuer) throw Fail.msg("record not found");
            if (st.ownerID == me.id) throw Fail.msg("cannot share to yourself");
            st.users.add(me.id);
        } else {
            Device d = c.store.devices.get(targetId);
            Integer owner = d == null ? null : c.store.ownerOf(d);
            if (owner == null || owner != sh.issuer) throw Fail.msg("record not found");
            // As for stations: the issuer must still be the owner, and the owner cannot join its
            // own device.
            if (owner == me.id) throw Fail.msg("cannot share to yourself");
            d.users.add(me.id);
        }
        return null;
    }

    // ---------------- devices ----------------

    /** Device {id}; the caller must own it ({@code own}) or at least have it shared. */
    static Device device(Call c, boolean own) {
        Device d = c.store.devices.get(c.id("id"));
        // An unbound device counts as not found for every caller.
        if (d == null || d.stationID == null) throw Fail.msg("record not found");
        Integer owner = c.store.ownerOf(d);
        if (own ? owner == null || owner.intValue() != c.uid : !c.store.canSee(c.uid, d)) throw forbidden();
        return d;
    }

    /** POST stations/{id}/devices/0 with productKey + deviceName (+ btMac, latitude, longitude). */
    static Object bindDevice(Call c) {
        Station st = station(c, true);
        Device d = null;
        // A did other than 0 binds an existing device by id; 0 finds one by productKey and
        // deviceName or creates it.
        if (!"0".equals(c.path.get("did"))) {
            d = c.store.devices.get(c.id("did"));
            if (d == null) throw Fail.msg("record not found");
        } else {
            Product p = c.store.product(c.s("productKey"));
            String name = c.s("deviceName");
            if (p == null) throw Fail.msg("product not found");
            if (name.isEmpty()) throw Fail.msg("deviceName required");
            // When several devices match, the last one walked wins.
            for (Device x : c.store.devices.values()) if (x.productKey.equals(p.key) && x.name.equals(name)) d = x;
            if (d == null) {
                d = new Device();
                d.id = c.store.nextId("device");
                d.productKey = p.key;
                d.name = name;
                d.createdAt = c.store.time(c.store.clock.millis());
                c.store.devices.put(d.id, d);
            }
        }
        // A bound device is refused, even when bound to this same station.
        if (d.stationID != null) throw Fail.msg("device already bound");
        d.stationID = st.id;
        // btMac and the position are set only when sent, so a rebind keeps earlier values.
        if (!c.s("btMac").isEmpty()) d.btMac = c.s("btMac");
        if (c.d("latitude") != null) d.latitude = c.d("latitude");
        if (c.d("longitude") != null) d.longitude = c.d("longitude");
        return c.store.deviceView(d);
    }

    /**
     * POST devices/{id}/config: {cmd: 1 set | 2 query, params: [{number, value}]} as
     * WSConfigParam builds it; a leading number 1 followed by more items names the plug slot
     * (slot 0 when none is named).
     * Answers {result: 0, params: [{number, value}]} with the values now held.
     */
    static Object config(Call c) {
        Device d = device(c, false);
        List<Map<String, Object>> items = new ArrayList<>();
        if (c.in.get("params") instanceof List) for (Object o : (List<?>) c.in.get("params")) if (o instanceof Map) items.add(cast(o));
        String slot = "0";
        // E.g. params [{number 1, value 2}, {number 22, value 50}] select slot 2 and leave only
        // number 22; a lone item numbered 1 is a setting, not a slot, and a negative slot becomes
        // 0.
        if (items.size() > 1 && num(items.get(0).get("number")) == 1) slot = String.valueOf(Math.max(0, num(items.remove(0).get("value"))));
        Map<Integer, Object> values = d.config.computeIfAbsent(slot, k -> new LinkedHashMap<>());
        // Without cmd the request is a query (2).
        int cmd = c.i("cmd") == null ? 2 : c.i("cmd");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> it : items) {
            int number = num(it.get("number"));
            // With cmd 1 each value is stored before it is read back, so the answer echoes the new
            // values; numbers never set answer defaultConfig.
            if (cmd == 1) values.put(number, it.get("value"));
            Object v = values.containsKey(number) ? values.get(number) : defaultConfig(number);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("number", number);
            m.put("value", v);
            out.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        // Any other cmd answers result 1 but still lists the values held.
        data.put("result", cmd == 1 || cmd == 2 ? 0 : 1);
        data.put("params", out);
        return data;
    }

    /**
     * POST devices/{id}/whitelist: {cmd 0} reads, {cmd 1, vinList} replaces the VINs allowed to
     * charge. Answers {vinList}.
     */
    static Object whitelist(Call c) {
        Device d = device(c, false);
        // Each VIN must be 17 ASCII characters after trimming; one bad item fails the whole
        // request and keeps the old list.
        if (replacing(c)) d.vins = texts(items(c, "vinList"), 17, java.nio.charset.StandardCharsets.US_ASCII);
        return Map.of("vinList", encoded(d.vins, java.nio.charset.StandardCharsets.US_ASCII));
    }

    /**
     * POST devices/{id}/nfc-list: {cmd 0} reads, {cmd 1, nfcList} replaces the NFC cards bound
     * (kept as upper-case hex). Answers {result: 0, nfcList}.
     */
    static Object nfcList(Call c) {
        Device d = device(c, false);
        if (replacing(c)) {
            List<String> cards = new ArrayList<>();
            for (byte[] card : items(c, "nfcList")) {
                StringBuilder hex = new StringBuilder();
                // Each card's bytes become upper-case hex, e.g. bytes 0x0A 0xFF give 0AFF, and
                // repeats are dropped.
                for (byte x : card) hex.append(String.format("%02X", x));
                if (!cards.contains(hex.toString())) cards.add(hex.toString());
            }
            d.nfcCards = cards;
        }
        List<String> out = new ArrayList<>();
        for (String card : d.nfcCards) {
            byte[] b = new byte[card.length() / 2];
            // The hex is turned back into bytes, so the answer carries the same Base64 the app
            // sent.
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(card.substring(2 * i, 2 * i + 2), 16);
            out.add(java.util.Base64.getEncoder().encodeToString(b));
        }
        return Map.of("result", 0, "nfcList", out);
    }

    /**
     * POST devices/{id}/plate-list: {cmd 0} reads, {cmd 1, plateList} replaces the plate numbers
     * bound. Answers {result: 0, plateList}.
     */
    static Object plateList(Call c) {
        Device d = device(c, false);
        // Plates may be any non-empty UTF-8 text after trimming.
        if (replacing(c)) d.plates = texts(items(c, "plateList"), 0, java.nio.charset.StandardCharsets.UTF_8);
        return Map.of("result", 0, "plateList", encoded(d.plates, java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * POST devices/{id}/telecontrol {plug, cmd, param}: cmd 1 switches the device on (param 1,
     * status 4 working) or off (param 0, status 1); cmd 7 makes it wait for an NFC card to bind.
     * Answers {result: 0}, 1 when refused.
     */
    static Object telecontrol(Call c) {
        Device d = device(c, false);
        // Status 0 counts as offline and refuses every command.
        if (d.status == 0) throw Fail.msg("device offline");
        int result = 1;
        if (c.i("cmd") != null && c.i("cmd") == 1 && c.i("param") != null) {
            // Any param other than 1 switches the device off (status 1).
            d.status = c.i("param") == 1 ? 4 : 1;
            result = 0;
            // report gets plug -1 because the command is for the device as a whole.
            c.store.telemetry.report(d, -1);
        } else if (c.i("cmd") != null && c.i("cmd") == 7) {
            // cmd 7 only sets nfcBinding; any other cmd answers result 1 with nothing changed.
            d.nfcBinding = true;
            result = 0;
        }
        return Map.of("result", result);
    }

    static boolean replacing(Call c) {
        return c.i("cmd") != null && c.i("cmd") == 1;
    }

    /** The Base64-encoded items of a list the app sent. */
    static List<byte[]> items(Call c, String key) {
        List<byte[]> list = new ArrayList<>();
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // wrapped strings decode; a missing or non-list key gives an empty list.
        if (c.in.get(key) instanceof List) for (Object o : (List<?>) c.in.get(key)) list.add(java.util.Base64.getMimeDecoder().decode(String.valueOf(o)));
        return list;
    }

    /** The items as text, each of the given length (0: any, not empty), without repeats. */
    static List<String> texts(List<byte[]> items, int length, java.nio.charset.Charset charset) {
        List<String> list = new ArrayList<>();
        for (byte[] item : items) {
            String text = new String(item, charset).trim();
            // Text is trimmed before the check; e.g. length 17 rejects a 16-character VIN, and
            // length 0 rejects only blank items.
            if (length > 0 ? text.length() != length : text.isEmpty()) throw Fail.msg("invalid item");
            if (!list.contains(text)) list.add(text);
        }
        return list;
    }

    static List<String> encoded(List<String> texts, java.nio.charset.Charset charset) {
        List<String> list = new ArrayList<>();
        // The reverse of items plus texts: each text back to Base64 in the given charset.
        for (String text : texts) list.add(java.util.Base64.getEncoder().encodeToString(text.getBytes(charset)));
        return list;
    }

    static Object defaultConfig(int number) {
        switch (number) {
            case 22: return 100;
            case 29: return "2025-01-01T00:00:00+08:00"; // appointment start: a time is always held
            case 40: return "";
            case 52: return List.of();
            case 47: case 48: case 53: case 54: return 255;
            // Numbers without a case answer 0.
            default: return 0;
        }
    }

    /** POST devices/{id}/start {plug, strategy, param}: opens a trade (state 1). */
    static Object start(Call c) {
        Device d = device(c, false);
        int plug = c.i("plug") == null ? 0 : c.i("plug");
        if (d.status == 0) throw Fail.msg("device offline");
        // One running trade per plug; other plugs of the same device may still start.
        if (c.store.runningTrade(d, plug) != null) throw Fail.msg("device is working");
        // Item 31 of the plug's config slot, when it reads 1, gives mode 1 to the trade and the
        // device; otherwise mode 0.
        Object discharge = d.config.getOrDefault(String.valueOf(plug), Map.of()).get(31);
        Trade t = new Trade();
        t.id = c.store.nextId("trade");
        t.deviceId = d.id;
        t.userId = c.uid;
        t.plug = plug;
        t.mode = discharge != null && num(discharge) == 1 ? 1 : 0;
        t.strategy = c.i("strategy") == null ? 0 : c.i("strategy");
        t.param = c.i("param") == null ? 0 : c.i("param");
        t.state = 1;
        t.startMillis = c.store.clock.millis();
        t.startTime = c.store.time(t.startMillis);
        // The order id is the start day's digits followed by the id in six digits, e.g. id 42 ends
        // in 000042.
        t.orderId = String.format("%s%06d", t.startTime.substring(0, 10).replace("-", ""), t.id);
        c.store.trades.put(t.id, t);
        d.mode = t.mode;
        d.status = 4;
        d.plugStatus.put(plug, 4);
        Map<Integer, Object> slot = d.config.computeIfAbsent(String.valueOf(plug), k -> new LinkedHashMap<>());
        // strategy and param are written to items 41 and 42 of the plug's slot, so a config query
        // reads back what the trade started with.
        slot.put(41, t.strategy);
        slot.put(42, t.param);
        c.store.telemetry.report(d, plug);
        return c.store.tradeView(t);
    }

    /** POST devices/{id}/stop {plug, reason}: settles the running trade (state 4). */
    static Object stop(Call c) {
        Device d = device(c, false);
        int plug = c.i("plug") == null ? 0 : c.i("plug");
        Trade t = c.store.runningTrade(d, plug);
        if (t == null) throw Fail.msg("no operating device found");
        // Math.max keeps the end from falling before the start if the clock goes back.
        t.endMillis = Math.max(t.startMillis, c.store.clock.millis());
        t.endTime = c.store.time(t.endMillis);
        t.totalTime = (int) ((t.endMillis - t.startMillis) / 60000);
        // Energy is the product's power over the elapsed hours, e.g. 7 kW for 30 minutes gives 3.5
        // kWh; at pricePerKwh 1.2 the money is 4.2, each rounded to two decimals.
        double kwh = c.store.products.get(d.productKey).powerKw * (t.endMillis - t.startMillis) / 3600000.0;
        t.totalEnergy = Math.round(kwh * 100) / 100.0;
        t.totalMoney = Math.round(t.totalEnergy * c.store.pricePerKwh * 100) / 100.0;
        sample(c.store, t, c.store.products.get(d.productKey));
        t.stopReason = c.i("reason") == null ? 0 : c.i("reason");
        t.stopReasonText = t.stopReason == 1 ? "stopped from the app" : "";
        // The state is set to 4 before the busy scan, so only other running trades keep the device
        // at status 4.
        t.state = 4;
        d.plugStatus.put(t.plug, 1);
        boolean busy = false;
        for (Trade o : c.store.trades.values()) busy |= o.deviceId == d.id && o.state == 1;
        d.status = busy ? 4 : 1;
        c.store.telemetry.report(d, t.plug);
        return c.store.tradeView(t);
    }

    /** The charger's reports over the trade: one a minute from start to end, at the product's power. */
    static void sample(Store st, Trade t, Product p) {
        // DC product types sample at 400 V, all others at 220 V.
        double volts = p.type.startsWith("DC") ? 400 : 220;
        // at moves a minute at a time but never past endMillis, e.g. a 150 s trade samples at 0,
        // 60, 120 and 150 s; equal start and end give a single sample.
        for (long at = t.startMillis; ; at = Math.min(at + 60000, t.endMillis)) {
            // The closing sample reports power 0.
            double kw = at == t.endMillis ? 0 : p.powerKw;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("time", st.time(at));
            v.put("voltage", volts);
            v.put("demandVoltage", volts);
            // Amps to one decimal, e.g. 7 kW at 220 V gives 31.8.
            v.put("current", Math.round(kw * 1000 / volts * 10) / 10.0);
            v.put("demandCurrent", Math.round(p.powerKw * 1000 / volts * 10) / 10.0);
            v.put("soc", 0);
            v.put("power", kw);
            // Each key gathers its values in order, so realTimeData holds parallel lists with one
            // entry per sample.
            for (Map.Entry<String, Object> e : v.entrySet()) t.realTimeData.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue());
            if (at == t.endMillis) break;
        }
    }

    static Object firmwares(Call c) {
        String product = c.path.get("id");
        Integer version = c.i("version"), kind = c.i("kind");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : c.store.firmwares) {
            // The path id is compared with the release's product field as text.
            if (!product.equals(String.valueOf(r.get("product")))) continue;
            if (kind != null && r.get("kind") != null && num(r.get("kind")) != kind) continue;
            // The kind filter applies only when both request and release have one, and a release
            // must be strictly newer than the version sent.
            if (version != null && num(r.get("version")) <= version) continue;
            list.add(r);
        }
        list.sort(Comparator.comparingInt(r -> num(r.get("version"))));
        // Releases are sorted by version ascending; sort -id reverses them to newest first.
        if ("-id".equals(c.s("sort"))) java.util.Collections.reverse(list);
        return c.page(list);
    }

    /** A 4G upgrade of the device to one firmware of a release of its product, kept in its otaRequests. */
    static Object ota(Call c) {
        Device d = device(c, false);
        Product p = c.store.products.get(d.productKey);
        boolean known = false;
        for (Map<String, Object> r : c.store.firmwares) {
            // A release belongs to the device's product when its product field equals either
            // productID or the key.
            if (!String.valueOf(p.productID).equals(String.valueOf(r.get("product"))) && !p.key.equals(r.get("product"))) continue;
            // The requested url must equal a listed firmware's url exactly.
            for (Object f : (List<?>) r.getOrDefault("firmwares", List.of())) known |= c.s("url").equals(((Map<?, ?>) f).get("url"));
        }
        if (!known) throw Fail.msg("firmware not found");
        // A copy of the whole request body is kept.
        d.otaRequests.add(new LinkedHashMap<>(c.in));
        return null;
    }

    // ---------------- trades ----------------

    /** Filters from the app: plug, operated (true/false), span "from,to", sort "-created_at". */
    static Object trades(Call c, List<Trade> list) {
        Integer plug = c.i("plug");
        String operated = c.s("operated");
        OffsetDateTime from = null, to = null;
        String[] span = c.s("span").split(",");
        // span needs exactly two comma-separated parts; any other count means no time filter,
        // while two unparsable parts fail.
        if (span.length == 2) {
            try {
                from = OffsetDateTime.parse(span[0].trim());
                to = OffsetDateTime.parse(span[1].trim());
            } catch (RuntimeException e) {
                throw Fail.msg("invalid span");
            }
        }
        List<Object> out = new ArrayList<>();
        List<Trade> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(t -> t.id));
        // Any sort other than created_at, including -created_at and none, lists the highest id
        // first.
        if (!c.s("sort").equals("created_at")) java.util.Collections.reverse(sorted);
        for (Trade t : sorted) {
            Map<String, Object> v = c.store.tradeView(t);
            if (plug != null && !c.store.onPlug(t, plug)) continue;
            // The operated filter is compared with the operated flag tradeView puts in the view.
            if (!operated.isEmpty() && Boolean.parseBoolean(operated) != (Boolean) v.get("operated")) continue;
            OffsetDateTime at = OffsetDateTime.parse(t.startTime);
            // Both bounds are inclusive.
            if (from != null && (at.isBefore(from) || at.isAfter(to))) continue;
            out.add(v);
        }
        return c.page(out);
    }

    // ---------------- merchant accounts ----------------

    static final List<String> PERSON_FIELDS = List.of("name", "certType", "certNo", "certValidityType", "certBeginDate", "mobileNo");
    static final List<String> ENTERPRISE_FIELDS = List.of("regName", "licenseCode", "licenseValidityType", "licenseBeginDate",
            "regProvId", "regAreaId", "regDetail", "legalName", "legalCertType", "legalCertNo", "legalCertValidityType",
            "legalCertBeginDate", "contactName", "contactMobile");

    /** The merchant account of the caller, who must be the operatorId the request names. */
    static Merchant merchantFor(Call c) {
        if (c.i("operatorId") == null || c.i("operatorId").intValue() != c.uid) throw forbidden();
        // The merchant record is made on the first registration, one per operator.
        return c.store.merchants.computeIfAbsent(c.uid, uid -> {
            Merchant m = new Merchant();
            m.id = c.store.nextId("merchant");
            m.operatorId = uid;
            return m;
        });
    }

    static void require(Call c, List<String> keys) {
        for (String k : keys) if (c.s(k).isEmpty()) throw Fail.msg(k + " required");
    }

    /** The SMS code sent to the mobile number, under whichever area code the app put in front of it. */
    static void checkMobileCode(Call c, String mobile) {
        String code = c.s("code");
        for (Map.Entry<String, String> e : c.store.codes.entrySet()) {
            // E.g. mobile 123 matches a code issued to 123 or to 86-123.
            if ((e.getKey().equals(mobile) || e.getKey().endsWith("-" + mobile)) && e.getValue().equals(code)) return;
        }
        throw Fail.msg("invalid verification code");
    }

    /** Cards as the app sends them; each needs a holder and a number of 12 to 19 digits. */
    static List<Map<String, Object>> cards(Call c, String key) {
        List<Map<String, Object>> cards = new ArrayList<>();
        if (c.in.get(key) instanceof List) for (Object o : (List<?>) c.in.get(key)) if (o instanceof Map) cards.add(cast(o));
        if (cards.isEmpty()) throw Fail.msg(key + " required");
        for (Map<String, Object> card : cards) {
            if (String.valueOf(card.get("cardName")).isEmpty()) throw Fail.msg("cardName required");
            // cardNo must be 12 to 19 digits and nothing else.
            if (!String.valueOf(card.get("cardNo")).matches("\\d{12,19}")) throw Fail.msg("invalid cardNo");
        }
        return cards;
    }

    static Object registerPerson(Call c) {
        require(c, PERSON_FIELDS);
        // certValidityType 0 requires certEndDate as well.
        if ("0".equals(c.s("certValidityType")) && c.s("certEndDate").isEmpty()) throw Fail.msg("certEndDate required");
        checkMobileCode(c, c.s("mobileNo"));
        List<Map<String, Object>> cards = cards(c, "bankCards");
        // Every check runs before merchantFor, so a rejected request creates no merchant record.
        Merchant m = merchantFor(c);
        if (m.personInfo != null) throw Fail.msg("merchant already registered");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : List.of("name", "certType", "certNo", "certValidityType", "certBeginDate", "certEndDate", "mobileNo")) info.put(k, c.s(k));
        // The first card fills personInfo; all cards are kept in bankCards.
        Map<String, Object> card = cards.get(0);
        info.put("cardBank", "");
        info.put("cardNo", card.get("cardNo"));
        info.put("provId", card.get("provId"));
        info.put("areaId", card.get("areaId"));
        m.personInfo = info;
        m.bankCards.addAll(cards);
        return merchantView(m);
    }

    /** POST merchants/{id}/modify {cardNo, provId, areaId, mobileNo, code}: new bank card of the private account. */
    static Object modifyPersonBank(Call c) {
        c.self();
        Merchant m = c.store.merchants.get(c.uid);
        if (m == null || m.personInfo == null) throw Fail.msg("record not found");
        require(c, List.of("cardNo", "provId", "areaId", "mobileNo"));
        if (!c.s("cardNo").matches("\\d{12,19}")) throw Fail.msg("invalid cardNo");
        checkMobileCode(c, c.s("mobileNo"));
        // Only these four fields of personInfo change; bankCards is left as it was.
        for (String k : List.of("cardNo", "provId", "areaId", "mobileNo")) m.personInfo.put(k, c.s(k));
        return merchantView(m);
    }

    static Object registerEnterprise(Call c) {
        require(c, ENTERPRISE_FIELDS);
        if ("0".equals(c.s("licenseValidityType")) && c.s("licenseEndDate").isEmpty()) throw Fail.msg("licenseEndDate required");
        if ("0".equals(c.s("legalCertValidityType")) && c.s("legalCertEndDate").isEmpty()) throw Fail.msg("legalCertEndDate required");
        List<Map<String, Object>> cards = cards(c, "enterpriseBankCard");
        Merchant m = merchantFor(c);
        // A merchant may hold both a person and an enterprise registration.
        if (m.enterprInfo != null) throw Fail.msg("merchant already registered");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : ENTERPRISE_FIELDS) info.put(k, c.s(k));
        for (String k : List.of("licenseEndDate", "regDistrictId", "legalCertEndDate")) info.put(k, c.s(k));
        m.enterprInfo = info;
        m.bankCards.addAll(cards);
        return merchantView(m);
    }

    static Map<String, Object> merchantView(Merchant m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", m.id);
        // Reported as enterprise whenever enterprInfo is set, even if personInfo is too.
        v.put("accountType", m.enterprInfo != null ? "enterprise" : "person");
        v.put("balance", "0.00");
        v.put("avlBal", "0.00");
        v.put("frzBal", "0.00");
        v.put("acctStat", m.acctStat);
        v.put("operatorId", m.operatorId);
        // E.g. id 12 gives M00000012.
        v.put("huifuId", String.format("M%08d", m.id));
        v.put("personInfo", m.personInfo);
        v.put("enterprInfo", m.enterprInfo);
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            // Numbers and numeric strings are truncated, e.g. 3 gives 3 and "2.9" gives 2; null or
            // "abc" gives 0.
            return o == null ? 0 : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
