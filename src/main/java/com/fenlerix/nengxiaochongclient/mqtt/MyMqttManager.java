/*
 * Wraps one MqttAndroidClient for the app. The constructor builds the client from a URL or a
 * stored broker host. It installs a callback that logs each event and passes it to an optional
 * callbackListener. It also posts every non-empty incoming payload, Base64-decoded, through
 * EventBusHelper. connect reads stored credentials and starts an asynchronous connection, while
 * subscribe, unsubscribe and disconnect do nothing until isConnected is true, so callers should
 * wait for the connect listener's onSuccess. Failures in publish, isConnected, reconnect,
 * unsubscribe and the two parameterised subscribe overloads are printed and swallowed rather than
 * thrown.
 */
package com.fenlerix.nengxiaochongclient.mqtt;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.EventBusHelper;
import com.fenlerix.nengxiaochongclient.BaseApplication;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import java.util.Arrays;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MyMqttManager {
    private static final String TAG = "MyMqttManager";
    private MqttAndroidClient mqttClient;
    /**
     * Optional second receiver for client events. It is read on every callback, so it may be set
     * or replaced through setCallbackListener after construction, and a null value just skips
     * forwarding.
     */
    private MqttCallbackExtended callbackListener;


    private static MyMqttManager instance;


    public MyMqttManager(String url) {
        String productKey = MMKVBase.getInstance().getString("userId");
        String mqttBroker = MMKVBase.getInstance().getString("mqttBroker");

        // 设置MQTT服务器地址
        if (TextUtils.isEmpty(url) || !url.contains("://")) {
            url = "tcp://" + mqttBroker + ":1883";
        }
        String brokerHost = url;

        // 设置客户端ID，通常包含productKey和deviceName
        String clientId = "charg1lsecuremode=" + productKey + "," + "signmethod=hmacsha1" + "|";
        // A random UUID is appended to the productKey-bearing prefix so each manager instance
        // presents a distinct client id to the broker.
        clientId = clientId + UUID.randomUUID().toString();
        // AUTO_ACK has the service acknowledge delivered messages itself, so no explicit
        // acknowledgeMessage call is needed after messageArrived.
        mqttClient = new MqttAndroidClient(BaseApplication.getAppContext(), brokerHost, clientId, Ack.AUTO_ACK);

        mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Log.d(TAG, "MQTT connection completed: serverURI=" + serverURI);
                Log.d(TAG, "MQTT connection completed: reconnect" + reconnect);
                if (callbackListener != null) {
                    callbackListener.connectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.e(TAG, "MQTT connection lost: " + cause);
                if (callbackListener != null) {
                    callbackListener.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                Log.d(TAG, "Message received on topic: " + topic);
                Log.d(TAG, "Message content: " + new String(message.getPayload()));
                if (callbackListener != null) {
                    callbackListener.messageArrived(topic, message);
                }
                // The raw message goes to callbackListener first. Its text is then decoded as
                // Base64 and the bytes are posted under event code 17, but only when the text is
                // non-empty.
                byte[] bytes = message.getPayload();
                String ms = new String(bytes);
                byte[] decode = Base64.decode(ms, Base64.DEFAULT);
                if (!TextUtils.isEmpty(ms)) {
                    EventBusHelper.postByte(17, decode);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Log.d(TAG, "MQTT message delivered");
                if (callbackListener != null) {
                    callbackListener.deliveryComplete(token);
                }
            }
        });
    }

    /**
     * Connects asynchronously; listener gets the client's onSuccess or onFailure, or onFailure
     * with a null token if building options or starting the call throws. When already connected
     * nothing is attempted, and only an IMqttActionListenerImpl is told, through onConnected.
     */
    public void connect(IMqttActionListener listener) {
        if (!isConnected()) {
            try {

                String mqttUsername = MMKVBase.getInstance().getString("mqttUsername");
                String mqttPassword = MMKVBase.getInstance().getString("mqttPassword");
                // 连接选项
                MqttConnectOptions options = new MqttConnectOptions();
                // Timeout of 3 seconds and keep-alive of 60 seconds. With clean session the broker
                // keeps no subscriptions across connections, so after an automatic reconnect
                // topics must be subscribed again, for example from connectComplete.
                options.setConnectionTimeout(3);
                options.setKeepAliveInterval(60);
                //自动重连
                options.setAutomaticReconnect(true);
                options.setCleanSession(true);
                options.setUserName(mqttUsername);
                options.setPassword(mqttPassword.toCharArray());
                // 连接回调
                if (mqttClient != null) {
                    mqttClient.connect(options, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Log.d(TAG, "Connected to MQTT server");
                            if (listener != null) {
                                listener.onSuccess(asyncActionToken);
                            }
                        }


                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.e(TAG, "Failed to connect to MQTT server: " + exception);
                            if (listener != null) {
                                listener.onFailure(asyncActionToken, exception);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Setup errors are printed and passed to the listener as a failure.
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(null, e);
                }
            }
        } else {
            Log.e(TAG, "mqttClient is isConnected");
            if(listener instanceof IMqttActionListenerImpl) {
            ((IMqttActionListenerImpl) listener).onConnected();
            }
        }
    }
    /**
     * No-op listener to subclass so only the needed callbacks are overridden; connect calls its
     * extra onConnected when the client is already connected.
     */
    public static class IMqttActionListenerImpl implements IMqttActionListener {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {

        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

        }
        public void onConnected() {}
    }
    /**
     * No-op MqttCallbackExtended to pass to setCallbackListener, overriding only the events of
     * interest.
     */
    public static class MqttCallbackExtendedImpl implements MqttCallbackExtended {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {

        }

        @Override
        public void connectionLost(Throwable cause) {

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    }
    /**
     * Disconnects only when connected; a client still in the middle of connecting is left alone.
     */
    public void disconnect() {
        if (mqttClient != null && isConnected()) {
            mqttClient.disconnect();
        }
    }

    /**
     * Unsubscribes the same topics first, then subscribes with qos matched by index, so both
     * arrays must be the same length.
     */
    public void subscribe(String[] topics, int[] qos) {
        try {

            if (mqttClient != null && isConnected()) {
                unsubscribe(topics);
                mqttClient.subscribe(topics, qos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void subscribe(String topic, int qos) {
        try {
            // Same unsubscribe-then-subscribe order for one topic; does nothing while
            // disconnected.
            if (mqttClient != null && isConnected()) {
                mqttClient.unsubscribe(topic);
                mqttClient.subscribe(topic, qos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes at QoS 0 to /nameCharge/name/user/update built from stored values, e.g. a and b
     * give /a/b/user/update. Unlike the overloads it neither unsubscribes first nor catches
     * exceptions.
     */
    public void subscribe() {
        String name = MMKVBase.getInstance().getString("name");
        String nameCharge = MMKVBase.getInstance().getString("nameCharge");
        String[] topics = new String[]{"/" + nameCharge + "/" + name + "/user/update"};
        int[] qos = new int[]{0};
        if (mqttClient != null && isConnected()) {

            mqttClient.subscribe(topics, qos);
        }
    }

    /**
     * Unlike the array overload it skips the connection check and relies on the catch for any
     * failure.
     */
    public void unsubscribe(String topic) {
        try {
            mqttClient.unsubscribe(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unsubscribe(String[] topics) {
        try {
            if (mqttClient != null && isConnected()) {
                Log.e(TAG, "取消订阅unsubscribe: " + Arrays.toString(topics));
                mqttClient.unsubscribe(topics);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The payload is encoded with the platform default charset. Any failure, including a null
     * payload, is only printed, so callers get no signal.
     */
    public void publish(String topic, String payload, int qos, boolean retained) {
        try {
            MqttMessage message = new MqttMessage();
            message.setPayload(payload.getBytes());
            message.setQos(qos);
            message.setRetained(retained);
            mqttClient.publish(topic, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The client's own isConnected can throw, so any exception is reported as not connected.
     */
    public boolean isConnected() {
        try {
            return mqttClient != null && mqttClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void reconnect() {
        try {
            if (mqttClient != null && !mqttClient.isConnected()) {
                // Runs only when the client reports it is not connected; errors are printed.
                mqttClient.reconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MqttAndroidClient getMqttClient() {
        return mqttClient;
    }

    public void setCallbackListener(MqttCallbackExtended callbackListener) {
        this.callbackListener = callbackListener;
    }
}
