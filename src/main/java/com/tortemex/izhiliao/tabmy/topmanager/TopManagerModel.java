/*
 * Builds the two network requests for the top-item list. Each request creates its Retrofit service
 * through RetrofitFactory and applies the shared retry transformer. The result is returned as an
 * unsubscribed Observable for the presenter to subscribe to.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class TopManagerModel implements TopManagerContract.Model {
    @Override
    public Observable<Result> fetchTopList(String type, String pageNum, String page) {
        // Paging goes to ApiService and cancellation goes to HouseService. Both use the same retry
        // handling.
        return RetrofitFactory
                .createService(ApiService.class)
                .getToppingList(type, pageNum, page)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String houseType, String houseId) {
        return RetrofitFactory
                .createService(HouseService.class)
                .cancelTopping(houseType, houseId)
                .compose(RetryTransformers.retryTransformer());
    }
}
