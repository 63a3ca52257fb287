/*
 * Slides up a bottom popup with camera, album and cancel options over a translucent dark
 * background. ButterKnife binds the three buttons to onClick. Camera dismisses the popup and
 * notifies the PickListener. Album first checks the storage permissions, then either calls the
 * listener directly or launches a pick-image intent on the activity with request code 50. Touches
 * above the ll panel close the popup.
 */
package com.tortemex.izhiliao.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.permission.AndPermission;

public class UploadPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private final int countdownSeconds = 60;
    private final int intervalSeconds = 60;
    private PickListener listener;
    //true:点击相册时直接回调监听器  false:通过startActivityForResult跳转
    private boolean directCallback = false;

    @OnClick({R.id.camera, R.id.photo, R.id.cancle})
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.camera:
                dismiss();
                if (listener != null) {
                    listener.onCameraClick();
                }
                break;
            case R.id.photo:
                // Without both storage permissions, the user gets a toast, a permission request
                // with code 1000 is sent for the activity, and the popup closes without picking.
                // The user has to tap the album option again once access is granted.
                if (!AndPermission.hasPermission(contentView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(contentView.getContext(), "请开启读取存储卡权限", Toast.LENGTH_SHORT).show();
                    AndPermission.with(activity).requestCode(1000).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
                    dismiss();
                    break;
                }
                if (directCallback) {
                    if (listener != null) {
                        listener.onPhotoPicked();
                    }
                } else {
                    // The result arrives in the hosting activity's onActivityResult with request
                    // code 50, not in this popup.
                    activity.startActivityForResult(SystemUtils.createPickImageIntent(), 50);
                }
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public UploadPopupWindow(Activity context) {
        super(context);
        activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popul_camera, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, so the back key can close it.
        setFocusable(true);
        setAnimationStyle(R.style.animation_pop_bottom);
        // The ARGB value is a translucent black that dims the screen behind the panel.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top edge of the panel in content-view coordinates; touches above it are in
                // the dimmed area. For example, if the panel starts at 900 px, a release at y=400
                // dismisses the popup and one at y=1000 does not.
                int height = contentView.findViewById(R.id.ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, so none reaches the
                // views behind it.
                return true;
            }
        });
    }

    public void setListener(PickListener listener) {
        this.listener = listener;
    }

    public UploadPopupWindow(Activity context, boolean directCallback) {
        this(context);
        this.directCallback = directCallback;
    }

    /**
     * onCameraClick must be implemented. onPhotoPicked is optional, does nothing by default, and
     * is called only when directCallback is true.
     */
    public static abstract class PickListener {

        public void onPhotoPicked() {

        }

        public abstract void onCameraClick();
    }
}
