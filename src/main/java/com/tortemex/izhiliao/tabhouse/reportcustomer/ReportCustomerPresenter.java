/*
 * Sends the report and turns the server's reply into one of two outcomes. submitReport subscribes
 * to the model's call with a ResultSubscriber, which calls back onResponse or onFailure on this
 * object. Both callbacks dismiss the view's loading dialog before doing anything else.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ReportRemainBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class ReportCustomerPresenter extends ReportCustomerContract.Presenter implements ResponseListener {

    @Override
    protected void submitReport(String houseIds, String name, String mobile, String sex) {
        // The subscription goes to mRxManager, and the empty tag means the callbacks do not tell
        // requests apart.
        mRxManager.add(mModel.submitReport(houseIds, name, mobile, sex)
        .subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String tag, String response) {
        mView.dismissLoading();
        // A reply that carries a data list is shown as the protection dialog. A reply without data
        // shows its msg as a toast and then closes the screen through exit.
        Result<List<ReportRemainBean>> temp = JsonUtils.fromJson(response, new TypeToken<Result<List<ReportRemainBean>>>() {}.getType());
        // If parsing gives null, the only visible effect is the dismissed loading dialog.
        if (temp!=null){
            if (temp.data!=null){
                List<ReportRemainBean> data = temp.data;
                mView.showRemainList(data);
            } else {
                mView.toast(temp.msg);
                mView.exit();
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // The loading dialog is dismissed first so the error toast is not hidden behind it.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
