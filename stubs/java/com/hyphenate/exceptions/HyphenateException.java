package com.hyphenate.exceptions;

/** Stand-in for the chat SDK's exception (see com.hyphenate.chat.EMClient). */
public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
