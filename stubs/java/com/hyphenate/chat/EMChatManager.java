package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's chat manager (see EMClient): conversations kept in memory.
 */
public class EMChatManager {
    /** The SDK reads conversations from its local database; here they already are in memory. */
    public void loadAllConversations() {
    }
}
