package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's location body (see EMClient). Only the address is ever read here,
 * so the stand-in keeps only the address.
 */
public class EMLocationMessageBody extends EMMessageBody {
    private final String address;

    public EMLocationMessageBody(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
