/*
 * Builds and splits the binary frames exchanged with a charging device over Bluetooth. Every
 * builder fills a payload that starts with four bytes copied from the caller's array and a
 * one-byte index, then passes it with a command byte to createData, which wraps it as 0x23, total
 * length, command, payload, 0x66 and a checksum. splitBinaryMessage runs the reverse path:
 * getValues and handleValue call each other recursively to peel frames off a received buffer,
 * collecting them tail first so that one final reverse restores their order. No state is shared,
 * and every method is static.
 */
package com.renveto.sdk.utils;

import android.text.TextUtils;

import com.renveto.sdk.ble.AppointmentBean;
import com.example.base.utils.TimeUtil;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WSBleData {
    /**
     * 拆分组帧
     *
     * @param bytes 待拆分的数据
     */
    public static List<byte[]> splitBinaryMessage(byte[] bytes) {
        // Frames arrive in this list last to first because of the recursion. An empty list means
        // nothing in the buffer passed the checks.
        List<byte[]> result = new ArrayList<>();
        getValues(bytes, result);
        Collections.reverse(result);
        return result;
    }

    private static void getValues(byte[] bytes, List<byte[]> result) {
        // The bytes are decoded with the platform default charset only to test for a text prefix;
        // the bytes themselves are kept unchanged.
        String str = new String(bytes);
        // A buffer that begins with "@%DP" is kept whole as one entry, with no length or checksum
        // checks and no search for further frames inside it.
        if (!TextUtils.isEmpty(str) && str.startsWith("@%DP")) {
            result.add(bytes);
        } else {
            handleValue(bytes, result);
            // Trailing frames are added before this one, so reversing puts this frame first. For
            // two frames A then B the list ends as [A, B]. The list is reversed once, in
            // splitBinaryMessage, after the whole buffer is parsed.
        }
    }

    private static void handleValue(byte[] bytes, List<byte[]> result) {
        // Fewer than five bytes cannot hold the header, length, command, tail and checksum, so the
        // rest of the buffer is dropped silently.
        if (bytes.length < 5) {
            return;
        }
        byte startByte = bytes[0];//帧头部
        // The length byte counts the whole frame, header and checksum included. It is read
        // unsigned, so 0xC8 means 200 rather than -56.
        int length = Byte.toUnsignedInt(bytes[1]); // 报文长度
        // A declared length under five, or one longer than the bytes available, ends parsing here.
        // Any frames after this point are lost as well, because the remainder is only reached
        // further down.
        if (length < 5 || bytes.length < length) {
            return;
        }
        int sum = Byte.toUnsignedInt(bytes[2]);//命令类型

        byte[] c = new byte[length - 5];
        byte endByte1 = bytes[length - 2];//帧尾部
        byte endByte2 = bytes[length - 1];// 校验和
        // Bytes past this frame are parsed before this frame is validated, so a bad frame here
        // does not stop later frames from being kept. Example: a 12-byte buffer whose length byte
        // is 7 splits into bytes 0 to 6 and a 5-byte remainder.
        if (bytes.length > length) {
            byte[] value2 = new byte[bytes.length - length];
            System.arraycopy(bytes, length, value2, 0, value2.length);
            getValues(value2, result);
        }
        // A frame is kept only if its first byte is 0x23 and its second-to-last byte is 0x66; any
        // other frame is skipped without an error.
        if (startByte == (byte) 0x23 && endByte1 == (byte) 0x66) {
            byte[] now = new byte[length];
            System.arraycopy(bytes, 0, now, 0, now.length);
            // The checksum is taken over every byte before the last, the same span createData
            // uses. A mismatch discards only this frame.
            byte c1 = HexUtil.sumCheck(now, now.length - 1);
            if (c1 != endByte2) {
                return;
            }
            // The frame is copied out, so each list entry holds exactly one frame and does not
            // share the larger input array.
            result.add(now);
        }
    }

    //生成数据
    private static byte[] createData(byte sort, byte[] data) {
        // Five bytes of framing surround the payload: header, length and command in front, 0x66
        // and checksum behind. A 5-byte payload gives a 10-byte frame.
        int totalLength = 5 + data.length;
        byte[] msgData = new byte[totalLength];
        msgData[0] = (byte) 0x23;
        // The length is stored in one byte, so it is exact only while the frame stays at or under
        // 255 bytes. The largest fixed payload here, 55 bytes, makes a 60-byte frame.
        msgData[1] = (byte) totalLength;
        msgData[2] = sort;
        System.arraycopy(data, 0, msgData, 3, data.length);
        msgData[totalLength - 2] = (byte) 0x66;
        // The checksum is written last, after every other byte is in place, and covers the first
        // totalLength - 1 bytes.
        msgData[totalLength - 1] = HexUtil.sumCheck(msgData, msgData.length - 1);
        return msgData;
    }

    //    1_DLMS应用层登入 (密码认证(1))
    public static byte[] getLoginPwdAuth(byte[] bytes, int index, String pwd) {
        // The payload is four copied bytes, the index and a four-byte password, so the frame is 14
        // bytes. The caller's array must hold at least four bytes, or the copy throws
        // ArrayIndexOutOfBoundsException.
        byte[] data = new byte[9];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        // The helper is asked for exactly four bytes, matching the slots left at offsets 5 to 8.
        byte[] password = HexUtil.stringToFixedLengthByteArray(pwd, 4);
        System.arraycopy(password, 0, data, 5, password.length);
        return createData((byte) 0x01, data);
    }

    //    2_设备上电
    public static byte[] getPowerOn(byte[] bytes, int index, int type, int time) {
        // The payload is ten bytes: the usual five, a type byte, and four slots from offset 6 for
        // the time. The converted time must therefore not exceed four bytes.
        byte[] data = new byte[10];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) type;
        // The little-endian conversion is copied at its returned length, so any result longer than
        // four bytes would run past the array.
        byte[] content = HexUtil.intToByteLittle(time);
        System.arraycopy(content, 0, data, 6, content.length);
        return createData((byte) 0x02, data);
    }

    //    3_设备下电
    public static byte[] getPowerOff(byte[] values, int index) {
        // This builds the same five-byte payload as getPowerOnOff with isOpen false, sent with
        // command 0x03.
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x03, data);
    }

    //    3_设备上下电
    public static byte[] getPowerOnOff(byte[] values, int index, boolean isOpen) {
        // The command defaults to power off. With isOpen true it switches to 0x02, the command
        // getPowerOn uses, but without the type and time bytes, so the frame is five bytes
        // shorter.
        byte cmd = 0x03;
        if (isOpen) {
            cmd = 0x02;
        }
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData(cmd, data);
    }

    //    5_解除电子锁
    public static byte[] getDisableElectronicLock(byte[] values, int index) {
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x05, data);
    }

    //    6_插枪即充
    public static byte[] getEnablePlugAndCharge(byte[] values, int index) {
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x06, data);
    }

    //    7_停止插枪即充
    public static byte[] getDisablePlugAndCharge(byte[] values, int index) {
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x07, data);
    }


    //    8_开启预约充电
    public static byte[] getEnableAppointmentCharge(AppointmentBean bean) {
        // The 32-byte payload holds the device code and plug number, then the creation time at 5
        // to 11 and the start date at 12 to 15. The start time is at 16 to 18, followed by the end
        // condition, duration, amount, SOC and mode at 19 to 24. The end date sits at 25 to 28 and
        // the end time at 29 to 31, making a 37-byte frame.
        byte[] data = new byte[32];
        data[0] = bean.deviceEncode[0];
        data[1] = bean.deviceEncode[1];
        data[2] = bean.deviceEncode[2];
        data[3] = bean.deviceEncode[3];
        data[4] = (byte) bean.plugNo;//枪号

        // The formatted time must split on "-" into at least six numeric parts, or the parsing
        // throws. Positions 0 to 5 fill bytes 5 to 11 in order.
        String currentTime = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS_d);
        String[] dateStr = currentTime.split("-");

        // The year takes two bytes and is reused for both the creation date and the start date.
        byte[] createYear = HexUtil.intToByteLittleT(Integer.parseInt(dateStr[0]));
        data[5] = createYear[0];
        data[6] = createYear[1];
        data[7] = (byte) Integer.parseInt(dateStr[1]);
        data[8] = (byte) Integer.parseInt(dateStr[2]);
        data[9] = (byte) Integer.parseInt(dateStr[3]);
        data[10] = (byte) Integer.parseInt(dateStr[4]);
        data[11] = (byte) Integer.parseInt(dateStr[5]);

        // The start date is always today's date; only the time of day at 16 to 18 comes from the
        // bean.
        data[12] = createYear[0];
        data[13] = createYear[1];
        data[14] = (byte) Integer.parseInt(dateStr[1]);
        data[15] = (byte) Integer.parseInt(dateStr[2]);

        data[16] = (byte) bean.startHour;
        data[17] = (byte) bean.startMinute;
        data[18] = (byte) bean.startSecond;
        data[19] = (byte) bean.chargeEndType;//充电终止条件
        // The duration gets two bytes, taken from the first two entries of the conversion result.
        byte[] timeConsuming = HexUtil.intToByteLittleT(bean.duration);
        data[20] = timeConsuming[0];
        data[21] = timeConsuming[1];
        // Each single-byte field keeps only the low eight bits, so an amount of 300 is sent as 44.
        data[22] = (byte) bean.amount;
        data[23] = (byte) bean.soc;
        data[24] = (byte) bean.mode;//预约模式
        // The end date depends on bean.compareTime(). A result of zero or above takes the date
        // from TimeUtil.getDateBaseToday(6, 1, ...); a negative result reuses today's date.
        if (bean.compareTime() >= 0) {
            String endDate = TimeUtil.getDateBaseToday(6, 1, TimeUtil.dateFormatYMD);
            String[] dateStr2 = endDate.split("-");
            byte[] endYear = HexUtil.intToByteLittleT(Integer.parseInt(dateStr2[0]));
            data[25] = endYear[0];
            data[26] = endYear[1];
            data[27] = (byte) Integer.parseInt(dateStr2[1]);
            data[28] = (byte) Integer.parseInt(dateStr2[2]);
        } else {
            data[25] = createYear[0];
            data[26] = createYear[1];
            data[27] = (byte) Integer.parseInt(dateStr[1]);
            data[28] = (byte) Integer.parseInt(dateStr[2]);
        }
        data[29] = (byte) bean.endHour;
        data[30] = (byte) bean.endMinute;
        data[31] = (byte) bean.endSecond;
        return createData((byte) 0x08, data);
    }

    //    9_关闭预约充电
    public static byte[] getDisableAppointmentCharge(byte[] values, int index) {
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x09, data);
    }

    //    10_更新蓝牙密码
    public static byte[] getUpdateBtPwd(byte[] values, int index, String newPwd) {
        // The layout matches the login frame: five leading bytes plus a four-byte password.
        byte[] data = new byte[9];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        byte[] newStr = HexUtil.stringToFixedLengthByteArray(newPwd, 4);
        System.arraycopy(newStr, 0, data, 5, newStr.length);
        // Command bytes reuse the digits of each label as hex, so label 10 is sent as 0x10, which
        // is 16.
        return createData((byte) 0x10, data);
    }

    //    11_DLMS应用层登入 (权限管理认证)
    public static byte[] getPermissionManageAuth(byte[] bytes, int index, String pwd) {
        byte[] data = new byte[9];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        byte[] password = HexUtil.stringToFixedLengthByteArray(pwd, 4);
        System.arraycopy(password, 0, data, 5, password.length);
        return createData((byte) 0x11, data);
    }

    //    12_设置蓝牙配对
    public static byte[] getSetBtPairing(byte[] values, int index, int status) {
        // The payload is six bytes, ending in a status value cut to one byte. getOwnerProximity,
        // getSetTouchlessUnlock and the first getSetSilentMode share this shape under other
        // commands.
        byte[] data = new byte[6];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0x12, data);
    }

    //    13_车主接近
    public static byte[] getOwnerProximity(byte[] values, int index, int status) {
        byte[] data = new byte[6];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0x13, data);
    }

    //    14_更新蓝牙名称
    public static byte[] getUpdateBtName(byte[] values, int index, String name) {
        // Eleven bytes leave six for the name at offsets 5 to 10, so the helper is asked for
        // exactly six.
        byte[] data = new byte[11];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        byte[] newStr = HexUtil.stringToFixedLengthByteArray(name, 6);
        System.arraycopy(newStr, 0, data, 5, newStr.length);
        return createData((byte) 0x14, data);
    }

    //    15_更新管理员密码
    public static byte[] getUpdateAdminPwd(byte[] values, int index, String pwd) {
        byte[] data = new byte[9];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        byte[] newPwd = HexUtil.stringToFixedLengthByteArray(pwd, 4);
        System.arraycopy(newPwd, 0, data, 5, newPwd.length);
        return createData((byte) 0x15, data);
    }

    //    16_更新刷卡密码
    public static byte[] getUpdateCardPwd(byte[] values, int index, String pwd) {
        byte[] data = new byte[9];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        byte[] newPwd = HexUtil.stringToFixedLengthByteArray(pwd, 4);
        System.arraycopy(newPwd, 0, data, 5, newPwd.length);
        return createData((byte) 0x16, data);
    }

    //    17_设置免触解锁
    public static byte[] getSetTouchlessUnlock(byte[] values, int index, int status) {
        byte[] data = new byte[6];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0x17, data);
    }

    //    19_设置静音模式
    public static byte[] getSetSilentMode(byte[] values, int index, int status) {
        byte[] data = new byte[6];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0x19, data);
    }

    //    19_设置静音模式(静音时段)
    public static byte[] getSetSilentMode(byte[] values, int index, int status, String[] timeData) {
        // With no time array, or only one entry, this falls back to the six-byte form. Entries
        // after the second are ignored.
        if (timeData == null || timeData.length <= 1) {
            return getSetSilentMode(values, index, status);
        }
        // The size is 6 + 7 + 7 because each CP56Time2a timestamp is seven bytes: the start goes
        // at offset 6 and the end at offset 13.
        byte[] data = new byte[20];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        byte[] startTime = TimeUtil.convertToCP56Time2a(timeData[0]);
        System.arraycopy(startTime, 0, data, 6, startTime.length);
        byte[] endTime = TimeUtil.convertToCP56Time2a(timeData[1]);
        System.arraycopy(endTime, 0, data, 6 + startTime.length, endTime.length);
        return createData((byte) 0x19, data);
    }

    //    21_时间同步
    public static byte[] getCompareTime(byte[] values, int index) {
        // The time comes from TimeUtil.getCurrentBeijingTime. The year takes two bytes at 5 and 6,
        // then month, day, hour, minute and second take one byte each.
        byte[] data = new byte[12];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        Calendar calendar = TimeUtil.getCurrentBeijingTime();
        byte[] year = HexUtil.intToByteLittleT(calendar.get(Calendar.YEAR));
        data[5] = year[0];
        data[6] = year[1];
        // Calendar.MONTH counts from zero, so adding one sends January as 1.
        data[7] = (byte) (calendar.get(Calendar.MONTH) + 1);//月份
        data[8] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        data[9] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        data[10] = (byte) calendar.get(Calendar.MINUTE);
        data[11] = (byte) calendar.get(Calendar.SECOND);
        return createData((byte) 0x21, data);
    }

    //    23_车架号相关操作
    public static byte[] updateVin(byte[] bytes, int index, String vin, boolean isOpen) {
        // With isOpen true the input frame (0x23) is sent; with false, the delete frame (0x24).
        // Both carry the same 23-byte payload.
        if (isOpen) {
            return getInputVin(bytes, index, vin);
        }
        return getDeleteVin(bytes, index, vin);
    }

    //    23_数据输入
    public static byte[] getInputVin(byte[] bytes, int index, String vin) {
        byte[] data = new byte[23];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        // The VIN fills offsets 5 to 21. The last payload byte, offset 22, is never written and
        // stays zero.
        byte[] vinArr = HexUtil.stringToFixedLengthByteArray(vin, 17);
        System.arraycopy(vinArr, 0, data, 5, vinArr.length);
        return createData((byte) 0x23, data);
    }

    //    24_数据删除
    public static byte[] getDeleteVin(byte[] bytes, int index, String vin) {
        byte[] data = new byte[23];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        byte[] vinArr = HexUtil.stringToFixedLengthByteArray(vin, 17);
        System.arraycopy(vinArr, 0, data, 5, vinArr.length);
        return createData((byte) 0x24, data);
    }

    //    25_车架号查询
    public static byte[] getQueryVin(byte[] values, int index) {
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0x25, data);
    }

    //    26_vin码模式切换
    public static byte[] getSetVinMode(byte[] values, int index, int mode) {
        byte[] data = new byte[6];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        data[5] = (byte) mode;
        return createData((byte) 0x26, data);
    }

    //    27_设置wifi名称和密码
    public static byte[] getSetWfiConfig(byte[] bytes, int index, String name, String pwd) {
        // The size is 5 + 25 + 25: the name takes offsets 5 to 29 and the password 30 to 54,
        // making a 60-byte frame.
        byte[] data = new byte[55];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        int length = 25;
        byte[] nameArr = HexUtil.stringToFixedLengthByteArray(name, length);
        System.arraycopy(nameArr, 0, data, 5, nameArr.length);
        byte[] pwdArr = HexUtil.stringToFixedLengthByteArray(pwd, length);
        // The password offset follows the returned name length, so it lands at 30 only when the
        // helper returns exactly 25 bytes.
        System.arraycopy(pwdArr, 0, data, 5 + nameArr.length, pwdArr.length);
        return createData((byte) 0x27, data);
    }

    //    28_soc上限站削峰
    public static byte[] getSetSocUpperLimit(byte[] bytes, int index, int soc) {
        byte[] data = new byte[6];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) soc;
        return createData((byte) 0x28, data);
    }

    //    32  负荷调度设置
    public static byte[] getPowerScheduling(byte[] bytes, int index, int soc) {
        // The layout matches getSetSocUpperLimit; only the command byte, 0x32, differs.
        byte[] data = new byte[6];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) soc;
        return createData((byte) 0x32, data);
    }

    //    35 放电开关
    public static byte[] getDischargeSwitch(byte[] bytes, int index, int switchValue, int fixedPower, int percentage) {
        // Three single-byte settings follow the index. A value above 255 keeps only its low eight
        // bits.
        byte[] data = new byte[8];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) switchValue;
        data[6] = (byte) fixedPower;
        data[7] = (byte) percentage;
        return createData((byte) 0x35, data);
    }

    //    36 接地检测不合格是否充电
    public static byte[] getGroundFree(byte[] bytes, int index, int chargeValue, int status, int switchValue) {
        byte[] data = new byte[8];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) chargeValue;
        data[6] = (byte) status;
        data[7] = (byte) switchValue;
        return createData((byte) 0x36, data);
    }

    //   44 读取信号强度
    public static byte[] getSignalLevel(byte[] bytes, int index) {
        byte[] data = new byte[5];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        return createData((byte) 0x44, data);
    }

    //      45 待机策略
    public static byte[] setStandbyStrategy(byte[] bytes, int index, int status) {
        byte[] data = new byte[6];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0x45, data);
    }

    //       46 卡功能使能
    public static byte[] setEnableBandNfc(byte[] bytes, int index) {
        // Index-only frames like this one, confirmBandNfc and getBandNfc carry nothing beyond the
        // five leading bytes.
        byte[] data = new byte[5];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        return createData((byte) 0x46, data);
    }

    //   47.a_添加/删除卡确认
    public static byte[] confirmBandNfc(byte[] bytes, int index) {
        byte[] data = new byte[5];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        return createData((byte) 0x47, data);
    }

    //   48.a_查询卡
    public static byte[] getBandNfc(byte[] bytes, int index) {
        byte[] data = new byte[5];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        return createData((byte) 0x48, data);
    }

    //   49.a_删除卡
    public static byte[] deleteBandNfc(byte[] bytes, int index, String uid) {
        // The payload grows with the converted UID. A 4-byte result gives a 9-byte payload and a
        // 14-byte frame.
        byte[] buffer = HexUtil.hexStringToBytes(uid);
        byte[] data = new byte[5+buffer.length];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        System.arraycopy(buffer, 0, data, 5, buffer.length);
        return createData((byte) 0x49, data);
    }

    //    a0 兼容模式设置
    public static byte[] setCompatibilityMode(byte[] bytes, int index, int status) {
        byte[] data = new byte[6];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        // 0xa0 and the A-series commands below exceed 0x7F. The byte cast keeps the bit pattern,
        // though Java sees the byte as negative.
        return createData((byte) 0xa0, data);
    }

    //    A2 NRCD模式设置
    public static byte[] setNRCDMode(byte[] bytes, int index, int status) {
        byte[] data = new byte[6];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        data[5] = (byte) status;
        return createData((byte) 0xA2, data);
    }

    //   A4_车牌号相关操作
    public static byte[] updatePlateDC(byte[] bytes, int index, String plate, boolean isOpen) {
        // With isOpen true, 0xA4 input is sent; with false, 0xA6 delete. Each puts the plate in a
        // 17-byte field, as the VIN frames do.
        if (isOpen) {
            return inputPlateDC(bytes, index, plate);
        }
        return deletePlateDC(bytes, index, plate);
    }

    //    A4_数据输入
    public static byte[] inputPlateDC(byte[] bytes, int index, String plate) {
        byte[] data = new byte[23];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        byte[] vinArr = HexUtil.stringToFixedLengthByteArray(plate, 17);
        System.arraycopy(vinArr, 0, data, 5, vinArr.length);
        return createData((byte) 0xA4, data);
    }

    //    A6_数据删除
    public static byte[] deletePlateDC(byte[] bytes, int index, String plate) {
        // As in the VIN frames, offset 22 of the 23-byte payload is never written and stays zero.
        byte[] data = new byte[23];
        data[0] = bytes[0];
        data[1] = bytes[1];
        data[2] = bytes[2];
        data[3] = bytes[3];
        data[4] = (byte) index;
        byte[] vinArr = HexUtil.stringToFixedLengthByteArray(plate, 17);
        System.arraycopy(vinArr, 0, data, 5, vinArr.length);
        return createData((byte) 0xA6, data);
    }

    //    A8_车牌号查询
    public static byte[] queryPlateDC(byte[] values, int index) {
        // This query payload is five bytes, sent as 0xA8, giving a 10-byte frame.
        byte[] data = new byte[5];
        data[0] = values[0];
        data[1] = values[1];
        data[2] = values[2];
        data[3] = values[3];
        data[4] = (byte) index;
        return createData((byte) 0xA8, data);
    }

}
