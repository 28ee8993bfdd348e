/*
 * Converts a 7-byte CP56Time2a timestamp into an ISO-8601 string with the Asia/Shanghai offset,
 * checking each field's range before building the date.
 */
package com.renveto.sdk.utils;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * IEC 60870-5-104 CP56Time2a 格式解析工具
 */
public class CP56Time2aParser {

    /**
     * 将CP56Time2a (7字节) 格式转换为ISO 8601日期时间字符串
     * 包含范围校验（年份从2000年开始）
     *
     * @param data 7字节的CP56Time2a数据
     * @return ISO 8601格式的日期时间字符串 (yyyy-MM-dd'T'HH:mm:ssXXX)
     * @throws IllegalArgumentException 如果数据不是7字节或日期值超出范围
     */
    public static String parseCP56Time2aToISO8601(byte[] data) {
        // Bytes 0 and 1 are never read, so seconds and nanoseconds in the output are always zero.
        if (data == null || data.length != 7) {
            throw new IllegalArgumentException("CP56Time2a数据必须为7字节");
        }
        // 提取各字段值
        int minute = data[2] & 0x3F;    // 分钟 (bits 0-5) [0-59]
        // The masks admit more than the valid ranges (minute up to 63, hour up to 31, month up to
        // 15); validateDateTime throws on the excess instead of wrapping.
        int hour = data[3] & 0x1F;      // 小时 (bits 0-4) [0-23]
        int day = data[4] & 0x1F;       // 日期 (bits 0-4) [1-31]
        int month = data[5] & 0x0F;     // 月份 (bits 0-3) [1-12]
        // Seven bits allow 0-127, so 2000 + year can reach 2127; a raw 0x64 gives 2100, which
        // validateDateTime rejects.
        int year = data[6] & 0x7F;      // 年份 (bits 0-6) [0-99] → 实际2000-2099
        // 范围校验
        validateDateTime(2000 + year, month, day, hour, minute, 0, 0);
        // 构建ZonedDateTime
        ZonedDateTime zonedDateTime = ZonedDateTime.of(
                2000 + year,  // 年份从2000开始
                month,        // 月份 (1-12)
                day,          // 日期 (1-31)
                hour,         // 小时 (0-23)
                minute,       // 分钟 (0-59)
                0,            // 秒（未解析）
                0,            // 纳秒（未解析）
                ZoneId.of("Asia/Shanghai") // 使用固定时区
        );
        // 格式化为ISO 8601字符串
        return zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * 日期时间范围校验
     */
    private static void validateDateTime(
            int year, int month, int day,
            int hour, int minute, int second, int millisecond) {

        if (year < 2000 || year > 2099) {
            throw new IllegalArgumentException("年份超出范围(2000-2099): " + year);
        }

        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("月份超出范围(1-12): " + month);
        }

        if (day < 1 || day > 31) {
            throw new IllegalArgumentException("日期超出范围(1-31): " + day);
        }

        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("小时超出范围(0-23): " + hour);
        }

        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("分钟超出范围(0-59): " + minute);
        }

        // The caller in this class passes 0 for second and millisecond, so these two checks always
        // pass.
        if (second < 0 || second > 59) {
            throw new IllegalArgumentException("秒超出范围(0-59): " + second);
        }

        if (millisecond < 0 || millisecond > 999) {
            throw new IllegalArgumentException("毫秒超出范围(0-999): " + millisecond);
        }
    }
}
