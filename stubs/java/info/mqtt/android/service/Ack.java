// Stand-in for info.mqtt.android (the Android MQTT service, an AAR); it hands on to the served paho client.
package info.mqtt.android.service;

/** When received messages are acknowledged; paho acknowledges them itself here. */
public enum Ack {
    AUTO_ACK, MANUAL_ACK
}
