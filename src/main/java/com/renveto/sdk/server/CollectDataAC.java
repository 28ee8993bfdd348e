/*
 * Decodes the AC charger's collect-data reply (type 0x16) into one lazily created shared instance.
 * WSMessageFactory picks this class over the other type-22 parsers when the device type reports
 * AC. updateData checks the type, then reads a 22-byte layout: the plug number; three phase
 * voltages, three phase currents and power as two-byte values; a one-byte guide voltage; a
 * two-byte PWM value; and four one-byte temperatures. Each field is read only when the body covers
 * its last byte, so fields past the end of a short body keep the values from the previous message.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

/**
 * 交流桩设备的采集数据
 * 
 */
public class CollectDataAC implements IWSMessage {

    /**
     * 0x16 is 22, the same code the factory also routes to the DC, bidirectional and BDU parsers,
     * so the type alone cannot select this parser.
     */
    public static final int MESSAGE_TYPE = 0x16;

    /**
     * Set once in getInstance under the class lock. volatile lets the unlocked null check see a
     * finished object.
     */
    private static volatile CollectDataAC instance;

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * 
     * 
     * 
     * 枪号
     */
    private int plugNo;

    /**
     * 
     * 
     * 
     * A相电压（V） 例：07 04 --0.1V
     */
    private double voltageA;

    /**
     * 
     * 
     * 
     * B相电压（V） 例：07 05 --0.1V
     */
    private double voltageB;

    /**
     * 
     * 
     * 
     * C相电压（V） 例：2307 --0.1V
     */
    private double voltageC;

    /**
     * 
     * 
     * 
     * A相电流（A） 例：FB 07 --0.1A
     */
    private double currentA;

    /**
     * 
     * 
     * 
     * B相电流（A） 例：FB FE --0.1A
     */
    private double currentB;

    /**
     * 
     * 
     * 
     * C相电流（A） 例：FB FE --0.1A
     */
    private double currentC;

    /**
     * 
     * 
     * 
     * 枪线功率（A） 例：FD E0 --0.1A
     */
    private double power;

    /**
     * 
     * 
     * 
     * 导引电压 --0.1V
     */
    private double guideVoltage;

    /**
     * 
     * 
     * 
     * CP的PWM占空比，如：接驳阶段，vd=0x0A,则占空比为0.1（0x0A化为10进制再除100） 例：0A --0.01
     */
    private double PWM;

    /**
     * 
     * 
     * 
     * 环境温度（℃）
     */
    private int ambientTemp;

    /**
     * 
     * 
     * 
     * PCB温度（℃）
     */
    private int PCBTemp;
    /**
     * 
     * 
     * 
     * 接口温度1（℃）
     */
    private int interfaceTemp1;

    /**
     * 
     * 
     * 
     * 接口温度2（℃）
     */
    private int interfaceTemp2;

    public int getPlugNo() {
        return plugNo;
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

    public double getPower() {
        return power;
    }

    public double getGuideVoltage() {
        return guideVoltage;
    }

    public double getPWM() {
        return PWM;
    }

    public int getAmbientTemp() {
        return ambientTemp;
    }

    public int getPCBTemp() {
        return PCBTemp;
    }

    public int getInterfaceTemp1() {
        return interfaceTemp1;
    }

    public int getInterfaceTemp2() {
        return interfaceTemp2;
    }

    private CollectDataAC() {

    }

    public static CollectDataAC getInstance() {
        if (instance == null) {
            synchronized (CollectDataAC.class) {
                if (instance == null) {
                    instance = new CollectDataAC();
                }
            }
        }
        return instance;
    }

    public CollectDataAC updateData(WSMessageImpl message) throws IllegalArgumentException {

        // A mismatched type throws before any field changes.
        if (message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }

        final byte[] messageBody = message.getMessageBody();

        // Length checks use offset plus width. The last field sits at offset 21, so a 22-byte body
        // fills every field, and an empty body returns the instance unchanged.
        if (messageBody.length >= 0 + 1) {
            plugNo = Byte.toUnsignedInt(messageBody[0]);
        }

        if (messageBody.length >= 1 + 2) {
            // Every two-byte pair here goes through HexUtil.bytes2IntLittleT and then WSUtil.div
            // with 10.0 and 1. The same scaling applies to the voltages, the currents and power.
            voltageA = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[1], messageBody[2] }), 10.0, 1);
        }
        if (messageBody.length >= 3 + 2) {
            voltageB = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[3], messageBody[4] }), 10.0, 1);
        }
        if (messageBody.length >= 5 + 2) {
            voltageC = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[5], messageBody[6] }), 10.0, 1);
        }
        if (messageBody.length >= 7 + 2) {
            currentA = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[7], messageBody[8] }), 10.0, 1);
        }
        if (messageBody.length >= 9 + 2) {
            currentB = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[9], messageBody[10] }), 10.0, 1);
        }
        if (messageBody.length >= 11 + 2) {
            currentC = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[11], messageBody[12] }), 10.0, 1);
        }
        if (messageBody.length >= 13 + 2) {
            power = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[13], messageBody[14] }), 10.0, 1);
        }

        if (messageBody.length >= 15 + 1) {
            // Guide voltage is a single unsigned byte, so its raw value is limited to 0–255 before
            // the 10.0 scaling.
            guideVoltage = WSUtil.div(Byte.toUnsignedInt(messageBody[15]), 10.0, 1);
        }

        if (messageBody.length >= 16 + 2) {
            // PWM starts at offset 16 because guide voltage takes only one byte at 15. It is the
            // only field in this class scaled with 100.0 and 2.
            PWM = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[16], messageBody[17] }), 100.0, 2);
        }

        if (messageBody.length >= 18 + 1) {
            // Each temperature is 50 minus the unsigned byte. For example, a byte of 75 gives -25
            // and a byte of 0 gives 50.
            ambientTemp = 50 - Byte.toUnsignedInt(messageBody[18]);
        }
        if (messageBody.length >= 19 + 1) {
            PCBTemp = 50 - Byte.toUnsignedInt(messageBody[19]);
        }

        if (messageBody.length >= 20 + 1) {
            interfaceTemp1 = 50 - Byte.toUnsignedInt(messageBody[20]);
        }
        if (messageBody.length >= 21 + 1) {
            interfaceTemp2 = 50 - Byte.toUnsignedInt(messageBody[21]);
        }

        // Returns the singleton, so the caller sees the same object that later type-22 messages
        // for AC devices update.
        return this;
    }

    @Override
    public String toString() {
        return "CollectDataAC{" + "messageType=" + MESSAGE_TYPE + ", plugNo=" + plugNo + ", voltageA=" + voltageA + ", voltageB=" + voltageB + ", voltageC=" + voltageC + ", currentA=" + currentA
                + ", currentB=" + currentB + ", currentC=" + currentC + ", power=" + power + ", guideVoltage=" + guideVoltage + ", PWM=" + PWM + ", ambientTemp=" + ambientTemp + ", PCBTemp=" + PCBTemp
                + ", interfaceTemp1=" + interfaceTemp1 + ", interfaceTemp2=" + interfaceTemp2 + '}';
    }

}
