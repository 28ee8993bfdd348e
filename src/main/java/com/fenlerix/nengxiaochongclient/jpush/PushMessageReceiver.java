package com.fenlerix.nengxiaochongclient.jpush;

import android.content.Context;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Hands JPush custom (in-app) messages to HomeFragment, which shows them as an ad (event 25).
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        EventBusHelper.postEvent(EventIndex.RECEIVE_CUSTOM_MESSAGE, customMessage);
    }
}
