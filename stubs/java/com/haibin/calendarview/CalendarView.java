package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for the calendar library's CalendarView (com.haibin:calendarview is not served): one
 * month at a time, drawn by the month view its {@code month_view} attribute names, paged by
 * scrollToPre/scrollToNext within setRange, weeks starting on Sunday. A tap picks a range: the first
 * day starts it, a later day ends it, the next tap starts a new one. Days out of range, refused by
 * the intercept listener, or refused by the range listener are not taken; refused days are left out
 * of the selected range.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarInterceptListener {
        /** True refuses the day: it can't be picked and is left out of the range. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** Declared for the listener's users; this stand-in sets no bounds on a range's length, so never calls it. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);

        /** Asked before a tapped day joins the range; true keeps it out. */
        boolean onCalendarRangeIntercept(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private int shownYear;
    private int shownMonth;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private final BaseView monthView;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            monthView = (BaseView) Class.forName(String.valueOf(monthViewClass), true, context.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view must name a RangeMonthView subclass: " + monthViewClass, e);
        }
        monthView.mDelegate = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showMonth(curYear, curMonth);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** The days that can be picked and paged to, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = day(minYear, minMonth, minDay).key();
        maxKey = day(maxYear, maxMonth, maxDay).key();
        monthView.invalidate();
    }

    /** This stand-in pages only through scrollToPre/scrollToNext: there is no swipe to turn off. */
    public void setMonthViewScrollable(boolean scrollable) {
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
    }

    public void scrollToPre() {
        Calendar last = day(shownYear, shownMonth, 0);
        if (last.key() >= minKey) {
            showMonth(last.getYear(), last.getMonth());
        }
    }

    public void scrollToNext() {
        Calendar first = day(shownYear, shownMonth + 1, 1);
        if (first.key() <= maxKey) {
            showMonth(first.getYear(), first.getMonth());
        }
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        monthView.invalidate();
    }

    /** Redraws, asking the listeners again. */
    public void update() {
        monthView.invalidate();
    }

    /** The picked days from the start to the end (or the start alone), refused days left out. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (rangeStart != null) {
            int endKey = (rangeEnd == null ? rangeStart : rangeEnd).key();
            for (Calendar c = rangeStart; c.key() <= endKey; c = shift(c, 1)) {
                if (!isIntercepted(c)) {
                    days.add(c);
                }
            }
        }
        return days;
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        int lead = new GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        monthView.mItems.clear();
        for (int i = 0; i < (lead + days + 6) / 7 * 7; i++) {
            monthView.mItems.add(day(year, month, i - lead + 1));
        }
        monthView.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The day; a day of month out of 1..length (or month 13) rolls into the neighbouring month. */
    Calendar day(int year, int month, int dayOfMonth) {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, dayOfMonth);
        int y = g.get(java.util.Calendar.YEAR);
        int m = g.get(java.util.Calendar.MONTH) + 1;
        int d = g.get(java.util.Calendar.DAY_OF_MONTH);
        return new Calendar(y, m, d, y == shownYear && m == shownMonth, y == curYear && m == curMonth && d == curDay);
    }

    Calendar shift(Calendar calendar, int days) {
        return day(calendar.getYear(), calendar.getMonth(), calendar.getDay() + days);
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return rangeStart != null && calendar.key() >= rangeStart.key()
                && calendar.key() <= (rangeEnd == null ? rangeStart : rangeEnd).key() && !isIntercepted(calendar);
    }

    void onDayClick(Calendar calendar) {
        if (!calendar.isCurrentMonth()) {
            return;
        }
        if (!isInRange(calendar)) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (rangeListener != null && rangeListener.onCalendarRangeIntercept(calendar)) {
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart.key();
        if (isEnd) {
            rangeEnd = calendar;
        } else {
            rangeStart = calendar;
            rangeEnd = null;
        }
        monthView.invalidate();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }
}
