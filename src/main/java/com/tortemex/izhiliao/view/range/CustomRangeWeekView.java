package com.tortemex.izhiliao.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;
import com.haibin.calendarview.c;

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * Set in e() with the same integer rounding as the month view, for example min 80 gives 32.
     */
    private int radius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void e() {
        //自定义全选中范围的园
        radius = Math.min(w, v) / 5 * 2;
        //自定义保留圆背景的选中效果
        n.setStyle(Paint.Style.STROKE);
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
    protected boolean a(Canvas canvas, c calendar, int x, boolean hasScheme, boolean isSelected, boolean isNext) {
        int cx = x + w / 2;
        // A week is a single row, so the centre uses no y offset.
        int cy = v / 2;
        // With isNext the band spans the full cell to join the next day; otherwise a left
        // half-band plus circle rounds the right end.
        if (isSelected) {
            if (isNext) {
                canvas.drawRect(x, cy - radius, x + w, cy + radius, o);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, o);
                canvas.drawCircle(cx, cy, radius, o);
            }
        } else {
            // Circle plus right half-band rounds the left end; without isNext only the circle is
            // drawn.
            if (isNext) {
                canvas.drawRect(cx, cy - radius, x + w, cy + radius, o);
            }
            canvas.drawCircle(cx, cy, radius, o);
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
    protected void a(Canvas canvas, c calendar, int x, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = v / 2;
        canvas.drawCircle(cx, cy, radius, n);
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
    protected void a(Canvas canvas, c calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        // No row offset here, and this.x is needed because the parameter x shadows the field.
        float cy = this.x;
        boolean isInRange = d(calendar);
        boolean hasScheme2 = !c(calendar);
        if (isSelected) {
            canvas.drawText(calendar.c() + "", cx, cy, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.e() ? r : calendar.d() && isInRange && hasScheme2 ? p : this.i);
        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.e() ? r : calendar.d() && isInRange && hasScheme2 ? h : this.i);
        }
    }
}
