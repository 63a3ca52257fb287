/*
 * Draws each day cell of a range-selection month grid from the haibin calendar library.
 * onPreviewHook sizes a shared radius and turns the scheme paint into an outline before drawing.
 * onDrawSelected then joins selected days with a horizontal band of height 2×radius and rounds its
 * ends with circles, onDrawScheme rings marked days at the same radius, and onDrawText picks the
 * paint for the day number.
 */
package com.tortemex.izhiliao.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.Calendar;

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * 自定义圆形背景的半径
     */
    private int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    /**
     * Integer division runs first: a 100×82 cell gives 82/5 = 16, times 2 = 32, so the circle
     * spans 64 of the 82 pixels.
     */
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
     * @param y          日历Card y起点坐标
     * @return false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isNext) {
        // Cell centre; the band reaches radius above and below cy.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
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
     * @param y          日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Drawn with the stroke style set in onPreviewHook, so a marked day shows as a ring.
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    /**
     * 绘制日期文本
     *
     * @param canvas      canvas
     * @param calendar    日历
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中日期
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float cy = this.mTextBaseLine + y;
        boolean isInRange = isInRange(calendar);
        // hasScheme2 is true when onCalendarIntercept doesn't block the date; out-of-range,
        // intercepted or other-month days fall through to the other-month paint unless selected or
        // today.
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
