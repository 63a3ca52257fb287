/*
 * A vertical index bar that draws a fixed list of letters in rows of equal height and reports the
 * row under the finger. onTouchEvent maps the touch y to a row index and calls the SlidingListener
 * only when the row changes. It also mirrors the letter into an optional TextView. While a finger
 * is down the bar is tinted, and lifting or cancelling the touch clears the selection and hides
 * that TextView.
 */
package com.tortemex.izhiliao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortemex.izhiliao.R;

/**
 * 字母选择View
 */
public class LetterView extends View {
	private TextView textView;
	private boolean showOverlay = false;
	private int selectedIndex = -1;
    private Paint paint;
	private SlidingListener slidingListener;
	/**
	 * 24 entries that begin and end with "#", so both the top and the bottom row report "#".
	 */
	private String[] letters = new String[] { "#", "A",
		"B", "C", "D", "E", "F", "G", "H","J", "K","L", "M", "N","P", "Q", "R","S", "T","W","X","Y", "Z",
		"#" };

	public LetterView(Context context) {
		super(context);
		initPaint();
	}

	public LetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();

	}

	public LetterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(ContextCompat.getColor(
				getContext(), R.color.black3));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.base14dp));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showOverlay) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		float singleHeight = (float) getHeight() / letters.length;
		float x;
		String s;
		for (int i = 0; i < letters.length; i++) { 
			s = letters[i];
			x = (getWidth() / 2) - (paint.measureText(s) / 2);
			// Each baseline sits at the bottom of its row. Example: a height of 480 gives rows of
			// 20, so row 0 is drawn at y 20 and row 23 at y 480.
			canvas.drawText(s, x, singleHeight + i * singleHeight, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		// Example: y 250 on a height of 480 gives 12.5, truncated to 12, which is "M". A y just
		// above the top such as -10 truncates to 0, while -30 gives -1 and is rejected below.
		int newSelected = (int) (y / getHeight() * letters.length);
		int oldSelected = selectedIndex;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			showOverlay = true;
			if (oldSelected != newSelected) {
				// Without a listener the method returns before invalidate(), so the overlay flag
				// set above waits for a later redraw.
				if (slidingListener == null)
					return true;
				if (newSelected >= 0 && newSelected < letters.length) {
					slidingListener.onLetterSelected(letters[newSelected]);
					selectedIndex = newSelected;
					if (textView != null) {
						textView.setVisibility(View.VISIBLE);
						textView.setText(letters[newSelected]);
					}
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			showOverlay = false;
			// Reset to -1 so the next press on the same row still counts as a change.
			selectedIndex = -1;
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}
			invalidate();
			break;
		}
		// Returning true on every action keeps the rest of the gesture coming to this view after
		// ACTION_DOWN.
		return true;
	}

	public void setOnSlidingListener(SlidingListener slidingListener) {
		this.slidingListener = slidingListener;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public interface SlidingListener {
		void onLetterSelected(String letter);
	}
}
