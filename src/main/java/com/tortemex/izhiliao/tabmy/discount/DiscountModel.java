/*
 * Builds the coupon-list request from the ApiService created by RetrofitFactory. It composes the
 * retry transformer before handing the Observable to the presenter.
 */
package com.tortemex.izhiliao.tabmy.discount;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class DiscountModel implements DiscountContract.Model {
    @Override
    public Observable<Result> fetchCoupons() {
        return RetrofitFactory.createService(ApiService.class).getCouponList()
                .compose(RetryTransformers.retryTransformer());
    }
}
