/*
 * Decodes the body of message type 0x68 into charging readings for one plug, each taken from a
 * fixed byte offset. The device code is in bytes 0–3 and the plug in byte 4. A four-byte charge
 * process value is in bytes 5–8, two-byte values follow from byte 9, with SOC at byte 19, versions
 * in bytes 26–31 and a flag at byte 32. One shared instance from getInstance() is overwritten in
 * place by updateData, so every holder of the reference sees the latest message. Each private
 * setter first checks that the body reaches its last byte and otherwise stores 0, so a short body
 * zeroes the trailing fields instead of throwing.
 */
package com.renveto.sdk.ble;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

import java.util.Arrays;

/**
 * 0x68 充电信息监控
 */
public class ChargeInfoMonitor implements IWSMessage {
    /**
     * updateData throws for any message whose type differs from this value.
     */
    public static final int MESSAGE_TYPE = 0x68;
    /**
     * volatile is required for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a partly constructed object.
     */
    private static volatile ChargeInfoMonitor instance;

    private byte[] deviceEncode;
    private int plugNo;
    private int chargeProcess;
    private int maxVoltage;
    private int demandVoltage;
    private int demandCurrent;
    private int voltage;
    private int current;
    private int soc;
    private int batteryVoltage;
    private int maxOutputVoltage;
    private int maxOutputCurrent;
    private int mcuVersion;
    private int pfcVersion;
    private int dcdcVersion;
    private int specialChargerFlag;


    @Override
    public int getMessageType() {
        return MESSAGE_TYPE;
    }


    @Override
    public byte[] getDeviceEncode() {
        return deviceEncode;
    }

    /**
     * A new four-byte array is made on each update, so a device code returned earlier is not
     * changed by a later message. If the body is shorter than 4 bytes, the result is four zero
     * bytes.
     */
    private void setDeviceEncode(byte[] respBody) {
        if (respBody.length >= 4) {
            this.deviceEncode = new byte[]{respBody[0], respBody[1], respBody[2], respBody[3]};
        } else {
            this.deviceEncode = new byte[4];
        }
    }

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    private void setPlugNo(byte[] respBody) {
        if (respBody.length >= 5) {
            // Byte.toUnsignedInt makes 0xFF read as 255 rather than -1.
            this.plugNo = Byte.toUnsignedInt(respBody[4]);
        } else {
            this.plugNo = 0;
        }
    }

    public int getChargeProcess() {
        return chargeProcess;
    }

    private void setChargeProcess(byte[] respBody) {
        // Each setter uses the same rule: the required length is the last index it reads plus one.
        // Here it reads bytes 5..8, so the body needs at least 9 bytes.
        if (respBody.length >= 9) {
            // The four bytes are passed in body order to HexUtil.bytes2IntLittle.
            this.chargeProcess = HexUtil.bytes2IntLittle(new byte[]{respBody[5], respBody[6], respBody[7], respBody[8]});
        } else {
            this.chargeProcess = 0;
        }
    }

    public int getMaxVoltage() {
        return maxVoltage;
    }

    private void setMaxVoltage(byte[] respBody) {
        if (respBody.length >= 11) {
            // Two-byte fields such as this one (bytes 9 and 10) go through
            // HexUtil.bytes2IntLittleT rather than the four-byte helper.
            this.maxVoltage = HexUtil.bytes2IntLittleT(new byte[]{respBody[9], respBody[10]});
        } else {
            this.maxVoltage = 0;
        }
    }

    public int getDemandVoltage() {
        return demandVoltage;
    }

    private void setDemandVoltage(byte[] respBody) {
        if (respBody.length >= 13) {
            this.demandVoltage = HexUtil.bytes2IntLittleT(new byte[]{respBody[11], respBody[12]});
        } else {
            this.demandVoltage = 0;
        }
    }

    public int getDemandCurrent() {
        return demandCurrent;
    }

    private void setDemandCurrent(byte[] respBody) {
        if (respBody.length >= 15) {
            this.demandCurrent = HexUtil.bytes2IntLittleT(new byte[]{respBody[13], respBody[14]});
        } else {
            this.demandCurrent = 0;
        }
    }

    public int getVoltage() {
        return voltage;
    }

    private void setVoltage(byte[] respBody) {
        if (respBody.length >= 17) {
            this.voltage = HexUtil.bytes2IntLittleT(new byte[]{respBody[15], respBody[16]});
        } else {
            this.voltage = 0;
        }
    }

    public int getCurrent() {
        return current;
    }

    private void setCurrent(byte[] respBody) {
        if (respBody.length >= 19) {
            this.current = HexUtil.bytes2IntLittleT(new byte[]{respBody[17], respBody[18]});
        } else {
            this.current = 0;
        }
    }

    public int getSoc() {
        return soc;
    }

    private void setSoc(byte[] respBody) {
        if (respBody.length >= 20) {
            // SOC is the single unsigned byte at index 19, so its range is 0..255.
            this.soc = Byte.toUnsignedInt(respBody[19]);
        } else {
            this.soc = 0;
        }
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    private void setBatteryVoltage(byte[] respBody) {
        if (respBody.length >= 22) {
            this.batteryVoltage = HexUtil.bytes2IntLittleT(new byte[]{respBody[20], respBody[21]});
        } else {
            this.batteryVoltage = 0;
        }
    }

    public int getMaxOutputVoltage() {
        return maxOutputVoltage;
    }

    private void setMaxOutputVoltage(byte[] respBody) {
        if (respBody.length >= 24) {
            this.maxOutputVoltage = HexUtil.bytes2IntLittleT(new byte[]{respBody[22], respBody[23]});
        } else {
            this.maxOutputVoltage = 0;
        }
    }

    public int getMaxOutputCurrent() {
        return maxOutputCurrent;
    }

    private void setMaxOutputCurrent(byte[] respBody) {
        if (respBody.length >= 26) {
            this.maxOutputCurrent = HexUtil.bytes2IntLittleT(new byte[]{respBody[24], respBody[25]});
        } else {
            this.maxOutputCurrent = 0;
        }
    }

    public int getMcuVersion() {
        return mcuVersion;
    }

    private void setMcuVersion(byte[] respBody) {
        if (respBody.length >= 28) {
            // The two version bytes are combined by WSUtil.calcFieldVersion. PFC and DCDC versions
            // use the next two pairs of bytes.
            this.mcuVersion = WSUtil.calcFieldVersion(respBody[26], respBody[27]);
        } else {
            this.mcuVersion = 0;
        }
    }

    public int getPfcVersion() {
        return pfcVersion;
    }

    private void setPfcVersion(byte[] respBody) {
        if (respBody.length >= 30) {
            this.pfcVersion = WSUtil.calcFieldVersion(respBody[28], respBody[29]);
        } else {
            this.pfcVersion = 0;
        }
    }

    public int getDcdcVersion() {
        return dcdcVersion;
    }

    private void setDcdcVersion(byte[] respBody) {
        if (respBody.length >= 32) {
            this.dcdcVersion = WSUtil.calcFieldVersion(respBody[30], respBody[31]);
        } else {
            this.dcdcVersion = 0;
        }
    }

    public int getSpecialChargerFlag() {
        return specialChargerFlag;
    }

    private void setSpecialChargerFlag(byte[] respBody) {
        if (respBody.length >= 33) {
            this.specialChargerFlag = Byte.toUnsignedInt(respBody[32]);
        } else {
            this.specialChargerFlag = 0;
        }
    }


    private ChargeInfoMonitor() {
    }

    /**
     * The first check avoids locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static ChargeInfoMonitor getInstance() {
        if (instance == null) {
            synchronized (ChargeInfoMonitor.class) {
                if (instance == null) {
                    instance = new ChargeInfoMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * A wrong message type throws before any field is written, so the values from the previous
     * message remain. The setters read independent offsets, so their order does not affect the
     * result.
     */
    public ChargeInfoMonitor updateData(WSMessageImpl wsMessage) throws IllegalArgumentException {
        if (wsMessage.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        byte[] messageBody = wsMessage.getMessageBody();
        this.setDeviceEncode(messageBody);
        this.setPlugNo(messageBody);
        this.setChargeProcess(messageBody);
        this.setMaxVoltage(messageBody);
        this.setDemandVoltage(messageBody);
        this.setDemandCurrent(messageBody);
        this.setVoltage(messageBody);
        this.setCurrent(messageBody);
        this.setSoc(messageBody);
        this.setBatteryVoltage(messageBody);
        this.setMaxOutputVoltage(messageBody);
        this.setMaxOutputCurrent(messageBody);
        this.setMcuVersion(messageBody);
        this.setPfcVersion(messageBody);
        this.setDcdcVersion(messageBody);
        this.setSpecialChargerFlag(messageBody);

        return this;
    }

    @Override
    public String toString() {
        // The type is printed in hex, so it appears as "0x68".
        return "ChargeInfoMonitor{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", chargeProcess=" + chargeProcess +
                ", maxVoltage=" + maxVoltage +
                ", demandVoltage=" + demandVoltage +
                ", demandCurrent=" + demandCurrent +
                ", voltage=" + voltage +
                ", current=" + current +
                ", soc=" + soc +
                ", batteryVoltage=" + batteryVoltage +
                ", maxOutputVoltage=" + maxOutputVoltage +
                ", maxOutputCurrent=" + maxOutputCurrent +
                ", mcuVersion=" + mcuVersion +
                ", pfcVersion=" + pfcVersion +
                ", dcdcVersion=" + dcdcVersion +
                ", specialChargerFlag=" + specialChargerFlag +
                '}';
    }
}
