package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar library's range month view (com.haibin:calendarview is not served):
 * the month grid whose draw hooks the app's view overrides. A selected day gets its range
 * background first, then every day its text. The stand-in keeps no scheme marks (the app sets
 * none), so onDrawScheme is not reached and hasScheme is always false.
 */
public abstract class RangeMonthView extends BaseView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void onDrawDay(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean pre, boolean next) {
        if (selected) {
            onDrawSelected(canvas, calendar, x, y, false, pre, next);
        }
        onDrawText(canvas, calendar, x, y, false, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
