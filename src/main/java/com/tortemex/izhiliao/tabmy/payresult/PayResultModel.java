/*
 * Fetches an order's third-party payment state from ApiService through Retrofit, with the shared
 * retry transformer applied to the resulting Observable.
 */
package com.tortemex.izhiliao.tabmy.payresult;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class PayResultModel implements PayResultContract.Model {

    @Override
    public Observable<Result> getPayState(String orderNo) {
        return RetrofitFactory.createService(ApiService.class).getThirdPayState(orderNo)
                .compose(RetryTransformers.retryTransformer());
    }
}
