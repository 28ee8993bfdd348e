/*
 * Holds the latest real-time status of a charging device in one shared instance and rebuilds it
 * from message bodies of type 0x54. updateData checks the message type and then hands the body to
 * updateDataByBody. That method runs one private setter per field. Each setter reads a fixed
 * offset of the body and falls back to a default when the body is null or too short to reach that
 * offset. A full body is 100 bytes and ends with two seven-byte times. clearData sends null
 * through the same path, so every data field returns to its default, and the is... methods turn
 * the stored codes into yes/no answers using the constants declared at the top.
 */
package com.renveto.sdk.ble;

import android.text.TextUtils;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.renveto.sdk.utils.CP56Time2aParser;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 实时数据
 */
public class WSRealTimeData implements IWSMessage {

    /**
     * 消息类型
     */
    public static final int MESSAGE_TYPE = 0x54;

    /**
     * 充电模式
     */
    public static final int CHARGING_READY = 0;
    /**
     * These values are compared with chargeMode, which is read from body offset 16. isVinCharge,
     * isAppointmentOn, isPlugCharge and isSenselessCharge test 1, 3, 4 and 5 respectively.
     */
    public static final int CHARGING_VIN = 1;
    public static final int CHARGING_BLE = 2;
    public static final int CHARGING_APPOINTMENT = 3;
    public static final int CHARGING_PLUG = 4;
    public static final int CHARGING_SENSELESS = 5;
    /**
     * 充放电工作状态
     */
    //待机
    public static final int READY_WORK_STATE = 2;
    //故障
    public static final int ERROR_WORK_STATE = 3;
    //充放电中
    public static final int WORKING_STATE = 4;
    //工作结束
    public static final int END_WORK_STATE = 5;
    /**
     * 枪头插入状态 0：已插 1：未插
     */
    public static final int PLUG_IN = 0;
    /**
     * cc1 starts at PLUG_OUT and is reset to it, so isPlugIn reports false until a body of at
     * least 24 bytes carries 0 at offset 23.
     */
    public static final int PLUG_OUT = 1;

    /**
     * 放电开关 0：充电 1：放电
     */
    public static final int ON_CHARGE_MODE = 0;
    /**
     * isOnDischargeMode compares dischargeSwitch with the literal 1, which equals
     * ON_DISCHARGE_MODE, so the two must be kept in step.
     */
    public static final int ON_DISCHARGE_MODE = 1;

    /**
     * 静音模式状态 0 关闭 1：开启
     */
    public static final int SILENT_OFF = 0;
    /**
     * isSilentOn tests silentMode, read from offset 42, against SILENT_ON; a cleared or short body
     * gives 0, which reads as off.
     */
    public static final int SILENT_ON = 1;
    /**
     * 预约类型 0：关 1：单次 2：每天
     */
    public static final int APPOINTMENT_OFF = 0;
    /**
     * These codes come from offset 50. isAppointmentOn treats any value other than APPOINTMENT_OFF
     * as on, while isAppointmentEvery accepts only APPOINTMENT_EVERY.
     */
    public static final int APPOINTMENT_ONE = 1;
    public static final int APPOINTMENT_EVERY = 2;
    /**
     * 放电模式 0：V2L 1：V2G
     */
    public static final int V2L_ON = 0;
    /**
     * isV2LOn tests dischargeMode, read from offset 59. Because its default is 0, a cleared or
     * short body reads as V2L.
     */
    public static final int V2G_ON = 1;

    //设备id 4 byte
    private byte[] deviceEncode;
    //枪口编号
    private int plugNo = 1;
    //电池SOC
    private int soc;
    //本次充电/放电量
    private int chargedAmount;
    //本次充电/放电时长
    private int workedTime;
    //充放电状态 见上面的充放电工作状态
    private int workState;
    //剩余时间
    private int remainedTime;
    //电子锁定状态
    private int electronicLock;
    //充电模式 见上面的充电模式
    private int chargeMode;
    //错误代码
    private String errorCode;
    //当前电流
    private int current;
    //当前电压
    private int voltage;
    //枪头联插件 0：已插 1：未插
    private int cc1 = 1;
    //直连标志
    private int plugCharge;
    //当前充电的车辆的vin号
    private String vin;
    //静音模式 0:关 1：开
    private int silentMode;
    //BLE连接状态
    private int bleConnState;
    //设备联网状态
    private int fGConnState;
    //网络连接状态
    private int netConnState;
    //WIFI连接状态
    private int wifiConnState;
    //提供的电量
    private int power;
    //提供的电量等级
    private int powerLevel;
    //预约类型 0：关 1：单次 2：每天
    private int appointmentType;
    //预约开始时间(小时)
    private int appointmentStartHour;
    //预约开始时间(分钟)
    private int appointmentStartMinute;
    //当前最大充电soc
    private int maxChargeSoc;
    //无接地模式
    private int groundFreeMode;
    //放电开关
    private int dischargeSwitch;
    //最小放电soc
    private int minDischargeSoc;
    //预约授权开关
    private int appointmentAuth;
    //一键预约开关
    private int oneClickAppointment;
    //放电模式
    private int dischargeMode;
    //A相电压
    private int voltageA;
    //A相电流
    private int currentA;
    //B相电压
    private int voltageB;
    //B相电流
    private int currentB;
    //C相电压
    private int voltageC;
    //C相电流
    private int currentC;
    //剩余容量
    private int remainCapacity;
    //待机策略
    private int standbyStrategy;
    //充电策略
    private int chargeStrategy;
    //充电策略参数
    private int strategyParam;
    //预约结束小时
    private int appointmentEndHour = -1;
    //预约结束分钟
    private int appointmentEndMinute = -1;
    //兼容模式开关
    private int compatibilityMode = 0xFF;

    //NRCD模式开关
    private int NRCDMode = 0xFF;

    //静音模式开始时间
    private String silentStartTime;
    //静音模式结束时间
    private String silentEndTime;

    /**
     * 获取设备id
     *
     * @return 设备id，无效时返回4个0字节
     */
    @Override
    public byte[] getDeviceEncode() {
        // Every setDeviceEncode call stores a four-byte array, so after any update this test
        // passes and the stored array itself is returned.
        if (deviceEncode != null && deviceEncode.length == 4) {
            return deviceEncode;
        }
        // Reached only before the first update, while the field is still null; a new zero array is
        // built on each such call.
        return new byte[]{0, 0, 0, 0};
    }

    /**
     * 设置设备id
     *
     * @param hexArray 报文体
     */
    private void setDeviceEncode(byte[] hexArray) {
        // The first four bytes are copied into a new array instead of keeping a reference to the
        // body, so later writes to the caller's buffer do not change the stored id.
        if (hexArray != null && hexArray.length >= 4) {
            this.deviceEncode = new byte[]{hexArray[0], hexArray[1], hexArray[2], hexArray[3]};
        } else {
            // A null or short body leaves a zero-filled four-byte id rather than null, which keeps
            // getDeviceEncode's length test true from then on.
            this.deviceEncode = new byte[4];
        }
    }

    /**
     * 获取枪口编号
     *
     * @return 枪号
     */
    @Override
    public int getPlugNo() {
        return plugNo;
    }

    /**
     * 设置枪口编号
     *
     * @param hexArray 报文体
     */
    private void setPlugNo(byte[] hexArray) {
        // Offset 4 needs a body of at least 5 bytes. The unsigned read turns a byte of 0xFF into
        // 255 rather than -1, and a shorter body falls back to 1, the same as the field
        // initializer.
        if (hexArray != null && hexArray.length >= 5) {
            this.plugNo = Byte.toUnsignedInt(hexArray[4]);
        } else {
            this.plugNo = 1;
        }
    }

    /**
     * 获取当前电量
     *
     * @return 当前电量
     */
    public int getSoc() {
        return soc;
    }

    /**
     * 设置当前电量
     *
     * @param hexArray 报文体
     */
    private void setSoc(byte[] hexArray) {
        // Offset 5 is read unsigned, so soc ranges from 0 to 255. The byte is stored as sent, with
        // no percentage clamp.
        if (hexArray != null && hexArray.length >= 6) {
            this.soc = Byte.toUnsignedInt(hexArray[5]);
        } else {
            this.soc = 0;
        }
    }

    /**
     * 获取该次充电电量
     *
     * @return 该次充电电量
     */
    public int getChargedAmount() {
        return chargedAmount;
    }

    /**
     * 设置该次充电电量
     *
     * @param hexArray 报文体
     */
    private void setChargedAmount(byte[] hexArray) {
        // The amount spans offsets 6 through 9, hence the 10-byte minimum. The four bytes are
        // passed to HexUtil.bytes2IntLittle in body order.
        if (hexArray != null && hexArray.length >= 10) {
            this.chargedAmount = HexUtil.bytes2IntLittle(new byte[]{hexArray[6], hexArray[7], hexArray[8], hexArray[9]});
        } else {
            this.chargedAmount = 0;
        }
    }

    /**
     * 获取充电时长
     *
     * @return 充电时长
     */
    public int getWorkedTime() {
        return workedTime;
    }

    /**
     * 设置充电时长
     *
     * @param hexArray 报文体
     */
    private void setWorkedTime(byte[] hexArray) {
        // Two-byte fields such as this one, at offsets 10 and 11, go through bytes2IntLittleT. In
        // every setter the length test is the last offset read plus one, here 12.
        if (hexArray != null && hexArray.length >= 12) {
            this.workedTime = HexUtil.bytes2IntLittleT(new byte[]{hexArray[10], hexArray[11]});
        } else {
            this.workedTime = 0;
        }
    }

    /**
     * 获取充电状态
     *
     * @return 充电状态
     */
    public int getWorkState() {
        return workState;
    }

    /**
     * 设置充电状态
     *
     * @param hexArray 报文体
     */
    private void setChargedState(byte[] hexArray) {
        // Offset 12 fills workState. Values 2 to 5 match the state constants, and any other value,
        // such as the 0 left by a clear, makes every is...State method return false.
        if (hexArray != null && hexArray.length >= 13) {
            this.workState = Byte.toUnsignedInt(hexArray[12]);
        } else {
            this.workState = 0;
        }
    }

    /**
     * 获取剩余时间
     *
     * @return 剩余时间
     */
    public int getRemainedTime() {
        return remainedTime;
    }

    /**
     * 设置剩余时间
     *
     * @param hexArray 报文体
     */
    private void setRemainedTime(byte[] hexArray) {
        // Offsets 13 and 14 form the remaining time, so the body must be at least 15 bytes long.
        if (hexArray != null && hexArray.length >= 15) {
            this.remainedTime = HexUtil.bytes2IntLittleT(new byte[]{hexArray[13], hexArray[14]});
        } else {
            this.remainedTime = 0;
        }
    }

    /**
     * 获取电子锁锁定状态
     *
     * @return 电子锁锁定状态
     */
    public int getElectronicLock() {
        return electronicLock;
    }

    /**
     * 设置电子锁锁定状态
     *
     * @param hexArray 报文体
     */
    private void setElectronicLockStatus(byte[] hexArray) {
        // The lock state is the single byte at offset 15, stored unsigned as sent.
        if (hexArray != null && hexArray.length >= 16) {
            this.electronicLock = Byte.toUnsignedInt(hexArray[15]);
        } else {
            this.electronicLock = 0;
        }
    }

    /**
     * 获取充电模式信息
     *
     * @return 充电模式信息
     */
    public int getChargeMode() {
        return chargeMode;
    }

    /**
     * 设置充电模式信息
     *
     * @param hexArray 报文体
     */
    private void setChargingMode(byte[] hexArray) {
        // Offset 16 fills chargeMode, which isPlugCharge, isVinCharge, isSenselessCharge and
        // isAppointmentOn compare with the CHARGING_ constants.
        if (hexArray != null && hexArray.length >= 17) {
            this.chargeMode = Byte.toUnsignedInt(hexArray[16]);
        } else {
            this.chargeMode = 0;
        }
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public String getErrorCode() {
        // TextUtils.isEmpty covers both the null held before the first update and the empty string
        // a short body leaves, so callers never receive null. Any other text is upper-cased on
        // each read.
        return TextUtils.isEmpty(errorCode) ? "" : errorCode.toUpperCase();
    }

    /**
     * 设置错误码
     *
     * @param hexArray 报文体
     */
    private void setErrorCode(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 19) {
            // The two bytes at offsets 17 and 18 become an int through bytes2IntLittleT, and
            // padWithZeros with width 4 turns that int into the stored text. Upper-casing happens
            // later in getErrorCode, not here.
            this.errorCode = HexUtil.padWithZeros(HexUtil.bytes2IntLittleT(new byte[]{hexArray[17], hexArray[18]}), 4);
        } else {
            this.errorCode = "";
        }
    }

    /**
     * 获取当前电流
     *
     * @return 当前电流
     */
    public int getCurrent() {
        return current;
    }

    /**
     * 设置当前电流
     *
     * @param hexArray 报文体
     */
    private void setCurrent(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 21) {
            // Current comes from offsets 19 and 20, and voltage from the next pair, 21 and 22.
            this.current = HexUtil.bytes2IntLittleT(new byte[]{hexArray[19], hexArray[20]});
        } else {
            this.current = 0;
        }
    }

    /**
     * 获取当前电压
     *
     * @return 当前电压
     */
    public int getVoltage() {
        return voltage;
    }

    /**
     * 设置当前电压
     *
     * @param hexArray 报文体
     */
    private void setVoltage(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 23) {
            this.voltage = HexUtil.bytes2IntLittleT(new byte[]{hexArray[21], hexArray[22]});
        } else {
            this.voltage = 0;
        }
    }

    /**
     * 获取枪头联插件
     *
     * @return 枪头联插件
     */
    public int getCc1() {
        return cc1;
    }

    /**
     * 设置枪头联插件
     *
     * @param hexArray 报文体
     */
    private void setCc1(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 24) {
            // Offset 23 is read unsigned. On a short body the fallback is 1, not 0, so missing
            // data reads as not plugged in.
            this.cc1 = Byte.toUnsignedInt(hexArray[23]);
        } else {
            this.cc1 = 1;
        }
    }

    /**
     * 获取是否为直连
     *
     * @return 是否为直连
     */
    public int getPlugCharge() {
        return plugCharge;
    }

    /**
     * 设置是否为直连
     *
     * @param hexArray 报文体
     */
    private void setDirectChargeFlag(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 25) {
            // Offset 24 fills plugCharge. isPlugCharge does not read this field; it tests
            // chargeMode.
            this.plugCharge = Byte.toUnsignedInt(hexArray[24]);
        } else {
            this.plugCharge = 0;
        }
    }

    /**
     * 获取车辆vin号
     *
     * @return 车辆vin号
     */
    public String getVin() {
        return vin;
    }

    /**
     * 设置vin号
     *
     * @param hexArray 报文体
     */
    private void setVin(byte[] hexArray) {
        // The VIN occupies the 17 bytes at offsets 25 to 41, hence the 42-byte minimum.
        if (hexArray != null && hexArray.length >= 42) {
            byte[] vinBytes = new byte[17];
            System.arraycopy(hexArray, 25, vinBytes, 0, vinBytes.length);
            // The bytes are decoded as UTF-8 without trimming, so any filler bytes in that range
            // become part of the string.
            this.vin = new String(vinBytes, StandardCharsets.UTF_8);
        } else {
            // A short body stores "UNKNOWN". Before the first update vin is still null, so getVin
            // can return either.
            this.vin = "UNKNOWN";
        }
    }

    /**
     * 获取静音模式状态
     *
     * @return 静音模式状态
     */
    public int getSilentMode() {
        return silentMode;
    }

    /**
     * 设置静音模式状态
     *
     * @param hexArray 报文体
     */
    private void setSilentMode(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 43) {
            // Silent mode is the single byte at offset 42.
            this.silentMode = Byte.toUnsignedInt(hexArray[42]);
        } else {
            this.silentMode = 0;
        }
    }

    /**
     * 获取BLE连接状态
     *
     * @return BLE连接状态
     */
    public int getBleConnState() {
        return bleConnState;
    }

    /**
     * 设置BLE连接状态
     *
     * @param hexArray 报文体
     */
    private void setBleConnState(byte[] hexArray) {
        // Offsets 43 to 46 hold four one-byte link states in the order BLE, device network,
        // network and WiFi. Each setter checks only that the body reaches its own byte.
        if (hexArray != null && hexArray.length >= 44) {
            this.bleConnState = Byte.toUnsignedInt(hexArray[43]);
        } else {
            this.bleConnState = 0;
        }
    }

    /**
     * 获取设备联网状态
     *
     * @return 设备连接状态
     */
    public int getfGConnState() {
        return fGConnState;
    }

    /**
     * 设置设备联网状态
     *
     * @param hexArray 报文体
     */
    private void setfGConnState(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 45) {
            this.fGConnState = Byte.toUnsignedInt(hexArray[44]);
        } else {
            this.fGConnState = 0;
        }
    }

    /**
     * 获取网络连接状态
     *
     * @return 网络连接状态
     */
    public int getNetConnState() {
        return netConnState;
    }

    /**
     * 设置网络连接状态
     *
     * @param hexArray 报文体
     */
    private void setNetConnState(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 46) {
            this.netConnState = Byte.toUnsignedInt(hexArray[45]);
        } else {
            this.netConnState = 0;
        }
    }

    /**
     * 获取WIFI连接状态
     *
     * @return WIFI连接状态
     */
    public int getWifiConnState() {
        return wifiConnState;
    }

    /**
     * 设置WIFI连接状态
     *
     * @param hexArray 报文体
     */
    private void setWifiConnState(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 47) {
            this.wifiConnState = Byte.toUnsignedInt(hexArray[46]);
        } else {
            this.wifiConnState = 0;
        }
    }

    /**
     * 获取提供的电量
     *
     * @return 提供的电量
     */
    private int getPower() {
        // power has no public getter in this class, so outside it the value appears only in
        // toString.
        return power;
    }

    /**
     * 设置提供的电量
     *
     * @param hexArray 报文体
     */
    private void setPower(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 49) {
            // The power value is the two-byte pair at offsets 47 and 48, and its level follows at
            // offset 49.
            this.power = HexUtil.bytes2IntLittleT(new byte[]{hexArray[47], hexArray[48]});
        } else {
            this.power = 0;
        }
    }

    /**
     * 获取提供的电量等级
     *
     * @return 提供的电量等级
     */
    public int getPowerLevel() {
        return powerLevel;
    }

    /**
     * 设置提供的电量等级
     *
     * @param hexArray 报文体
     */
    private void setPowerLevel(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 50) {
            this.powerLevel = Byte.toUnsignedInt(hexArray[49]);
        } else {
            this.powerLevel = 0;
        }
    }

    /**
     * 获取预约类型
     *
     * @return 预约类型
     */
    public int getAppointmentType() {
        return appointmentType;
    }

    /**
     * 设置预约类型
     *
     * @param hexArray 报文体
     */
    private void setAppointmentType(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 51) {
            // The appointment type at offset 50 feeds isAppointmentOn and isAppointmentEvery.
            this.appointmentType = Byte.toUnsignedInt(hexArray[50]);
        } else {
            this.appointmentType = 0;
        }
    }

    /**
     * 获取预约开始时间(小时)
     *
     * @return 预约开始时间(小时)
     */
    public int getAppointmentStartHour() {
        return appointmentStartHour;
    }

    /**
     * 设置预约开始时间(小时)
     *
     * @param hexArray 报文体
     */
    private void setAppointmentStartHour(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 52) {
            // The start hour sits at offset 51. The unsigned read already makes it non-negative,
            // so only the upper bound filters it.
            int hour = Byte.toUnsignedInt(hexArray[51]);
            // An hour outside 0 to 23 becomes 0. For example, 0x18 = 24 and 0xFF = 255 both store
            // 0, so an invalid hour looks the same as midnight.
            this.appointmentStartHour = ((hour <= 23) && (hour >= 0)) ? hour : 0;
        } else {
            this.appointmentStartHour = 0;
        }
    }

    /**
     * 获取预约开始时间(分钟)
     *
     * @return 预约开始时间(分钟)
     */
    public int getAppointmentStartMinute() {
        return appointmentStartMinute;
    }

    /**
     * 设置预约开始时间(分钟)
     *
     * @param hexArray 报文体
     */
    private void setAppointmentStartMinute(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 53) {
            int minute = Byte.toUnsignedInt(hexArray[52]);
            // The minute at offset 52 is kept only when it is 59 or less. For example, 60 becomes
            // 0, the same value a short body gives.
            this.appointmentStartMinute = ((minute <= 59) && (minute >= 0)) ? minute : 0;
        } else {
            this.appointmentStartMinute = 0;
        }
    }

    /**
     * 获取当前最大充电soc
     *
     * @return 当前最大充电soc
     */
    public int getMaxChargeSoc() {
        return maxChargeSoc;
    }

    /**
     * 设置当前最大充电soc
     *
     * @param hexArray 报文体
     */
    private void setMaxChargeSoc(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 54) {
            // The maximum charge SOC is the byte at offset 53, stored as sent.
            this.maxChargeSoc = Byte.toUnsignedInt(hexArray[53]);
        } else {
            this.maxChargeSoc = 0;
        }
    }

    /**
     * 获取无接地模式
     *
     * @return 无接地模式
     */
    public int getGroundFreeMode() {
        return groundFreeMode;
    }

    /**
     * 设置无接地模式
     *
     * @param hexArray 报文体
     */
    private void setNoGroundRequiredFlag(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 55) {
            // The ground-free flag sits at offset 54 and the discharge switch at offset 55.
            this.groundFreeMode = Byte.toUnsignedInt(hexArray[54]);
        } else {
            this.groundFreeMode = 0;
        }
    }

    /**
     * 获取放电开关
     *
     * @return 放电开关
     */
    public int getDischargeSwitch() {
        return dischargeSwitch;
    }

    /**
     * 设置放电开关
     *
     * @param hexArray 报文体
     */
    private void setDischargeSwitchState(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 56) {
            this.dischargeSwitch = Byte.toUnsignedInt(hexArray[55]);
        } else {
            this.dischargeSwitch = 0;
        }
    }

    /**
     * 获取最小放电soc
     *
     * @return 最小放电soc
     */
    public int getMinDischargeSoc() {
        return minDischargeSoc;
    }

    /**
     * 设置最小放电soc
     *
     * @param hexArray 报文体
     */
    private void setMinDischargeSoc(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 57) {
            // The minimum discharge SOC is the byte at offset 56.
            this.minDischargeSoc = Byte.toUnsignedInt(hexArray[56]);
        } else {
            this.minDischargeSoc = 0;
        }
    }

    /**
     * 获取预约授权开关
     *
     * @return 预约授权开关
     */
    public int getAppointmentAuth() {
        return appointmentAuth;
    }

    /**
     * 设置预约授权开关
     *
     * @param hexArray 报文体
     */
    private void setAppointmentAuthorizationSwitch(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 58) {
            // The authorization switch at offset 57 counts as on in isAppointmentAuth only when it
            // equals 1.
            this.appointmentAuth = Byte.toUnsignedInt(hexArray[57]);
        } else {
            this.appointmentAuth = 0;
        }
    }

    /**
     * 获取一键预约开关
     *
     * @return 一键预约开关
     */
    public int getOneClickAppointment() {
        return oneClickAppointment;
    }

    /**
     * 设置一键预约开关
     *
     * @param hexArray 报文体
     */
    private void setOneClickAppointmentSwitch(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 59) {
            // The one-click switch at offset 58 follows the same rule, tested by
            // isOneClickAppointment against 1.
            this.oneClickAppointment = Byte.toUnsignedInt(hexArray[58]);
        } else {
            this.oneClickAppointment = 0;
        }
    }

    /**
     * 获取放电模式
     *
     * @return 放电模式
     */
    public int getDischargeMode() {
        return dischargeMode;
    }

    /**
     * 设置放电模式
     *
     * @param hexArray 报文体
     */
    private void setDischargeMode(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 60) {
            // The discharge mode byte at offset 59 is compared by isV2LOn with V2L_ON.
            this.dischargeMode = Byte.toUnsignedInt(hexArray[59]);
        } else {
            this.dischargeMode = 0;
        }
    }

    /**
     * 获取A相电压
     *
     * @return A相电压
     */
    public int getVoltageA() {
        return voltageA;
    }

    /**
     * 设置A相电压
     *
     * @param hexArray 报文体
     */
    private void setVoltageA(byte[] hexArray) {
        // Phase A, B and C voltage and current follow as six two-byte values from offset 60 to 71,
        // with each phase's voltage before its current.
        if (hexArray != null && hexArray.length >= 62) {
            this.voltageA = HexUtil.bytes2IntLittleT(new byte[]{hexArray[60], hexArray[61]});
        } else {
            this.voltageA = 0;
        }
    }

    /**
     * 获取A相电流
     *
     * @return A相电流
     */
    public int getCurrentA() {
        return currentA;
    }

    /**
     * 设置A相电流
     *
     * @param hexArray 报文体
     */
    private void setCurrentA(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 64) {
            this.currentA = HexUtil.bytes2IntLittleT(new byte[]{hexArray[62], hexArray[63]});
        } else {
            this.currentA = 0;
        }
    }

    /**
     * 获取B相电压
     *
     * @return B相电压
     */
    public int getVoltageB() {
        return voltageB;
    }

    /**
     * 设置B相电压
     *
     * @param hexArray 报文体
     */
    private void setVoltageB(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 66) {
            this.voltageB = HexUtil.bytes2IntLittleT(new byte[]{hexArray[64], hexArray[65]});
        } else {
            this.voltageB = 0;
        }
    }

    /**
     * 获取B相电流
     *
     * @return B相电流
     */
    public int getCurrentB() {
        return currentB;
    }

    /**
     * 设置B相电流
     *
     * @param hexArray 报文体
     */
    private void setCurrentB(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 68) {
            this.currentB = HexUtil.bytes2IntLittleT(new byte[]{hexArray[66], hexArray[67]});
        } else {
            this.currentB = 0;
        }
    }

    /**
     * 获取C相电压
     *
     * @return C相电压
     */
    public int getVoltageC() {
        return voltageC;
    }

    /**
     * 设置C相电压
     *
     * @param hexArray 报文体
     */
    private void setVoltageC(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 70) {
            this.voltageC = HexUtil.bytes2IntLittleT(new byte[]{hexArray[68], hexArray[69]});
        } else {
            this.voltageC = 0;
        }
    }

    /**
     * 获取C相电流
     *
     * @return C相电流
     */
    public int getCurrentC() {
        return currentC;
    }

    /**
     * 设置C相电流
     *
     * @param hexArray 报文体
     */
    private void setCurrentC(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 72) {
            this.currentC = HexUtil.bytes2IntLittleT(new byte[]{hexArray[70], hexArray[71]});
        } else {
            this.currentC = 0;
        }
    }

    /**
     * 获取剩余容量
     *
     * @return 剩余容量
     */
    public int getRemainCapacity() {
        return remainCapacity;
    }

    /**
     * 设置剩余容量
     *
     * @param hexArray 报文体
     */
    private void setRemainCapacity(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 76) {
            // Remaining capacity spans the four bytes at offsets 72 to 75, so the body must be at
            // least 76 bytes.
            this.remainCapacity = HexUtil.bytes2IntLittle(new byte[]{hexArray[72], hexArray[73], hexArray[74], hexArray[75]});
        } else {
            this.remainCapacity = 0;
        }
    }

    /**
     * 获取待机策略
     *
     * @return 待机策略
     */
    public int getStandbyStrategy() {
        return standbyStrategy;
    }

    /**
     * 设置待机策略
     *
     * @param hexArray 报文体
     */
    private void setStandbyStrategy(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 77) {
            // The standby strategy is at offset 76 and the charge strategy at offset 77, one byte
            // each.
            this.standbyStrategy = Byte.toUnsignedInt(hexArray[76]);
        } else {
            this.standbyStrategy = 0;
        }
    }

    /**
     * 获取充电策略
     *
     * @return 充电策略
     */
    public int getChargeStrategy() {
        return chargeStrategy;
    }

    /**
     * 设置充电策略
     *
     * @param hexArray 报文体
     */
    private void setChargeStrategy(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 78) {
            this.chargeStrategy = Byte.toUnsignedInt(hexArray[77]);
        } else {
            this.chargeStrategy = 0;
        }
    }

    /**
     * 获取充电策略参数
     *
     * @return 充电策略参数
     */
    public int getStrategyParam() {
        return strategyParam;
    }

    /**
     * 设置充电策略参数
     *
     * @param hexArray 报文体
     */
    private void setStrategyParam(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 82) {
            // The strategy parameter is another four-byte value, at offsets 78 to 81, passed to
            // bytes2IntLittle like the charged amount.
            this.strategyParam = HexUtil.bytes2IntLittle(new byte[]{hexArray[78], hexArray[79], hexArray[80], hexArray[81]});
        } else {
            this.strategyParam = 0;
        }
    }

    /**
     * 获取预约结束时间(小时)
     *
     * @return 预约结束时间(小时)
     */
    public int getAppointmentEndHour() {
        return appointmentEndHour;
    }

    /**
     * 设置预约结束时间(小时)
     *
     * @param hexArray 报文体
     */
    private void setAppointmentEndHour(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 83) {
            int hour = Byte.toUnsignedInt(hexArray[82]);
            // The end hour sits at offset 82. As with the start hour, a value outside 0 to 23
            // becomes 0.
            this.appointmentEndHour = ((hour <= 23) && (hour >= 0)) ? hour : 0;
        } else {
            // Unlike the start time, a missing end hour stores -1. This separates a body shorter
            // than 83 bytes from one that carries an hour.
            this.appointmentEndHour = -1;
        }
    }

    /**
     * 获取预约结束时间(分钟)
     *
     * @return 预约结束时间(分钟)
     */
    public int getAppointmentEndMinute() {
        return appointmentEndMinute;
    }

    /**
     * 设置预约结束时间(分钟)
     *
     * @param hexArray 报文体
     */
    private void setAppointmentEndMinute(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 84) {
            int minute = Byte.toUnsignedInt(hexArray[83]);
            // The end minute at offset 83 uses the same 0 to 59 filter and falls back to 0 when
            // out of range.
            this.appointmentEndMinute = ((minute <= 59) && (minute >= 0)) ? minute : 0;
        } else {
            // A body shorter than 84 bytes gives -1 here, so a caller can detect an absent end
            // minute.
            this.appointmentEndMinute = -1;
        }
    }


    /**
     * 获取兼容模式
     *
     * @return 兼容模式
     */
    public int getCompatibilityMode() {
        return compatibilityMode;
    }

    /**
     * 设置兼容模式
     *
     * @param hexArray 报文体
     */
    private void setCompatibilityMode(byte[] hexArray) {
        if (hexArray != null && hexArray.length >= 85) {
            this.compatibilityMode = Byte.toUnsignedInt(hexArray[84]);
        } else {
            // 0xFF is the value used when offset 84 is absent. isCompatibilityMode returns true
            // only for 1, so both 0 and 0xFF read as off.
            this.compatibilityMode = 0xFF;
        }
    }

    /**
     * 获取NRCD模式
     *
     * @return NRCD模式
     */
    public int getNRCDMode() {
        return NRCDMode;
    }

    /**
     * 设置NRCD模式
     *
     * @param hexArray 报文体
     */
    public void setNRCDMode(byte[] hexArray) {
        // This setter is public, so it can run outside updateData. It reads offset 85 with the
        // same 0xFF fallback as the compatibility mode.
        if (hexArray != null && hexArray.length >= 86) {
            this.NRCDMode = Byte.toUnsignedInt(hexArray[85]);
        } else {
            this.NRCDMode = 0xFF;
        }
    }

    /**
     * 获取静音模式开始时间
     *
     * @return 静音模式开始时间
     */
    public String getSilentStartTime() {
        return silentStartTime;
    }

    /**
     * 设置静音模式开始时间
     *
     * @param hexArray 报文体
     */
    public void setSilentStartTime(byte[] hexArray) {
        try {
            if (hexArray != null && hexArray.length >= 93) {
                // The start time is the seven bytes at offsets 86 to 92 in CP56Time2a form, passed
                // to the parser as one array. The 93-byte minimum covers the last of them.
                this.silentStartTime = CP56Time2aParser.parseCP56Time2aToISO8601(new byte[]{hexArray[86], hexArray[87], hexArray[88], hexArray[89], hexArray[90], hexArray[91], hexArray[92]});
            } else {
                // A short body stores an empty string, while the field stays null until the first
                // update or clear.
                this.silentStartTime = "";
            }
        } catch (Exception e) {
            // Any parser exception is absorbed and "" is stored, the same as for a body that is
            // too short. A malformed time therefore never aborts the update.
            this.silentStartTime = "";
        }
    }

    /**
     * 获取静音模式结束时间
     *
     * @return 静音模式结束时间
     */
    public String getSilentEndTime() {
        return silentEndTime;
    }

    /**
     * 设置静音模式结束时间
     *
     * @param hexArray 报文体
     */
    public void setSilentEndTime(byte[] hexArray) {
        try {
            if (hexArray != null && hexArray.length >= 100) {
                // The end time takes offsets 93 to 99, so only a full 100-byte body reaches this
                // branch.
                this.silentEndTime = CP56Time2aParser.parseCP56Time2aToISO8601(new byte[]{hexArray[93], hexArray[94], hexArray[95], hexArray[96], hexArray[97], hexArray[98], hexArray[99]});
            } else {
                this.silentEndTime = "";
            }
        } catch (Exception e) {
            // Any parser exception stores "", the same as the start time and a short body.
            this.silentEndTime = "";
        }
    }

    /**
     * volatile lets other threads see the fully built object once getInstance assigns it under the
     * lock.
     */
    private static volatile WSRealTimeData instance;

    /**
     * With the constructor private, getInstance is the only source of objects, so all callers
     * share one instance that updateData changes in place.
     */
    private WSRealTimeData() {
    }

    public static WSRealTimeData getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (WSRealTimeData.class) {
                if (instance == null) {
                    instance = new WSRealTimeData();
                }
            }
        }
        return instance;
    }

    public WSRealTimeData updateData(WSMessageImpl message) throws IllegalArgumentException {
        // A null message, or any type other than 0x54, is rejected before any field is written, so
        // the stored state stays as it was.
        if (message == null || message.getMessageType() != MESSAGE_TYPE) {
            throw new IllegalArgumentException("MessageType does not match");
        }
        // The body may be null or short; each setter below deals with that on its own.
        updateDataByBody(message.getMessageBody());
        // Returns the same shared instance, so a call can be chained straight into a getter.
        return this;
    }

    private void updateDataByBody(byte[] messageBody) {
        // Each setter checks its own length, so a body that stops partway fills the fields it
        // reaches and resets the rest to defaults instead of keeping old values. For example, a
        // 50-byte body fills offsets 0 to 49, sets appointmentType to 0 and sets both end-time
        // fields to -1. Each setter writes only its own field, so reordering these calls would not
        // change the result.
        setDeviceEncode(messageBody);
        setPlugNo(messageBody);
        setSoc(messageBody);
        setChargedAmount(messageBody);
        setWorkedTime(messageBody);
        setChargedState(messageBody);
        setRemainedTime(messageBody);
        setElectronicLockStatus(messageBody);
        setChargingMode(messageBody);
        setErrorCode(messageBody);
        setCurrent(messageBody);
        setVoltage(messageBody);
        setCc1(messageBody);
        setDirectChargeFlag(messageBody);
        setVin(messageBody);
        setSilentMode(messageBody);
        setBleConnState(messageBody);
        setfGConnState(messageBody);
        setNetConnState(messageBody);
        setWifiConnState(messageBody);
        setPower(messageBody);
        setPowerLevel(messageBody);
        setAppointmentType(messageBody);
        setAppointmentStartHour(messageBody);
        setAppointmentStartMinute(messageBody);
        setMaxChargeSoc(messageBody);
        setNoGroundRequiredFlag(messageBody);
        setDischargeSwitchState(messageBody);
        setMinDischargeSoc(messageBody);
        setAppointmentAuthorizationSwitch(messageBody);
        setOneClickAppointmentSwitch(messageBody);
        setDischargeMode(messageBody);
        setVoltageA(messageBody);
        setCurrentA(messageBody);
        setVoltageB(messageBody);
        setCurrentB(messageBody);
        setVoltageC(messageBody);
        setCurrentC(messageBody);
        setRemainCapacity(messageBody);
        setStandbyStrategy(messageBody);
        setChargeStrategy(messageBody);
        setStrategyParam(messageBody);
        setAppointmentEndHour(messageBody);
        setAppointmentEndMinute(messageBody);
        setCompatibilityMode(messageBody);
        setNRCDMode(messageBody);
        setSilentStartTime(messageBody);
        setSilentEndTime(messageBody);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Passing null leaves soc and the other counters at 0, plugNo at 1, cc1 at 1, vin at
        // "UNKNOWN", the end times at -1, both mode flags at 0xFF and both silent times at "".
        updateDataByBody(null);
    }

    /**
     * 判断是否放电开启
     *
     * @return 判断是否放电开启
     */
    public boolean isOnDischargeMode() {
        // Tests the switch byte from offset 55, not dischargeMode, which only chooses between V2L
        // and V2G.
        return dischargeSwitch == 1;
    }

    /**
     * 判断是否为待机状态
     *
     * @return 判断是否为待机状态
     */
    public boolean isReadyWorkState() {
        return workState == READY_WORK_STATE;
    }

    /**
     * 判断是否为故障状态
     *
     * @return 判断是否为故障状态
     */
    public boolean isErrorWorkState() {
        return workState == ERROR_WORK_STATE;
    }

    /**
     * 判断是否为充电中
     *
     * @return 判断是否为充电中
     */
    public boolean isWorkingState() {
        return workState == WORKING_STATE;
    }

    /**
     * 判断是否为结束状态
     *
     * @return 判断是否为结束状态
     */
    public boolean isEndWorkState() {
        return workState == END_WORK_STATE;
    }

    /**
     * 判断是否为没工作状态
     *
     * @return 判断是否为没工作状态
     */
    public boolean isStandbyState() {
        // Returns true for waiting (2) or finished (5). Fault (3), working (4) and the 0 left by a
        // clear all return false.
        return workState == READY_WORK_STATE || workState == END_WORK_STATE;
    }

    /**
     * 判断是否充电插已插入
     *
     * @return 判断是否充电插已插入
     */
    public boolean isPlugIn() {
        // Returns true only when offset 23 carried 0; the default of 1 reads as unplugged.
        return this.cc1 == PLUG_IN;
    }

    /**
     * 判断是否为V2L放电模式
     *
     * @return 判断是否为V2L放电模式
     */
    public boolean isV2LOn() {
        // Because a cleared or short body leaves dischargeMode at 0, this returns true even when
        // no data has arrived.
        return this.dischargeMode == V2L_ON;
    }

    /**
     * 判断是否插即充
     *
     * @return 判断是否插即充
     */
    public boolean isPlugCharge() {
        // Compares chargeMode with CHARGING_PLUG; the plugCharge field from offset 24 plays no
        // part.
        return this.chargeMode == CHARGING_PLUG;
    }

    /**
     * 判断是否vin下单启动
     *
     * @return 判断是否vin下单启动
     */
    public boolean isVinCharge() {
        return this.chargeMode == CHARGING_VIN;
    }

    /**
     * 判断是否无感充电
     *
     * @return 判断是否无感充电
     */
    public boolean isSenselessCharge() {
        return this.chargeMode == CHARGING_SENSELESS;
    }

    /**
     * 判断是否静音模式已开启
     *
     * @return 判断是否静音模式已开启
     */
    public boolean isSilentOn() {
        return silentMode == SILENT_ON;
    }

    /**
     * 判断是否预约充电
     *
     * @return 判断是否预约充电
     */
    public boolean isAppointmentOn() {
        // Both conditions must hold. A chargeMode of 3 with appointmentType 0 returns false, and
        // so does type 2 under any other charge mode.
        return this.chargeMode == CHARGING_APPOINTMENT && appointmentType != APPOINTMENT_OFF;
    }

    /**
     * 是否每天预约
     *
     * @return 是否每天预约
     */
    public boolean isAppointmentEvery() {
        // Checks only the appointment type, so this can be true while isAppointmentOn is false.
        return appointmentType == APPOINTMENT_EVERY;
    }

    /**
     * 是否已开启预约授权
     *
     * @return 是否已开启预约授权
     */
    public boolean isAppointmentAuth() {
        return this.appointmentAuth == 1;
    }

    /**
     * 是否已开启一键预约
     *
     * @return 是否已开启一键预约
     */
    public boolean isOneClickAppointment() {
        return this.oneClickAppointment == 1;
    }

    /**
     * 是否已开启兼容模式
     *
     * @return 是否已开启兼容模式
     */
    public boolean isCompatibilityMode() {
        // Returns true only for 1. The unreported value 0xFF counts as off.
        return this.compatibilityMode == 1;
    }

    /**
     * 是否已开启NRCD模式
     *
     * @return 是否已开启NRCD模式
     */
    public boolean isNRCDMode() {
        // NRCD mode follows the same rule: true only for 1, false for 0 or 0xFF.
        return this.NRCDMode == 1;
    }

    @Override
    public String toString() {
        // Fields are printed directly except the error code, which goes through getErrorCode and
        // is upper-cased. Before the first update, deviceEncode prints as null, and power appears
        // only here.
        return "WSRealTimeData{" +
                "messageType=0x" + Integer.toHexString(MESSAGE_TYPE) +
                ", deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", soc=" + soc +
                ", chargedAmount=" + chargedAmount +
                ", workedTime=" + workedTime +
                ", workState=" + workState +
                ", remainedTime=" + remainedTime +
                ", electronicLock=" + electronicLock +
                ", chargeMode=" + chargeMode +
                ", errorCode='" + getErrorCode() + '\'' +
                ", current=" + current +
                ", voltage=" + voltage +
                ", cc1=" + cc1 +
                ", plugCharge=" + plugCharge +
                ", vin='" + vin + '\'' +
                ", silentMode=" + silentMode +
                ", bleConnState=" + bleConnState +
                ", fGConnState=" + fGConnState +
                ", netConnState=" + netConnState +
                ", wifiConnState=" + wifiConnState +
                ", power=" + power +
                ", powerLevel=" + powerLevel +
                ", appointmentType=" + appointmentType +
                ", appointmentStartHour=" + appointmentStartHour +
                ", appointmentStartMinute=" + appointmentStartMinute +
                ", maxChargeSoc=" + maxChargeSoc +
                ", groundFreeMode=" + groundFreeMode +
                ", dischargeSwitch=" + dischargeSwitch +
                ", minDischargeSoc=" + minDischargeSoc +
                ", appointmentAuth=" + appointmentAuth +
                ", oneClickAppointment=" + oneClickAppointment +
                ", dischargeMode=" + dischargeMode +
                ", voltageA=" + voltageA +
                ", currentA=" + currentA +
                ", voltageB=" + voltageB +
                ", currentB=" + currentB +
                ", voltageC=" + voltageC +
                ", currentC=" + currentC +
                ", remainCapacity=" + remainCapacity +
                ", standbyStrategy=" + standbyStrategy +
                ", chargeStrategy=" + chargeStrategy +
                ", strategyParam=" + strategyParam +
                ", appointmentEndHour=" + appointmentEndHour +
                ", appointmentEndMinute=" + appointmentEndMinute +
                ", compatibilityMode=" + compatibilityMode +
                ", NRCDMode=" + NRCDMode +
                ", silentStartTime=" + silentStartTime +
                ", silentEndTime=" + silentEndTime +
                "}";
    }

    /**
     * 获取报文类型
     *
     * @return 报文类型
     */
    @Override
    public int getMessageType() {
        // The value is the constant that updateData compares against, whatever the stored content.
        return MESSAGE_TYPE;
    }
}
