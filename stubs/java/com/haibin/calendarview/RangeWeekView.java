package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar library's range week view (com.haibin:calendarview is not served):
 * one row of seven days with the same hooks as RangeMonthView, without a row offset. The
 * stand-in's CalendarView shows months only (the app has no week mode), so it creates none.
 */
public abstract class RangeWeekView extends BaseView {

    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    final void onDrawDay(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean pre, boolean next) {
        if (selected) {
            onDrawSelected(canvas, calendar, x, false, pre, next);
        }
        onDrawText(canvas, calendar, x, false, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
