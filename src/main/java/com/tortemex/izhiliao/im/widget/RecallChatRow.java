/*
 * Draws a recalled message's placeholder as a plain TextView with the message's own text, centred
 * with vertical padding only. The EaseUI row presenter calls createChatRow for each such message.
 */
package com.tortemex.izhiliao.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The row that stands where a recalled message was: its notice, centred and grey.
 */
public class RecallChatRow extends EaseChatRowPresenter {
    @Override
    public View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 16, 0, 16);
        row.setTextColor(Color.GRAY);
        // The body must be a text body, as the cast assumes.
        row.setText(((EMTextMessageBody) message.getBody()).getMessage());
        return row;
    }
}
