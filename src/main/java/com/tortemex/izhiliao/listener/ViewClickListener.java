/*
 * Click callback passing the clicked view together with an associated object.
 */
package com.tortemex.izhiliao.listener;

import android.view.View;

/**
 * 控件被点击事件
 */

public interface ViewClickListener {

    void onClick(View v,Object obj);
}
