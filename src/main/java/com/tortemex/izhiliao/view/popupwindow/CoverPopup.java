/*
 * Shows a centred image popup over an activity as soon as it is constructed. show() inflates the
 * cover layout, hides the tv_set text view and displays the result in a separate PopupWindow built
 * there, not in this instance. While that window is open the activity window is dimmed to half
 * alpha, and its dismiss listener restores full alpha. Once the popup is shown, the cover
 * ImageView is handed to the listener so the caller can fill it.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortemex.izhiliao.R;

public class CoverPopup extends PopupWindow {

    /**
     * May be null; show() then skips the callback.
     */
    private CoverListener listener;

    public interface CoverListener{

        void onCoverReady(ImageView coverView);
    }

    Activity activity;
    private ImageView coverView;

    public CoverPopup(Activity activity, CoverListener listener) {

        this.activity = activity;
        this.listener = listener;
        show();
    }

    private void show() {

        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_cover, null);
        coverView =view.findViewById(R.id.iv_cover);
        TextView textView = view.findViewById(R.id.tv_set);
        textView.setVisibility(View.GONE);
        // 创建弹出窗口类
        final PopupWindow popWin = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set, touches outside the popup dismiss it.
        popWin.setBackgroundDrawable(new BitmapDrawable());
        popWin.setOutsideTouchable(true);
        popWin.setFocusable(true);
        // Dimming happens before showing; the dismiss listener below sets alpha back to 1.
        setBackgroundAlpha(0.5f);
        // 全局居中
        popWin.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 消失的监听
        popWin.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        if (listener != null) {
            listener.onCoverReady(coverView);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Setting alpha alone doesn't update the window; setAttributes applies it. 0.5 dims the
        // activity and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
