package com.hyphenate.chat;

/** Stand-in for the chat SDK's command body (see EMClient): an action, never shown or stored. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
