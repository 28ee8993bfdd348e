// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cameras' side of the store: the video cloud (access tokens, registered cameras, cloud
 * storage contracts and recorded events) and, on the app's server, the video packages for sale,
 * their orders and the storage and mobile-data contracts they give. Part of {@link Store}
 * (store.video); the same lock guards it.
 */
public class VideoStore {
    /** Cloud storage goods (partNumber of VideoCloudDetailActivity) and cloud view goods. */
    public static final String PART_STORAGE = "WSS30-0S302", PART_DATA = "WSS30-0S301";
    /** Order states as the app shows them. */
    public static final int UNPAID = 0, CLOSED = 1, PAID = 2, FINISHED = 3, REFUNDED = 4;

    /** A camera registered at the video cloud (create_device), owned by the account that registered it. */
    public static class Camera {
        public String udid, uid, nickname = "", colorTag = "", thumbnail = "", credential = "", fwVer = "", stoken;
        public int channel, owner;
        public long created, updated;
        /** Cloud storage contracts bound to it (pk); the last bound is the one in use. */
        public List<String> contracts = new ArrayList<>();
        public String contractInUse;
    }

    /** A recording the camera uploaded: start (Unix seconds), length in seconds, its media and picture. */
    public static class Event {
        public String pk, device, thumbnail;
        public long startTs;
        public int duration;
    }

    public static class Goods {
        public int id, days;
        public String partNumber, name, price;
        /** False for the free trial, which is given on activation and not sold. */
        public boolean listed = true;

        Goods(int id, String partNumber, String name, String price, int days, boolean listed) {
            this.id = id;
            this.partNumber = partNumber;
            this.name = name;
            this.price = price;
            this.days = days;
            this.listed = listed;
        }
    }

    public static class Order {
        public int id, userId, goodsId, status = UNPAID, payType = 1;
        public String serialNumber, amount, refund = "0.00", transactionID = "", createdAt, prepayId;
    }

    /**
     * A storage contract (contractID: its pk at the video cloud, purpose: the camera's UID) or a
     * mobile-data contract of a device. expires stays null until a storage contract is activated.
     */
    public static class Contract {
        public int id, userId, deviceId, goodsId;
        public boolean active;
        public String contractID, purpose;
        public Long expires;
    }

    /** Video cloud access tokens and their user. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    public final Map<String, Camera> cameras = new LinkedHashMap<>();
    /** Video cloud storage contracts (pk) and their owner. */
    public final Map<String, Integer> cloudContracts = new LinkedHashMap<>();
    public final List<Event> events = new ArrayList<>();
    /** Camera settings of devices on the app's server (bean/WSCameraConfigParam numbers), by device id. */
    public final Map<Integer, Map<Integer, Object>> cameraConfig = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Contract> storageContracts = new LinkedHashMap<>();
    public final Map<Integer, Contract> dataContracts = new LinkedHashMap<>();
    /** The shop's WeChat Pay merchant, for signing the pay requests. */
    public String wechatAppId = "YOUR_WX_APP_ID", wechatMchId = "1900000109", wechatMchKey = "merchant-key";

    private final Store store;

    VideoStore(Store store) {
        this.store = store;
        for (Goods g : List.of(
                new Goods(1, PART_STORAGE, "云存储7天体验", "0.00", 7, false),
                new Goods(2, PART_STORAGE, "云存储月卡", "9.90", 30, true),
                new Goods(3, PART_STORAGE, "云存储年卡", "99.00", 365, true),
                new Goods(4, PART_DATA, "云查看7天体验", "0.00", 7, false),
                new Goods(5, PART_DATA, "云查看月卡", "6.00", 30, true),
                new Goods(6, PART_DATA, "云查看年卡", "60.00", 365, true))) {
            goods.put(g.id, g);
        }
    }

    /** The camera settings of a device whose product has a camera; null for other devices. */
    public Map<Integer, Object> cameraConfig(Store.Device d) {
        Store.Product p = store.products.get(d.productKey);
        if (p == null || p.tags == null || !p.tags.contains("视频监控")) return null;
        return cameraConfig.computeIfAbsent(d.id, k -> {
            Map<Integer, Object> m = new LinkedHashMap<>();
            String alnum = "ABCDEFGHJKLMNPRSTUVWXYZ0123456789";
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 20; i++) uid.append(alnum.charAt(store.random.nextInt(alnum.length())));
            m.put(1, uid.toString());
            m.put(2, store.randomCode(8));
            m.put(3, "1.0.0");
            m.put(4, "1.0");
            m.put(5, 0);
            m.put(6, 0);
            return m;
        });
    }

    /** The camera's recording, as the camera uploads it, with its media and picture served by the store. */
    public Event addEvent(String udid, long startTs, int duration) {
        Event e = new Event();
        e.pk = "ev" + store.nextId("event");
        e.device = udid;
        e.thumbnail = "th" + e.pk;
        e.startTs = startTs;
        e.duration = duration;
        events.add(e);
        store.files.put(mediaPath(e), ("video " + e.pk).getBytes());
        store.files.put(iconPath(e), ("picture " + e.pk).getBytes());
        return e;
    }

    static String mediaPath(Event e) {
        return "/vsaas_stream/media/" + e.device + "/" + e.startTs + ".mp4";
    }

    static String iconPath(Event e) {
        return "/vsaas_stream/icon/" + e.device + "/" + e.thumbnail + ".jpg";
    }

    /** WeChat Pay's notice that an order was paid: only tests, standing for WeChat, call this. */
    public void paid(String serialNumber) {
        for (Order o : orders.values()) {
            if (o.serialNumber.equals(serialNumber) && o.status == UNPAID) {
                o.status = PAID;
                o.transactionID = "4200" + store.randomCode(12);
            }
        }
    }

    public Order order(String serialNumber) {
        for (Order o : orders.values()) if (o.serialNumber.equals(serialNumber)) return o;
        return null;
    }

    /** The storage or data contract of a device (the newest), or null. */
    public Contract contractOf(Map<Integer, Contract> contracts, int deviceId) {
        Contract found = null;
        for (Contract c : contracts.values()) if (c.deviceId == deviceId) found = c;
        return found;
    }
}
