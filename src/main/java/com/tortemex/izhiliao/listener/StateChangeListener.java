/*
 * Callback pair signalling that something has started or has stopped.
 */
package com.tortemex.izhiliao.listener;

/**
 * 状态变更的接口回调
 *
 * */

public interface StateChangeListener {

    void onStart();

    void onStop();
}
