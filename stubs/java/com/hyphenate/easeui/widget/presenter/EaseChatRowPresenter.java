package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for EaseUI's chat row presenter (the EaseUI kit at the version the code uses is not
 * served): it makes the row view of one message of the message list.
 */
public abstract class EaseChatRowPresenter {
    public abstract View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
