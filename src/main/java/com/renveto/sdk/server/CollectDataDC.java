/*
 * Decodes a type 22 message body into one shared object. It works like CollectDataBidirection, but
 * it has no per-phase currents and derives current from an offset factor carried in the message.
 * getInstance hands out the single object. updateData checks the type and overwrites each field
 * whose bytes are present at fixed offsets. It then always recomputes current and returns the same
 * object. Fields whose bytes are missing keep their earlier values, and this includes the offset
 * factor.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

/**
 * 充电桩状态信息（仅限直流桩） - 消息类型（22）
 *
 */
public class CollectDataDC implements IWSMessage {

    public static final int MESSAGE_TYPE = 22;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CollectDataDC instance;
    /**
     * 桩编号
     */
    private int plugNo;
    /**
     * 桩电压
     */
    private double voltage;
    /**
     * 桩电流
     */
    private double current;
    /**
     * 桩功率
     */
    private double power;
    /**
     * 环境温度
     */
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
     * 电流偏移系数，为 0 时按 4 计算
     */
    private int currentOffsetFactor = 0;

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

    public int getCurrentOffsetFactor() {
        return currentOffsetFactor;
    }

    /**
     * Private so that getInstance is the only source of instances.
     */
    private CollectDataDC() {
    }

    /**
     * 获取单例
     *
     * @return CollectDataDC
     */
    public static CollectDataDC getInstance() {
        // The outer check avoids locking once the object exists. The inner check under the lock
        // prevents a second object when two threads both saw null.
        if (instance == null) {
            synchronized (CollectDataDC.class) {
                if (instance == null) {
                    instance = new CollectDataDC();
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
    public CollectDataDC updateData(final WSMessageImpl wsm) throws IllegalArgumentException {
        // 检查消息类型
        if (wsm.getMessageType() != MESSAGE_TYPE) {
            // Thrown before any field changes. CollectDataBidirection accepts the same type 22
            // with the same single check.
            throw new IllegalArgumentException("MessageType does not match");
        }

        byte[] body = wsm.getMessageBody();
        // The raw current is held locally until the offset factor at byte 17 is known. That factor
        // is read later and decides the base the raw value is subtracted from.
        int currentInt = 0;

        if (body.length >= 1) {
            this.plugNo = Byte.toUnsignedInt(body[0]);
        }

        if (body.length >= 3) {
            this.voltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[1], body[2]}), 10.0, 1);
        }

        if (body.length >= 5) {
            // The raw current is only decoded here. The current field itself is set after the
            // factor has been read.
            currentInt = HexUtil.bytes2IntLittleT(new byte[]{body[3], body[4]});
        }

        if (body.length >= 7) {
            this.power = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[]{body[5], body[6]}), 10.0, 1);
        }

        if (body.length >= 8) {
            // The temperature is 50 minus the unsigned byte, so byte 25 gives 25 and byte 80 gives
            // -30. The interface temperatures at bytes 9 and 10 follow the same rule.
            this.ambientTemp = 50 - Byte.toUnsignedInt(body[7]);
        }

        if (body.length >= 9) {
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

        if (body.length >= 18) {
            // The factor is read only from bodies of 18 bytes or more. Shorter bodies reuse the
            // factor from an earlier message, or 0 if there has been none.
            this.currentOffsetFactor = Byte.toUnsignedInt(body[17]);
        }

        // 计算电流
        int currentUnit = this.currentOffsetFactor == 0 ? 4 * 100 : this.currentOffsetFactor * 100;
        // With factor 0 the base is 400, so the value is 400 * 10 = 4000 minus the raw value. With
        // factor 6 and a raw value of 5200 it is 6000 - 5200 = 800 before the division by 10. This
        // runs even for bodies under 5 bytes; the raw value then stays 0 and the result is the
        // full base of 4000 divided by 10.
        this.current = WSUtil.div(currentUnit * 10 - currentInt, 10.0, 1);

        // Returns the singleton itself, with current recomputed on every call.
        return this;
    }

    @Override
    public String toString() {
        return "CollectDataDC{" +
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
                ", currentOffsetFactor=" + currentOffsetFactor +
                '}';
    }

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }
}
