/*
 * Decodes a type 23 message body into one shared object. The object holds the plug number, a
 * 16-byte order id, the charge duration, the loss ratio, the charged energy and cost, a meter
 * reading and the strategy settings. getInstance gives out the single object. updateData checks
 * the type, reads fixed offsets, overwrites each field whose bytes fit in the body and returns
 * that same object. MeasuredDataDC uses the same type 23 with a longer layout.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

import java.util.Arrays;

/**
 * 计量数据（交流订单）- 消息类型（23）
 *
 */
public class MeasuredDataAC implements IWSMessage {

    public static final int MESSAGE_TYPE = 23;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile MeasuredDataAC instance;
    // 充电桩编号，1 字节
    private int plugNo;
    // 订单流水号，16 字节
    private byte[] orderId;
    // 已充时长，两个字节，LE
    private int workedTime;
    // 线损率，两个字节，LE
    private double lossRatio;
    // 已充电量，四个字节，LE
    private double chargedAmount;
    // 已充金额，四个字节，LE
    private double chargedCost;
    // 电表窗口电量(AFE)
    private double meterAFE;
    // 充电策略，1 字节
    private int chargeStrategy;
    // 策略参数，4 字节，LE
    private int strategyParam;

    @Override
    public int getPlugNo() {
        return this.plugNo;
    }

    /**
     * Returns the stored array. It is null until a body of at least 17 bytes has been decoded.
     */
    public byte[] getOrderId() {
        return orderId;
    }

    public int getWorkedTime() {
        return workedTime;
    }

    public double getLossRatio() {
        return lossRatio;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    public double getChargedCost() {
        return chargedCost;
    }

    public double getMeterAFE() {
        return meterAFE;
    }

    public int getChargeStrategy() {
        return chargeStrategy;
    }

    public int getStrategyParam() {
        return strategyParam;
    }

    private MeasuredDataAC() {
    }

    /**
     * 获取单例
     *
     * @return MeasuredDataAC
     */
    public static MeasuredDataAC getInstance() {
        // The unlocked check avoids the lock after creation. The locked recheck makes concurrent
        // first calls create only one object.
        if (instance == null) {
            synchronized (MeasuredDataAC.class) {
                if (instance == null) {
                    instance = new MeasuredDataAC();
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
    public MeasuredDataAC updateData(final WSMessageImpl wsm) throws IllegalArgumentException {
        // 检查消息类型
        if (wsm.getMessageType() != MESSAGE_TYPE) {
            // The type is the only check. A type 23 body laid out for MeasuredDataDC is accepted
            // here too and is read at this class's offsets.
            throw new IllegalArgumentException("MessageType does not match");
        }

        byte[] body = wsm.getMessageBody();

        if (body.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(body[0]);
        }

        if (body.length >= 17) {
            // A new array is made on each update, so an array returned earlier by getOrderId is
            // not changed by later messages.
            byte[] tmp = new byte[16];
            System.arraycopy(body, 1, tmp, 0, 16);
            this.orderId = tmp;
        }

        if (body.length >= 19) {
            // Stored unscaled, unlike the numeric fields after it.
            this.workedTime = HexUtil.bytes2IntLittleT(new byte[]{body[17], body[18]});
        }

        if (body.length >= 21) {
            // Divided by 100 with scale 2. Of the four-byte values that follow, energy and the
            // meter reading use 1000 with scale 3, and cost uses 100 with scale 2.
            this.lossRatio = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[19], body[20]}), 100.0, 2);
        }

        if (body.length >= 25) {
            this.chargedAmount = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[21], body[22], body[23], body[24]}), 1000.0, 3);
        }

        if (body.length >= 29) {
            this.chargedCost = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[25], body[26], body[27], body[28]}), 100.0, 2);
        }

        if (body.length >= 33) {
            this.meterAFE = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[29], body[30], body[31], body[32]}), 1000.0, 3);
        }

        if (body.length >= 34) {
            this.chargeStrategy = Byte.toUnsignedInt(body[33]);
        }

        if (body.length >= 38) {
            // Kept as the raw four-byte integer, with no scaling.
            this.strategyParam = HexUtil.bytes2IntLittle(new byte[]{body[34], body[35], body[36], body[37]});
        }

        // A body shorter than 38 bytes leaves the trailing fields at their previous values. An
        // empty body changes nothing.
        return this;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the order id as signed byte values, or as null before any order
        // id has been decoded.
        return "MeasuredDataAC{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + plugNo +
                ", orderId=" + Arrays.toString(orderId) +
                ", workedTime=" + workedTime +
                ", lossRatio=" + lossRatio +
                ", chargedAmount=" + chargedAmount +
                ", chargedCost=" + chargedCost +
                ", meterAFE=" + meterAFE +
                ", chargeStrategy=" + chargeStrategy +
                ", strategyParam=" + strategyParam +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
