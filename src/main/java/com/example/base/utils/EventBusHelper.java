/*
 * Posts EventMsg objects on the default EventBus. Each method builds a new EventMsg with the
 * no-argument constructor and sets only the fields it receives, so mode stays DEFAULT_MODE_VALUE
 * unless one is passed, and the object and byte payloads stay null unless given. postStickyEvent
 * uses postSticky, so the bus keeps the latest such event and delivers it to subscribers that
 * register later.
 */
package com.example.base.utils;

import com.example.base.base.EventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: EventBus封装
 */
public class EventBusHelper {

    /**
     * 通过EventMode 发送常用参数
     */
    public static void postEvent(int msgId, byte mode, Object object) {
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        eventMsg.setObj(object);
        eventMsg.setMode(mode);
        EventBus.getDefault().post(eventMsg);
    }

    /**
     * 通过EventMode 发送常用参数
     */
    public static void postEvent(int msgId, Object object) {
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        eventMsg.setObj(object);
        EventBus.getDefault().post(eventMsg);
    }

    /**
     * 通过msgID byte[] 发送常用参数
     */
    public static void postByte(int msgId, byte[] value) {
        // Only the byte array is set; obj stays null and mode keeps its default.
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        eventMsg.setValue(value);
        EventBus.getDefault().post(eventMsg);
    }

    /**
     * 通过Mode 发送常用参数
     */
    public static void postEvent(int msgId, byte mode) {
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        eventMsg.setMode(mode);
        EventBus.getDefault().post(eventMsg);
    }

    /**
     * 发送黏性事件，通过EventMode发送常用参数
     *
     * @param msgId
     * @param object
     */
    public static void postStickyEvent(int msgId, Object object) {
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        eventMsg.setObj(object);
        EventBus.getDefault().postSticky(eventMsg);
    }

    /**
     * 通过EventMode 发送常用参数
     */
    public static void postEvent(int msgId) {
        // Carries just the id; receivers get null payloads and the default mode.
        final EventMsg eventMsg = new EventMsg();
        eventMsg.setMsgId(msgId);
        EventBus.getDefault().post(eventMsg);
    }

}
