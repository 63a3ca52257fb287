/*
 * Guide presenter that also acts as a network response listener; loadData, onResponse and
 * onFailure all have empty bodies.
 */
package com.tortemex.izhiliao.tabmain.guide;

import com.tortemex.izhiliao.net.ResponseListener;

/**
 * desc   : 引导页
 */
public class GuidePresenter extends GuideContract.Presenter implements ResponseListener {
    @Override
    protected void loadData(String key) {

    }

    @Override
    public void onResponse(String method, String response) {

    }

    @Override
    public void onFailure(String method, String errMsg) {

    }
}
