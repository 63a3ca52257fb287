package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for EaseUI's title bar (the EaseUI kit at the version the code uses is not served): a
 * back button on the left and the title.
 */
public class EaseTitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setText("返回");
        left.setPadding(24, 24, 24, 24);
        title = new TextView(context);
        title.setTextSize(18);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
