/*
 * Maps each presenter request to one API service call with the shared retry transformer. Every
 * method builds a fresh service through RetrofitFactory and passes its arguments through
 * unchanged.
 */
package com.tortemex.izhiliao.tabmy.pay;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * 充值中心Model层
 */

public class PayModel implements PayContract.Model {

    @Override
    public Observable<Result> fetchChargeInfo() {
        return RetrofitFactory.createService(ApiService.class).getChargeIndex()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchGiftCoin(String price) {
        return RetrofitFactory.createService(ApiService.class).queryGiftCoin(price)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> createOrder(String chargeId, String payCode, String coin) {
        // One of chargeId and coin is null, depending on whether a package or a typed amount is
        // being paid.
        return RetrofitFactory.createService(ApiService.class).payAndOrder(chargeId, payCode, coin)
                .compose(RetryTransformers.retryTransformer());
    }
}
