/*
 * Retry callback, either plain or carrying a string of extra information.
 */
package com.tortemex.izhiliao.listener;

public interface RetryListener {

    void onRetry();

    void onRetryWith(String info);
}
