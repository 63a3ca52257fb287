/*
 * Callback that delivers a result object together with its index.
 */
package com.tortemex.izhiliao.listener;

public interface IndexedResultListener {

    void onResult(int index,Object obj);
}
