/*
 * Builds an ApiService for each call, passes the nine profile fields to updateAuthAlter in the
 * order received and appends the shared retry transformer; the request is made once the returned
 * Observable is subscribed.
 */
package com.tortemex.izhiliao.tabmy.advantage;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * The personal advantage is saved with the rest of the auth profile through ucenter/updateAuthAlter.
 */
public class AdvantageModel implements AdvantageContract.Model {
    @Override
    public Observable<Result> requestAuth(String name, String locationId, String areaId, String idcard, String visitingCard,
                                          String portrait, String branchId, String jobInformation, String personalAdvantage) {
        return RetrofitFactory.createService(ApiService.class)
                .updateAuthAlter(name, locationId, areaId, idcard, visitingCard, portrait, branchId, jobInformation, personalAdvantage)
                .compose(RetryTransformers.retryTransformer());
    }
}
