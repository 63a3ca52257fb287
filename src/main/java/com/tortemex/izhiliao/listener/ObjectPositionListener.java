/*
 * Callback that hands back an object together with its position.
 */
package com.tortemex.izhiliao.listener;

/**
 * 对象及其位置的回调
 */

public interface ObjectPositionListener {

    void onObjectPosition(Object obj,int position);
}
