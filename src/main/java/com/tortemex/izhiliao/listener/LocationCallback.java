/*
 * Receives each LocationInfo produced when a location fix arrives.
 */
package com.tortemex.izhiliao.listener;

import com.tortemex.izhiliao.bean.LocationInfo;

public interface LocationCallback {

    void onLocated(LocationInfo info);
}
