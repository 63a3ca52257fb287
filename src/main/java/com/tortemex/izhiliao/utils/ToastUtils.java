/*
 * Keeps one Toast with a custom layout of an image and a text view as a lazily created singleton,
 * so repeated messages reuse and update the same Toast. Call setImage before showMessage or
 * showMessageRes.
 */
package com.tortemex.izhiliao.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;

public class ToastUtils {
    private static ToastUtils instance;

    private Toast toast;
    private ImageView imageView;
    private TextView textView;

    public ToastUtils() {

        // Inflated with the application context and no parent, so neither the view nor the Toast
        // is tied to an Activity.
        View v = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.toast, null);
        imageView = (ImageView) v.findViewById(R.id.iv_img);
        textView = (TextView) v.findViewById(R.id.tv_toast);
        toast = new Toast(MyApplication.getInstance());
        toast.setView(v);

    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * @explain 传入图片资源的ID
     */
    public ToastUtils setImage(int id) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        // Returns this so calls can chain, as in getInstance().setImage(id).showMessage(text). The
        // image stays set for later messages.
        imageView.setImageResource(id);
        return this;
    }

    /**
     * @param msg
     * @explain 传入String
     */
    public void showMessage(String msg) {
        textView.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Each show re-applies short duration and centered gravity with zero offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @param id
     * @explain 传入字符串资源id
     */
    public void showMessageRes(int id) {
        textView.setText(id);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @explain 释放资源
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
