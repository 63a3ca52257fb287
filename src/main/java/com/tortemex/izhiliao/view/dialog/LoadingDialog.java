/*
 * Wraps a plain Dialog that shows a spinning image with an optional message. The view is inflated
 * and the dialog built in the constructor, so show, showMessage and hide can be called right away.
 * Each show starts a new rotation animation on the spinner and then displays the dialog.
 */
package com.tortemex.izhiliao.view.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortemex.izhiliao.R;

public class LoadingDialog {
    private Context context;
    private Dialog dialog;
    private ImageView spinner;
    private TextView messageView;

    public LoadingDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        spinner = (ImageView) view.findViewById(R.id.iv_loading);
        messageView = (TextView) view.findViewById(R.id.tv_loading);
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(view);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public Context getContext() {
        return context;
    }

    public void show() {
        // If the dialog is already visible, it is dismissed and shown again with a new animation.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Rotating to -360 spins counter-clockwise. Each turn lasts 1000 ms, and the linear
        // interpolator keeps the speed constant. A repeat count of 100 gives 101 turns, so the
        // spinner stops after about 101 seconds.
        ObjectAnimator anim = ObjectAnimator.ofFloat(spinner, "rotation", 0, -360);
        anim.setDuration(1000);
        anim.setRepeatCount(100);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();

        dialog.show();
    }

    public void showMessage(String message) {
        // The text is set before show, so the message appears together with the dialog.
        messageView.setText(message);
        show();
    }

    public void showMessage(int resId) {
        messageView.setText(resId);
        show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
