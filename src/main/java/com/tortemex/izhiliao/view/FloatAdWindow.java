/*
 * A single overlay window, drawn above other apps through the WindowManager, that shows an image
 * which can be dragged and tapped, and that can be hidden for the rest of the day. show() compares
 * the last close date, read once from shared preferences, with today's yyyy-MM-dd string. It adds
 * a freshly inflated view only when AppGlobals.currentPage is nonzero and no view is currently
 * shown. The dismissed flag is what lets show() and dismiss() alternate, so one view is added and
 * then removed per cycle. The close button saves today's date and dismisses, a tap opens
 * UfasoftActivity with the status from the last show(status), and the touch listener moves the
 * window by raw pointer deltas.
 */
package com.tortemex.izhiliao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.config.PrefKeys;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.UfasoftStatusBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.tabhouse.ufasoft.UfasoftActivity;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.SharedPrefsHelper;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ProcessUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 可拖动的悬浮窗，关闭后当天不再显示
 */
public class FloatAdWindow {
    /**
     * Created eagerly when the class loads, and the constructor asks MyApplication.getContext()
     * for the WindowManager, so the application context must exist before the first getInstance()
     * call.
     */
    private static final FloatAdWindow instance = new FloatAdWindow();

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private View adView;
    /**
     * Tags for animateX: firstMode treats the animated value as the view's centre, and secondMode
     * treats it as the left edge.
     */
    private final int firstMode = 0;
    private final int secondMode = 1;
    private ValueAnimator animator;
    /**
     * Close date as yyyy-MM-dd, cached in memory; show() reloads it from preferences only while it
     * is empty.
     */
    private String lastShownDate;
    /**
     * Starts true so the first show() may add the view; it turns false only after addView succeeds
     * and true again only after the view is removed.
     */
    boolean dismissed = true;
    private UfasoftStatusBean status;


    private FloatAdWindow() {
        windowManager = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatAdWindow getInstance() {
        return instance;
    }

    /** Shows the window for the dig game's status (mineral/status), which a click hands the game. */
    public void show(UfasoftStatusBean status) {
        this.status = status;
        show();
    }

    public void show() {
        try {
            if (StringUtils2.isEmpty(lastShownDate)) {
                lastShownDate = (String) SharedPrefsHelper.get(MyApplication.getContext(), PrefKeys.closeKey,
                        PrefKeys.closeDayKey, "");
            }
            // A plain string comparison, so a close stored on any earlier day differs from today's
            // string and lets the window show again.
            if (!lastShownDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                // 0 不显示，1 显示动图，2 显示静态图
                if (AppGlobals.currentPage != 0 && dismissed) {
                    LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
                    // Inflated with no parent because the WindowManager hosts it, and a new view
                    // is built on every successful show.
                    adView = inflater.inflate(R.layout.ufasoft_animation, null);
                    ImageView ivUfasoft = adView.findViewById(R.id.iv_ufasoft);
                    if (1 == AppGlobals.currentPage) {
                        GlideHelper.loadIntoTarget(R.mipmap.ufasoft_gif, ivUfasoft, Integer.MAX_VALUE);
                    } else if (2 == AppGlobals.currentPage) {
                        GlideHelper.loadResource(R.mipmap.ufasoft, ivUfasoft);
                    }

                    // The params are kept across shows, so a position the user dragged to survives
                    // dismiss and show; the starting x and y are computed only the first time.
                    if (layoutParams == null) {
                        layoutParams = new WindowManager.LayoutParams();
                        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.x = ProcessUtils.getScreenWidth() - UIUtils.dp2px(35);
                        layoutParams.y = ProcessUtils.getScreenWidth() + UIUtils.dp2px(50);
                    }

                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    // From Android O (API 26) overlay windows must use TYPE_APPLICATION_OVERLAY;
                    // older releases take TYPE_PHONE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    // NOT_FOCUSABLE leaves key input with the app below, and NOT_TOUCH_MODAL lets
                    // touches outside the view reach the windows behind it.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    // If addView throws (for example without overlay permission), the catch below
                    // swallows it and dismissed stays true, so a later show() tries again.
                    windowManager.addView(adView, layoutParams);
                    // On a horizontal drag the touch listener consumes ACTION_UP, which keeps the
                    // click listener further down from firing.
                    adView.setOnTouchListener(touchListener);
                    ImageView ivClose = adView.findViewById(R.id.iv_close);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            // Updating the cache as well as preferences makes later show() calls
                            // in this process skip the window without a preference read.
                            lastShownDate = DateUtils.getCurrentDate("yyyy-MM-dd");
                            SharedPrefsHelper.put(MyApplication.getContext(), PrefKeys.closeKey,
                                    PrefKeys.closeDayKey, DateUtils.getCurrentDate("yyyy-MM-dd"));
                            FloatAdWindow.this.dismiss();
                        }
                    });
                    adView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            Intent intent = new Intent(MyApplication.getContext(), UfasoftActivity.class);
                            // The field is read at click time, so it carries the most recent
                            // show(status) argument, or null if only show() was ever called.
                            intent.putExtra("UFASOFTSTATUS", (android.os.Parcelable) status);
                            // NEW_TASK is needed to start an activity from the application
                            // context; CLEAR_TOP reuses an existing UfasoftActivity and removes
                            // the activities above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MyApplication.getContext().startActivity(intent);
                        }
                    });
                    dismissed = false;
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void dismiss() {
        if (!dismissed) {
            // If either reference is null the flag stays false, so a later show() will not add a
            // second view.
            if (adView != null && windowManager != null) {
                windowManager.removeViewImmediate(adView);
                dismissed = true;
            }
        }
    }

    public boolean isDismissed() {
        return dismissed;
    }


    /**
     * Cancels any running animation, then moves layoutParams.x from start to end linearly over 500
     * ms in one pass, pushing each frame to the WindowManager.
     */
    private void animateX(int start, int end, final int tag) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tag == firstMode) {
                    // Example: animating to 500 on a 100-px-wide view sets x to 450, which centres
                    // the view on 500.
                    layoutParams.x = (int) animation.getAnimatedValue() - adView.getWidth() / 2;
                } else {
                    layoutParams.x = (int) animation.getAnimatedValue();
                }
                if (adView != null) {
                    windowManager.updateViewLayout(adView, layoutParams);
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Raw screen position at ACTION_DOWN, compared with the last move position at ACTION_UP to
     * tell a drag from a tap.
     */
    float downX;
    float downY;

    // 拖动悬浮窗；横向移动超过 5 像素时不触发点击
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Previous raw pointer position, so each ACTION_MOVE adds only the change since the last
        // event.
        float lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are used because the view itself moves under the finger,
                    // which would skew view-relative coordinates.
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    // The compound assignment casts the float sum back to int, so the fractional
                    // part of each step is dropped.
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(adView, layoutParams);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Example: down at x 100 and last move at x 108 gives 8 > 5, so the up event
                    // is consumed and no click follows.
                    if (Math.abs(downX - lastX) > 5) {
                        return true;
                    }
                    break;
            }
            // Returning false passes events on to the view's own handling, which is what still
            // detects the click.
            return false;
        }
    };
}
