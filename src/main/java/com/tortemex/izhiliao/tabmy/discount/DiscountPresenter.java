/*
 * Subscribes to the model's coupon request with a ResultSubscriber tagged "COUPONLIST" and
 * registers it with mRxManager. onResponse parses the JSON into a list of DiscountBean for the
 * view, and onFailure shows the message as a toast.
 */
package com.tortemex.izhiliao.tabmy.discount;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.DiscountBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class DiscountPresenter extends DiscountContract.Presenter implements ResponseListener {
    @Override
    protected void loadCoupons() {
        mRxManager.add(mModel.fetchCoupons()
                .subscribe(new ResultSubscriber(this, "COUPONLIST")));
    }

    @Override
    public void onResponse(String tag, String json) {
        mView.dismissLoadingPage();
        Result<List<DiscountBean>> result = JsonUtils.fromJson(json, new TypeToken<Result<List<DiscountBean>>>() {
        }.getType());

        // With a null result or null data the loading page is gone but nothing is shown.
        if (result != null && result.data != null) {
            List<DiscountBean> discountBeans = result.data;
            mView.showCoupons(discountBeans);
        }
    }

    @Override
    public void onFailure(final String tag, final String msg) {
        mView.dismissLoadingPage();
        // Shows a toast with msg rather than the error page that the city list uses.
        mView.showErrorToast(msg);
    }
}
