/*
 * Converts millisecond timestamps to display strings and back. Most formatters build a new
 * SimpleDateFormat for each call using the default locale and time zone, and they return "" if
 * formatting throws. The today* methods instead reuse five static formatters. times() combines the
 * isToday, isYesterday and isBeforeYesterday checks with formatDateTime to produce relative
 * labels. long2Str and str2Long choose between a date-only pattern and a date-with-minutes pattern
 * through getFormatPattern, and both use Locale.CHINA.
 */
package com.renverix.video.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * These two patterns are read only by getFormatPattern, so they fix the formats used by
     * long2Str and str2Long.
     */
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";

    /** yyyy-MM-dd */
    public static final String DF_YYYY_MM_DD = "yyyy-MM-dd";
    /** yyyy.MM.dd */
    public static final String DF_YYYYMMDD = "yyyy.MM.dd";
    /** yyyy-MM */
    public static final String DF_YYYY_MM = "yyyy-MM";
    /** HH:mm:ss */
    public static final String DF_HH_MM_SS = "HH:mm:ss";
    /** HH:mm */
    public static final String DF_HH_MM = "HH:mm";
    /** MM-dd */
    public static final String DF_MM_DD = "MM-dd";
    /** MM/dd HH:mm */
    public static final String DF_MM_DD_HH_MM = "MM/dd HH:mm";
    /** yyyy-MM-dd HH:mm:ss */
    public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    /** yyyy.MM.dd HH:mm */
    public static final String DF_YYYYMMDDHHMM = "yyyy.MM.dd HH:mm";
    /** yyyy-MM-dd HH:mm */
    public static final String DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    /**
     * Built once with the default locale at class load; only the today* methods use these shared
     * formatters.
     */
    public static final SimpleDateFormat YYYYMMDD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat HHMMSS_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat YYYYMMDDHHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd "
            + "HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat YYYYMMDDHHMM_FORMAT = new SimpleDateFormat("yyyy.MM.dd "
            + "HH:mm", Locale.getDefault());


    /**
     * 当前日期的时间戳
     *
     * @return 返回当前日期的时间戳（毫秒）
     */
    public static long getCurrentDayTimeMillis() {
        // Returns the full current epoch time in milliseconds, not the start of the day.
        long currentTime = System.currentTimeMillis();
        return currentTime;
    }


    /**
     * 时间转换(日期,时秒)
     *
     * @param dateL
     * @return
     */
    public static String formatDateTime(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM_SS);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换
     *
     * @param dateL  long类型的毫秒
     * @param patter yyyy-mm-dd HH:mm:ss
     * @return 如：2015-12-03 13:43:33
     */
    public static String formatDateTime(long dateL, String patter) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, and a null one throws as well; both are caught, so the method
        // returns "".
        try {
            SimpleDateFormat format = new SimpleDateFormat(patter);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时:分:秒
     *
     * @param dateL
     * @return
     */
    public static String formatMinuteTime(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_HH_MM_SS);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时:分
     *
     * @param dateL
     * @return
     */
    public static String formatMinuteTime2(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_HH_MM);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期计算（月，日，时分）
     *
     * @param dateL
     * @return
     */
    public static String formatDayTime(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_MM_DD_HH_MM);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 返回今天的 年-月-日
     *
     * @return
     */
    public static String todayYyyyMmDd() {
        return YYYYMMDD_FORMAT.format(new Date());
    }

    /**
     * 返回今天的 时：分：秒
     *
     * @return
     */
    public static String todayHhMmSs() {
        return HHMMSS_FORMAT.format(new Date());
    }

    /**
     * 返回今天的 时：分
     *
     * @return
     */
    public static String todayHhMm() {
        return HHMM_FORMAT.format(new Date());
    }

    /**
     * 返回今天的 年-月-日 时：分：秒
     *
     * @return
     */
    public static String todayYyyyMmDdHhMmSs() {
        return YYYYMMDDHHMMSS_FORMAT.format(new Date());
    }

    /**
     * 返回今天的 年.月.日 时：分
     *
     * @return
     */
    public static String todayYyyyMmDdHhMm() {
        return YYYYMMDDHHMM_FORMAT.format(new Date());
    }

    // 比较二个日期相差的天数和小时数
    public static String diffDate(long nowDate, long endDate) {
        // Integer division truncates and minutes are dropped. For example, a diff of 90,000,000 ms
        // gives day 1 (86,400,000) and a remainder of 3,600,000, which is hour 1, so the result is
        // "1天1小时". A negative diff gives negative parts.
        long diff = endDate - nowDate;
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        return day + "天" + hour + "小时";
    }

    // 转换多长时间前
    public static String times(long time) {
        // The labels fall into tiers: today gives "HH:mm", yesterday gives "昨天HH:mm", the day
        // before yesterday gives "前天HH:mm", and anything older gives "MM-dd" within the current
        // year or "yyyy-MM-dd" otherwise.
        long now = getCurrentDayTimeMillis();
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // DateFormat.format(Object) accepts the long as a Number. The year is taken from the first
        // four characters of the "yyyy年…" output, which assumes a four-digit year.
        int sYear = Integer.parseInt(time2.format(time).substring(0, 4));
        int eYear = Integer.parseInt(time2.format(now).substring(0, 4));

        if (isToday(time)) {
            return formatDateTime(time, "HH:mm");
        } else if (isYesterday(time)) {
            return "昨天" + formatDateTime(time, "HH:mm");
        } else if (isBeforeYesterday(time)) {
            return "前天" + formatDateTime(time, "HH:mm");
        } else {
            if (sYear == eYear) {
                return formatDateTime(time, "MM-dd");
            } else {
                return formatDateTime(time, "yyyy-MM-dd");
            }
        }
    }

    /**
     * 判断时间是否在今天
     *
     * @param time 毫秒时间戳
     * @return
     */
    public static boolean isToday(Long time) {
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(time);
        // Both the year and the day of year must match in the default time zone, so the same
        // calendar day in a different year does not count.
        return (today.get(Calendar.YEAR) == (current.get(Calendar.YEAR))) && (current.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * 判断时间是否在昨天
     *
     * @param time 毫秒时间戳
     * @return
     */
    public static boolean isYesterday(Long time) {
        Calendar current = Calendar.getInstance();
        // Shifting current back one day before comparing lets Calendar roll into the previous
        // year. On the first day of a year, a timestamp from the last day of the prior year still
        // matches.
        current.add(Calendar.DAY_OF_YEAR, -1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(time);
        return (yesterday.get(Calendar.YEAR) == (current.get(Calendar.YEAR))) && (current.get(Calendar.DAY_OF_YEAR) - yesterday.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * 判断时间是否在前天
     *
     * @param time 毫秒时间戳
     * @return
     */
    public static boolean isBeforeYesterday(Long time) {
        Calendar current = Calendar.getInstance();
        // This works the same way as isYesterday but shifts back two days, so the year rollover is
        // handled the same way.
        current.add(Calendar.DAY_OF_YEAR, -2);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(time);
        return (yesterday.get(Calendar.YEAR) == (current.get(Calendar.YEAR))) && (current.get(Calendar.DAY_OF_YEAR) - yesterday.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * long 转换为 String 数据 如2015-12-01 12:26
     *
     * @param timestamp 毫秒数据
     * @return
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // true selects "yyyy-MM-dd HH:mm" and false selects "yyyy-MM-dd".
        return long2Str(timestamp, getFormatPattern(isPreciseTime));
    }


    /**
     * long转换为String
     *
     * @param timestamp  毫秒数据
     * @param formatStr  转换格式
     * @return
     */
    private static String long2Str(long timestamp, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.CHINA);
        return format.format(new Date(timestamp));
    }

    /**
     * 时间转换为时间戳
     *
     * @param dateStr          如2011-01-01 12:30
     * @param containSpecTime
     * @return
     */
    public static long str2Long(String dateStr, boolean containSpecTime) {
        return str2Long(dateStr, getFormatPattern(containSpecTime));
    }

    private static long str2Long(String dateStr, String pattern) {
        // 0 is returned for any failure, including null or text that does not match, so a failure
        // cannot be told apart from the epoch itself.
        long result = 0l;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // parse(String) reads only the beginning of the text. A date-with-time string parsed
            // with the date-only pattern gives midnight, while a date-only string parsed with the
            // minute pattern fails and returns 0.
            result = format.parse(dateStr).getTime();
        } catch (Throwable throwable) {
        }
        return result;
    }

    /**
     * 年月
     *
     * @param dateL
     * @return
     */
    public static String formatYYMM(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_YYYY_MM);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换(日期,时:秒)
     *
     * @param dateL
     * @return
     */
    public static String formatDateTimeL(long dateL) {
        // This produces the same output as formatDateTime(long). formatDateMDTime below likewise
        // matches formatDayTime.
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM_SS);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 时间转换(日期格式)
     *
     * @param dateL
     * @return
     */
    public static String formatDateMDTime(long dateL) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DF_MM_DD_HH_MM);
            return format.format(new Date(dateL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 秒转为时分秒
     *
     * @param seconds 秒
     */
    public static String convertSecondsToHMS(int seconds) {
        // For example, 3725 seconds gives h=1, m=2, s=5, so the result is "01:02:05". 125 seconds
        // has no hours and gives "02:05".
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format("%02d:%02d:%02d",
                    h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    public static String formatUsToString1(long microseconds) {
        // The microseconds are turned into fractional seconds first, so the seconds field keeps
        // tenths.
        double seconds = microseconds / 1000000.0;
        int totalSeconds = (int) seconds;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        // The modulo is taken on the double, which keeps the fraction. For example, 3,725,500,000
        // µs is 3725.5 s, which gives hours 1, minutes 2 and 5.5 seconds, so the result is
        // "01:02:05.5". %04.1f pads 5.5 to "05.5".
        double remainingSeconds = (seconds % 60);

        if (hours > 0) {
            return String.format("%02d:%02d:%04.1f", hours, minutes, remainingSeconds);
        } else {
            return String.format("%02d:%04.1f", minutes, remainingSeconds);
        }
    }

    private static String getFormatPattern(boolean hasSpecTime) {
        return hasSpecTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
