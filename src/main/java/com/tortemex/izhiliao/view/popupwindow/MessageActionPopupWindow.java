/*
 * Builds a small menu with recall, copy and delete items and shows it below an anchor view while
 * dimming the host activity. The constructor inflates the layout, wires all three items to this
 * click listener and sizes the window. showAtAnchor lowers the activity window's alpha before
 * showing, and the dismiss listener sets it back to 1.0. The context must be an Activity, because
 * both the show and dismiss paths cast it to one.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tortemex.izhiliao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageActionPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView recallView;
    private TextView copyView;
    private TextView deleteView;

    public MessageActionPopupWindow(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popw_confirm, null);
        recallView = contentView.findViewById(R.id.tv_recall);
        copyView = contentView.findViewById(R.id.tv_copy);
        deleteView = contentView.findViewById(R.id.tv_del);

        recallView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        setContentView(contentView);
        setupWindow();
    }

    private void setupWindow() {
        // The width is 35% of the screen width in pixels, truncated. For example, a
        // 1080-pixel-wide screen gives (int) 378.0 = 378.
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        setWidth((int) (windowWidth * 0.35));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The host window is dimmed on each show; dismissal restores alpha 1.0.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha((Activity) context, 1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window and turns on FLAG_DIM_BEHIND. It is called
     * with 0.8 on show and with 1.0 on dismiss.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtAnchor(View anchor) {
        // The horizontal offset is half the width difference, made positive by Math.abs. For
        // example, an anchor of 200 and a popup of 378 give (200 - 378) / 2 = -89, so xoff is 89.
        // The popup sits 10 pixels below the anchor.
        int xoff = Math.abs((anchor.getWidth() - getWidth()) / 2);
        setWindowAlpha((Activity) context, 0.8f);
        showAsDropDown(anchor, xoff, 10);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Each item only shows a short toast. The analytics call before the switch records every
        // click, including ids that match no case.
        switch (v.getId()) {
            case R.id.tv_recall:
                Toast.makeText(context, "撤回", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_copy:
                Toast.makeText(context, "复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_del:
                Toast.makeText(context, "删除", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
