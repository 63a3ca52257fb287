/*
 * Supplies the profile tab's four requests as Observables. Each one builds a Retrofit service
 * through RetrofitFactory and composes the shared retry transformer. ApiService serves user detail
 * and the coupon switch, HouseService the current meal, and AccountApi the unread counts.
 */
package com.tortemex.izhiliao.tabmy.my;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class MyModel implements MyContract.Model{
    @Override
    public Observable<Result> fetchMyInfo() {
        // Nothing is sent until the returned Observable is subscribed, and the retry transformer
        // applies to each subscription.
        return RetrofitFactory.createService(ApiService.class)
                .getUserDetail()
                .compose(RetryTransformers.retryTransformer());
    }


    @Override
    public Observable<Result> fetchCurrentMeal() {
        // This request uses HouseService, unlike the user-detail and coupon calls.
        return RetrofitFactory.createService(HouseService.class)
                .getCurrentMeal()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchCouponSwitch() {
        return RetrofitFactory.createService(ApiService.class)
                .couponSwitch()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchCount(String type) {
        // type is sent unchanged. MyFg passes "1", "2" and "3".
        return RetrofitFactory.createService(AccountApi.class)
                .getUnReadCount(type)
                .compose(RetryTransformers.retryTransformer());
    }
}
