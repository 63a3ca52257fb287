/*
 * Shows an update prompt as an AlertDialog whose custom view holds HTML content text, cancel and
 * update buttons, a bottom row and a progress area with a bar and a number. Callers drive the
 * progress area and the bottom row through the public fields. The view is inflated and the click
 * handlers are set in the constructor, so the setters work before show. Cancel dismisses the
 * dialog; update only calls the listener, which must be set before that button is tapped. Each
 * show makes the window 260 dp wide with a white rounded background.
 */
package com.tortemex.izhiliao.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends AlertDialog {

    public TextView updateView;
    public LinearLayout bottomLayout;
    public LinearLayout progressLayout;
    public TextView hintView;
    public ProgressBar progressBar;
    public TextView progressText;
    private Context context;
    private OnUpdateListener listener;
    private View contentView;
    private TextView contentText;
    private TextView cancelView;

    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * Called from show after super.show, so the dialog's window is already set up. UIUtils.dp2px
     * converts the 260 dp width to pixels.
     */
    public void adjustWindow(){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = UIUtils.dp2px(260);
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_white_radius8));
    }

    public void setContentText(String content){
        // The content is parsed as HTML, so line breaks need a br tag rather than a newline
        // character.
        contentText.setText(Html.fromHtml(content));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Keeps the cancel button in step with cancelability: a non-cancelable prompt hides the
        // cancel button, so it cannot be closed from there.
        cancelView.setVisibility(cancelable?View.VISIBLE:View.GONE);
    }

    @Override
    public void show() {
        super.show();
        adjustWindow();
    }

    public void setListener(@NonNull OnUpdateListener listener) {
        this.listener = listener;
    }

    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        contentText = contentView.findViewById(R.id.tv_content);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        updateView = contentView.findViewById(R.id.tv_update);
        bottomLayout = contentView.findViewById(R.id.ll_bottom);
        progressLayout = contentView.findViewById(R.id.ll_pb);
        hintView = contentView.findViewById(R.id.tv_hint);
        progressBar = contentView.findViewById(R.id.pb_progressbar);
        progressText = contentView.findViewById(R.id.tv_num);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });

        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                listener.onUpdate();
            }
        });

        // setView gives the AlertDialog its custom layout in place of its default content.
        setView(contentView);
    }
}
