/*
 * Shared linear interpolation helpers and ready-made interpolator instances for the tab layout
 * package.
 */
package com.tortemex.izhiliao.view.customtablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

class InterpolatorUtils {
    /**
     * Rounds the scaled difference, so lerp(0, 10, 0.25f) gives 0 + round(2.5) = 3. Fractions
     * outside 0..1 extrapolate past the end points.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    /**
     * The same as lerp without rounding, so lerpFloat(0, 10, 0.25f) is 2.5.
     */
    static float lerpFloat(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    static final Interpolator linear = new LinearInterpolator();
    static final Interpolator fastOutSlowIn = new FastOutSlowInInterpolator();
    static final Interpolator linearOutSlowIn = new LinearOutSlowInInterpolator();
    static final Interpolator fastOutExtraSlowIn = new FastOutLinearInInterpolator();
    static final Interpolator decelerate = new DecelerateInterpolator();
}
