package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar library (com.haibin:calendarview is not served): the drawing base of
 * the month and week views. It holds the cell size, the text baseline and the paints the app's
 * custom views draw with, lays its days out in rows of seven and hands a tapped day to its
 * CalendarView.
 */
public abstract class BaseView extends View {
    CalendarView mDelegate;
    final List<Calendar> mItems = new ArrayList<>();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected final Paint mCurMonthTextPaint = paint(0xff333333);
    protected final Paint mOtherMonthTextPaint = paint(0xffcccccc);
    protected final Paint mCurDayTextPaint = paint(0xffef5350);
    protected final Paint mSchemePaint = paint(0xffef5350);
    protected final Paint mSchemeTextPaint = paint(0xff333333);
    protected final Paint mSelectedPaint = paint(0xffef5350);
    protected final Paint mSelectTextPaint = paint(0xffffffff);

    public BaseView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        return paint;
    }

    /** Called before each drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies within the calendar's range (setRange). */
    protected final boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    /** Whether the calendar's intercept listener refuses the day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.isIntercepted(calendar);
    }

    /** Draws one day; pre/next tell whether the neighbouring days are selected too. */
    abstract void onDrawDay(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean pre, boolean next);

    private void measureCells() {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / Math.max(1, mItems.size() / 7);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            boolean selected = mDelegate.isSelected(day);
            onDrawDay(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight, selected,
                    selected && mDelegate.isSelected(mDelegate.shift(day, -1)),
                    selected && mDelegate.isSelected(mDelegate.shift(day, 1)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            measureCells();
            int column = (int) event.getX() / Math.max(1, mItemWidth);
            int index = (int) event.getY() / Math.max(1, mItemHeight) * 7 + column;
            if (column < 7 && index >= 0 && index < mItems.size()) {
                mDelegate.onDayClick(mItems.get(index));
            }
        }
        return true;
    }
}
