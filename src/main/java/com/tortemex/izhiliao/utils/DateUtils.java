package com.tortemex.izhiliao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {
    /** Server times come as epoch milliseconds (or seconds), or as one of these texts. */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};

    /**
     * Formats a server time with the pattern; a text that is no time is returned unchanged.
     */
    public static String formatDate(String time, String pattern) {
        Date date = toDate(time);
        return date == null ? (time == null ? "" : time) : formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatTime(String time, String pattern) {
        return formatDate(time, pattern);
    }

    /** Parses the text with the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /** Days in a month; month counts from 1. */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysInMonth(int year, int month) {
        return getDaysOfMonth(year, month);
    }

    private static Date toDate(String time) {
        if (StringUtils2.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (StringUtils2.isDigits(t) && t.length() >= 10 && t.length() <= 13) {
            long value = Long.parseLong(t);
            return new Date(t.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : SERVER_PATTERNS) {
            Date date = parseDate(t, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Days from start to end, both included, leaving out the days of the month (two digits, as
     * "07") in skipped, as the calendar leaves sold-out days out of a range. An end before the
     * start gives 0.
     */
    public static int countDays(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end, List<String> skipped) {
        Calendar day = Calendar.getInstance();
        day.set(start.getYear(), start.getMonth() - 1, start.getDay());
        int span = end.differ(start);
        int days = 0;
        for (int i = 0; i <= span; i++) {
            if (!skipped.contains(String.format(Locale.US, "%02d", day.get(Calendar.DAY_OF_MONTH)))) {
                days++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
