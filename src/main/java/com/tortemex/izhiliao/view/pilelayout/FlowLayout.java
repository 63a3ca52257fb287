/*
 * Shows one square avatar ImageView per URL, loaded by Glide and cropped to a circle, set left to
 * right in a single row. Measure and layout both advance by step(), so the overlap chosen by the
 * flag matches in both passes.
 */
package com.tortemex.izhiliao.view.pilelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortemex.izhiliao.utils.UIUtils;

import java.util.List;

/**
 * A row of round visitor avatars (my shares); with the flag set each one is piled over the one
 * before it.
 */
public class FlowLayout extends ViewGroup {
    /**
     * 30 dp in pixels, the fixed width and height of each avatar.
     */
    private final int size = UIUtils.dp2px(30);
    private boolean flag;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        requestLayout();
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            ImageView avatar = new ImageView(getContext());
            addView(avatar, new LayoutParams(size, size));
            Glide.with(getContext()).load(url).bitmapTransform(new CropCircleTransformation(getContext())).into(avatar);
        }
    }

    private int step() {
        // Piled avatars advance two thirds of a size, so each one covers the last third of the one
        // before; e.g. a size of 90 px steps 60 px.
        return flag ? size * 2 / 3 : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int exactly = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(exactly, exactly);
        }
        // Row width is the last avatar's offset plus its full size: three 90 px avatars piled give
        // 60*2+90 = 210 px, or 270 px unpiled.
        int row = getChildCount() == 0 ? 0 : step() * (getChildCount() - 1) + size;
        setMeasuredDimension(resolveSize(getPaddingLeft() + row + getPaddingRight(), widthMeasureSpec),
                resolveSize(getPaddingTop() + size + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + i * step();
            child.layout(left, getPaddingTop(), left + size, getPaddingTop() + size);
        }
    }
}
