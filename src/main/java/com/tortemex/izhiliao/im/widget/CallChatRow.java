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
 * The row of a call record ("is_voice_call" or "is_video_call"): the kind of call and its text,
 * on the side of whoever called.
 */
public class CallChatRow extends EaseChatRowPresenter {
    @Override
    public View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        TextView row = new TextView(context);
        row.setPadding(16, 16, 16, 16);
        row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        String kind = message.getBooleanAttribute("is_video_call", false) ? "[视频通话] " : "[语音通话] ";
        row.setText(kind + ((EMTextMessageBody) message.getBody()).getMessage());
        return row;
    }
}
