package com.hyphenate.chat;

/** Stand-in for the chat SDK's message body (see EMClient). */
public abstract class EMMessageBody {
}
