package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the timeline library's marker view (com.github.vipulasri:timelineview is not
 * served): a vertical line through the middle with the marker drawable centred on it.
 */
public class TimelineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private Drawable marker;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marker size, line colour and line width are fixed here and XML attributes are ignored;
        // the library reads marker size, line colours and width from attributes.
        markerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(markerSize / 10f);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** The marker tinted with the colour. */
    public void setMarker(Drawable marker, int color) {
        if (marker != null) {
            marker = marker.mutate();
            marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        setMarker(marker);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(markerSize, widthMeasureSpec), resolveSize(markerSize * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        canvas.drawLine(cx, 0, cx, getHeight(), linePaint);
        if (marker != null) {
            int left = (getWidth() - markerSize) / 2;
            int top = (getHeight() - markerSize) / 2;
            marker.setBounds(left, top, left + markerSize, top + markerSize);
            marker.draw(canvas);
        }
    }
}
