package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the chat SDK (io.hyphenate:hyphenate-chat needs Android native libraries that
 * can't run here): a listener for messages that reach this client. The stand-in calls it on the
 * main thread.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);
}
