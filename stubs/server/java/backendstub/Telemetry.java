// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.util.Base64;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import backendstub.Store.Device;
import backendstub.Store.Product;

/**
 * What the devices report through the cloud: the server publishes a device's state on its MQTT
 * topic "/{product name}/{device name}/user/update" (Base64 of a frame 0x7E, length, two
 * sequence bytes, type, body, Modbus CRC) at the broker store.mqttHost:mqttPort. Per plug: a
 * remote-signal frame (type 0x15: plug, work state, plug-in bit, cellular signal, network states)
 * and a collect frame (type 0x16: voltage, current, power in tenths), each in the layout of the
 * device's type (AC or DC); a BDU sends its own remote-signal frame (work state, signal, network
 * states, work mode) and collect frame (powers, meter capacity, voltages). Once asked to report
 * (monitor) a device reports every second; an offline device (status 0) reports nothing; with no
 * broker reachable nothing is sent.
 */
final class Telemetry {
    private final Store store;
    private MqttClient client;
    private int seq;
    private final java.util.concurrent.ScheduledExecutorService later = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "telemetry");
        t.setDaemon(true);
        return t;
    });

    Telemetry(Store store) {
        this.store = store;
    }

    /** Work states of the remote-signal frame. */
    static final int IDLE = 0, WORKING = 1, COMPLETE = 2;

    /** The devices that were asked to report (monitor): each reports every second from then on. */
    private final java.util.Set<Integer> reporting = new java.util.HashSet<>();

    /**
     * A device asked to report (monitor) reports now, then, as a device does while it is online,
     * every second, so an app that subscribed or changed a parameter at any moment gets its state.
     */
    void monitor(Device d, int plug) {
        report(d, plug);
        if (!reporting.add(d.id)) return;
        later.scheduleWithFixedDelay(() -> {
            synchronized (store) {
                Device now = store.devices.get(d.id);
                if (now != null) report(now, -1);
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Publishes the state of the plug (-1: of every plug). */
    void report(Device d, int plug) {
        if (d.status == 0) return;
        Product p = store.products.get(d.productKey);
        if (p.type.equals("BDU")) {
            publish("/" + p.key + "/" + d.name + "/user/update", frame(0x15, bduSignal(d)));
            publish("/" + p.key + "/" + d.name + "/user/update", frame(0x16, bduReadings(d, p)));
            return;
        }
        for (int n = 0; n < Math.max(1, p.plugs); n++) {
            if (plug >= 0 && plug != n && p.plugs > 1) continue;
            publish("/" + p.key + "/" + d.name + "/user/update", frame(0x15, signal(d, p, n)));
            publish("/" + p.key + "/" + d.name + "/user/update", frame(0x16, readings(d, p, n)));
        }
    }

    /** A card number read while binding: a frame of type 0x45 whose body is the card. */
    void cardSwiped(Device d, String card) {
        Product p = store.products.get(d.productKey);
        byte[] body = new byte[card.length() / 2];
        for (int i = 0; i < body.length; i++) body[i] = (byte) Integer.parseInt(card.substring(2 * i, 2 * i + 2), 16);
        publish("/" + p.key + "/" + d.name + "/user/update", frame(0x45, body));
    }

    int workState(Device d, int plug) {
        if (store.runningTrade(d, plug) != null) return WORKING;
        Store.Trade last = null;
        for (Store.Trade t : store.trades.values()) if (t.deviceId == d.id && store.onPlug(t, plug)) last = t;
        return last != null && d.carPlugged ? COMPLETE : IDLE;
    }

    /**
     * AC: signal at 22-25, network at 26-30, carrier at 31; DC: signal at 20-23, network at 24-28,
     * carrier at 29; a DC two-way charger's charge/discharge switch (the plug slot's parameter 31)
     * at 34.
     */
    private byte[] signal(Device d, Product p, int plug) {
        boolean ac = p.type.startsWith("AC");
        byte[] b = new byte[ac ? 37 : 35];
        b[0] = (byte) plug;
        b[1] = (byte) workState(d, plug);
        b[19] = (byte) (d.carPlugged ? 1 : 0);
        cellular(d, b, ac ? 22 : 20);
        if (p.type.equals("DCB")) b[34] = (byte) config(d, String.valueOf(plug), 31);
        return b;
    }

    /** RSRP, RSRQ, SINR, RSSI, link type (4G), 4G link up, WiFi, internet, band, carrier (4 bytes). */
    private static void cellular(Device d, byte[] b, int at) {
        byte[] values = {(byte) d.rsrp, (byte) d.rsrq, (byte) d.sinr, (byte) d.rssi, 3, 1, 0, 1, (byte) d.band};
        System.arraycopy(values, 0, b, at, values.length);
        putLe(b, at + 9, d.carrier);
    }

    /** A BDU's remote-signal body: work state (0 idle, 2 working), signal from 19, work mode (config 1). */
    private byte[] bduSignal(Device d) {
        byte[] b = new byte[35];
        b[0] = (byte) (d.status == 4 ? 2 : 0);
        cellular(d, b, 19);
        b[32] = (byte) config(d, "0", 1);
        return b;
    }

    /**
     * A BDU's collect body: powers in tenths of a kW (4 bytes each: load side, grid side, V2G,
     * charging, discharging; V2G at the product's power while it works), the meter capacity
     * (config 2, in tenths of an ampere) and the grid and load side voltages.
     */
    private byte[] bduReadings(Device d, Product p) {
        byte[] b = new byte[41];
        b[0] = 1;
        putLe(b, 9, d.status == 4 ? (int) Math.round(p.powerKw * 10) : 0);
        putLe(b, 21, config(d, "0", 2));
        int volts = (int) Math.round(d.voltage * 10);
        for (int at = 23; at <= 33; at += 2) putLe(b, at, volts);
        return b;
    }

    private static int config(Device d, String slot, int number) {
        Object value = d.config.getOrDefault(slot, java.util.Map.of()).get(number);
        return value == null ? 0 : Api.num(value);
    }

    /**
     * AC: phase A voltage at 1, phase A current at 7, power at 13 (32 A, 7 kW while working).
     * DC: voltage at 1, current at 3 as 400 A less the current, power at 5 (the product's power).
     */
    private byte[] readings(Device d, Product p, int plug) {
        boolean working = workState(d, plug) == WORKING;
        byte[] b = new byte[15];
        b[0] = (byte) plug;
        putLe(b, 1, (int) Math.round(d.voltage * 10));
        if (p.type.startsWith("AC")) {
            putLe(b, 7, working ? 320 : 0);
            putLe(b, 13, working ? 70 : 0);
        } else {
            double kw = working ? p.powerKw : 0;
            putLe(b, 3, 4000 - (int) Math.round(kw * 10000 / d.voltage));
            putLe(b, 5, (int) Math.round(kw * 10));
        }
        return b;
    }

    private byte[] frame(int type, byte[] body) {
        byte[] counted = new byte[3 + body.length];
        counted[0] = (byte) seq;
        counted[1] = (byte) (seq++ >> 8);
        counted[2] = (byte) type;
        System.arraycopy(body, 0, counted, 3, body.length);
        byte[] f = new byte[counted.length + 5];
        f[0] = 0x7E;
        putLe(f, 1, counted.length);
        System.arraycopy(counted, 0, f, 3, counted.length);
        putLe(f, f.length - 2, crc(counted));
        return f;
    }

    private void publish(String topic, byte[] frame) {
        try {
            if (client == null) {
                client = new MqttClient("tcp://" + store.mqttHost + ":" + store.mqttPort, "backend-" + System.nanoTime(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setConnectionTimeout(2);
                client.connect(options);
            }
            client.publish(topic, Base64.getEncoder().encode(frame), 0, false);
        } catch (MqttException e) {
            client = null;
        }
    }

    void close() {
        later.shutdownNow();
        try {
            if (client != null && client.isConnected()) client.disconnect();
        } catch (MqttException ignored) {
        }
    }

    private static void putLe(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    /** CRC-16/MODBUS. */
    private static int crc(byte[] data) {
        int crc = 0xFFFF;
        for (byte x : data) {
            crc ^= x & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }
}
