package com.hyphenate.chat;

/** Stand-in for the chat SDK's text body (see EMClient). */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
