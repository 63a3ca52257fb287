package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's group manager (see EMClient): the groups this client belongs to.
 * The app creates and joins no group, so none is known.
 */
public class EMGroupManager {
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
