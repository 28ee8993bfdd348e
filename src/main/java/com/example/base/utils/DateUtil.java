/*
 * Date and time helpers built on SimpleDateFormat and the system clock: formatting epoch
 * milliseconds or the current time with a pattern, parsing text back to milliseconds or a Date,
 * comparing two HH:mm strings, building a date-plus-weekday label, and setting the device clock
 * through a root shell. Each method creates its own SimpleDateFormat, so no formatter is shared
 * between threads. The public pattern strings can be passed as the pattern argument of the
 * formatting and parsing methods.
 */
package com.example.base.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * desc: DateUtils时间工具类
 */
public class DateUtil {

    public static String yymm = "yyyy-MM";
    public static String ymdhm = "yyyy-MM-dd   HH:mm";

    public static String hm = "HH:mm";

    public static String y_m_d_h_m_s = "yyyy:MM:dd:HH:mm:ss";

    public static String yymdhmss = "yyMMddHHmmss";
    public static String ymdhmss = "yyyyMMddHHmmss";
    public static String yy = "yyyy";
    public static String mm = "MM";
    public static String dd = "dd";

    public static String ymdhms = "yyyy-MM-dd HH:mm:ss";
    public static String hms = "HH:mm:ss";
    public static String ymd = "yyyy-MM-dd";

    /**
     * 比较时间大小，解析失败时返回true
     */
    public static Boolean compareSize(String large, String small) {
        boolean big = true;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = format.parse(large);
            Date date2 = format.parse(small);
            // Both strings are parsed onto the same default day, so only the clock times differ.
            // The result is true when small is strictly later than large: for large 08:00 and
            // small 09:30, diff is 90 minutes or 5400000 ms, positive, so true; equal times give 0
            // and false.
            long diff = date2.getTime() - date1.getTime();
            if (diff>0){
                big = true;
            }else {
                big = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return big;
    }

    /**
     * 时间戳转换成字符串
     *
     * @param timeStamp
     * @return
     */
    public static String stampToDate(long timeStamp) {
        // The date is formatted twice, once for the error-level log line and once for the return
        // value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeStamp);
        Log.e("DateUtil", "现在的时间为：" + simpleDateFormat.format(date));
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }


    /**
     * 以某种格式获取当前时间
     *
     * @return
     */
    public static String getCurDate(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date());
    }

    /**
     * 获取当前时间 yyyy-MM-dd
     *
     * @return
     */
    public static String getCurYmDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(ymd);
        return formatter.format(new Date());
    }

    /**
     * 把时间戳转换为指定的格式
     *
     * @param timeLong 时间戳
     * @param pattern  格式
     * @return
     */
    public static String getDateToString(long timeLong, String pattern) {
        Date date = new Date(timeLong);
        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
        return sdf2.format(date);
    }

    /**
     * 字符串转换成时间戳
     *
     * @param time
     * @param pattern 时间格式
     * @return
     */
    public static long getStringToDate(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // d starts as the current time, so an unparseable string returns the current milliseconds
        // instead of failing, and callers cannot tell that apart from a real parse.
        Date d = new Date();
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime(); //毫秒数
    }


    /**
     * 字符串转时间
     *
     * @param str
     * @param pattern 时间格式
     * @return
     * @throws Exception
     */
    public static Date stringToDate(String str, String pattern) throws Exception {
        // Unlike getStringToDate, a parse failure here propagates as ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.parse(str);
    }

    /**
     * 授权的方式修改时间
     *
     * @param newTime
     */
    public static void setSystemDate(String newTime) {
        // Turns text in the form yyyy-MM-dd HH:mm:ss into yyyyMMdd.HHmmss for the date command:
        // dashes and colons are removed and the space becomes a dot.
        String NEW = newTime.replace("-", "").replace(":", "").replace(" ", ".");
        Log.e("修改后的时间:", "newTime:" + NEW);
        try {
            // Opens a root shell, sets the persisted timezone property to GMT, sets the clock,
            // writes it to the hardware clock with clock -w, then exits; on a device without su
            // this throws, and the empty catch below discards the error, so the call has no
            // effect.
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("setprop persist.sys.timezone GMT" + "\n");
            os.writeBytes("/system/bin/date -s " + NEW + "\n");
            os.writeBytes("clock -w" + "\n");
            os.writeBytes("exit" + "\n");
            os.flush();
            os.close();
            // Blocks the calling thread until the shell exits.
            process.waitFor();
            process.destroy();
        } catch (Exception e) {

        }
    }

    public static String getDate(String pattern) {
        SimpleDateFormat mTime = new SimpleDateFormat(pattern);
        return mTime.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 当前时间戳字符串
     *
     * @return
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 年月日时分 +周几
     *
     * @return
     */
    public static String getYmdhm() {
        Calendar c = Calendar.getInstance();
        // The weekday is taken in the device's default zone, the same zone getDate uses for the
        // date text.
        c.setTimeZone(TimeZone.getDefault());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain maps to Chinese
        // day characters; for a Wednesday the value 4 becomes 三.
        String weekday = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekday)) {
            weekday = "日";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        // The result is the ymdhms text, a tab, then 周 followed by the day character.
        return getDate(ymdhms) + "\t" + "周" + weekday;
    }
}
