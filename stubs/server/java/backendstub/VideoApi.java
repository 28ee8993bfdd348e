// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backendstub.BackendServer.Call;
import backendstub.BackendServer.CloudCall;
import backendstub.BackendServer.Fail;
import backendstub.VideoStore.Camera;
import backendstub.VideoStore.Contract;
import backendstub.VideoStore.Event;
import backendstub.VideoStore.Goods;
import backendstub.VideoStore.Order;

/**
 * The cameras' endpoints. On the video cloud (plain JSON): the OAuth token exchange for the code
 * from GET tutk/oauth/authorize, the GraphQL endpoint the app's GraphQLQueryBuilder writes for
 * (cameras, storage contract bindings, recorded events) and the media ask of the stream server.
 * On the app's server (its wire format): camera settings, video packages, their WeChat Pay orders
 * and the storage and mobile-data contracts they give.
 */
final class VideoApi {
    /** The app's client credentials for the video cloud (api/utils/DataEncryptInterceptor). */
    static final String CLIENT = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
    static final long DAY = 24L * 3600 * 1000;

    private VideoApi() {
    }

    static void register(BackendServer s) {
        s.cloudRoute("POST", "/vsaas/api/v1/auth/oauth_token", VideoApi::token);
        s.cloudRoute("POST", "/vsaas/api/v1/be/", c -> graphql(c, false));
        s.cloudRoute("POST", "/vsaas_stream/api/v1/ask/", c -> graphql(c, true));

        s.route("POST", "devices/{id}/camera-config", true, VideoApi::cameraConfig);
        s.route("GET", "goods-infos", true, c -> {
            List<Object> list = new ArrayList<>();
            for (Goods g : c.store.video.goods.values()) {
                if (g.listed && (c.s("partNumber").isEmpty() || g.partNumber.equals(c.s("partNumber")))) list.add(goodsView(g));
            }
            return page(c, list);
        });
        s.route("POST", "goods-orders/prepay", true, VideoApi::prepay);
        s.route("POST", "goods-orders/query", true, c -> Map.of("status", String.valueOf(order(c).status)));
        s.route("POST", "goods-orders/close", true, c -> {
            Order o = order(c);
            if (o.status != VideoStore.UNPAID && o.status != VideoStore.CLOSED) throw Fail.msg("order can't be closed");
            o.status = VideoStore.CLOSED;
            return null;
        });
        s.route("POST", "goods-orders/{id}/refund", true, c -> {
            Order o = c.store.video.orders.get(c.id("id"));
            if (o == null || o.userId != c.uid) throw Fail.msg("record not found");
            if (o.status != VideoStore.PAID) throw Fail.msg("order can't be refunded");
            o.status = VideoStore.REFUNDED;
            o.refund = o.amount;
            return null;
        });
        s.route("GET", "users/{id}/goods-orders", true, c -> {
            c.self();
            List<Order> mine = new ArrayList<>();
            for (Order o : c.store.video.orders.values()) {
                Goods g = c.store.video.goods.get(o.goodsId);
                if (o.userId == c.uid && (c.s("partNumber").isEmpty() || g.partNumber.equals(c.s("partNumber")))) mine.add(o);
            }
            mine.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
            List<Object> list = new ArrayList<>();
            for (Order o : mine) list.add(orderView(c.store, o));
            return page(c, list);
        });

        s.route("GET", "users/{id}/video-storage-contracts", true, c -> contracts(c, c.store.video.storageContracts));
        s.route("POST", "video-storage-contracts", true, VideoApi::createStorageContract);
        s.route("PUT", "video-storage-contracts/{id}", true, VideoApi::updateStorageContract);
        s.route("POST", "video-storage-contracts/overwrite", true, c -> overwrite(c, c.store.video.storageContracts, VideoStore.PART_STORAGE));
        s.route("GET", "users/{id}/video-data-contracts", true, c -> contracts(c, c.store.video.dataContracts));
        s.route("POST", "video-data-contracts", true, VideoApi::createDataContract);
        s.route("PUT", "video-data-contracts/{id}", true, c -> {
            Contract k = ownContract(c, c.store.video.dataContracts);
            k.active = Boolean.parseBoolean(c.s("active"));
            if (k.active && k.expires == null) k.expires = c.store.clock.millis() + c.store.video.goods.get(k.goodsId).days * DAY;
            return contractView(c.store, k);
        });
        s.route("POST", "video-data-contracts/overwrite", true, c -> overwrite(c, c.store.video.dataContracts, VideoStore.PART_DATA));
    }

    // ---------------- video cloud ----------------

    /** OAuth 2 authorization-code grant; the app's client credentials come as the bearer. */
    static Object token(CloudCall c) {
        String client = null;
        try {
            client = c.bearer == null ? null : new String(Base64.getDecoder().decode(c.bearer), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
            // not Base64: no client
        }
        if (!CLIENT.equals(client)) {
            c.status = 401;
            return Map.of("error", "invalid_client");
        }
        Map<String, String> in = new LinkedHashMap<>(c.query);
        String body = c.body.trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) in.put(e.getKey(), e.getValue().getAsString());
        } else {
            for (String kv : body.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) in.put(java.net.URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!"authorization_code".equals(in.get("grant_type"))) {
            c.status = 400;
            return Map.of("error", "unsupported_grant_type");
        }
        Integer uid = c.store.vsaasCodes.remove(in.getOrDefault("code", ""));
        if (uid == null) {
            c.status = 400;
            return Map.of("error", "invalid_grant", "error_description", "unknown or used code");
        }
        String token = c.store.newToken();
        c.store.video.tokens.put(token, uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("token_type", "Bearer");
        // The lifetime given here is a fixed 86400 seconds. graphql only checks that the token is
        // in the map, not how old it is.
        m.put("expires_in", 86400);
        return m;
    }

    /** One GraphQL operation as the app writes them: { name(arg: value, ...) { fields } }. */
    static final class Operation {
        String name;
        final Map<String, Object> args = new LinkedHashMap<>();
    }

    /** A field error: the answer carries it under "errors" with the field null, as GraphQL does. */
    static final class FieldError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        FieldError(String msg) {
            super(msg);
        }
    }

    static Object graphql(CloudCall c, boolean stream) {
        Integer uid = c.bearer == null ? null : c.store.video.tokens.get(c.bearer);
        if (uid == null) {
            c.status = 401;
            return Map.of("errors", List.of(Map.of("message", "invalid access token")));
        }
        Operation op;
        try {
            op = parse(queryText(c.body));
        } catch (RuntimeException e) {
            c.status = 400;
            return Map.of("errors", List.of(Map.of("message", "syntax error: " + e.getMessage())));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        try {
            data.put(op.name, stream ? askMedia(c.store, uid, op) : resolve(c.store, uid, op));
        } catch (FieldError e) {
            // When the resolver throws, the put never runs, so data comes back as an empty object
            // without the field, where a GraphQL server would give the field as null beside the
            // error.
            out.put("errors", List.of(Map.of("message", e.getMessage(), "path", List.of(op.name))));
        }
        return out;
    }

    /** The body is the query as a JSON string (the app's Gson converter), {"query": ...} or the bare text. */
    static String queryText(String body) {
        String t = body.trim();
        if (t.startsWith("\"")) return JsonParser.parseString(t).getAsString();
        if (t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject() && ((JsonObject) e).has("query")) return ((JsonObject) e).get("query").getAsString();
            } catch (RuntimeException ignored) {
                // shorthand query text, not JSON
            }
        }
        return t;
    }

    /**
     * Only the first field inside the outer braces and its arguments are read. The selection set
     * is never parsed, so the resolvers return every entry of their views whatever fields the
     * query names, unlike a GraphQL server, which returns only the selected fields. An alias is
     * taken as the field name. A variable such as $x fails as a bad value, and only one root field
     * is served.
     */
    static Operation parse(String q) {
        int[] at = {q.indexOf('{') + 1};
        if (at[0] == 0) throw new IllegalArgumentException("no selection");
        Operation op = new Operation();
        op.name = ident(q, at);
        if (op.name.isEmpty()) throw new IllegalArgumentException("no field");
        skip(q, at);
        if (at[0] < q.length() && q.charAt(at[0]) == '(') {
            at[0]++;
            while (true) {
                skip(q, at);
                if (at[0] >= q.length()) throw new IllegalArgumentException("unclosed arguments");
                if (q.charAt(at[0]) == ')') break;
                String name = ident(q, at);
                skip(q, at);
                if (name.isEmpty() || q.charAt(at[0]) != ':') throw new IllegalArgumentException("bad argument at " + at[0]);
                at[0]++;
                op.args.put(name, value(q, at));
            }
        }
        return op;
    }

    private static void skip(String q, int[] at) {
        while (at[0] < q.length() && (Character.isWhitespace(q.charAt(at[0])) || q.charAt(at[0]) == ',')) at[0]++;
    }

    private static String ident(String q, int[] at) {
        skip(q, at);
        int from = at[0];
        while (at[0] < q.length() && (Character.isLetterOrDigit(q.charAt(at[0])) || q.charAt(at[0]) == '_')) at[0]++;
        return q.substring(from, at[0]);
    }

    /**
     * Strings, lists, integers and bare words are read. true, false, null and enum values come
     * back as strings, and input objects are not parsed. A number stops at its last digit, so a
     * GraphQL float such as 1.5 is not read whole. An escape keeps only the character after the
     * backslash, so \n gives n, not a newline as in GraphQL.
     */
    private static Object value(String q, int[] at) {
        skip(q, at);
        char ch = q.charAt(at[0]);
        if (ch == '"') {
            StringBuilder sb = new StringBuilder();
            for (at[0]++; q.charAt(at[0]) != '"'; at[0]++) {
                if (q.charAt(at[0]) == '\\') at[0]++;
                sb.append(q.charAt(at[0]));
            }
            at[0]++;
            return sb.toString();
        }
        if (ch == '[') {
            List<Object> list = new ArrayList<>();
            at[0]++;
            while (true) {
                skip(q, at);
                if (q.charAt(at[0]) == ']') break;
                list.add(value(q, at));
            }
            at[0]++;
            return list;
        }
        if (ch == '-' || Character.isDigit(ch)) {
            int from = at[0]++;
            while (at[0] < q.length() && Character.isDigit(q.charAt(at[0]))) at[0]++;
            return Long.parseLong(q.substring(from, at[0]));
        }
        String word = ident(q, at);
        if (word.isEmpty()) throw new IllegalArgumentException("bad value at " + at[0]);
        return word;
    }

    static String arg(Operation op, String name) {
        Object v = op.args.get(name);
        return v == null ? "" : v.toString();
    }

    static long num(Operation op, String name) {
        try {
            return Long.parseLong(arg(op, name));
        } catch (NumberFormatException e) {
            throw new FieldError("argument " + name + " must be a number");
        }
    }

    /** A camera of the caller's account. */
    static Camera camera(Store st, int uid, String udid) {
        Camera cam = st.video.cameras.get(udid);
        if (cam == null || cam.owner != uid) throw new FieldError("device not found");
        return cam;
    }

    static Object resolve(Store st, int uid, Operation op) {
        VideoStore v = st.video;
        long now = st.clock.millis() / 1000;
        switch (op.name) {
            case "get_device_list": {
                List<Object> list = new ArrayList<>();
                for (Camera cam : v.cameras.values()) {
                    if (cam.owner == uid && (!op.args.containsKey("udid") || cam.udid.equals(arg(op, "udid")))) list.add(cameraView(cam));
                }
                return list;
            }
            case "create_device": {
                String udid = arg(op, "udid");
                if (udid.isEmpty()) throw new FieldError("udid required");
                if (v.cameras.containsKey(udid)) throw new FieldError("device already registered");
                Camera cam = new Camera();
                cam.udid = udid;
                cam.uid = arg(op, "uid");
                cam.nickname = arg(op, "nickname");
                cam.colorTag = arg(op, "color_tag");
                cam.thumbnail = arg(op, "thumbnail");
                cam.channel = (int) num(op, "channel");
                cam.credential = arg(op, "credential");
                cam.fwVer = arg(op, "fw_ver");
                cam.stoken = st.newToken();
                cam.owner = uid;
                cam.created = cam.updated = now;
                v.cameras.put(udid, cam);
                return cam.stoken;
            }
            case "remove_device": {
                Camera cam = camera(st, uid, arg(op, "udid"));
                v.cameras.remove(cam.udid);
                for (Event e : new ArrayList<>(v.events)) if (e.device.equals(cam.udid)) removeEvent(st, e);
                return "success";
            }
            case "create_binding": {
                String pk = arg(op, "contract");
                Integer owner = v.cloudContracts.get(pk);
                if (owner == null || owner != uid) throw new FieldError("contract not found");
                Camera cam = camera(st, uid, arg(op, "device"));
                for (Camera other : v.cameras.values()) {
                    if (other != cam && other.contracts.contains(pk)) throw new FieldError("contract bound to another device");
                }
                if (!cam.contracts.contains(pk)) cam.contracts.add(pk);
                cam.contractInUse = pk;
                cam.updated = now;
                return "success";
            }
            case "remove_binding": {
                Camera cam = camera(st, uid, arg(op, "device"));
                cam.contracts.remove(cam.contractInUse);
                cam.contractInUse = null;
                cam.updated = now;
                return "success";
            }
            case "get_binding_server":
                // the user's stream server, asked while the camera is being registered too
                if (arg(op, "udid").isEmpty()) throw new FieldError("udid required");
                return st.baseUrl;
            case "get_event_count":
                return events(st, uid, op).size();
            case "get_event_list": {
                List<Event> all = events(st, uid, op);
                int skip = (int) Math.max(0, num(op, "skip"));
                int limit = (int) Math.max(0, num(op, "limit"));
                List<Object> list = new ArrayList<>();
                for (Event e : all.subList(Math.min(skip, all.size()), Math.min(all.size(), skip + limit))) list.add(eventView(st, e));
                return list;
            }
            case "remove_event": {
                int removed = 0;
                for (String pk : arg(op, "pk").trim().split("\\s+")) {
                    for (Event e : new ArrayList<>(v.events)) {
                        Camera cam = v.cameras.get(e.device);
                        if (e.pk.equals(pk) && cam != null && cam.owner == uid) {
                            removeEvent(st, e);
                            removed++;
                        }
                    }
                }
                if (removed == 0) throw new FieldError("event not found");
                return "success";
            }
            default:
                throw new FieldError("unknown field " + op.name);
        }
    }

    /** The camera's events from start_time to end_time (Unix seconds), oldest first. */
    static List<Event> events(Store st, int uid, Operation op) {
        Camera cam = camera(st, uid, arg(op, "device"));
        long from = num(op, "start_time"), to = num(op, "end_time");
        List<Event> list = new ArrayList<>();
        for (Event e : st.video.events) if (e.device.equals(cam.udid) && e.startTs >= from && e.startTs <= to) list.add(e);
        list.sort(Comparator.comparingLong(e -> e.startTs));
        return list;
    }

    static void removeEvent(Store st, Event e) {
        st.video.events.remove(e);
        st.files.remove(VideoStore.mediaPath(e));
        st.files.remove(VideoStore.iconPath(e));
    }

    /** ask_media: a link to an event's recording (by its start, for playing or downloading) or picture. */
    static Object askMedia(Store st, int uid, Operation op) {
        if (!op.name.equals("ask_media")) throw new FieldError("unknown field " + op.name);
        Camera cam = camera(st, uid, arg(op, "device"));
        String mode = arg(op, "mode");
        String key = arg(op, "timestamp");
        Map<String, Object> m = new LinkedHashMap<>();
        for (Event e : st.video.events) {
            if (!e.device.equals(cam.udid)) continue;
            boolean icon = mode.equals("ASK_ICON");
            if (icon ? e.thumbnail.equals(key) : String.valueOf(e.startTs).equals(key)) {
                m.put("code", 200);
                m.put("ret", "success");
                m.put("url", st.baseUrl + (icon ? VideoStore.iconPath(e) : VideoStore.mediaPath(e)));
                return m;
            }
        }
        m.put("code", 404);
        m.put("ret", "media not found");
        return m;
    }

    static Map<String, Object> cameraView(Camera cam) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("udid", cam.udid);
        m.put("thumbnail", cam.thumbnail);
        m.put("color_tag", cam.colorTag);
        m.put("channel", cam.channel);
        m.put("vendor", "");
        m.put("nickname", cam.nickname);
        m.put("created", cam.created);
        m.put("updated", cam.updated);
        m.put("st", cam.stoken);
        m.put("credential", cam.credential);
        m.put("fw_ver", cam.fwVer);
        List<Object> contracts = new ArrayList<>();
        for (String pk : cam.contracts) contracts.add(Map.of("pk", pk));
        m.put("contracts", contracts);
        m.put("contractInUse", cam.contractInUse == null ? null : Map.of("pk", cam.contractInUse));
        m.put("shareTo", List.of());
        return m;
    }

    static Map<String, Object> eventView(Store st, Event e) {
        Camera cam = st.video.cameras.get(e.device);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pk", e.pk);
        m.put("created", st.time(e.startTs * 1000));
        m.put("updated", st.time(e.startTs * 1000));
        m.put("device", e.device);
        m.put("account", String.valueOf(cam.owner));
        m.put("start_time", st.time(e.startTs * 1000));
        m.put("start_time_ts", String.valueOf(e.startTs));
        m.put("expires", st.time((e.startTs + 7 * 86400) * 1000));
        m.put("thumbnail", e.thumbnail);
        m.put("url", "");
        m.put("event_type", 1);
        m.put("contract", cam.contractInUse);
        m.put("is_archieve", false);
        // bits 24 to 31: the recording's length in seconds
        m.put("event_id", (e.duration & 0xFF) << 24 | (Integer.parseInt(e.pk.substring(2)) & 0xFFFFFF));
        return m;
    }

    // ---------------- app server: camera settings ----------------

    /** POST devices/{id}/camera-config: {cmd 1 set | 2 query, params [{number, value}]}, as config does. */
    static Object cameraConfig(Call c) {
        Store.Device d = Api.device(c, false);
        Map<Integer, Object> values = c.store.video.cameraConfig(d);
        if (values == null) throw Fail.msg("device has no camera");
        int cmd = c.i("cmd") == null ? 2 : c.i("cmd");
        List<Object> out = new ArrayList<>();
        if (c.in.get("params") instanceof List) {
            for (Object o : (List<?>) c.in.get("params")) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> it = Api.cast(o);
                int number = Api.num(it.get("number"));
                if (cmd == 1 && it.containsKey("value")) values.put(number, it.get("value"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("number", number);
                m.put("value", values.getOrDefault(number, ""));
                out.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", cmd == 1 || cmd == 2 ? 0 : 1);
        data.put("params", out);
        return data;
    }

    // ---------------- app server: packages, orders, contracts ----------------

    /** A list answer whose data is {total, items} (the app's BaseResponseBean.Page). */
    static Object page(Call c, List<?> all) {
        BackendServer.Page p = c.page(all);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", p.total);
        m.put("items", p.items);
        return m;
    }

    static Map<String, Object> goodsView(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("price", g.price);
        m.put("partNumber", g.partNumber);
        m.put("days", g.days);
        return m;
    }

    static Map<String, Object> orderView(Store st, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("serialNumber", o.serialNumber);
        m.put("status", o.status);
        m.put("payType", o.payType);
        m.put("amount", o.amount);
        m.put("refund", o.refund);
        m.put("transactionID", o.transactionID);
        m.put("createdAt", o.createdAt);
        m.put("goodsInfo", goodsView(st.video.goods.get(o.goodsId)));
        return m;
    }

    static Map<String, Object> contractView(Store st, Contract k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", k.id);
        if (k.contractID != null) {
            m.put("contractID", k.contractID);
            m.put("purpose", k.purpose);
        }
        m.put("active", k.active);
        m.put("expired", k.expires != null && k.expires < st.clock.millis());
        m.put("expires", k.expires == null ? null : st.time(k.expires));
        m.put("goodsInfo", goodsView(st.video.goods.get(k.goodsId)));
        m.put("deviceID", k.deviceId);
        m.put("userID", k.userId);
        return m;
    }

    static Order order(Call c) {
        Order o = c.store.video.order(c.s("serialNumber"));
        if (o == null || o.userId != c.uid) throw Fail.msg("record not found");
        return o;
    }

    static Order newOrder(Store st, int userId, Goods g, int payType) {
        Order o = new Order();
        o.id = st.nextId("goodsOrder");
        o.userId = userId;
        o.goodsId = g.id;
        o.payType = payType;
        o.amount = g.price;
        o.createdAt = st.time(st.clock.millis());
        o.serialNumber = "VP" + o.createdAt.substring(0, 19).replaceAll("\\D", "") + String.format("%04d", o.id);
        st.video.orders.put(o.id, o);
        return o;
    }

    /** POST goods-orders/prepay {goodsInfoID}: an unpaid order and the WeChat Pay request for it, signed. */
    static Object prepay(Call c) {
        Integer id = c.i("goodsInfoID");
        Goods g = id == null ? null : c.store.video.goods.get(id);
        if (g == null || !g.listed) throw Fail.msg("goods not found");
        VideoStore v = c.store.video;
        Order o = newOrder(c.store, c.uid, g, 1);
        // The prepay id is made up here, not obtained from WeChat Pay's order API, so WeChat Pay
        // does not know it.
        o.prepayId = "wx" + c.store.newToken().substring(0, 28);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", v.wechatAppId);
        pay.put("noncestr", c.store.newToken());
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", v.wechatMchId);
        pay.put("prepayid", o.prepayId);
        pay.put("timestamp", String.valueOf(c.store.clock.millis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(v.wechatMchKey);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serialNumber", o.serialNumber);
        m.put("appId", pay.get("appid"));
        m.put("partnerId", pay.get("partnerid"));
        m.put("prepayId", pay.get("prepayid"));
        m.put("packageValue", pay.get("package"));
        m.put("nonceStr", pay.get("noncestr"));
        m.put("timeStamp", pay.get("timestamp"));
        m.put("sign", md5(text.toString()).toUpperCase(java.util.Locale.ROOT));
        return m;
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

    /** A device of the caller's own stations, named by the request's deviceID; userID must be the caller. */
    static Store.Device ownDevice(Call c) {
        if (c.i("userID") == null || c.i("userID").intValue() != c.uid) throw Api.forbidden();
        Store.Device d = c.i("deviceID") == null ? null : c.store.devices.get(c.i("deviceID"));
        if (d == null || d.stationID == null) throw Fail.msg("record not found");
        Integer owner = c.store.ownerOf(d);
        if (owner == null || owner.intValue() != c.uid) throw Api.forbidden();
        return d;
    }

    static Object contracts(Call c, Map<Integer, Contract> all) {
        c.self();
        Integer device = c.i("deviceID");
        List<Contract> mine = new ArrayList<>();
        for (Contract k : all.values()) if (k.userId == c.uid && (device == null || k.deviceId == device)) mine.add(k);
        mine.sort(Comparator.comparingInt((Contract k) -> k.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Contract k : mine) list.add(contractView(c.store, k));
        return page(c, list);
    }

    static Contract ownContract(Call c, Map<Integer, Contract> all) {
        Contract k = all.get(c.id("id"));
        if (k == null) throw Fail.msg("record not found");
        if (k.userId != c.uid) throw Api.forbidden();
        return k;
    }

    static Contract newContract(Store st, Map<Integer, Contract> all, int userId, Store.Device d, Goods g) {
        Contract k = new Contract();
        k.id = st.nextId(all == st.video.storageContracts ? "storageContract" : "dataContract");
        k.userId = userId;
        k.deviceId = d.id;
        k.goodsId = g.id;
        all.put(k.id, k);
        return k;
    }

    /** A storage contract at the video cloud too, so the camera can be bound to it. */
    static void cloudContract(Store st, Contract k, String purpose) {
        k.contractID = "ct" + st.newToken().substring(0, 16);
        k.purpose = purpose;
        st.video.cloudContracts.put(k.contractID, k.userId);
    }

    /**
     * POST video-storage-contracts {userID, deviceID, purpose}: the free trial of a camera (purpose:
     * its UID), inactive until the camera is bound to it and it is switched on.
     */
    static Object createStorageContract(Call c) {
        Store.Device d = ownDevice(c);
        Map<Integer, Object> camera = c.store.video.cameraConfig(d);
        if (camera == null || !String.valueOf(camera.get(1)).equals(c.s("purpose"))) throw Fail.msg("purpose must be the device's camera");
        VideoStore v = c.store.video;
        if (v.contractOf(v.storageContracts, d.id) != null) throw Fail.msg("contract already exists");
        Goods trial = v.goods.get(1);
        Contract k = newContract(c.store, v.storageContracts, c.uid, d, trial);
        cloudContract(c.store, k, c.s("purpose"));
        newOrder(c.store, c.uid, trial, 0).status = VideoStore.FINISHED;
        return contractView(c.store, k);
    }

    /** PUT video-storage-contracts/{id} {active}: switching on needs the camera bound; the term starts then. */
    static Object updateStorageContract(Call c) {
        Contract k = ownContract(c, c.store.video.storageContracts);
        boolean active = Boolean.parseBoolean(c.s("active"));
        if (active) {
            boolean bound = false;
            for (Camera cam : c.store.video.cameras.values()) bound |= cam.contracts.contains(k.contractID);
            if (!bound) throw Fail.msg("contract not bound to a camera");
            if (k.expires == null) k.expires = c.store.clock.millis() + c.store.video.goods.get(k.goodsId).days * DAY;
        }
        k.active = active;
        return contractView(c.store, k);
    }

    /** POST video-data-contracts {userID, deviceID}: the free trial of cloud view, on at once. */
    static Object createDataContract(Call c) {
        Store.Device d = ownDevice(c);
        VideoStore v = c.store.video;
        if (v.cameraConfig(d) == null) throw Fail.msg("device has no camera");
        if (v.contractOf(v.dataContracts, d.id) != null) throw Fail.msg("contract already exists");
        Goods trial = v.goods.get(4);
        Contract k = newContract(c.store, v.dataContracts, c.uid, d, trial);
        k.active = true;
        k.expires = c.store.clock.millis() + trial.days * DAY;
        newOrder(c.store, c.uid, trial, 0).status = VideoStore.FINISHED;
        return contractView(c.store, k);
    }

    /**
     * POST video-storage-contracts/overwrite {userID, deviceID, purpose, transactionID} and
     * video-data-contracts/overwrite {userID, deviceID, transactionID}: a paid order of the kind
     * renews the device's contract by its goods' days (from its end, or from now once ended) or
     * makes one; the order is then finished.
     */
    static Object overwrite(Call c, Map<Integer, Contract> all, String partNumber) {
        Store.Device d = ownDevice(c);
        VideoStore v = c.store.video;
        Order o = v.order(c.s("transactionID"));
        Goods g = o == null ? null : v.goods.get(o.goodsId);
        if (o == null || o.userId != c.uid || !g.partNumber.equals(partNumber)) throw Fail.msg("record not found");
        if (o.status != VideoStore.PAID) throw Fail.msg("order not paid");
        Contract k = v.contractOf(all, d.id);
        if (k == null) {
            k = newContract(c.store, all, c.uid, d, g);
            if (all == v.storageContracts) cloudContract(c.store, k, c.s("purpose"));
        }
        k.goodsId = g.id;
        long now = c.store.clock.millis();
        if (all == v.dataContracts) k.active = true;
        if (k.expires != null || k.active) k.expires = Math.max(now, k.expires == null ? now : k.expires) + g.days * DAY;
        o.status = VideoStore.FINISHED;
        return null;
    }
}
