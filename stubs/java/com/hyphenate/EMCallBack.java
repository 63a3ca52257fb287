package com.hyphenate;

/**
 * Stand-in for the chat SDK (io.hyphenate:hyphenate-chat needs Android native libraries that
 * can't run here): the callback of an asynchronous chat call.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
