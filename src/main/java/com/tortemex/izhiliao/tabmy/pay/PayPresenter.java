/*
 * Drives the top-up screen: it fetches the charge list, prices a gift amount and creates an order.
 * Each request is subscribed through a ResultSubscriber tagged with an action string, so
 * onResponse and onFailure can tell the replies apart. The tag chosen in submitOrder decides
 * whether the reply opens the Alipay or the WeChat launcher on the view. Every subscription goes
 * into mRxManager. onStart listens on that same manager for the "pay_success" event that
 * PayResultPresenter posts, and closes this screen when the result page reports success.
 */
package com.tortemex.izhiliao.tabmy.pay;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ChargeObj;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayWechatBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import org.json.JSONObject;

import rx.functions.Action1;

public class PayPresenter extends PayContract.Presenter implements ResponseListener {

    @Override
    protected void loadChargeInfo() {
        mRxManager.add(mModel.fetchChargeInfo().subscribe(new ResultSubscriber(this, "GETCHARGELIST")));
    }

    @Override
    protected void calculateGift(String amount) {
        mRxManager.add(mModel.fetchGiftCoin(amount).subscribe(new ResultSubscriber(this, "QUERYGIFTCOIN")));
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
    protected void submitOrder(String vipType, String amount, String isSelfPay) {
        String action = null;
        // The amount string picks the reply tag: "1" routes the created order to the Alipay branch
        // of onResponse, and "3" routes it to the WeChat branch.
        if ("1".equals(amount)) {
            action = "ANDORDERPAY_ZFB";
        } else if ("3".equals(amount)) {
            action = "ANDORDERPAY_WX";
        }
        mRxManager.add(mModel.createOrder(vipType, amount, isSelfPay).subscribe(new ResultSubscriber(this, action)));
    }

    @Override
    public void onResponse(String action, String response) {
        // The loading page is dismissed before any branch is chosen, so it closes whatever the
        // action.
        mView.dismissLoadingPage();
        if ("GETCHARGELIST".equals(action)) {
            Result<ChargeObj> result = JsonUtils.fromJson(response, new TypeToken<Result<ChargeObj>>() {
            }.getType());
            if (result != null && result.data != null) {
                ChargeObj obj = result.data;
                // A missing or empty meal list leaves the view unchanged.
                if (obj.mealList != null && obj.mealList.size() > 0) {
                    mView.showChargeInfo(obj);
                }
            }
        } else if ("QUERYGIFTCOIN".equals(action)) {
            Result<String> result = JsonUtils.fromJson(response, new TypeToken<Result<String>>() {
            }.getType());
            if (result.data != null) {
                mView.showGiftCoin(result.data);
            }
        } else if ("ANDORDERPAY_ZFB".equals(action)) {
            Result<PayAliBean> result1 = JsonUtils.fromJson(response, new TypeToken<Result<PayAliBean>>() {
            }.getType());
            if (result1.data != null) {
                PayAliBean bean = result1.data;
                mView.launchAliPay(bean);
            }
        } else if ("ANDORDERPAY_WX".equals(action)) {
            Result<PayWechatBean> result2 = JsonUtils.fromJson(response, new TypeToken<Result<PayWechatBean>>() {
            }.getType());
            if (result2.data != null) {
                PayWechatBean wxbean = result2.data;
                try {
                    // Gson fills the rest of the bean, but "package" is a Java keyword and cannot
                    // be a field name. The raw JSON is therefore read again and the value copied
                    // into packageValue, taken from "data" when that object is present and from
                    // the top level otherwise.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    String packText = (String)(dataObject != null ? dataObject : jsonObject).opt("package");
                    wxbean.packageValue = packText;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.launchWechatPay(wxbean);
            }
        }
    }


    @Override
    public void onFailure(String action, String msg) {
        mView.dismissLoadingPage();

        // A failed charge list swaps in the error page. A gift-coin failure with a message shows
        // nothing, one without a message the generic error toast. Every other action toasts msg.
        if ("GETCHARGELIST".equals(action)) {
            mView.showErrorPage();
        } else if ("QUERYGIFTCOIN".equals(action)) {
            if (StringUtils2.isEmpty(new String[]{msg})) {
                mView.ToastError();
                return;
            }
        } else {
            mView.showErrorToast(msg);
        }
    }
}
