/*
 * A ViewPager that reports the direction of each finished drag to a PageCallback, and lets nested
 * ViewPagers keep swipes until they reach their first or last page. A private listener, registered
 * in both constructors, turns scroll offsets into the movingLeft and movingRight flags while
 * dragging, and hands them to onScrollEnd when settling begins. The same ScrollerInjector setup as
 * in InnerViewPager makes jumps of more than one page instant.
 */
package com.tortemex.izhiliao.view.customViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SlideViewPager extends ViewPager {
    private PageCallback slideCallback;

    private boolean movingLeft = false, movingRight = false, scrolling = false;
    /**
     * Starts at -1 so that the first scroll callback always sees a change.
     */
    private int lastOffsetPixels = -1;
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (slideCallback != null) {
                slideCallback.onPageSelected2(position);
            }
        }

        @Override
        public void onPageScrolled(int mPosition, float mPositionOffset,
                                   int mPositionOffsetPixels) {
            if (scrolling) {
                // While dragging, a falling offset (say from 120 to 80 px) sets movingRight and a
                // rising one sets movingLeft; equal offsets clear both.
                if (lastOffsetPixels > mPositionOffsetPixels) {
                    movingRight = true;
                    movingLeft = false;
                } else if (lastOffsetPixels < mPositionOffsetPixels) {
                    movingRight = false;
                    movingLeft = true;
                } else if (lastOffsetPixels == mPositionOffsetPixels) {
                    movingRight = movingLeft = false;
                }
            }
            // Updated even when not dragging, so the first comparison after a drag starts uses the
            // latest offset.
            lastOffsetPixels = mPositionOffsetPixels;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 1 and 2 are ViewPager's dragging and settling states; only dragging updates the
            // direction flags.
            if (state == 1) {
                scrolling = true;
            } else {
                scrolling = false;
            }
            // Settling starts when the finger lifts, so the callback gets the direction from the
            // last comparison made during the drag, and the flags are then cleared for the next
            // gesture.
            if (state == 2) {
                if (slideCallback != null) {
                    slideCallback.onScrollEnd(movingLeft, movingRight);
                }
                movingRight = movingLeft = false;
            }
        }
    };
    private ScrollerInjector scrollerInjector;

    public SlideViewPager(Context context) {
        super(context);
        this.addOnPageChangeListener(pageChangeListener);
        scrollerInjector = new ScrollerInjector(this);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addOnPageChangeListener(pageChangeListener);
        scrollerInjector = new ScrollerInjector(this);
    }

    public void setSlideCallback(PageCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        SwitchScroller switchScroller = scrollerInjector.getScroller();
        if (Math.abs(getCurrentItem() - item) > 1) {
            switchScroller.setDisableDuration(true);
            super.setCurrentItem(item, smoothScroll);
            switchScroller.setDisableDuration(false);
        } else {
            switchScroller.setDisableDuration(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 内层ViewPager未滑到边界时，外层不消费滑动事件
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The base canScroll walks the views under the touch point and calls this method for each.
        // An inner pager keeps the swipe unless it is on its last page with dx < 0 or on its first
        // page with dx > 0. With three pages at index 2 and dx of -5 it returns false and this
        // pager scrolls. The inner pager must have an adapter set.
        if (v != this && (v instanceof ViewPager)) {
            ViewPager pager = (ViewPager) v;
            int currentItem = pager.getCurrentItem();
            if ((currentItem == (pager.getAdapter().getCount() - 1) && dx < 0) || (currentItem == 0 && dx > 0)) {
                return false;
            } else {
                return true;
            }
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    public interface PageCallback {
        void onScrollEnd(boolean left, boolean right);

        void onPageSelected2(int position);
    }

}
