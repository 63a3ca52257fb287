/*
 * Fetches one house's detail and hands the parsed XfDetailBean to the view. loadDetail subscribes
 * to the model's Observable through a ResultSubscriber with this as listener and the tag
 * GETNEWHOUSESELLDETAIL, and registers the subscription with mRxManager. Both callbacks first
 * dismiss the loading page.
 */
package com.tortemex.izhiliao.tabhouse.xfdetails;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfDetailBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class XfDetailsPresenter extends XfDetailsContract.Presenter implements ResponseListener {

    @Override
    protected void loadDetail(String id) {
        mRxManager.add(
                mModel.requestDetail(id).subscribe(new ResultSubscriber(this, "GETNEWHOUSESELLDETAIL")));
    }

    @Override
    public void onResponse(String ak, String json) {
        mView.dismissLoadingPage();
        Result<XfDetailBean> result = JsonUtils.fromJson(json, new TypeToken<Result<XfDetailBean>>() {
        }.getType());

        // If parsing gives null or the reply has no data, the loading page is dismissed but
        // neither the detail nor the error page is shown.
        if (result != null && result.data != null) {
            XfDetailBean data = result.data;
            mView.showDetail(data);
        }
    }

    @Override
    public void onFailure(String ak, String failMessage) {
        mView.dismissLoadingPage();
        mView.showErrorPage();
    }
}
