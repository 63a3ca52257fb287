/*
 * Loads the payment state for an order and passes the reply's data string to the view as a state
 * code. On request it also posts the "pay_success" event that the top-up presenter listens for.
 */
package com.tortemex.izhiliao.tabmy.payresult;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class PayResultPresenter extends PayResultContract.Presenter implements ResponseListener {

    String orderNo;

    @Override
    protected void loadPayState(String orderNo) {
        this.orderNo = orderNo;
        mRxManager.add(mModel.getPayState(orderNo).subscribe(
                new ResultSubscriber(this, "GETPAYSTATE")));
    }

    @Override
    protected void notifyPaySuccess() {
        mRxManager.post("pay_success", null);
    }

    @Override
    public void onResponse(String action, String response) {
        mView.dismissLoadingPage();

        // The reply's data is the state code, such as "2" for success, that showPayState maps to
        // its display; a null data shows nothing.
        Result<String> result = JsonUtils.fromJson(response, new TypeToken<Result<String>>(){}.getType());
        if(result.data != null){
            mView.showPayState(result.data);
        }
    }

    @Override
    public void onFailure(String errorType, String msg) {
        mView.dismissLoadingPage();
        mView.dismissLoadingPage();
        mView.showErrorToast(msg);
    }
}
