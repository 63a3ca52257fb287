/*
 * Single no-argument callback invoked to request a refresh.
 */
package com.tortemex.izhiliao.listener;

/**
 * 刷新回调
 */

public interface RefreshListener {

    void onRefresh();
}
