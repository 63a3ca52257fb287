/*
 * A flexbox tag view whose item is a plain string; setItem passes the item to the base class and
 * then writes it into the inherited textView.
 */
package com.tortemex.izhiliao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import zhouyou.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {
    public StringTagView(Context context) {
        // Delegates with null attrs, and that constructor then passes a default style of 0.
        this(context, null);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String item) {
        super.setItem(item);
        textView.setText(item);
    }
}
