/*
 * Decodes a type 47 message body into one shared object, reading only the plug number at byte 0
 * and a stop code from byte 113. getInstance returns the single object. updateData checks the
 * type, overwrites whichever of the two fields the body length allows and returns that same
 * object.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

/**
 * 组合订单上传（直流桩）消息类型（47）
 *
 */
public class OrderUploadDC implements IWSMessage {

    public static final int MESSAGE_TYPE = 47;
    private static volatile OrderUploadDC instance;
    // 1 字节，充电桩编号
    private int plugNo;
    // 停充代码
    private String errorCode;

    @Override
    public int getPlugNo() {
        return this.plugNo;
    }

    /**
     * Null until a body of at least 114 bytes has been decoded.
     */
    public String getErrorCode() {
        return errorCode;
    }

    private OrderUploadDC() {
    }

    /**
     * 获取单例
     *
     * @return OrderUploadDC
     */
    public static OrderUploadDC getInstance() {
        // Double-checked locking on the volatile field, so concurrent first calls create only one
        // object.
        if (instance == null) {
            synchronized (OrderUploadDC.class) {
                if (instance == null) {
                    instance = new OrderUploadDC();
                }
            }
        }
        return instance;
    }

    /**
     * 由收到的消息体更新数据结构
     *
     * @param wsm 需要解析的消息
     * @return 解析完成的数据结构
     * @throws IllegalArgumentException 消息类型不符合
     */
    public OrderUploadDC updateData(final WSMessageImpl wsm) throws IllegalArgumentException {
        // 检查消息类型
        if (wsm.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }

        byte[] body = wsm.getMessageBody();

        if (body.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(body[0]);
        }

        // Bodies from 1 to 113 bytes long update only plugNo and keep any earlier code.
        if (body.length >= 114) {
            // The unsigned byte becomes lowercase hex text without leading zeros, so 26 gives
            // "1a". That text is then passed to padWithZeros with width 4.
            this.errorCode = HexUtil.padWithZeros(Integer.toHexString(Byte.toUnsignedInt(body[113])), 4);
        }

        return this;
    }

    @Override
    public String toString() {
        return "OrderUploadDC{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + plugNo +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
