/*
 * Callback passing a view together with its position.
 */
package com.tortemex.izhiliao.listener;

import android.view.View;

/**
 * View及其位置的回调
 */

public interface ViewPositionListener {

    void onViewPosition(View view,int position);
}
