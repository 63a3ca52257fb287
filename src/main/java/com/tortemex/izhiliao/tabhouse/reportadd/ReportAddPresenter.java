/*
 * Runs house searches for the view and turns each response into a house list. search subscribes to
 * the model's Observable with a ResultSubscriber, which reports back to this object through
 * onResponse or onFailure. Successful parses go to the view's showHouses, and failures go to its
 * error toast.
 */
package com.tortemex.izhiliao.tabhouse.reportadd;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class ReportAddPresenter extends ReportAddContract.Presenter implements ResponseListener {

    @Override
    protected void search(String keywords) {
        // The subscription is registered with mRxManager. The empty tag means onResponse and
        // onFailure do not tell requests apart.
        mRxManager.add(mModel.search(keywords)
                .subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String tag, String response) {
        // Parses the raw response into a Result holding a list of XfListBean. If parsing gives
        // null or the data field is null, the view is left unchanged.
        Result<List<XfListBean>> temp = JsonUtils.fromJson(response, new TypeToken<Result<List<XfListBean>>>() {}.getType());
        if (temp!=null && temp.data!=null) {
            List<XfListBean> data = temp.data;
            mView.showHouses(data);

        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Dismisses the loading indicator before showing the failure message passed by the
        // subscriber.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
