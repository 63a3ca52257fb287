/*
 * Reports load progress, state changes, a failure exception or a success message.
 */
package com.tortemex.izhiliao.listener;

/**
 * 加载状态的监听
 */

public interface LoadStateListener {

    void onProgress(int progress);

    void onStateChanged(int currentState);

    void onError(Exception e);

    void onSuccess(String success);

}
