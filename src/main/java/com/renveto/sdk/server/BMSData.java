/*
 * Decodes the battery management data sent during charging (type 0x18, decimal 24) from a server
 * message body into one shared instance. updateData rejects other types, then reads fixed offsets:
 * single bytes as unsigned values, and two-byte pairs through HexUtil.bytes2IntLittleT scaled with
 * WSUtil.div. Each field is read only when the body reaches its last byte, so a short body leaves
 * the later fields holding whatever the previous message set. getInstance creates the instance
 * lazily with double-checked locking on a volatile field.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

/**
 * 充电过程BMS辅助信息数据
 * 
 */
public class BMSData implements IWSMessage {

    /**
     * Equals 24, which WSMessageFactory.createServerData matches through its BMSData.MESSAGE_TYPE
     * case.
     */
    public static final int MESSAGE_TYPE = 0x18;

    /**
     * Written once under the class lock in getInstance. volatile makes the unlocked first null
     * check see a fully constructed object.
     */
    private static volatile BMSData instance;

    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * 
     * 例：02
     */
    private int plugNo;

    /**
     * 
     * 
     * 电池最高需求电压 例：3300 (330V)
     */
    private double demandVoltage;

    /**
     * 
     * 
     * 电池最高允许充电电流 例：3000 (300A)
     */
    private double demandCurrent;

    /**
     * 
     * 
     * 充电模式 [1：恒压充电 2：恒流充电] 例：01
     */
    private int chargeMode;

    /**
     * 
     * 
     * SOC（%） 例：47
     */
    private int soc;

    /**
     * 
     * 
     * 估算充满电剩余时间（mim） 例：02 12 (210 min)
     */
    private int remainedTime;

    /**
     * 
     * 
     * 电池单体最高电压（V） 例：07D0 (20V)
     */
    private double maxVoltageASC;

    /**
     * 
     * 
     * 电池组最低温度（℃） 例：0024 (-12℃)
     */
    private int minTempBP;

    /**
     * 
     * 
     * 电池组最高温度（℃） 例：0024 (-12℃)
     */
    private int maxTempBP;

    /**
     * 
     * 
     * 测量电压 例：DC00 (3580 (358V))
     */
    private double measuredVoltage;

    /**
     * 
     * 
     * 测量电流 例：0PAW_O
     */
    private double measuredCurrent;

    public int getPlugNo() {
        return plugNo;
    }

    public double getDemandVoltage() {
        return demandVoltage;
    }

    public double getDemandCurrent() {
        return demandCurrent;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public int getSoc() {
        return soc;
    }

    public int getRemainedTime() {
        return remainedTime;
    }

    public double getMaxVoltageASC() {
        return maxVoltageASC;
    }

    public int getMinTempBP() {
        return minTempBP;
    }

    public int getMaxTempBP() {
        return maxTempBP;
    }

    public double getMeasuredVoltage() {
        return measuredVoltage;
    }

    public double getMeasuredCurrent() {
        return measuredCurrent;
    }

    private BMSData() {

    }

    public static BMSData getInstance() {
        if (instance == null) {
            synchronized (BMSData.class) {
                if (instance == null) {
                    instance = new BMSData();
                }
            }
        }
        return instance;
    }

    public BMSData updateData(WSMessageImpl message) throws IllegalArgumentException {

        // The factory routes only type 24 here, but a direct caller passing another type gets
        // IllegalArgumentException before any field changes.
        if (message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] messageBody = message.getMessageBody();

        // Each check compares the body length with the field's offset plus its width. A full body
        // is 17 bytes (offsets 0 to 16), and an empty body changes nothing yet still returns this
        // instance.
        if (messageBody.length >= 0 + 1) {
            plugNo = Byte.toUnsignedInt(messageBody[0]);
        }

        if (messageBody.length >= 1 + 2) {
            demandVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[1], messageBody[2] }), 10.0, 1);
        }
        if (messageBody.length >= 3 + 2) {
            // The raw value is subtracted from 4000 before WSUtil.div with 10.0 and 1. For
            // example, raw 1000 leaves 3000 to be scaled, and a raw value above 4000 gives a
            // negative current.
            demandCurrent = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[] { messageBody[3], messageBody[4] }), 10.0, 1);
        }

        if (messageBody.length >= 5 + 1) {
            chargeMode = Byte.toUnsignedInt(messageBody[5]);
        }
        if (messageBody.length >= 6 + 1) {
            soc = Byte.toUnsignedInt(messageBody[6]);
        }

        if (messageBody.length >= 7 + 2) {
            // Remaining time is the two-byte value with no scaling applied.
            remainedTime = HexUtil.bytes2IntLittleT(new byte[] { messageBody[7], messageBody[8] });
        }
        if (messageBody.length >= 9 + 2) {
            // Cell voltage uses 100.0 and 2 in WSUtil.div, unlike the 10.0 and 1 used for the pack
            // voltages and currents.
            maxVoltageASC = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[9], messageBody[10] }), 100.0, 2);
        }

        if (messageBody.length >= 11 + 1) {
            // Temperatures are stored as 50 minus the unsigned byte. A byte of 60 gives -10 and a
            // byte of 20 gives 30, so the range runs from 50 down to -205.
            minTempBP = 50 - Byte.toUnsignedInt(messageBody[11]);
        }
        if (messageBody.length >= 12 + 1) {
            maxTempBP = 50 - Byte.toUnsignedInt(messageBody[12]);
        }

        if (messageBody.length >= 13 + 2) {
            measuredVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { messageBody[13], messageBody[14] }), 10.0, 1);
        }

        if (messageBody.length >= 15 + 2) {
            // Uses the same 4000 offset as demandCurrent, read from offsets 15 and 16.
            measuredCurrent = WSUtil.div(4000 - HexUtil.bytes2IntLittleT(new byte[] { messageBody[15], messageBody[16] }), 10.0, 1);
        }

        
        // Returns the singleton itself, so the factory's result and any earlier reference are the
        // same object.
        return this;
    }

    @Override
    public String toString() {
        return "BMSData{" + "messageType=" + MESSAGE_TYPE + ", plugNo=" + plugNo + ", demandVoltage=" + demandVoltage + ", demandCurrent=" + demandCurrent + ", chargeMode=" + chargeMode
                + ", soc=" + soc + ", remainedTime=" + remainedTime + ", maxVoltageASC=" + maxVoltageASC + ", minTempBP=" + minTempBP + ", maxTempBP=" + maxTempBP + ", measuredVoltage=" + measuredVoltage
                + ", measuredCurrent=" + measuredCurrent + '}';
    }

}
