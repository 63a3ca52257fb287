package com.hyphenate.chat;

/** Stand-in for the chat SDK's group (see EMGroupManager). */
public class EMGroup {
}
