/*
 * Builds command frames for a device and sends each one through BleHelper.getInstance().sendData
 * to the given address. The WSRealTimeData overloads return at once on a null snapshot and
 * otherwise reuse its device encode and plug number. Bytes 29 to 34 of a received frame become a
 * summed int or an MCU|DCDC|PFC string. getUpdateUrls parses such a string, keeps the firmware
 * URLs whose file-name version is newer for the same component, and orders them PFC, DCDC, MCU.
 */
package com.fenlerix.nengxiaochongclient.ble.util;

import android.util.Log;

import com.example.base.utils.TimeUtil;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.utils.WSBleData;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BleUtil {
    /**
     * 校正时间
     */
    public static void compareTime(String address, int deviceEncode, int plugNo) {
        // Device encode fills bytes 3 to 6 big-endian, but the year fills bytes 8 and 9
        // little-endian, so 2025 (0x07E9) becomes E9 07. Byte 15 is the trailer and the checksum
        // follows it, so 17 bytes are sent.
        byte[] buffer = new byte[16];

        //帧头
        buffer[0] = 0x23;
        //命令码
        buffer[1] = 0x11;
        //应答功能码
        buffer[2] = 0x21;
        //设备编码
        byte[] deviceEncodeBytes = HexUtil.intToByteBig(deviceEncode);
        buffer[3] = (byte) deviceEncodeBytes[0];
        buffer[4] = (byte) deviceEncodeBytes[1];
        buffer[5] = (byte) deviceEncodeBytes[2];
        buffer[6] = (byte) deviceEncodeBytes[3];
        //插座号
        buffer[7] = (byte) plugNo;
        //时间
        String data = TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS_d);
        Log.e("TAG", "compareTime: ========data=======" + data);
        // The parsing below needs data to split on '-' into at least six numeric parts, in year,
        // month, day, hour, minute, second order; any other shape throws from parseInt or the
        // index.
        String[] split = data.split("-");
        //年
        byte[] bytes = HexUtil.intToByteLittleT(Integer.parseInt(split[0]));

        buffer[8] = bytes[0];
        buffer[9] = bytes[1];
        //月
        buffer[10] = (byte) Integer.parseInt(split[1]);
        //日
        buffer[11] = (byte) Integer.parseInt(split[2]);
        //时
        buffer[12] = (byte) Integer.parseInt(split[3]);
        //分
        buffer[13] = (byte) Integer.parseInt(split[4]);
        //秒
        buffer[14] = (byte) Integer.parseInt(split[5]);

        //帧尾
        buffer[15] = 0x66;
        // The checksum covers all 16 body bytes, header and trailer included, and is the low byte
        // of their sum.
        byte checksum = HexUtil.sumCheck(buffer, 16);
        byte[] allByte = new byte[17];
        System.arraycopy(buffer, 0, allByte, 0, buffer.length);
        allByte[allByte.length - 1] = checksum;
        Log.e("TAG", "compareTime: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void compareTime(WSRealTimeData data, String address) {
        if (data == null){
            return;
        }
        // Same correction, but the SDK builds the frame from the snapshot's device encode and plug
        // number.
        byte[] allByte = WSBleData.getCompareTime(data.getDeviceEncode(),data.getPlugNo());
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void powerOnOff(WSRealTimeData data, String address, boolean isOpen) {
        if (data == null){
            return;
        }
        byte[] allByte = WSBleData.getPowerOnOff(data.getDeviceEncode(),data.getPlugNo(),isOpen);
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void powerOnByStrategy(WSRealTimeData data, String address, int start, int end) {
        if (data == null){
            return;
        }
        byte[] allByte = WSBleData.getPowerOn(data.getDeviceEncode(),data.getPlugNo(),start,end);
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void switchChargeMode(WSRealTimeData data, String address, int mode) {
        if (data == null){
            return;
        }
        // The third argument takes mode, the minimum discharge SOC is kept from the snapshot, and
        // the last argument is fixed at 1.
        byte[] allByte = WSBleData.getDischargeSwitch(data.getDeviceEncode(),data.getPlugNo(),mode, data.getMinDischargeSoc(),1);
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void setMinDischargeSoc(WSRealTimeData data, String address, int minDischargeSoc) {
        if (data == null){
            return;
        }
        // The third argument is fixed at 1 and only the SOC changes; the last argument keeps the
        // snapshot's discharge mode.
        byte[] allByte = WSBleData.getDischargeSwitch(data.getDeviceEncode(),data.getPlugNo(),1, minDischargeSoc, data.getDischargeMode());
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void switchDischargeMode(WSRealTimeData data, String address, int mode) {
        if (data == null){
            return;
        }
        // The third argument is fixed at 1 and the SOC is kept from the snapshot; only the last
        // argument takes the new mode.
        byte[] allByte = WSBleData.getDischargeSwitch(data.getDeviceEncode(),data.getPlugNo(),1, data.getMinDischargeSoc(),mode);
        BleHelper.getInstance().sendData(address, allByte);
    }

    public static void setStandbyStrategy(WSRealTimeData data, String address, int standbyStrategy) {
        if (data == null){
            return;
        }
        byte[] allByte = WSBleData.setStandbyStrategy(data.getDeviceEncode(),data.getPlugNo(),standbyStrategy);
        BleHelper.getInstance().sendData(address, allByte);
    }

    /**
     * Reads indices 29 to 34, so frames under 35 bytes give -1. Each pair goes through
     * calcFieldVersion and the three results are summed: pairs (0,5), (0,3), (1,2) give 5 + 3 +
     * 258 = 266.
     */
    public static int getVersionInt(byte[] data) {
        if (data.length < 35) {
            return -1;
        }

        // 提取版本信息
        int mcuVersion = calcFieldVersion(data[29], data[30]);
        int pfcVersion = calcFieldVersion(data[31], data[32]);
        int dcdcVersion = calcFieldVersion(data[33], data[34]);

        return mcuVersion + pfcVersion + dcdcVersion;
    }

    public static String getVersionStr(byte[] data) {
        if (data.length < 35) {
            return null;
        }

        // 提取版本信息
        int mcuVersion = data[29];
        int mcuTemperature = data[30];
        int pfcVersion = data[31];
        int pfcTemperature = data[32];
        int dcdcVersion = data[33];
        int dcdcTemperature = data[34];

        return getVersionStr(mcuVersion, mcuTemperature, pfcVersion, pfcTemperature, dcdcVersion, dcdcTemperature);
    }

    public static String getVersionStr(int mcuVersion, int mcuTemperature, int pfcVersion, int pfcTemperature, int dcdcVersion, int dcdcTemperature) {
        // Output order is MCU, DCDC, PFC, though the parameters come MCU, PFC, DCDC. For example,
        // (1,25,2,30,3,40) gives MCU_V001_T025|DCDC_V003_T040|PFC_V002_T030, the form
        // parseVersionStr reads.
        return "MCU_V" + HexUtil.padWithZeros(mcuVersion, 3) + "_T" + HexUtil.padWithZeros(mcuTemperature, 3) + "|" +
                "DCDC_V" + HexUtil.padWithZeros(dcdcVersion, 3) + "_T" + HexUtil.padWithZeros(dcdcTemperature, 3) + "|" +
                "PFC_V" + HexUtil.padWithZeros(pfcVersion, 3) + "_T" + HexUtil.padWithZeros(pfcTemperature, 3);
    }

    /**
     * @param currentVer MCU_V000_T000|DCDC_V000_T000|PFC_V000_T000
     */
    public static List<String> getUpdateUrls(List<FirmwaresBean.DataBean.Firmware> firmwares, String currentVer) {
        // A null list counts as empty, and entries whose URL is null are dropped below.
        if (firmwares == null) {
            firmwares = new ArrayList<>();
        }

        List<String> urls = new ArrayList<>();
        for (FirmwaresBean.DataBean.Firmware firmware : firmwares) {
            if (firmware.getUrl() != null) {
                urls.add(firmware.getUrl());
            }
        }


        // 1. 解析输入的版本字符串
        Map<String, Version> currentVersions = parseVersionStr(currentVer);
        List<String> result = new ArrayList<>();

        // currentVer is parsed before this check, so a null or malformed string throws even when
        // there are no URLs.
        if (urls.isEmpty()) {
            return result;
        }

        // 2. 遍历所有制品URL
        for (String url : urls) {
            UrlInfo urlInfo = parseUrl(url);
            if (urlInfo == null) continue;

            // 3. 获取当前版本的对应记录
            Version currentVersion = currentVersions.get(urlInfo.name);
            // Names match case-sensitively, so a URL's component must appear in currentVer with
            // the same spelling; URLs that parseUrl rejected were already skipped.
            if (currentVersion == null) continue;

            // 4. 比较大版本和小版本
            if (isNewerVersion(urlInfo.version, currentVersion)) {
                result.add(url);
            }
        }

        // 5. 排序：PFC -> DCDC -> MCU
        result.sort((o1, o2) -> {
            // Every URL in result already matched parseUrl, so neither info is null. URLs with
            // equal order keep their input order, because List.sort is stable.
            UrlInfo info1 = parseUrl(o1);
            UrlInfo info2 = parseUrl(o2);
            return Integer.compare(getOrder(info1.name), getOrder(info2.name));
        });


        return result;
    }

    // 解析版本字符串
    private static Map<String, Version> parseVersionStr(String versionStr) {
        Map<String, Version> map = new HashMap<>();
        // '|' is escaped because split takes a regex. In each part, element 0 is the name and
        // elements 1 and optional 2, minus their first character, are major and minor, so
        // MCU_V001_T002 gives MCU 1.2. A repeated name overwrites the earlier one, and a part
        // without '_' or with non-digits throws.
        String[] parts = versionStr.split("\\|");

        for (String part : parts) {
            String[] elements = part.split("_");
            String name = elements[0];
            int major = Integer.parseInt(elements[1].substring(1));
            int minor = 0;

            if (elements.length > 2) {
                minor = Integer.parseInt(elements[2].substring(1));
            }

            map.put(name, new Version(major, minor));
        }
        return map;
    }

    // 解析URL中的版本信息
    private static UrlInfo parseUrl(String url) {
        // matches() needs the whole URL to fit, and the greedy .* picks the last _V field that
        // still lets the rest match. fw_V012_T003_DCDC.txt gives DCDC, major 12, minor 3; without
        // the _T part, minor is 0. Group 2 is the optional wrapper and group 3 its digits.
        Pattern pattern = Pattern.compile(".*_V(\\d+)(_T(\\d+))?_([A-Za-z]+)\\.txt");
        Matcher matcher = pattern.matcher(url);

        if (matcher.matches()) {
            int major = Integer.parseInt(matcher.group(1));
            int minor = 0;
            if (matcher.group(3) != null) {
                minor = Integer.parseInt(matcher.group(3));
            }
            String name = matcher.group(4);
            return new UrlInfo(name, new Version(major, minor));
        }
        return null;
    }

    // 版本比较逻辑
    private static boolean isNewerVersion(Version newVer, Version curVer) {
        // Only strictly newer counts: equal versions, or a lower major with a higher minor, return
        // false.
        if (newVer.major > curVer.major) {
            return true;
        }
        if (newVer.major == curVer.major && newVer.minor > curVer.minor) {
            return true;
        }
        return false;
    }

    // 获取名称顺序
    private static int getOrder(String name) {
        // Lower values sort first, giving PFC, DCDC, MCU; any other name gets 0 and sorts ahead of
        // all three.
        switch (name) {
            case "MCU":
                return 3;
            case "PFC":
                return 1;
            case "DCDC":
                return 2;
            default:
                return 0;
        }
    }

    // 版本数据类
    private static class Version {
        int major;
        int minor;

        Version(int major, int minor) {
            this.major = major;
            this.minor = minor;
        }
    }

    // URL信息数据类
    private static class UrlInfo {
        String name;
        Version version;

        UrlInfo(String name, Version version) {
            this.name = name;
            this.version = version;
        }
    }

    public static int calcFieldVersion(byte h, byte l) {
        // Both bytes stay sign-extended: h = 0x01, l = 0x80 gives 256 + (-128) = 128, not 384.
        return ((h << 8) + l);
    }
}
