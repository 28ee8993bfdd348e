/*
 * Formats and parses dates with SimpleDateFormat and java.time, converts times between the device
 * zone and Asia/Shanghai, and builds day bounds and a 7-byte time encoding. Date output passes
 * through getStringByFormat, which builds a new formatter in the default locale on each call. The
 * Beijing conversions anchor on today's date in the relevant zone, so the offsets in force on that
 * day apply.
 */
package com.example.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具：日期格式、北京时间与本地时间的换算、CP56Time2a 编码
 */
public class TimeUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS_d = "yyyy-MM-dd-HH-mm-ss";
    public static final String dateFormatYMDofChinese = "yyyy年M月d日";
    public static final String dateFormatYyyyMmDd = "yyyyMMdd";

    private static final ZoneId BEIJING = ZoneId.of("Asia/Shanghai");

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(Date date, String format) {
        // A new formatter per call means callers share no formatter state.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 以今天为基准，在 Calendar 的 field 上加 amount 后按 format 输出，如 (Calendar.DAY_OF_YEAR, 1) 为明天
     */
    public static String getDateBaseToday(int field, int amount, String format) {
        return getStringByOffset(new Date(), format, field, amount);
    }

    public static String getStringByOffset(Date date, String format, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over into larger fields, so adding one day to the last day of a year
        // gives the first day of the next year.
        calendar.add(field, amount);
        return getStringByFormat(calendar.getTime(), format);
    }

    /**
     * 服务器时间（ISO 8601，带时区）转为本地时间的 format 格式
     */
    public static String convertDateFormat(String date, String format) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        // The string must carry an offset such as +08:00 or Z; without one, OffsetDateTime.parse
        // throws DateTimeParseException, which is not caught here.
        Date parsed = Date.from(OffsetDateTime.parse(date).toInstant());
        return getStringByFormat(parsed, format);
    }

    public static String convertDateFormat(String date, String format, String sourceFormat) {
        try {
            // On unparsable input, or a null date or format, the input string is returned
            // unchanged.
            Date parsed = new SimpleDateFormat(sourceFormat, Locale.getDefault()).parse(date);
            return getStringByFormat(parsed, format);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * 比较两个 "HH:mm:ss" 时间，前者大于、等于、小于后者时分别返回 1、0、-1
     */
    public static int compareTime(String time1, String time2) {
        // LocalTime.parse accepts HH:mm or HH:mm:ss; signum maps whatever int compareTo gives onto
        // 1, 0 or -1.
        return Integer.signum(LocalTime.parse(time1).compareTo(LocalTime.parse(time2)));
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期，前者大于、等于、小于后者时分别返回 1、0、-1
     */
    public static int compareDate(String date1, String date2) {
        return Integer.signum(LocalDate.parse(date1).compareTo(LocalDate.parse(date2)));
    }

    public static boolean isTime(int hour, int minute) {
        // This is a range check only: 23:59 passes, while 24:00 and 12:60 fail.
        return hour >= 0 && hour < 24 && minute >= 0 && minute < 60;
    }

    /**
     * 本地时区今天的 hour:minute 换算为北京时间
     */
    public static LocalTime convertToBjTime(int hour, int minute) {
        // On a device at UTC+1 with no daylight saving in force, 09:30 local becomes 16:30 in
        // Beijing; only the time of day is returned, so any change of date is dropped.
        return ZonedDateTime.of(LocalDate.now(), LocalTime.of(hour, minute), ZoneId.systemDefault())
                .withZoneSameInstant(BEIJING).toLocalTime();
    }

    /**
     * 北京时间今天的 hour:minute:second 换算为本地时区的时间
     */
    public static LocalTime convertToLocalTime(int hour, int minute, int second) {
        // Takes today's date in Beijing rather than on the device, so near midnight the two dates
        // can differ; a device at UTC gets 08:00:00 Beijing back as 00:00:00.
        return ZonedDateTime.of(LocalDate.now(BEIJING), LocalTime.of(hour, minute, second), BEIJING)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime();
    }

    public static Calendar getCurrentBeijingTime() {
        // The calendar holds the current instant, with its fields read in Beijing time.
        return Calendar.getInstance(TimeZone.getTimeZone(BEIJING));
    }

    /**
     * calendar 所在日 00:00:00 的时间戳（秒）
     */
    public static long getStartTimestamps(Calendar calendar) {
        // Works on a clone so the caller's calendar is left unchanged; the calendar's own time
        // zone decides where the day starts, so a Beijing calendar gives Beijing midnight.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /**
     * calendar 所在日 23:59:59 的时间戳（秒）
     */
    public static long getEndTimestamps(Calendar calendar) {
        // 86399 seconds after the start, the last whole second of a 24-hour day.
        return getStartTimestamps(calendar) + 24 * 60 * 60 - 1;
    }

    /**
     * ISO 8601 时间转为北京时间的 7 字节 CP56Time2a：毫秒（小端 2 字节）、分、时、日（高 3 位星期）、月、年（-2000）
     */
    public static byte[] convertToCP56Time2a(String date) {
        ZonedDateTime time = OffsetDateTime.parse(date).atZoneSameInstant(BEIJING);
        // Seconds and milliseconds share one field, so 12.345 s gives 12345, which is written low
        // byte first as 0x39 then 0x30.
        int millis = time.getSecond() * 1000 + time.getNano() / 1_000_000;
        // The day of week runs from Monday 1 to Sunday 7 in the top three bits, so the 15th on a
        // Wednesday packs as 15 | 3 << 5 = 111.
        return new byte[]{
                (byte) (millis & 0xFF),
                (byte) ((millis >> 8) & 0xFF),
                (byte) time.getMinute(),
                (byte) time.getHour(),
                (byte) (time.getDayOfMonth() | (time.getDayOfWeek().getValue() << 5)),
                (byte) time.getMonthValue(),
                (byte) (time.getYear() - 2000)
        };
    }
}
