/*
 * Runs the splash screen's app-update check and stores the outcome in the static
 * AppGlobals.appUpdate for other screens to read. Each reply is routed by the "CHECKUPDATE" tag.
 */
package com.tortemex.izhiliao.tabmain.splash;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.UpdateBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class SplashPresenter extends SplashContract.Presenter implements ResponseListener {

    @Override
    protected void requestUpdate(String versionCode) {
        // The platform argument is fixed to "3" for every request from this presenter.
        checkUpdate("3", versionCode);
    }

    @Override
    protected void checkUpdate(String platform, String versionCode) {
        mRxManager.add(mModel.fetchUpdate(platform, versionCode)
                .subscribe(new ResultSubscriber(this, "CHECKUPDATE")));
    }

    @Override
    public void onResponse(String tag, String response) {
        if ("CHECKUPDATE".equals(tag)) {
            Result<UpdateBean> result = JsonUtils.fromJson(response, new TypeToken<Result<UpdateBean>>() {
            }.getType());
            // When the reply cannot be parsed or has no data, appUpdate keeps whatever value it
            // held before.
            if (result != null && result.data != null) {
                AppGlobals.appUpdate = result.data;
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Any failure clears the update info to null.
        AppGlobals.appUpdate = null;
    }

}
