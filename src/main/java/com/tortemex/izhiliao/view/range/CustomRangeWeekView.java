/*
 * Draws each day cell of a single-row range-selection week strip from the haibin calendar library,
 * using the same shapes and paint choices as the month view but with no row offset. onPreviewHook
 * sets the radius and outline style before drawing. onDrawSelected then draws the joining band and
 * end circles, onDrawScheme a ring, and onDrawText the day number.
 */
package com.tortemex.izhiliao.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;
import com.haibin.calendarview.Calendar;

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * Band half-height and circle radius: min(width, height) / 5 * 2 with integer division, e.g. a
     * 60×60 cell gives 12 * 2 = 24; zero until onPreviewHook runs.
     */
    private int radius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        //自定义全选中范围的园
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //自定义保留圆背景的选中效果
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制选中日期的范围背景
     *
     * @param canvas     canvas
     * @param calendar   日历
     * @param x          日历Card x起点坐标
     * @return false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isNext) {
        int cx = x + mItemWidth / 2;
        // The vertical centre is half the item height with no y offset, because the strip is a
        // single row.
        int cy = mItemHeight / 2;
        // Both flags: band across the whole cell. isSelected only: band from the left edge to the
        // centre plus a circle. isNext only: band from the centre to the right edge plus a circle.
        // Neither: circle alone.
        if (isSelected) {
            if (isNext) {
                canvas.drawRect(x, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, mSelectedPaint);
                canvas.drawCircle(cx, cy, radius, mSelectedPaint);
            }
        } else {
            if (isNext) {
                canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        }
        return false;
    }

    /**
     * 绘制圆形描边
     *
     * @param canvas     canvas
     * @param calendar   日历
     * @param x          日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Ring, because onPreviewHook switched the scheme paint to stroke.
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    /**
     * 绘制日期文本
     *
     * @param canvas      canvas
     * @param calendar    日历
     * @param x           日历Card x起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // No row offset here.
        float cy = this.mTextBaseLine;
        boolean isInRange = isInRange(calendar);
        // Only today, or a current-month date that is in range and not blocked by
        // onCalendarIntercept, gets a highlight paint; every other unselected day uses the
        // other-month paint.
        boolean hasScheme2 = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(calendar.getDay() + "", cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && hasScheme2 ? mSchemeTextPaint : this.mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && hasScheme2 ? mCurMonthTextPaint : this.mOtherMonthTextPaint);
        }
    }
}
