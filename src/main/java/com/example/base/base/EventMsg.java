/*
 * Carries one EventBus message: an integer id, a byte mode for finer routing, and either an
 * arbitrary object or a raw byte array as payload. The no-argument and (msgId, object)
 * constructors set mode to DEFAULT_MODE_VALUE, while the other two take the mode explicitly.
 */
package com.example.base.base;

/**
 * desc:  EventBus消息模型
 */
public class EventMsg {

    /**
     * 多数参数传递使用该字段
     */
    private int msgId;

    /**
     * 消息模式 使用该字段细分区分
     */
    private byte mode;

    /**
     * 特殊情况下，直接传递的数据
     */
    private Object object;

    /**
     * byte数组直接传递
     */
    private byte[] value;

    /**
     * Applied whenever a constructor is not given a mode; senders that only call setters keep this
     * value.
     */
    public static final byte DEFAULT_MODE_VALUE = 0x16;

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    /**
     * msgId stays 0 and both payloads stay null until set.
     */
    public EventMsg() {
        this.mode = DEFAULT_MODE_VALUE;
    }

    public EventMsg(int msgId, Object object) {
        this.mode = DEFAULT_MODE_VALUE;
        this.msgId = msgId;
        this.object = object;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public Object getObj() {
        return object;
    }

    public void setObj(Object object) {
        this.object = object;
    }

    public EventMsg(int msgId, byte mode) {
        this.msgId = msgId;
        this.mode = mode;
    }

    public EventMsg(int msgId, byte mode, Object object) {
        this.msgId = msgId;
        this.mode = mode;
        this.object = object;
    }

    /**
     * Prints "null" for object when it has not been set.
     */
    @Override
    public String toString() {
        // The value byte array is not part of this text.
        return "EventMsg{" +
                "msgId=" + msgId +
                ", mode=" + mode +
                ", object=" + String.valueOf(object) +
                '}';
    }
}
