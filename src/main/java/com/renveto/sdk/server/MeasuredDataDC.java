/*
 * Decodes a type 23 message body for DC orders into one shared object. The object holds the plug
 * number, a 16-byte order id, a 7-byte plug-in time, the duration, the loss ratio, energy, cost,
 * separate DC and AC meter readings and the strategy settings. getInstance returns the single
 * object. updateData checks the type and copies or decodes each field from fixed offsets when the
 * body reaches far enough, then returns the same object. The layout matches MeasuredDataAC up to
 * byte 16; after that, the plug-in time shifts every later field by 7 bytes.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

import java.util.Arrays;

/**
 * 计量数据（直流订单）- 消息类型（23）
 */
public class MeasuredDataDC implements IWSMessage {

    public static final int MESSAGE_TYPE = 23;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile MeasuredDataDC instance;
    /**
     * 充电桩编号，1 字节
     */
    private int plugNo;
    /**
     * 订单流水号，16 字节
     */
    private byte[] orderId;
    /**
     * 车辆插枪时间，7 字节
     */
    private byte[] plugInTime;
    /**
     * 已充时长，两个字节，LE
     */
    private int workedTime;
    /**
     * 线损率，两个字节，LE
     */
    private double lossRatio;
    /**
     * 已充电量，四个字节，LE
     */
    private double chargedAmount;
    /**
     * 已充金额，4 个字节，LE
     */
    private double chargedCost;
    /**
     * DC 窗口电量(AFE)
     */
    private double DCMeterAFE;
    /**
     * AC 窗口电量(AFE)
     */
    private double ACMeterAFE;
    /**
     * 充电策略，1 字节
     */
    private int chargeStrategy;
    /**
     * 策略参数，4 字节，LE
     */
    private int strategyParam;

    @Override
    public int getPlugNo() {
        return this.plugNo;
    }

    public byte[] getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored array. It is null until a body of at least 24 bytes has arrived.
     */
    public byte[] getPlugInTime() {
        return plugInTime;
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

    public double getDCMeterAFE() {
        return DCMeterAFE;
    }

    public double getACMeterAFE() {
        return ACMeterAFE;
    }

    public int getChargeStrategy() {
        return chargeStrategy;
    }

    public int getStrategyParam() {
        return strategyParam;
    }

    private MeasuredDataDC() {
    }

    /**
     * 获取单例
     *
     * @return MeasuredDataDC
     */
    public static MeasuredDataDC getInstance() {
        // The outer check skips the lock once the object exists. The inner check under the lock
        // keeps concurrent first calls from creating two objects.
        if (instance == null) {
            synchronized (MeasuredDataDC.class) {
                if (instance == null) {
                    instance = new MeasuredDataDC();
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
    public MeasuredDataDC updateData(final WSMessageImpl wsm) throws IllegalArgumentException {
        // 检查消息类型
        if (wsm.getMessageType() != MESSAGE_TYPE) {
            // Only the type is checked, so this class and MeasuredDataAC both accept any type 23
            // message and differ only in the offsets they read.
            throw new IllegalArgumentException("MessageType does not match");
        }

        byte[] body = wsm.getMessageBody();

        if (body.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(body[0]);
        }

        if (body.length >= 17) {
            // The order id and plug-in time get fresh arrays on each update, so arrays handed out
            // earlier by the getters keep their contents.
            byte[] orderId = new byte[16];
            System.arraycopy(body, 1, orderId, 0, orderId.length);
            this.orderId = orderId;
        }

        if (body.length >= 24) {
            byte[] plugInTime = new byte[7];
            // Bytes 17-23 are kept raw. Nothing here interprets them as a time.
            System.arraycopy(body, 17, plugInTime, 0, plugInTime.length);
            this.plugInTime = plugInTime;
        }

        if (body.length >= 26) {
            // Stored unscaled, the same as the duration in MeasuredDataAC.
            this.workedTime = HexUtil.bytes2IntLittleT(new byte[]{body[24], body[25]});
        }

        if (body.length >= 28) {
            this.lossRatio = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[26], body[27]}), 100.0, 2);
        }

        if (body.length >= 32) {
            // Energy is divided by 1000 with scale 3. The two meter readings at bytes 36 and 40
            // use the same scaling, while cost at byte 32 uses 100 with scale 2.
            this.chargedAmount = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[28], body[29], body[30], body[31]}), 1000.0, 3);
        }

        if (body.length >= 36) {
            this.chargedCost = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[32], body[33], body[34], body[35]}), 100.0, 2);
        }

        if (body.length >= 40) {
            this.DCMeterAFE = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[36], body[37], body[38], body[39]}), 1000.0, 3);
        }

        if (body.length >= 44) {
            this.ACMeterAFE = WSUtil.div(HexUtil.bytes2IntLittle(new byte[]{body[40], body[41], body[42], body[43]}), 1000.0, 3);
        }

        if (body.length >= 45) {
            this.chargeStrategy = Byte.toUnsignedInt(body[44]);
        }

        if (body.length >= 49) {
            // Kept as the raw four-byte integer, with no scaling.
            this.strategyParam = HexUtil.bytes2IntLittle(new byte[]{body[45], body[46], body[47], body[48]});
        }

        // A body shorter than 49 bytes leaves the remaining fields with their earlier values. An
        // empty body changes nothing.
        return this;
    }

    @Override
    public String toString() {
        // orderId and plugInTime are printed as signed byte lists through Arrays.toString, or as
        // null before they have been decoded.
        return "MeasuredDataDC{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + plugNo +
                ", orderId=" + Arrays.toString(orderId) +
                ", plugInTime=" + Arrays.toString(plugInTime) +
                ", workedTime=" + workedTime +
                ", lossRatio=" + lossRatio +
                ", chargedAmount=" + chargedAmount +
                ", chargedCost=" + chargedCost +
                ", DCMeterAFE=" + DCMeterAFE +
                ", ACMeterAFE=" + ACMeterAFE +
                ", chargeStrategy=" + chargeStrategy +
                ", strategyParam=" + strategyParam +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
