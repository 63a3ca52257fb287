/*
 * Message list that, unlike EaseUI's, has no built-in row for each message type. Any message the
 * provider does not claim gets one plain row: the sender name, a quarter-scale picture for images
 * and a one-line digest. Voice, location, video and file messages therefore show only as text.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's message list (the EaseUI kit at the version the code uses is not served):
 * the messages of a conversation, one row each, sent ones on the right. The provider's rows take
 * the messages it gives a type; the others get a plain row (sender, picture, text).
 */
public class EaseChatMessageList extends ListView {
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener listener;
    private List<EMMessage> messages = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            return provider == null ? 0 : provider.getCustomChatRowType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = getItemViewType(position) > 0 ? provider.getCustomChatRow(message, position, this) : null;
            return presenter != null ? presenter.createChatRow(getContext(), message, position, this) : plainRow(message, parent);
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EMConversation conversation, EaseCustomChatRowProvider provider, MessageListItemClickListener listener) {
        this.conversation = conversation;
        this.provider = provider;
        this.listener = listener;
        messages = conversation.getAllMessages();
        setAdapter(adapter);
        setSelection(messages.size() - 1);
    }

    /** Shows the conversation's messages again (from any thread). */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(() -> reload(false));
    }

    /** Shows the conversation's messages again and scrolls to the last one (from any thread). */
    public void refreshSelectLast() {
        new Handler(Looper.getMainLooper()).post(() -> reload(true));
    }

    private void reload(boolean selectLast) {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        if (selectLast) {
            setSelection(messages.size() - 1);
        }
    }

    private View plainRow(EMMessage message, ViewGroup parent) {
        LinearLayout row = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ease_row_message, parent, false);
        row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        TextView user = row.findViewById(R.id.ease_tv_userid);
        user.setText(message.getStringAttribute("nickname", message.getFrom()));
        user.setOnClickListener(v -> listener.onUserAvatarClick(message.getFrom()));
        user.setOnLongClickListener(v -> {
            listener.onUserAvatarLongClick(message.getFrom());
            return true;
        });
        if (message.getType() == EMMessage.Type.IMAGE) {
            ImageView picture = row.findViewById(R.id.ease_iv_picture);
            picture.setVisibility(VISIBLE);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            picture.setImageBitmap(BitmapFactory.decodeFile(((EMImageMessageBody) message.getBody()).getLocalUrl(), options));
        }
        TextView content = row.findViewById(R.id.ease_tv_chatcontent);
        content.setText(EaseCommonUtils.getMessageDigest(message)
                + (message.status() == EMMessage.Status.FAIL ? " (发送失败)" : ""));
        content.setOnClickListener(v -> listener.onBubbleClick(message));
        content.setOnLongClickListener(v -> {
            listener.onBubbleLongClick(message);
            return true;
        });
        return row;
    }
}
