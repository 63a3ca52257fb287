/*
 * Sets up a popup whose content view is inflated from a layout id; the three shorter showLayout
 * overloads pass an animation style of 0 and non-full-screen, and the four-argument form does all
 * the work. showLayout only configures the window, so the caller still shows it with a PopupWindow
 * show method. Each call replaces the content view, so getInflatedView returns the view from the
 * latest call, or null before the first.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortemex.izhiliao.R;

/**
 * PopupWindow whose content is inflated from a layout resource.
 */
public class InflatedPopupWindow extends PopupWindow {


    Context context;
    View contentView;

    public InflatedPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void showLayout(int layoutId) {
        showLayout(layoutId, 0, false);
    }

    public void showLayout(int layoutId, int animationStyle) {
        showLayout(layoutId, animationStyle, false);
    }

    public void showLayout(int layoutId, boolean isFullScreen) {
        showLayout(layoutId, 0, isFullScreen);
    }

    /**
     * Full screen fills the parent over a translucent dark background; otherwise the popup wraps
     * its content on a fully transparent one.
     */
    public void showLayout(int layoutId, int animationStyle, boolean isFullScreen) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);

        if (isFullScreen) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        } else {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        setOutsideTouchable(false);
        setFocusable(true);

        // A style of 0 means none was given, so the zoom in/out style is used instead.
        if (animationStyle == 0) {
            setAnimationStyle(R.style.zoom_in_out);
        } else {
            setAnimationStyle(animationStyle);
        }
    }

    public View getInflatedView() {
        return contentView;
    }

}
