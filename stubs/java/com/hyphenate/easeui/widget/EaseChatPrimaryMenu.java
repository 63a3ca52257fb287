package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * Stand-in for EaseUI's primary input row (the EaseUI kit at the version the code uses is not
 * served): the text box and the buttons beside it (see ease_chat_input_menu).
 */
public class EaseChatPrimaryMenu extends LinearLayout {
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return findViewById(R.id.ease_et_sendmessage);
    }
}
