/*
 * Keeps conversations as a filtered, sorted snapshot of the chat client's conversations, rebuilt
 * by refresh on resume, when shown again and on each incoming message; the list adapter reads that
 * snapshot directly. Messages are listened for only between onResume and onPause. A tap goes
 * through open, which may first send the shared article or the forwarded message and archive it
 * through MessageSender, then starts ChatActivity and, in picking mode, finishes the host.
 */
package com.tortemex.izhiliao.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.im.net.MessageSender;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The agent's conversations, the latest first: the customer, the last message, its time and the
 * unread count. A tap opens the chat. With the argument from="Share" (ConversationListActivity)
 * the "newsBean" argument is first sent to the friend tapped; with "forward_msg_id"
 * (ForwardMessageActivity) that message is; the picking screen then closes.
 */
public class ConversationListFragment extends Fragment implements EMMessageListener {
    private final List<EMConversation> conversations = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_list, container, false);
        ListView listView = view.findViewById(R.id.lv_conversation);
        listView.setEmptyView(view.findViewById(R.id.tv_conversation_empty));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public EMConversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : inflater.inflate(R.layout.conversation_item, parent, false);
                EMConversation conversation = getItem(position);
                EMMessage last = conversation.getLastMessage();
                EMMessage received = conversation.getLatestMessageFromOthers();
                // The name is the nickname attribute of the latest message from the other side;
                // without one, the conversation id shows.
                String name = received != null ? received.getStringAttribute("nickname", null) : null;
                row.<TextView>findViewById(R.id.tv_conversation_name).setText(name != null ? name : conversation.conversationId());
                row.<TextView>findViewById(R.id.tv_conversation_message).setText(EaseCommonUtils.getMessageDigest(last));
                // last is non-null here because refresh keeps only conversations that have a last
                // message.
                row.<TextView>findViewById(R.id.tv_conversation_time).setText(DateUtils.format(new Date(last.getMsgTime()), "MM-dd HH:mm"));
                int unread = conversation.getUnreadMsgCount();
                TextView unreadView = row.findViewById(R.id.tv_conversation_unread);
                unreadView.setText(String.valueOf(unread));
                // A count of 0 hides the badge.
                unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        listView.setAdapter(adapter);
        // The position indexes the same snapshot the adapter shows.
        listView.setOnItemClickListener((parent, row, position, id) -> open(conversations.get(position).conversationId()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so a paused fragment gets no refresh calls.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden gets no onResume, so the list is rebuilt here
        // instead.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // Rebuilt from scratch each time, so conversations gone from the client drop out.
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Empty conversations are left out, which also keeps getLastMessage non-null for the
            // sort and the rows.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Latest first: with times 100 and 200, b before a puts 200 at the top.
        conversations.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // refresh changes the list and the adapter, so it is posted to the main thread whatever
        // thread delivers the messages.
        new Handler(Looper.getMainLooper()).post(this::refresh);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    private void open(String username) {
        // With no arguments, an empty bundle makes both branches fail, so the tap only opens the
        // chat.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if ("Share".equals(args.getString("from"))) {
            shareNews(args.getParcelable("newsBean"), username);
        } else if (args.containsKey("forward_msg_id")) {
            forward(EMClient.getInstance().chatManager().getMessage(args.getString("forward_msg_id")), username);
        }
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra(EaseConstant.EXTRA_USER_ID, username));
        // Any from or forward_msg_id argument closes the picking screen, even when nothing was
        // sent.
        if (args.containsKey("from") || args.containsKey("forward_msg_id")) {
            requireActivity().finish();
        }
    }

    /** Sends the article as a text (its title) carrying the article in "newsCard", and archives it. */
    private void shareNews(NewsBean news, String username) {
        // With no article, nothing is sent, yet the chat still opens and the host still closes.
        if (news == null) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(news.title, username);
        JSONObject card = JsonUtils.newsToJsonObject(news);
        message.setAttribute("newsCard", card);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The archive gets the agent's chat user name, the time in whole seconds (1700000123456 ms
        // gives 1700000123), the title and the card as JSON text; the callback ignores the answer.
        MessageSender.sendMessageToServer("txt", MyApplication.getInstance().getToken(), username,
                message.getMsgTime() / 1000 + "", news.title, String.valueOf(card), (success, msg) -> {
                });
    }

    /** Sends a copy of a text or picture message, and archives it as the chat archives its sends. */
    private void forward(EMMessage original, String username) {
        EMMessage copy = null;
        String content = null;
        // Only text and picture messages are copied; any other type, or an id the client cannot
        // find, sends nothing.
        if (original != null && original.getType() == EMMessage.Type.TXT) {
            content = ((EMTextMessageBody) original.getBody()).getMessage();
            copy = EMMessage.createTxtSendMessage(content, username);
        } else if (original != null && original.getType() == EMMessage.Type.IMAGE) {
            // For a picture, the archive records the remote URL while the copy resends the local
            // file; false asks the client not to send it at original size.
            content = ((com.hyphenate.chat.EMImageMessageBody) original.getBody()).getRemoteUrl();
            copy = EMMessage.createImageSendMessage(((com.hyphenate.chat.EMImageMessageBody) original.getBody()).getLocalUrl(), false, username);
        }
        if (copy != null) {
            EMClient.getInstance().chatManager().sendMessage(copy);
            // The archive type is txt or img by the copy's type, with the user ext built by
            // ChatFragment.
            MessageSender.sendMessageToServer(copy.getType() == EMMessage.Type.TXT ? "txt" : "img", MyApplication.getInstance().getToken(), username,
                    copy.getMsgTime() / 1000 + "", content, ChatFragment.buildUserExtJson(), (success, msg) -> {
                    });
        }
    }
}
