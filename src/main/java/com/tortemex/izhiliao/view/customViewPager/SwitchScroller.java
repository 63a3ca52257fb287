/*
 * A Scroller whose scrolls can be forced to finish at once, eased by a quintic curve by default.
 */
package com.tortemex.izhiliao.view.customViewPager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SwitchScroller extends Scroller {
    public boolean disableDuration;

    public void setDisableDuration(boolean disableDuration) {
        this.disableDuration = disableDuration;
    }


    /**
     * Computes (t-1)^5 + 1, so 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875. Most of the
     * distance is covered early and the end slows down.
     */
    private static final Interpolator quinticInterpolator = new Interpolator() {

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };


    public SwitchScroller(Context context) {
        this(context, quinticInterpolator);
    }

    public SwitchScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With the flag set, the duration the caller asked for is replaced by 0, so the scroll
        // ends at its target on the first offset computation.
        if (disableDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

}
