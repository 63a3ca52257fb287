package com.hyphenate.easeui;

/**
 * Stand-in for EaseUI's constants (the EaseUI kit at the version the code uses is not served):
 * the chat types and the chat screen's arguments.
 */
public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
}
