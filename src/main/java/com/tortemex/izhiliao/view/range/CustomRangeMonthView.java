package com.tortemex.izhiliao.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.c;

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * 自定义圆形背景的半径
     */
    private int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    /**
     * Radius is taken before drawing. Integer division truncates first: min 80 gives 80/5*2 = 32,
     * and min 84 also gives 32.
     */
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
     * @param y          日历Card y起点坐标
     * @return false
     */
    @Override
    protected boolean a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isNext) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        // With isNext the band runs on to the right edge so adjacent cells join. Without it, a
        // left half-band plus a circle gives a rounded right end.
        if (isSelected) {
            if (isNext) {
                canvas.drawRect(x, cy - radius, x + w, cy + radius, o);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, o);
                canvas.drawCircle(cx, cy, radius, o);
            }
        } else {
            // Mirror case: circle plus right half-band gives a rounded left end; without isNext
            // only the circle is drawn.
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
     * @param y          日历Card y起点坐标
     */
    @Override
    protected void a(Canvas canvas, c calendar, int x, int y, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        canvas.drawCircle(cx, cy, radius, n);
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
    protected void a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        // The parameter x shadows the field, so this.x is needed to reach the field.
        float cy = this.x + y;
        boolean isInRange = d(calendar);
        boolean hasScheme2 = !c(calendar);
        if (isSelected) {
            canvas.drawText(calendar.c() + "", cx, cy, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.e() ? r : calendar.d() && isInRange && hasScheme2 ? p : this.i);
        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.d() && isInRange && hasScheme2 ? h : this.i);
        }
    }
}
