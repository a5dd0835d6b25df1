/*
 * Static helpers for relative time labels, day and hour counts since the epoch, and parsing,
 * formatting and time-zone conversion of date text. There are two kinds of day count: getDayCount
 * always shifts by eight hours, counting days in UTC+8 whatever the device zone, while
 * isTheSameDay counts in the device zone through toDay. Most text uses the pattern yyyy-MM-dd
 * HH:mm:ss, and most methods build a new SimpleDateFormat on each call; the one shared formatter
 * is used only inside the synchronized getTime(long). Parse failures are handled differently per
 * method: thrown, returned as null or 0, or returned unchanged.
 */
package com.vallato.frame.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * A fixed 365-day year that ignores leap days.
     */
    public static final long YEAR_MILLIS = 365 * 24 * 60 * 60 * 1000L;

    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * Seconds, not milliseconds, unlike the constants around it.
     */
    public static final long DAY_SECONDS = 24 * 60 * 60L;

    //八小时和东八区
    public static final int EIGHT_HOUR_SECOND = 8 * 60 * 60;

    /**
     * Added before dividing by DAY_MILLIS, so day numbers roll over at midnight UTC+8 rather than
     * midnight UTC.
     */
    public static final long EIGHT_HOUR_MILLI_SECOND = 8 * 60 * 60 * 1000L;

    /**
     * Formats the time since time (ms) as a relative Chinese label; gaps of one second or less, or
     * in the future, give "刚刚". E.g. 10 s gives "10秒前", and 90 s rounds up to 2 minutes: "2分钟前".
     */
    public static String getStandardDate(long time) {

        StringBuffer sb = new StringBuffer();

        long t = System.currentTimeMillis() - time;
        // Each unit rounds up on its own, so a gap just over a whole unit already counts as the
        // next one; t/60 and t/60/60 are long divisions done before the float division.
        long second = (long) Math.ceil(t / 1000.0f);
        long minute = (long) Math.ceil(t / 60 / 1000.0f);
        long hour = (long) Math.ceil(t / 60 / 60 / 1000.0f);
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);
        // Units are tried from largest to smallest, and day-1 > 0 means at least two days. For t =
        // 86,400,000, hour is 24 and day is 1, so the hour branch shows "1天前".
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            // Exactly one hour gives minute 60 with hour 1, so the hour branch is skipped and the
            // label is fixed to "1小时" here.
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (second - 1 > 0) {
            // Exactly one minute gives second 60 with minute 1, so it reads "1分钟" rather than
            // "60秒".
            if (second == 60) {
                sb.append("1分钟");
            } else {
                sb.append(second + "秒");
            }
        } else {
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }


    public static int getDayCount() {

        // Days since the epoch in UTC+8, whatever the device zone: 57,600,000 ms (16:00 UTC on the
        // first day) plus eight hours is exactly 86,400,000, so it already counts as day 1.
        return (int) ((System.currentTimeMillis() + EIGHT_HOUR_MILLI_SECOND) / DAY_MILLIS);
    }

    public static int getHourCount() {
        // Whole hours since the epoch in UTC, with no eight-hour shift.
        return (int) (System.currentTimeMillis() / HOUR_MILLIS);
    }

    public static int getDayCount(final Date date) {
        return getDayCount(date.getTime());
    }

    public static int getDayCount(final long time) {
        return (int) ((time + EIGHT_HOUR_MILLI_SECOND) / DAY_MILLIS);
    }

    public static int getDayCount(final String datetime){
        // Parsed in the device's default time zone but counted in UTC+8, so on a device outside
        // UTC+8 a time near midnight can fall on a neighbouring day number.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateTime = null;
        try {
            dateTime = formatter.parse(datetime);
        } catch (ParseException e) {
            // Bad text fails here, unlike parseDate and parseYMDDate, which print the error and
            // return a default.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return (int) ((dateTime.getTime() + EIGHT_HOUR_MILLI_SECOND) / DAY_MILLIS);
    }


    public static int getDayCount(final String startTime, String endTime){
        // Start minus end, so a start one day later than the end gives 1, and the reverse gives
        // -1.
        return getDayCount(startTime) - getDayCount(endTime);
    }

    public static String formatDate(String formatStr, long time) {

        // Formats in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr, Locale.getDefault());
        return formatter.format(new Date(time));
    }

    /**
     * 格式化日期
     *
     * @param formatStr -格式 为yyyy-MM-dd HH:mm:ss
     * @param time      -日期字符串
     * @return String 格式 依据传入格式
     */
    public static String formatDate(String formatStr, String time) {
        // Parses and prints with the same pattern; if parsing fails, parseDate gives 0 and the
        // result is the epoch shown in the local zone.
        long dateLong = parseDate(formatStr, time);
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr, Locale.getDefault());
        return formatter.format(new Date(dateLong));
    }

    public static Date parseYMDDate(String dateStr) {
        Date d = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Gives null when the text does not begin with a yyyy-MM-dd date, so callers must
            // check the result.
            d = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }


    /**
     * 解析日期
     *
     * @param strFormat -传入的格式
     * @param date
     * @return long 日期长整型
     */
    public static long parseDate(String strFormat, String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(strFormat, Locale.getDefault());
        long dateLong = 0;
        try {
            // On failure the stack trace is printed and 0 is returned, which looks the same as the
            // epoch itself.
            dateLong = formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

    public static int getHour() {
        Calendar curr = Calendar.getInstance();
        return curr.get(Calendar.HOUR_OF_DAY);
    }

    public static int getDay() {
        Calendar curr = Calendar.getInstance();
        return curr.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth() {
        Calendar curr = Calendar.getInstance();
        // Calendar months are zero-based, so January is 0.
        return curr.get(Calendar.MONTH);
    }

    public static int getWeek() {
        Calendar curr = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
        return curr.get(Calendar.DAY_OF_WEEK);
    }


    public static int getMinute() {
        Calendar curr = Calendar.getInstance();
        return curr.get(Calendar.MINUTE);
    }

    public static String getTime() {
        // Zero tells getTime(long) to use the current time.
        return getTime(0);
    }

    public static String getTime(int sec) {
        // Converts seconds to milliseconds as a long, so large second counts do not overflow int.
        return getTime(sec * 1000L);
    }


    public static String getTime(final Date date) {
        return getTime(date.getTime());
    }

    public static String getTime(final String dateTime) {
        if (dateTime == null) return null;
        // Keeps the first 19 characters, the length of yyyy-MM-dd HH:mm:ss, which drops a trailing
        // ".0", for example; shorter text throws StringIndexOutOfBoundsException.
        return dateTime.substring(0, 19);
    }

    /**
     * Shared by all callers; SimpleDateFormat is not thread-safe, which is why getTime(long) is
     * synchronized.
     */
    private static final SimpleDateFormat GET_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static synchronized String getTime(final long datetime) {
        Date date = new Date();
        // Zero means now, so the epoch instant itself cannot be formatted through this method.
        if (datetime != 0) {
            date.setTime(datetime);
        }
        return GET_TIME_FORMAT.format(date);
    }

    public static String getSystemDate(String formatStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr, Locale.getDefault());
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 返回本地时区与UTC时区的时间时差
     *
     * @return
     */
    public static int getTimeOffset() {

        // 取得系统时间
        Calendar cal = Calendar.getInstance();
        // 取决于时区的时区偏移量
        // In milliseconds and including DST, e.g. 28,800,000 for UTC+8.
        return cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    }

    /**
     * 获取格林威治时间
     *
     * @return
     */
    public static long getUtcTime(long localTime) {

        // Uses the zone offset in effect now, not at localTime; with UTC+8, a local value of
        // 28,800,000 gives 0.
        return localTime - getTimeOffset();
    }


    /**
     * 字符串的utc时间和当地时间的转换
     *
     * @param utcTime ⌚ utc时间的字符串
     * @return 返回当地时间的字符串
     */
    public static String getUtcLoacl(String utcTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date localDate = null;
        // The same formatter parses as UTC and, after the zone switch below, prints in the device
        // zone: a UTC time of 00:00:00 prints as 08:00:00 on a UTC+8 device.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            localDate = sdf.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that is not in this format is returned as it came.
            return utcTime;
        }
        sdf.setTimeZone(TimeZone.getDefault());

        return sdf.format(localDate.getTime());
    }

    /**
     * 毫秒时间转换为当地时间的字符串
     *
     * @param utcTime ⌚ 毫秒时间
     * @return 返回当地时间的字符串
     */
    public static String getUtcLoacl(long utcTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        // DateFormat.format accepts a Number as epoch milliseconds, which are zone-free, so the
        // only conversion is printing in the device zone.
        return sdf.format(utcTime);
    }


    /**
     * 判断是否是同一天
     *
     * @param ms1
     * @param ms2
     * @return
     */
    public static boolean isTheSameDay(final long ms1, final long ms2) {
        // The gap check excludes pairs a full day or more apart before the day numbers are
        // compared; within that gap, equal local day numbers mean the same calendar day.
        long interval = ms1 - ms2;
        return interval < DAY_MILLIS && interval > -1L * DAY_MILLIS
                && toDay(ms1) == toDay(ms2);
    }

    /**
     * 转换为本地时区下的天数
     *
     * @param millis
     * @return
     */
    private static long toDay(long millis) {
        // getOffset(millis) includes daylight saving at that instant, so days break at local
        // midnight; with UTC+8, 57,600,000 becomes 86,400,000, which is day 1.
        return (millis + TimeZone.getDefault().getOffset(millis)) / DAY_MILLIS;
    }


    /**
     * 返回形如:GMT+08:00
     *
     * @return
     */
    public static String getTimeZone() {
        // The raw offset excludes daylight saving, so during summer time the label shows the
        // standard offset.
        return createGmtOffsetString(true, true, TimeZone.getDefault().getRawOffset());
    }


    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        // Whole minutes, truncated toward zero; the sign is split off so hours and minutes are
        // printed from a positive value.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // A capacity of 9 fits the longest output, GMT+hh:mm.
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        // For -12,600,000 ms: -210 minutes gives sign '-', hours 3 and minutes 30, so "GMT-03:30",
        // or "-0330" with both flags false.
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Left-pads with zeros up to count digits and never cuts a longer number: 5 gives "05",
        // and 123 stays "123".
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
