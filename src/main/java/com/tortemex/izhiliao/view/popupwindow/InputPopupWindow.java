package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortemex.izhiliao.R;

/**
 * A bottom popup for one number: a title (markup allowed), the input with its unit, and previous
 * / next. Previous reports and closes; next only reports, the listener decides when to close.
 */
public class InputPopupWindow extends PopupWindow {
    public EditText et_value;
    public TextView tv_next;
    private final TextView tv_key;
    private InputCallback listener;

    public InputPopupWindow(Context context, String title, String unit) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_input, null);
        View panel = contentView.findViewById(R.id.ll_pw);
        et_value = contentView.findViewById(R.id.et_value);
        tv_next = contentView.findViewById(R.id.tv_next);
        tv_key = contentView.findViewById(R.id.tv_key);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(Html.fromHtml(title));
        ((TextView) contentView.findViewById(R.id.tv_unit)).setText(unit);
        contentView.findViewById(R.id.tv_previous).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrevious();
            }
            dismiss();
        });
        tv_next.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNext();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_pop_bottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // A release above the panel is a tap outside: it closes the popup.
        contentView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < panel.getTop()) {
                dismiss();
            }
            return true;
        });
    }

    /** The label before the input, e.g. "佣金比例≤". */
    public void setKeyText(String text) {
        tv_key.setText(text);
    }

    public void setListener(InputCallback listener) {
        this.listener = listener;
    }

    public interface InputCallback {
        void onPrevious();

        void onNext();
    }
}
