/*
 * A dialog that shows a time and a reason and is closed by one button, which first notifies a
 * ConfirmListener. The values are set through setTime and setReason and copied into the views only
 * in onCreate, so they must be set before the dialog is first shown.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;

public class IntroduceDialog extends Dialog {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    String time, reason;
    private Context context;
    private View contentView;

    private ConfirmListener listener; //确认监听器

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public IntroduceDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_introduce);
        // Touches outside do not close it. The back key still can, and that path does not call the
        // listener.
        setCanceledOnTouchOutside(false);
        // Binding uses the window's decor view, so it must come after setContentView.
        ButterKnife.bind(this);
        updateViews();
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @OnClick(R.id.rl_know)
    protected void OnClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * Null values leave the layout's own text in place.
     */
    private void updateViews() {
        if (time != null) {
            tv_time.setText(time);
        }
        if (reason != null) {
            tv_reason.setText(reason);
        }

    }

    /**
     * 初始化成员变量
     */
    private void findViews() {
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
    }
}
