// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Everything the server knows, as plain public fields so tests can read and seed it. Ids are
 * numbered from 1 per kind. Times are text like "2024-05-01T10:20:30+08:00" (the form the app
 * itself sends in its "span" filter). The server handles one request at a time while holding
 * this object's lock; tests that read from another thread can synchronize on it too.
 */
public class Store {
    public static class User {
        public int id;
        public String name = "", phone, email, avatar = "", password, wechat, createdAt;
        public Integer defStation;
    }

    public static class Station {
        public int id, ownerID;
        public String name, mapAddress = "", detailAddress = "", createdAt;
        /** Users the station is shared with (not the owner). */
        public Set<Integer> users = new LinkedHashSet<>();
    }

    public static class Product {
        public int productID, plugs;
        public String key, type, discharge;
        public double powerKw;
        public List<String> gears, tags;

        Product(int id, String key, String type, int plugs, double powerKw, String discharge, List<String> gears, List<String> tags) {
            this.productID = id;
            this.key = key;
            this.type = type;
            this.plugs = plugs;
            this.powerKw = powerKw;
            this.discharge = discharge;
            this.gears = gears;
            this.tags = tags;
        }
    }

    public static class Device {
        public int id;
        public String productKey, name, alias = "", btMac = "", hardVer = "1", iccid = "", createdAt;
        public int softVer = 1;
        /** Null while not bound to a station. */
        public Integer stationID;
        public Double latitude, longitude;
        /** 0 offline, 1 idle, 4 working (the codes HomeDeviceAdapter shows); mode 0 charge, 1 discharge. */
        public int status = 1, mode;
        public Map<Integer, Integer> plugStatus = new HashMap<>();
        /** A car is plugged in (every plug); the supply voltage the device measures. */
        public boolean carPlugged;
        public double voltage = 220.0;
        /** The cellular signal it reports: RSRP, RSRQ, SINR, RSSI (dBm/dB), band and carrier. */
        public int rsrp = -85, rsrq = -10, sinr = 12, rssi = -60, band = 3, carrier = 1;
        /** VINs allowed to charge (the whitelist). */
        public List<String> vins = new ArrayList<>();
        /** Plate numbers bound. */
        public List<String> plates = new ArrayList<>();
        /** NFC cards bound (numbers in upper-case hex); waiting for a card after telecontrol cmd 7. */
        public List<String> nfcCards = new ArrayList<>();
        public boolean nfcBinding;
        /** Users the device is shared with (not the owner). */
        public Set<Integer> users = new LinkedHashSet<>();
        /** 4G upgrades asked for (POST devices/{id}/ota): kind, version, size, crc32, url of the firmware. */
        public List<Map<String, Object>> otaRequests = new ArrayList<>();
        /** Config parameters (bean/WSConfigParam numbers) per plug slot ("0": the whole device). */
        public Map<String, Map<Integer, Object>> config = new HashMap<>();
    }

    public static class Trade {
        public int id, deviceId, userId, plug, mode, strategy, param, stopReason, state;
        public String orderId, startTime, endTime, stopReasonText = "";
        public long startMillis, endMillis;
        public double totalEnergy, totalMoney;
        public int totalTime;
        /** Samples over the trade (time, voltage, demandVoltage, current, demandCurrent, soc, power), index by index. */
        public Map<String, List<Object>> realTimeData = new LinkedHashMap<>();
    }

    /**
     * A station owner's merchant (operator) account, one per user: the private (person) details and
     * bank card from POST merchants/person, the company details from POST merchants/enterprise,
     * each kept as the app sent it.
     */
    public static class Merchant {
        public int id, operatorId;
        public String acctStat = "N";
        public Map<String, Object> personInfo, enterprInfo;
        public List<Object> bankCards = new ArrayList<>();
    }

    /** A share code handed out by GET stations/{id}/share_code or devices/{id}/share_code. */
    public static class Share {
        public String kind;
        public int targetId, issuer;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Station> stations = new LinkedHashMap<>();
    public final Map<Integer, Device> devices = new LinkedHashMap<>();
    public final Map<Integer, Trade> trades = new LinkedHashMap<>();
    /**
     * Products keyed by productKey. The key is also the product's name, because the app uses the
     * name as the MQTT topic's product key and sends it back as productKey when it moves a device:
     * "wsAc7" AC charger 7 kW one plug; "wsAcB" AC two-way charger 7 kW (discharge "1");
     * "wsDc2" DC charger 20 kW with two plugs; "wsBdu" BDU 10 kW; "wsAcC" AC charger 7 kW with a camera;
     * "wsDcB" DC two-way charger 20 kW (discharge "1").
     */
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** Last verification code issued to each account, as the app names it ("86-13800000000" or an email). */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Login tokens and the user each belongs to. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Login tokens that a later login of the same account replaced. */
    public final Set<String> replacedTokens = new LinkedHashSet<>();
    /** Tokens that PUT auth/token exchanged, with the time (clock millis) they end at. */
    public final Map<String, Long> endedTokens = new LinkedHashMap<>();
    /** Tokens from POST users/{id}/token, proof of a code check for password/phone/email/WeChat changes. */
    public final Map<String, Integer> verifyTokens = new LinkedHashMap<>();
    public final Map<String, Share> shareCodes = new LinkedHashMap<>();
    /** WeChat auth code to WeChat account; a code not listed here is its own account id. */
    public final Map<String, String> wechatAccounts = new LinkedHashMap<>();
    /** Codes from GET tutk/oauth/authorize, each with the user it was issued to, until exchanged. */
    public final Map<String, Integer> vsaasCodes = new LinkedHashMap<>();
    /**
     * Firmware releases for GET products/{id}/firmwares, each a map with "product" (productID or
     * key), "kind", "version" (int), "force" (boolean), "firmwares" (list of {url, crc32, kind,
     * size, version}). Empty at start.
     */
    public final List<Map<String, Object>> firmwares = new ArrayList<>();
    /** Merchant accounts by operator (user) id. */
    public final Map<Integer, Merchant> merchants = new LinkedHashMap<>();
    /** Uploaded files (avatars), by the path the server serves them at, e.g. "/files/avatars/3-1.jpg". */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** Repair requests (kind, describe, pictures) and opinions (topic, phone, describe, pictures), each with userId, reply and createdAt. */
    public final List<Map<String, Object>> repairs = new ArrayList<>(), opinions = new ArrayList<>();
    /** Frequently asked questions: question, answer, type. */
    public final List<Map<String, Object>> faqs = new ArrayList<>();
    /**
     * Product manuals by topic: {topic, items: [{name, avatar, url}]}; a url or avatar starting
     * with "/" is a file in {@link #files}, answered as a full URL.
     */
    public final List<Map<String, Object>> manuals = new ArrayList<>();
    /** The welcome page's background (an image, or a video when it holds ".mp4"); empty for none. */
    public String welcomePage = "";

    public String baseUrl = "http://127.0.0.1";
    public String mqttHost = "127.0.0.1", mqttUsername = "", mqttPassword = "";
    /** The broker's port: the setting mqtt.port (each test fork has its own), else 1883. */
    public int mqttPort = Integer.getInteger("mqtt.port", 1883);
    public String appVersion = "1.0.0";
    public double pricePerKwh = 1.0;
    public Clock clock = Clock.systemUTC();
    public Random random = new Random();

    private final Map<String, Integer> seq = new HashMap<>();
    /** The video cloud and the video packages (see VideoStore). */
    public final VideoStore video = new VideoStore(this);
    final Telemetry telemetry = new Telemetry(this);

    public Store() {
        addProduct(new Product(101, "wsAc7", "AC", 1, 7, "0", List.of("32A", "24A", "16A", "8A"), List.of("一键预约", "WIFI")));
        addProduct(new Product(102, "wsAcB", "ACB", 1, 7, "1", List.of("32A", "16A"), List.of("一键预约", "NFC", "WIFI")));
        addProduct(new Product(103, "wsDc2", "DC", 2, 20, "0", List.of(), List.of("车牌识别")));
        addProduct(new Product(104, "wsBdu", "BDU", 1, 10, "1", List.of(), List.of()));
        addProduct(new Product(105, "wsAcC", "AC", 1, 7, "0", List.of("32A", "16A"), List.of("视频监控")));
        addProduct(new Product(106, "wsDcB", "DCB", 1, 20, "1", List.of(), List.of()));
        faqs.add(new LinkedHashMap<>(Map.of("type", 1, "question", "How do I add a charger?", "answer", "Scan the code on the charger from the home screen.")));
        faqs.add(new LinkedHashMap<>(Map.of("type", 1, "question", "Why is my charger offline?", "answer", "Check its network or come near it with Bluetooth on.")));
        files.put("/files/manuals/ac-charger.pdf", pdf(2));
        manuals.add(new LinkedHashMap<>(Map.of("topic", "AC charger", "items",
                List.of(Map.of("name", "AC charger manual", "avatar", "", "url", "/files/manuals/ac-charger.pdf")))));
    }

    /** A small PDF document of the given number of blank pages. */
    public static byte[] pdf(int pages) {
        StringBuilder sb = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [");
        for (int i = 0; i < pages; i++) sb.append(3 + i).append(" 0 R ");
        sb.append("] /Count ").append(pages).append(" >> endobj\n");
        for (int i = 0; i < pages; i++) sb.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        return sb.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public void addProduct(Product p) {
        products.put(p.key, p);
    }

    public int nextId(String kind) {
        return seq.merge(kind, 1, Integer::sum);
    }

    public String randomCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    public OffsetDateTime now() {
        return OffsetDateTime.now(clock).withOffsetSameInstant(ZoneOffset.ofHours(8));
    }

    public String time(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(
                java.time.Instant.ofEpochMilli(millis).atOffset(ZoneOffset.ofHours(8)));
    }

    // ---- look-ups ----

    public User userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users.values()) if (account.equals(u.phone) || account.equalsIgnoreCase(u.email == null ? "" : u.email)) return u;
        return null;
    }

    public Product product(String keyOrName) {
        return keyOrName == null ? null : products.get(keyOrName);
    }

    public Integer ownerOf(Device d) {
        Station s = d.stationID == null ? null : stations.get(d.stationID);
        return s == null ? null : s.ownerID;
    }

    public boolean canSee(int uid, Station s) {
        return s.ownerID == uid || s.users.contains(uid);
    }

    public boolean canSee(int uid, Device d) {
        Station s = d.stationID == null ? null : stations.get(d.stationID);
        return s != null && (canSee(uid, s) || d.users.contains(uid));
    }

    public List<Device> devicesOf(int stationId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.stationID != null && d.stationID == stationId) list.add(d);
        return list;
    }

    public Trade runningTrade(Device d, int plug) {
        for (Trade t : trades.values())
            if (t.deviceId == d.id && t.state == 1 && onPlug(t, plug)) return t;
        return null;
    }

    /** Plugs are numbered from 0, as the app numbers them; a device with one plug takes any number for it. */
    public boolean onPlug(Trade t, int plug) {
        Device d = devices.get(t.deviceId);
        return d == null || products.get(d.productKey).plugs <= 1 || t.plug == plug;
    }

    /** Takes a device off its station; its shares go with it. */
    public void unbind(Device d) {
        d.stationID = null;
        d.users.clear();
        d.alias = "";
    }

    public void deleteStation(Station s) {
        for (Device d : devicesOf(s.id)) unbind(d);
        stations.remove(s.id);
        for (User u : users.values()) if (u.defStation != null && u.defStation == s.id) u.defStation = null;
    }

    /** A card held to the device's reader: while binding, the device reports it (MQTT type 0x45). */
    public synchronized void nfcCardSwiped(Device d, String card) {
        if (!d.nfcBinding) return;
        d.nfcBinding = false;
        telemetry.cardSwiped(d, card);
    }

    // ---- JSON views (maps the server turns into the app's beans) ----

    public Map<String, Object> userBrief(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("avatar", u.avatar);
        m.put("phone", u.phone == null ? "" : u.phone);
        m.put("email", u.email == null ? "" : u.email);
        return m;
    }

    public Map<String, Object> userView(User u) {
        Map<String, Object> m = userBrief(u);
        m.put("defStation", u.defStation);
        List<Object> auth = new ArrayList<>();
        if (u.wechat != null) auth.add(Map.of("authType", "wechat", "openID", u.wechat));
        m.put("authInfos", auth);
        m.put("createdAt", u.createdAt);
        return m;
    }

    public List<Object> userBriefs(Iterable<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) if (users.containsKey(id)) list.add(userBrief(users.get(id)));
        return list;
    }

    public Map<String, Object> productView(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.productID);
        m.put("productKey", p.key);
        m.put("name", p.key);
        m.put("type", p.type);
        m.put("avatar", "");
        m.put("discharge", p.discharge);
        m.put("gears", p.gears);
        m.put("tags", p.tags);
        return m;
    }

    public Map<String, Object> stationBrief(Station s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("ownerID", s.ownerID);
        return m;
    }

    public Map<String, Object> stationView(Station s) {
        Map<String, Object> m = stationBrief(s);
        m.put("mapAddress", s.mapAddress);
        m.put("detailAddress", s.detailAddress);
        m.put("address", (s.mapAddress + " " + s.detailAddress).trim());
        m.put("pictures", List.of());
        m.put("users", userBriefs(s.users));
        List<Device> ds = devicesOf(s.id);
        List<Object> dv = new ArrayList<>();
        int online = 0;
        for (Device d : ds) {
            dv.add(deviceView(d));
            if (d.status != 0) online++;
        }
        m.put("devices", dv);
        m.put("deviceStats", Map.of("total", ds.size(), "online", online));
        m.put("createdAt", s.createdAt);
        return m;
    }

    public Map<String, Object> deviceView(Device d) {
        Product p = products.get(d.productKey);
        Station s = d.stationID == null ? null : stations.get(d.stationID);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("name", d.name);
        m.put("alias", d.alias);
        m.put("btMac", d.btMac);
        m.put("productID", p.productID);
        m.put("productKey", p.key);
        m.put("product", productView(p));
        m.put("stationID", d.stationID);
        if (s != null) m.put("station", stationBrief(s));
        m.put("status", d.status);
        m.put("mode", d.mode);
        m.put("online", d.status != 0);
        m.put("softVer", d.softVer);
        m.put("hardVer", d.hardVer);
        m.put("iccid", d.iccid);
        m.put("tcpEndpoint", "tcp://" + mqttHost + ":" + mqttPort);
        m.put("latitude", d.latitude);
        m.put("longitude", d.longitude);
        List<Object> plugs = new ArrayList<>();
        for (int n = 0; p.plugs > 1 && n < p.plugs; n++) {
            Map<String, Object> pl = new LinkedHashMap<>();
            pl.put("number", n);
            pl.put("alias", String.valueOf((char) ('A' + n)));
            pl.put("status", d.plugStatus.getOrDefault(n, d.status == 0 ? 0 : 1));
            pl.put("mode", d.mode);
            pl.put("cc1", 0);
            plugs.add(pl);
        }
        m.put("plugs", plugs);
        m.put("users", userBriefs(d.users));
        m.put("createdAt", d.createdAt);
        return m;
    }

    public Map<String, Object> tradeView(Trade t) {
        Device d = devices.get(t.deviceId);
        User u = users.get(t.userId);
        Integer owner = d == null ? null : ownerOf(d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("orderId", t.orderId);
        m.put("mode", t.mode);
        m.put("plug", t.plug);
        m.put("state", t.state);
        m.put("strategy", t.strategy);
        m.put("param", t.param);
        m.put("startTime", t.startTime);
        m.put("endTime", t.endTime);
        m.put("plugOutTime", t.endTime);
        m.put("totalTime", t.totalTime);
        m.put("totalEnergy", t.totalEnergy);
        m.put("totalMoney", t.totalMoney);
        m.put("occupyMoney", 0.0);
        m.put("startSOC", 0);
        m.put("endSOC", 0);
        m.put("stopReason", t.stopReason);
        m.put("stopReasonText", t.stopReasonText);
        m.put("operated", owner == null || owner != t.userId);
        if (u != null) m.put("user", userBrief(u));
        if (d != null) {
            Map<String, Object> dv = new LinkedHashMap<>();
            dv.put("id", d.id);
            dv.put("name", d.name);
            dv.put("alias", d.alias);
            dv.put("product", productView(products.get(d.productKey)));
            Station s = d.stationID == null ? null : stations.get(d.stationID);
            if (s != null) dv.put("station", stationBrief(s));
            m.put("device", dv);
        }
        Map<String, Object> rt = new LinkedHashMap<>();
        for (String k : List.of("time", "voltage", "demandVoltage", "current", "demandCurrent", "soc", "power")) rt.put(k, t.realTimeData.getOrDefault(k, List.of()));
        m.put("realTimeData", rt);
        m.put("createdAt", t.startTime);
        return m;
    }
}
