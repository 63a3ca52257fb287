/*
 * A ViewPager meant to sit inside another scrolling parent: on horizontal drags it asks the parent
 * to stop intercepting, and on vertical ones it lets the parent take the gesture. Its constructors
 * install a SwitchScroller through ScrollerInjector. setCurrentItem uses that scroller so that
 * jumps of more than one page happen with no animation, while moves to a neighbouring page stay
 * smooth.
 */
package com.tortemex.izhiliao.view.customViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class InnerViewPager extends ViewPager {
    private ScrollerInjector scrollerInjector;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which ACTION_MOVE measures its displacement
     * from.
     */
    private float downX;
    private float downY;

    public InnerViewPager(Context context) {
        super(context);
        scrollerInjector = new ScrollerInjector(this);
    }

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollerInjector = new ScrollerInjector(this);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        SwitchScroller switchScroller = scrollerInjector.getScroller();
        // Going from item 2 to item 5 gives a gap of 3, so the scroller runs with zero duration;
        // the flag is reset right after so that later swipes animate normally.
        if (Math.abs(getCurrentItem() - item) > 1) {
            switchScroller.setDisableDuration(true);
            super.setCurrentItem(item, smoothScroll);
            switchScroller.setDisableDuration(false);
        } else {
            switchScroller.setDisableDuration(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //X和Y方向的移动
                float absoluteX = ev.getRawX() - downX;
                float absoluteY = ev.getRawY() - downY;
                // Compares total travel since the down point. A drag of 30 px across and 10 px
                // down counts as horizontal and keeps the gesture here, and the decision is made
                // again on every move.
                if (Math.abs(absoluteX) > Math.abs(absoluteY)) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is recorded here too, because when a child consumes the down event this
        // pager's onTouchEvent never receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //记录按下时的坐标
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

}
