// Stand-in for the charger behind BLE, which can't be had: a simulated device the EasyBLE stand-in
// finds, connects to and exchanges frames with.
package simcharger;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A charger in BLE range. It offers the SPP service (notify ff01, write ff02), and once the app
 * turns notifications on it sends its identity (0x79) and the real-time data (0x54) of each plug,
 * then the real-time data again every second (on the main looper).
 * Every frame written to it is kept in {@link #received}; the commands it knows change the state
 * of the plug they name and are answered with a result frame (command + 0x50, or + 1 for the
 * commands from 0xA0: device code, plug, 1 done / 0 refused), followed by that plug's new
 * real-time data. Queries answer with their lists or values (VINs 0x25, signal 0x44, NFC cards
 * 0x48, plates 0xA8); NFC binding (0x46) answers when a card is held to it (swipeCard).
 * Frames: 0x23, total length, command, payload, 0x66, sum of all bytes before it.
 * With each real-time data it sends the plug's monitor frame (0x68: readings and the firmware
 * versions of its MCU, PFC and DCDC modules); log(plug) sends its debug log frames (0x80, 0x81).
 * Firmware upgrade, in text: the erase command "#817F000000000000" + the module's key (AA55AA55
 * MCU, BB66BB66 DCDC, CC77CC77 PFC) is answered "@%DP-{module}-3" (erased) and "@%DP-{module}-0-0"
 * (send from position 0); then every other write is a piece of the image (Intel HEX records as
 * text), answered "@%DP-{module}-0-{position}" for the next piece, positions counting 25 bytes,
 * or "-1-{position}" to send again from there when the piece is no HEX text. After the end record
 * (":00000001FF") with every record's checksum right, it writes the image (a second) and answers
 * "-5" (done, image kept in {@link #firmware}); else "-1-0" (send it all again).
 * gattService() is what a GATT client discovers; the host puts it on the GATT connection the
 * framework opens to the charger's address (under Robolectric: the test's device shadow).
 */
public class SimCharger {
    public static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    private static final List<SimCharger> IN_RANGE = new CopyOnWriteArrayList<>();

    /** The state one plug reports in its real-time data; tests set and read it. */
    public static class Plug {
        public final int number;
        /** 2 ready, 3 fault, 4 working, 5 finished. */
        public int workState = 2;
        public boolean pluggedIn;
        /** 0 ready, 1 VIN, 2 app start, 3 appointment, 4 plug-and-charge, 5 senseless. */
        public int chargeMode;
        public int soc = 50, maxChargeSoc = 100, minDischargeSoc = 20, powerLevel;
        /** Tenths of a volt / ampere / kilowatt; charged energy in Wh; times in minutes. */
        public int voltage = 2200, current, power, chargedWh, workedMinutes, remainedMinutes;
        public int errorCode;
        public int silentMode;
        /** Quiet hours (hour and minute used); null while none are set. */
        public LocalDateTime silentStart, silentEnd;
        public int appointmentType, appointmentStartHour, appointmentStartMinute, appointmentEndHour, appointmentEndMinute;
        public int dischargeSwitch, dischargeMode, groundFreeMode, appointmentAuth, oneClickAppointment;
        public int standbyStrategy, chargeStrategy, strategyParam;
        public int compatibilityMode = 0xFF, nrcdMode = 0xFF;
        /** VINs allowed to charge here (17 characters each). */
        public final List<String> vins = new ArrayList<>();
        /** Plate numbers bound here (DC: commands 0xA4-0xA8, 17-byte UTF-8 fields). */
        public final List<String> plates = new ArrayList<>();
        /** NFC cards bound here (14-byte numbers in hex); binding waits for a card after 0x46. */
        public final List<String> nfcCards = new ArrayList<>();
        boolean nfcBinding;
        String swipedCard;

        Plug(int number) {
            this.number = number;
        }
    }

    public final String address, productKey, deviceName;
    public final byte[] deviceEncode = {0, 0, 0, 1};
    /** Cellular signal (answers to the signal query 0x44) and the two detection switches. */
    public int signalLevel = 4, rsrp = -85, sinr = 12, rsrq = -10, rssi = -60, band = 3, carrier = 1;
    public int shortCircuit = 1, plateNum;
    /** Firmware versions of its modules and their temperatures (°C), as the monitor frame reports them. */
    public int mcuVersion = 1, pfcVersion, dcdcVersion, temperature = 35;
    /** The firmware images written by upgrades, by module (MCU, DCDC, PFC), as the HEX text received. */
    public final Map<String, String> firmware = new ConcurrentHashMap<>();
    private String upgrading;
    private final StringBuilder image = new StringBuilder();
    /** The WiFi network the charger was set up for over BLE (0x27). */
    public String wifiSsid, wifiPassword;
    public final List<Plug> plugs = new ArrayList<>();
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    private Consumer<byte[]> link;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (link == null) return;
            for (Plug p : plugs) publish(p);
            main.postDelayed(this, 1000);
        }
    };

    private SimCharger(String address, String productKey, String deviceName, int plugCount) {
        this.address = address;
        this.productKey = productKey;
        this.deviceName = deviceName;
        // one plug answers as plug 1, the app's plug over BLE for a device of one plug (plugNo -1);
        // more are numbered from 0, as the server numbers them and the app sends them on
        for (int n = plugCount > 1 ? 0 : 1; plugs.size() < plugCount; n++) plugs.add(new Plug(n));
    }

    /** A charger that starts advertising at the address (upper-case MAC) with its device name. */
    public static SimCharger add(String address, String productKey, String deviceName, int plugCount) {
        SimCharger charger = new SimCharger(address, productKey, deviceName, plugCount);
        IN_RANGE.add(charger);
        return charger;
    }

    public static SimCharger at(String address) {
        for (SimCharger c : IN_RANGE) if (c.address.equalsIgnoreCase(address)) return c;
        return null;
    }

    public static List<SimCharger> inRange() {
        return IN_RANGE;
    }

    /** Switched off: out of range, nothing more is sent. */
    public void remove() {
        IN_RANGE.remove(this);
        notifications(null);
    }

    public static void clear() {
        for (SimCharger c : IN_RANGE) c.remove();
    }

    /** The plug of that number; null when the charger has none. */
    public Plug plug(int number) {
        for (Plug p : plugs) if (p.number == number) return p;
        return null;
    }

    /** The service a central finds on the charger. */
    public BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** Notifications on (out receives what the charger sends) or off (null). */
    public void notifications(Consumer<byte[]> out) {
        link = out;
        main.removeCallbacks(tick);
        if (out == null) return;
        byte[] identity = new byte[65];
        System.arraycopy(deviceEncode, 0, identity, 0, 4);
        identity[4] = 1;
        putText(identity, 5, productKey);
        putText(identity, 35, deviceName);
        send(0x79, identity);
        tick.run();
    }

    /** Sends the plug's real-time data now (after a test changed its state). */
    public void publish(Plug p) {
        boolean quietHours = p.silentStart != null && p.silentEnd != null;
        byte[] b = new byte[quietHours ? 100 : 86];
        System.arraycopy(deviceEncode, 0, b, 0, 4);
        b[4] = (byte) p.number;
        b[5] = (byte) p.soc;
        putLe(b, 6, p.chargedWh, 4);
        putLe(b, 10, p.workedMinutes, 2);
        b[12] = (byte) p.workState;
        putLe(b, 13, p.remainedMinutes, 2);
        b[16] = (byte) p.chargeMode;
        putLe(b, 17, p.errorCode, 2);
        putLe(b, 19, p.current, 2);
        putLe(b, 21, p.voltage, 2);
        b[23] = (byte) (p.pluggedIn ? 0 : 1);
        b[24] = (byte) (p.chargeMode == 4 ? 1 : 0);
        b[42] = (byte) p.silentMode;
        b[43] = 1;
        putLe(b, 47, p.power, 2);
        b[49] = (byte) p.powerLevel;
        b[50] = (byte) p.appointmentType;
        b[51] = (byte) p.appointmentStartHour;
        b[52] = (byte) p.appointmentStartMinute;
        b[53] = (byte) p.maxChargeSoc;
        b[54] = (byte) p.groundFreeMode;
        b[55] = (byte) p.dischargeSwitch;
        b[56] = (byte) p.minDischargeSoc;
        b[57] = (byte) p.appointmentAuth;
        b[58] = (byte) p.oneClickAppointment;
        b[59] = (byte) p.dischargeMode;
        putLe(b, 60, p.voltage, 2);
        putLe(b, 62, p.current, 2);
        b[76] = (byte) p.standbyStrategy;
        b[77] = (byte) p.chargeStrategy;
        putLe(b, 78, p.strategyParam, 4);
        b[82] = (byte) p.appointmentEndHour;
        b[83] = (byte) p.appointmentEndMinute;
        b[84] = (byte) p.compatibilityMode;
        b[85] = (byte) p.nrcdMode;
        if (quietHours) {
            putTime(b, 86, p.silentStart);
            putTime(b, 93, p.silentEnd);
        }
        send(0x54, b);
        monitor(p);
    }

    /** The monitor frame (0x68) of the plug: readings, SOC and its modules' firmware versions. */
    private void monitor(Plug p) {
        byte[] b = new byte[33];
        System.arraycopy(deviceEncode, 0, b, 0, 4);
        b[4] = (byte) p.number;
        putLe(b, 11, p.voltage, 2);
        putLe(b, 13, p.current, 2);
        putLe(b, 15, p.voltage, 2);
        putLe(b, 17, p.current, 2);
        b[19] = (byte) p.soc;
        byte[] versions = {(byte) mcuVersion, (byte) temperature, (byte) pfcVersion, (byte) temperature, (byte) dcdcVersion, (byte) temperature};
        System.arraycopy(versions, 0, b, 26, versions.length);
        send(0x68, b);
    }

    /**
     * The plug's debug log now, as the charger sends it in debug mode: 0x80 (work state, error
     * code, contactor closed, CC, CP, each 4 bytes; the plug at 88) and 0x81 (plug, voltage,
     * current, power, charged Wh, each 4 bytes after the device code).
     */
    public void log(Plug p) {
        boolean working = p.workState == 4;
        byte[] debug = new byte[92];
        int[] values = {working ? 1 : 0, p.errorCode, working ? 1 : 0, p.pluggedIn ? 1 : 0, p.pluggedIn ? (working ? 3 : 2) : 1};
        for (int i = 0; i < values.length; i++) putLe(debug, 4 * i, values[i], 4);
        putLe(debug, 88, p.number, 4);
        send(0x80, debug);
        byte[] readings = new byte[24];
        System.arraycopy(deviceEncode, 0, readings, 0, 4);
        values = new int[]{p.number, p.voltage, p.current, p.power, p.chargedWh};
        for (int i = 0; i < values.length; i++) putLe(readings, 4 + 4 * i, values[i], 4);
        send(0x81, readings);
    }

    /** A frame the app wrote: kept, and answered when it is a command the charger knows. */
    public void write(byte[] frame) {
        received.add(frame.clone());
        int len = frame.length < 2 ? 0 : frame[1] & 0xFF;
        if (len < 5 || frame.length < len || frame[0] != 0x23 || frame[len - 2] != 0x66 || frame[len - 1] != sum(frame, len - 1)) {
            upgrade(new String(frame, StandardCharsets.US_ASCII));
            return;
        }
        int cmd = frame[2] & 0xFF;
        byte[] body = new byte[len - 5];
        System.arraycopy(frame, 3, body, 0, body.length);
        Plug p = body.length < 5 ? null : plug(body[4]);
        if (p == null) return;
        if (cmd == 0x25) { // VIN list query: result, then the VINs
            byte[] answer = new byte[6 + 17 * p.vins.size()];
            System.arraycopy(deviceEncode, 0, answer, 0, 4);
            answer[4] = (byte) p.number;
            answer[5] = 1;
            for (int i = 0; i < p.vins.size(); i++) putText(answer, 6 + 17 * i, p.vins.get(i));
            send(0x75, answer);
            return;
        }
        if (cmd == 0xA8) { // plate list query: result, then the plates
            byte[] answer = new byte[6 + 17 * p.plates.size()];
            System.arraycopy(deviceEncode, 0, answer, 0, 4);
            answer[4] = (byte) p.number;
            answer[5] = 1;
            for (int i = 0; i < p.plates.size(); i++) {
                byte[] plate = p.plates.get(i).getBytes(StandardCharsets.UTF_8);
                System.arraycopy(plate, 0, answer, 6 + 17 * i, Math.min(17, plate.length));
            }
            send(0xA9, answer);
            return;
        }
        if (cmd == 0x48) { // NFC card list query: result, then the cards
            byte[] answer = new byte[6 + 14 * p.nfcCards.size()];
            System.arraycopy(deviceEncode, 0, answer, 0, 4);
            answer[4] = (byte) p.number;
            answer[5] = 1;
            for (int i = 0; i < p.nfcCards.size(); i++) System.arraycopy(hex(p.nfcCards.get(i)), 0, answer, 6 + 14 * i, 14);
            send(0x98, answer);
            return;
        }
        if (cmd == 0x46) { // wait for a card to bind; the answer comes with the card (swipeCard)
            p.nfcBinding = true;
            return;
        }
        if (cmd == 0x44) { // signal query
            byte[] answer = {deviceEncode[0], deviceEncode[1], deviceEncode[2], deviceEncode[3], (byte) p.number, (byte) signalLevel,
                    (byte) rsrp, (byte) sinr, (byte) rsrq, (byte) rssi, (byte) band, 0, 0, 0, 0, (byte) shortCircuit, (byte) plateNum};
            putLe(answer, 11, carrier, 4);
            send(0x94, answer);
            return;
        }
        Boolean done = apply(cmd, body, p);
        if (done == null) return;
        send(cmd >= 0xA0 ? cmd + 1 : cmd + 0x50, new byte[]{deviceEncode[0], deviceEncode[1], deviceEncode[2], deviceEncode[3], (byte) p.number, (byte) (done ? 1 : 0)});
        if (done) publish(p);
    }

    /** Applies a command; null when the charger does not answer it. */
    private Boolean apply(int cmd, byte[] b, Plug p) {
        boolean idle = p.workState != 4;
        switch (cmd) {
            case 0x02: // start, with strategy (1 time, 3 energy, 0 full) and its parameter
                if (!p.pluggedIn || !idle || p.workState == 3) return false;
                p.workState = 4;
                p.chargeMode = 2;
                p.chargeStrategy = b.length > 5 ? b[5] : 0;
                p.strategyParam = b.length > 9 ? le(b, 6, 4) : 0;
                p.current = 320;
                p.power = 70;
                return true;
            case 0x03: // stop
                if (idle) return false;
                p.workState = 5;
                p.chargeMode = 0;
                p.current = 0;
                p.power = 0;
                return true;
            case 0x06: // plug-and-charge on / off
            case 0x07:
                if (!idle) return false;
                p.chargeMode = cmd == 0x06 ? 4 : 0;
                return true;
            case 0x08: // appointment: start time, repeat (1 once, 2 every day), end time (Beijing time)
                if (!idle || b.length < 32) return false;
                p.chargeMode = 3;
                p.appointmentStartHour = b[16];
                p.appointmentStartMinute = b[17];
                p.appointmentType = b[24];
                p.appointmentEndHour = b[29];
                p.appointmentEndMinute = b[30];
                return true;
            case 0x09: // appointment off
                p.chargeMode = 0;
                p.appointmentType = 0;
                return true;
            case 0x42: // appointment needs a known VIN
                p.appointmentAuth = b.length > 5 ? b[5] : 0;
                return true;
            case 0x43: // one-click appointment
                p.oneClickAppointment = b.length > 5 ? b[5] : 0;
                return true;
            case 0x12: // senseless (pairing) charging
                if (!idle) return false;
                p.chargeMode = b.length > 5 && b[5] == 1 ? 5 : 0;
                return true;
            case 0x19: // silent mode, with quiet hours when given
                p.silentMode = b.length > 5 ? b[5] : 0;
                if (b.length >= 20) {
                    p.silentStart = time(b, 6);
                    p.silentEnd = time(b, 13);
                } else if (p.silentMode == 0) {
                    p.silentStart = p.silentEnd = null;
                }
                return true;
            case 0x26: // VIN charging mode
                if (!idle) return false;
                p.chargeMode = b.length > 5 && b[5] == 1 ? 1 : 0;
                return true;
            case 0x28: // charge SOC upper limit
                if (b.length < 6 || b[5] < 1 || b[5] > 100) return false;
                p.maxChargeSoc = b[5];
                return true;
            case 0x32: // power level
                if (b.length < 6) return false;
                p.powerLevel = b[5];
                return true;
            case 0x35: // charge / discharge switch, minimum discharge SOC, discharge mode
                if (!idle || b.length < 8) return false;
                p.dischargeSwitch = b[5];
                p.minDischargeSoc = b[6];
                p.dischargeMode = b[7];
                return true;
            case 0x36: // ground-free mode, short-circuit and socket-plate detection
                if (b.length < 8) return false;
                p.groundFreeMode = b[5];
                shortCircuit = b[6] & 0xFF;
                plateNum = b[7] & 0xFF;
                return true;
            case 0xA0: // compatibility mode
                p.compatibilityMode = b.length > 5 ? b[5] : 0;
                return true;
            case 0xA2: // NRCD mode
                p.nrcdMode = b.length > 5 ? b[5] : 0;
                return true;
            case 0x27: // WiFi set-up: the network's name and password, 25 bytes each
                if (b.length < 55) return false;
                wifiSsid = new String(b, 5, 25, StandardCharsets.UTF_8).replace("\0", "");
                wifiPassword = new String(b, 30, 25, StandardCharsets.UTF_8).replace("\0", "");
                return true;
            case 0x23: // add a VIN (at most 5)
            case 0x24: // delete a VIN
                if (b.length < 22) return false;
                String vin = new String(b, 5, 17, StandardCharsets.US_ASCII);
                if (cmd == 0x24) return p.vins.remove(vin);
                if (p.vins.contains(vin) || p.vins.size() >= 5) return false;
                p.vins.add(vin);
                return true;
            case 0x47: // bind the card just swiped
                if (p.swipedCard == null) return false;
                p.nfcCards.add(p.swipedCard);
                p.swipedCard = null;
                return true;
            case 0x49: // delete a card
                return b.length >= 19 && p.nfcCards.remove(hexText(b, 5, 14));
            case 0xA4: // add a plate
            case 0xA6: // delete a plate
                if (b.length < 22) return false;
                String plate = new String(b, 5, 17, StandardCharsets.UTF_8).replace("\0", "");
                if (cmd == 0xA6) return p.plates.remove(plate);
                if (p.plates.contains(plate)) return false;
                p.plates.add(plate);
                return true;
            case 0x45: // standby strategy
                p.standbyStrategy = b.length > 5 ? b[5] : 0;
                return true;
            default:
                return null;
        }
    }

    /** A text write: an erase command, or a piece of the image being upgraded. */
    private synchronized void upgrade(String text) {
        if (text.startsWith("#817F000000000000")) {
            String key = text.substring(17);
            upgrading = key.equals("AA55AA55") ? "MCU" : key.equals("BB66BB66") ? "DCDC" : key.equals("CC77CC77") ? "PFC" : null;
            image.setLength(0);
            if (upgrading == null) {
                sendText("@%DP-" + key + "-4");
                return;
            }
            sendText("@%DP-" + upgrading + "-3");
            sendText("@%DP-" + upgrading + "-0-0");
            return;
        }
        if (upgrading == null) return;
        if (!text.matches("[:0-9A-Fa-f]+")) {
            sendText("@%DP-" + upgrading + "-1-" + image.length() / 25);
            return;
        }
        image.append(text);
        if (!image.toString().endsWith(":00000001FF")) {
            sendText("@%DP-" + upgrading + "-0-" + image.length() / 25);
            return;
        }
        String module = upgrading, hex = image.toString();
        upgrading = null;
        if (!recordsValid(hex)) {
            upgrading = module;
            image.setLength(0);
            sendText("@%DP-" + module + "-1-0");
            return;
        }
        Thread writing = new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            firmware.put(module, hex);
            sendText("@%DP-" + module + "-5");
        });
        writing.setDaemon(true);
        writing.start();
    }

    /** Intel HEX records (":", count, address, type, data, checksum) whose bytes each sum to 0. */
    private static boolean recordsValid(String hex) {
        for (String record : hex.substring(1).split(":")) {
            if (record.length() < 10 || record.length() % 2 != 0) return false;
            int sum = 0;
            for (int i = 0; i < record.length(); i += 2) sum += Integer.parseInt(record.substring(i, i + 2), 16);
            if ((sum & 0xFF) != 0 || Integer.parseInt(record.substring(0, 2), 16) * 2 + 10 != record.length()) return false;
        }
        return true;
    }

    private void sendText(String text) {
        Consumer<byte[]> out = link;
        if (out != null) out.accept(text.getBytes(StandardCharsets.US_ASCII));
    }

    private void send(int type, byte[] payload) {
        Consumer<byte[]> out = link;
        if (out == null) return;
        byte[] frame = new byte[payload.length + 5];
        frame[0] = 0x23;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) type;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        frame[frame.length - 2] = 0x66;
        frame[frame.length - 1] = sum(frame, frame.length - 1);
        out.accept(frame);
    }

    /**
     * A card held to the charger's reader (14 bytes in hex). While binding it answers 0x96: 2 and
     * the card number, or 1 when that card is bound already.
     */
    public void swipeCard(int plug, String card) {
        Plug p = plug(plug);
        if (!p.nfcBinding) return;
        p.nfcBinding = false;
        boolean repeat = p.nfcCards.contains(card);
        p.swipedCard = repeat ? null : card;
        byte[] answer = new byte[20];
        System.arraycopy(deviceEncode, 0, answer, 0, 4);
        answer[4] = (byte) p.number;
        answer[5] = (byte) (repeat ? 1 : 2);
        System.arraycopy(hex(card), 0, answer, 6, 14);
        send(0x96, answer);
    }

    private static byte[] hex(String text) {
        byte[] b = new byte[text.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String hexText(byte[] b, int at, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(String.format("%02X", b[at + i]));
        return sb.toString();
    }

    /** The command bytes of the frames received, in order. */
    public List<Integer> commands() {
        List<Integer> list = new ArrayList<>();
        for (byte[] f : received) list.add(f.length > 2 ? f[2] & 0xFF : -1);
        return list;
    }

    private static byte sum(byte[] b, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) s += b[i];
        return (byte) s;
    }

    private static void putLe(byte[] b, int at, int value, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (value >> (8 * i));
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[at + i] & 0xFF);
        return v;
    }

    private static void putText(byte[] b, int at, String text) {
        byte[] t = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(t, 0, b, at, Math.min(t.length, 30));
    }

    /** CP56Time2a: ms (2 bytes), minute, hour, day, month, year - 2000. */
    private static void putTime(byte[] b, int at, LocalDateTime t) {
        putLe(b, at, t.getSecond() * 1000, 2);
        b[at + 2] = (byte) t.getMinute();
        b[at + 3] = (byte) t.getHour();
        b[at + 4] = (byte) t.getDayOfMonth();
        b[at + 5] = (byte) t.getMonthValue();
        b[at + 6] = (byte) (t.getYear() - 2000);
    }

    private static LocalDateTime time(byte[] b, int at) {
        return LocalDateTime.of(2000 + (b[at + 6] & 0x7F), Math.max(1, b[at + 5] & 0x0F), Math.max(1, b[at + 4] & 0x1F),
                b[at + 3] & 0x1F, b[at + 2] & 0x3F);
    }
}
