/*
 * Per-item callback offering four separate actions, each given the item's position and object.
 */
package com.tortemex.izhiliao.listener;

/**
 * Item事件监听
 */
public interface ItemActionListener {

    void onFirstAction(int position,Object obj);

    void onSecondAction(int position,Object obj);

    void onThirdAction(int position,Object obj);

    void onFourthAction(int position,Object obj);

}
