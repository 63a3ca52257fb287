/*
 * Starts a payment through the model and parses the response by a request tag derived from the
 * payment type. Type "1" leads to a PayAliBean and type "3" to a PayWechatBean, each handed to the
 * view. ResultSubscriber reports back through onResponse or onFailure on this presenter, and both
 * dismiss the loading UI first. onStart subscribes to a "pay_success" event that closes the view.
 */
package com.tortemex.izhiliao.tabmy.mealpay;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayWechatBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import org.json.JSONObject;

import rx.functions.Action1;

public class MealPayPresenter extends MealPayContract.Presenter implements ResponseListener{
    @Override
    protected void requestPay(String packageId, String type, String price) {
        // Any type other than "1" or "3" leaves the tag null, so onResponse matches neither branch
        // and only dismisses the loading UI.
        String requestTag = null;
        if("1".equals(type)){
            requestTag = "ANDORDERPAY_ZFB";
        }else if("3".equals(type)){
            requestTag = "ANDORDERPAY_WX";
        }

        // The tag given to ResultSubscriber is the value onResponse later compares against.
        mRxManager.add(mModel.createPayment(packageId,type,price)
                .subscribe(new ResultSubscriber(this, requestTag)));
    }

    @Override
    protected void onStart() {
        mRxManager.on("pay_success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.exit();
            }
        });
    }

    @Override
    public void onResponse(String requestTag, String result) {
        mView.dismissLoading();
        if("ANDORDERPAY_ZFB".equals(requestTag)){
            Result<PayAliBean> payAliBeanResult = JsonUtils.fromJson(result,new TypeToken<Result<PayAliBean>>(){}.getType());
            // When data is null, no payment UI is shown, and the loading UI has already been
            // dismissed.
            if(payAliBeanResult.data!=null){
                PayAliBean payAliBean = payAliBeanResult.data;
                mView.showAliPay(payAliBean);
            }
        }else if("ANDORDERPAY_WX".equals(requestTag)){
            Result<PayWechatBean> payWechatBeanResult = JsonUtils.fromJson(result,new TypeToken<Result<PayWechatBean>>(){}.getType());
            if(payWechatBeanResult.data!=null){
                PayWechatBean payWechatBean = payWechatBeanResult.data;
                // "package" is a Java keyword, so it is read from the raw JSON
                try {
                    JSONObject jObject = new JSONObject(result);
                    // opt returns null when the key is absent, and casting null gives null. A
                    // non-string value would throw ClassCastException, which is caught here, so
                    // showWechatPay still runs.
                    payWechatBean.packageValue = (String) jObject.getJSONObject("data").opt("package");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.showWechatPay(payWechatBean);
            }
        }
    }

    @Override
    public void onFailure(String requestTag, String errorMsg) {
        mView.dismissLoading();
        // The same error toast is shown for both tags.
        mView.showErrorToast(errorMsg);
    }
}
