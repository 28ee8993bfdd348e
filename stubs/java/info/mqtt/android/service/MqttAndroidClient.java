// Stand-in for info.mqtt.android (the Android MQTT service, an AAR); it hands on to the served paho client.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT client on paho's MqttAsyncClient. As with the Android service, callbacks and action
 * results are delivered on the main thread.
 */
public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ack) {
        try {
            // The context and ack are unused; no Android service runs, state lives only in memory,
            // and messages need no manual acknowledgement even under MANUAL_ACK.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setCallback(MqttCallbackExtended callback) {
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                main.post(() -> callback.connectComplete(reconnect, serverURI));
            }

            @Override
            public void connectionLost(Throwable cause) {
                main.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // Because this is posted, an exception from messageArrived surfaces on the main
                // thread and never reaches paho, which would otherwise close the connection.
                main.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                main.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.connect(options, userContext, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                main.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                main.post(() -> listener.onFailure(token, exception));
            }
        });
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void disconnect() {
        try {
            client.disconnect();
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public void reconnect() {
        try {
            client.reconnect();
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        // Tokens from subscribe, unsubscribe and publish are paho's own, so their listeners run on
        // a paho thread, not the main thread.
        return client.subscribe(topic, qos);
    }

    public IMqttToken subscribe(String[] topics, int[] qos) {
        try {
            return client.subscribe(topics, qos);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttToken unsubscribe(String topic) throws MqttException {
        return client.unsubscribe(topic);
    }

    public IMqttToken unsubscribe(String[] topics) throws MqttException {
        return client.unsubscribe(topics);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) throws MqttException {
        return client.publish(topic, message);
    }
}
