package com.tortemex.izhiliao.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The row of a conference invitation (a text with a "conferenceId"): the invitation's text, on
 * the side of whoever invited.
 */
public class ConferenceChatRow extends EaseChatRowPresenter {
    @Override
    public View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        TextView row = new TextView(context);
        row.setPadding(16, 16, 16, 16);
        row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        row.setText("[会议邀请] " + ((EMTextMessageBody) message.getBody()).getMessage());
        return row;
    }
}
