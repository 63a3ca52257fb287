/*
 * Implements the region keeper model by turning each contract call into a request on an ApiService
 * built through RetrofitFactory. Each method composes the shared retry transformer onto the
 * resulting Observable. Each method creates its service anew and passes its arguments through
 * unchanged. Nothing is subscribed here, so no request runs until the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.regionkeeper;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class RegionKeeperModel implements RegionKeeperContract.Model {
    @Override
    public Observable<Result> fetchList(String houseType, String type) {
        return RetrofitFactory.createService(ApiService.class)
                .getSeneschalList(houseType, type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchSoldDays(String houseType, String type, String locationId, String beginDate, String endDate) {
        return RetrofitFactory.createService(ApiService.class)
                .getSeneschalBalance(houseType, type, locationId, beginDate, endDate)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> saveKeeper(String houseType, String type, String locationId, String days) {
        return RetrofitFactory.createService(ApiService.class)
                .saveSeneschal(houseType, type, locationId, days)
                .compose(RetryTransformers.retryTransformer());
    }
}
