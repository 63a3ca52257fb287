/*
 * Fetches one page of reward records through the shared Retrofit service with the common retry
 * transformer, and returns the observable for the presenter to subscribe. The page number and size
 * are sent as strings.
 */
package com.tortemex.izhiliao.tabmy.award;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class AwardModel implements AwardContract.Model {
    @Override
    public Observable<Result> fetchAwards(String pageNo, String pageSize) {
        return RetrofitFactory.createService(ApiService.class)
                .getMineralDetail(pageNo, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }
}
