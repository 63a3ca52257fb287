/*
 * Both response callbacks are empty, so no reply or failure reported to this presenter reaches the
 * view.
 */
package com.tortemex.izhiliao.tabhouse.topall;

import com.tortemex.izhiliao.net.ResponseListener;

public class TopAllPresenter extends TopAllContract.Presenter implements ResponseListener {

    @Override
    public void onResponse(String tag, String response) {

    }

    @Override
    public void onFailure(String tag, String msg) {

    }
}
