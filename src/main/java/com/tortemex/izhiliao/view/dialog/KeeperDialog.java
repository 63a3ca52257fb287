/*
 * Shows a dialog with four public text views that callers fill and a confirm button whose tap is
 * forwarded to the registered listener. Outside taps do not close it. ButterKnife.bind in onCreate
 * wires the @BindView fields and the @OnClick method through KeeperDialog_ViewBinding, so the text
 * views stay null until the dialog is shown.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;

public class KeeperDialog extends Dialog {

    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_two)
    public TextView tv_two;
    @BindView(R.id.tv_three)
    public TextView tv_three;
    @BindView(R.id.tv_four)
    public TextView tv_four;
    OnConfirmListener confirmListener;

    public KeeperDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keeper);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_confirm)
    protected void OnClick() {
        if (confirmListener!=null){
            confirmListener.onConfirm();
        }
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
