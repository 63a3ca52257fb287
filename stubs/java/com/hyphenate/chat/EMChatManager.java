package com.hyphenate.chat;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat SDK's chat manager (see EMClient): conversations kept in memory. A message
 * sent is stored in its conversation and reported sent (files keep their local place as their
 * remote URL); a message delivered to this client (deliver) is stored unread and reported to the
 * message listeners. Callbacks and listeners run on the main thread.
 */
public class EMChatManager {
    /** The SDK's error code for a call that needs a logged-in user. */
    public static final int USER_NOT_LOGIN = 201;

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The SDK reads conversations from its local database; here they already are in memory. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    /** Conversation ids are unique across types here, so the type only matters to the caller. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!EMClient.getInstance().isLoggedInBefore()) {
                message.setStatus(EMMessage.Status.FAIL);
                if (message.callback != null) {
                    message.callback.onError(USER_NOT_LOGIN, "not logged in");
                }
                return;
            }
            if (message.getBody() instanceof EMFileMessageBody) {
                EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                body.setRemoteUrl(Uri.fromFile(new File(body.getLocalUrl())).toString());
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.callback != null) {
                message.callback.onSuccess();
            }
        });
    }

    /** Stores a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).insert(message);
    }

    /** Takes back a message this user sent: it leaves its conversation. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS) {
            throw new HyphenateException("only a message sent can be recalled");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The stand-in's network side: a message addressed to this client arrives. Commands go to
     * the listeners only; other messages are stored first.
     */
    public void deliver(EMMessage message) {
        boolean command = message.getType() == EMMessage.Type.CMD;
        if (!command) {
            saveMessage(message);
        }
        List<EMMessage> messages = Collections.singletonList(message);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMMessageListener listener : new ArrayList<>(listeners)) {
                if (command) {
                    listener.onCmdMessageReceived(messages);
                } else {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }

    /** Forgets everything: there is no local database to keep it in. */
    synchronized void clear() {
        conversations.clear();
        listeners.clear();
    }
}
