// Stand-in for JPush (cn.jpush.android, an AAR with native code and push services).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

/**
 * The app's push receiver, declared in the manifest for the action RECEIVER_MESSAGE; custom
 * messages that JPushInterface.deliverCustomMessage sends are handed to onMessage.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMessage message = new CustomMessage();
        message.message = intent.getStringExtra(EXTRA_MESSAGE);
        onMessage(context, message);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
