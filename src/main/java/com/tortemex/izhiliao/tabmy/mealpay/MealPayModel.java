/*
 * Creates a payment by calling payAndOrder on an ApiService built by RetrofitFactory, passing all
 * three arguments unchanged and composing the shared retry transformer onto the returned
 * Observable.
 */
package com.tortemex.izhiliao.tabmy.mealpay;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class MealPayModel implements MealPayContract.Model{
    @Override
    public Observable<Result> createPayment(String packageId, String type, String price) {
        return RetrofitFactory.createService(ApiService.class)
                .payAndOrder(packageId,type,price)
                .compose(RetryTransformers.retryTransformer());
    }
}
