package com.haibin.calendarview;

/**
 * Stand-in for the calendar library's day (com.haibin:calendarview is not served): one date as the
 * calendar shows it. Equal by date; {@link #toString()} gives yyyyMMdd, which the app parses.
 */
public final class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final boolean currentDay;

    Calendar(int year, int month, int day, boolean currentMonth, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether the day belongs to the month on show (not a leading or trailing day of its neighbours). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Days from the given day to this one (negative when this day is earlier). */
    public int differ(Calendar calendar) {
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.clear();
        from.set(calendar.year, calendar.month - 1, calendar.day);
        java.util.Calendar to = (java.util.Calendar) from.clone();
        to.set(year, month - 1, day);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return String.valueOf(key());
    }
}
