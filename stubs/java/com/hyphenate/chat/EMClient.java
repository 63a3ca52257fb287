package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the chat SDK's client (the real one needs Android native libraries): local and in
 * memory. A login with a user name and a password succeeds and is remembered until logout;
 * callbacks arrive on the main thread, as the SDK's would arrive asynchronously. Messages: see
 * EMChatManager.
 */
public class EMClient {
    /** The SDK's error codes for an empty user name and an empty password. */
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userName == null || userName.isEmpty()) {
                callback.onError(INVALID_USER_NAME, "user name is empty");
            } else if (password == null || password.isEmpty()) {
                callback.onError(INVALID_PASSWORD, "password is empty");
            } else {
                currentUser = userName;
                callback.onSuccess();
            }
        });
    }

    /** Logs out; the conversations and listeners of the session are forgotten with it. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        return 0;
    }

    /** The stand-in has no connection of its own: a logged-in client counts as connected. */
    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
