/*
 * Click callbacks for a title bar's left, right and reload buttons.
 */
package com.tortemex.izhiliao.listener;

public interface TitleBarListener {

    void onClickLeftButton();

    void onClickRightButton();

    void onClickReLoadButton();
}
