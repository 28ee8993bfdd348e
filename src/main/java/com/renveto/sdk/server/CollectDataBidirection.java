/*
 * Decodes the body of a type 22 message into one shared object holding the charger's voltage,
 * current, power, temperatures, guide voltage and per-phase readings. Callers get the object from
 * getInstance and pass each received message to updateData. updateData checks the type, reads
 * fixed byte offsets from the body and overwrites the matching fields in place, then returns that
 * same object. The getters read whatever the latest update left. A field is written only when the
 * body is long enough to hold it, so fields past the end of a short body keep the values from
 * earlier messages.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

/**
 * 充电桩信息（双向桩或交交桩）- 消息类型（22）
 *
 */
public class CollectDataBidirection implements IWSMessage {

    public static final int MESSAGE_TYPE = 22;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CollectDataBidirection instance;
    /**
     * Taken from the first body byte as unsigned, so it ranges from 0 to 255.
     */
    private int plugNo;
    // 桩电压
    private double voltage;
    // 桩电流
    private double current;
    // 桩功率
    private double power;
    // 环境温度
    private int ambientTemp;
    /**
     * 导引电压
     */
    private double guideVoltage;
    /**
     * 1#接口温度
     */
    private int interfaceTemp1;

    /**
     * 2#接口温度
     */
    private int interfaceTemp2;
    /**
     * A相电压
     */
    private double voltageA;
    /**
     * B相电压
     */
    private double voltageB;
    /**
     * C相电压
     */
    private double voltageC;
    /**
     * A相电流
     */
    private double currentA;
    /**
     * B相电流
     */
    private double currentB;
    /**
     * C相电流
     */
    private double currentC;

    @Override
    public int getPlugNo() {
        return this.plugNo;
    }

    public double getVoltage() {
        return voltage;
    }

    public double getCurrent() {
        return current;
    }

    public double getPower() {
        return power;
    }

    public int getAmbientTemp() {
        return ambientTemp;
    }

    public double getGuideVoltage() {
        return guideVoltage;
    }

    public int getInterfaceTemp1() {
        return interfaceTemp1;
    }

    public int getInterfaceTemp2() {
        return interfaceTemp2;
    }

    public double getVoltageA() {
        return voltageA;
    }

    public double getVoltageB() {
        return voltageB;
    }

    public double getVoltageC() {
        return voltageC;
    }

    public double getCurrentA() {
        return currentA;
    }

    public double getCurrentB() {
        return currentB;
    }

    public double getCurrentC() {
        return currentC;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CollectDataBidirection() {
    }

    /**
     * 获取单例
     *
     * @return CollectDataBidirection
     */
    public static CollectDataBidirection getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from creating two objects.
        if (instance == null) {
            synchronized (CollectDataBidirection.class) {
                if (instance == null) {
                    instance = new CollectDataBidirection();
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
    public CollectDataBidirection updateData(final WSMessageImpl wsm) throws IllegalArgumentException {
        // 检查消息类型
        if (wsm.getMessageType() != MESSAGE_TYPE) {
            // Thrown before any field is touched, so a message of the wrong type leaves all values
            // unchanged. CollectDataDC uses the same type 22, and neither class checks anything
            // beyond the type.
            throw new IllegalArgumentException("MessageType does not match");
        }

        // Body layout: byte 0 is the plug, bytes 1-2 voltage, 3-4 current, 5-6 power, 7 ambient
        // temperature, 8 guide voltage, 9-10 the interface temperatures, 11-16 the phase voltages
        // and 17-22 the phase currents. An empty body updates nothing.
        byte[] body = wsm.getMessageBody();

        if (body.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(body[0]);
        }

        if (body.length >= 3) {
            // The two-byte value goes to WSUtil.div with divisor 10.0 and scale 1. Power and the
            // three phase voltages use the same scaling.
            this.voltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[1], body[2]}), 10.0, 1);
        }

        if (body.length >= 5) {
            // Current is taken as an offset from 4000 before scaling. A raw value of 3800 gives
            // 4000 - 3800 = 200 before the division by 10. A raw value above 4000 gives a negative
            // result.
            this.current = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[]{body[3], body[4]}), 10.0, 1);
        }

        if (body.length >= 7) {
            this.power = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[5], body[6]}), 10.0, 1);
        }

        if (body.length >= 8) {
            // The temperature is 50 minus the unsigned byte, so byte 30 gives 20, byte 70 gives
            // -20, and the full range is -205 to 50. Both interface temperatures follow the same
            // rule.
            this.ambientTemp = 50 - Byte.toUnsignedInt(body[7]);
        }

        if (body.length >= 9) {
            // This is a single unsigned byte, so the value is at most 255 before the division by
            // 10.
            this.guideVoltage = WSUtil.div(Byte.toUnsignedInt(body[8]), 10.0, 1);
        }

        if (body.length >= 10) {
            this.interfaceTemp1 = 50 - Byte.toUnsignedInt(body[9]);
        }

        if (body.length >= 11) {
            this.interfaceTemp2 = 50 - Byte.toUnsignedInt(body[10]);
        }

        if (body.length >= 13) {
            this.voltageA = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[11], body[12]}), 10.0, 1);
        }

        if (body.length >= 15) {
            this.voltageB = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[13], body[14]}), 10.0, 1);
        }

        if (body.length >= 17) {
            this.voltageC = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[15], body[16]}), 10.0, 1);
        }

        if (body.length >= 19) {
            // The phase currents use the same 4000 offset as the total current at body bytes 3-4.
            this.currentA = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[]{body[17], body[18]}), 10.0, 1);
        }

        if (body.length >= 21) {
            this.currentB = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[]{body[19], body[20]}), 10.0, 1);
        }

        if (body.length >= 23) {
            this.currentC = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[]{body[21], body[22]}), 10.0, 1);
        }

        // Returns the shared singleton, so the result is the same object every caller of
        // getInstance sees.
        return this;
    }

    @Override
    public String toString() {
        // messageType is printed from the constant, not from the message that was last decoded.
        return "CollectDataBidirection{" +
                "messageType=" + MESSAGE_TYPE +
                ", plugNo=" + plugNo +
                ", voltage=" + voltage +
                ", current=" + current +
                ", power=" + power +
                ", ambientTemp=" + ambientTemp +
                ", guideVoltage=" + guideVoltage +
                ", interfaceTemp1=" + interfaceTemp1 +
                ", interfaceTemp2=" + interfaceTemp2 +
                ", voltageA=" + voltageA +
                ", voltageB=" + voltageB +
                ", voltageC=" + voltageC +
                ", currentA=" + currentA +
                ", currentB=" + currentB +
                ", currentC=" + currentC +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
