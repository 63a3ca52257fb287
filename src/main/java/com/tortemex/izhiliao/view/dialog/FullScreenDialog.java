/*
 * Shows a dialog that fills the whole window over a transparent background, using a layout passed
 * in by the caller. The layout must contain a LinearLayout with id ll_root; tapping it dismisses
 * the dialog, so a root that covers the screen makes any tap close it. Window size and background
 * are reset in onStart, so they are applied each time the dialog is shown, after the content view
 * exists.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tortemex.izhiliao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FullScreenDialog extends Dialog {

    int layoutResId;

    public FullScreenDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public FullScreenDialog(Context context, int layoutResId) {
        super(context, R.style.Dialog);
        // layoutResId is read only in onCreate, so it must name a layout that holds ll_root.
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        setCanceledOnTouchOutside(true);
        ((LinearLayout) findViewById(R.id.ll_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // The transparent drawable replaces the theme's window background, so only the layout's
        // own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // MATCH_PARENT for both width and height stretches the dialog window over the whole screen
        // instead of the theme's wrapped size.
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        getWindow().setAttributes(layoutParams);
    }


}
