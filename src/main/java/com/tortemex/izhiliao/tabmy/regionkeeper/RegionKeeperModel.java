package com.tortemex.izhiliao.tabmy.regionkeeper;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Each call creates the service from RetrofitFactory and applies the shared retry transformer. A
 * failed request may therefore be sent again before the subscriber sees an error.
 */
public class RegionKeeperModel implements RegionKeeperContract.Model {
    @Override
    public Observable<Result> fetchList(String userId, String fastsValue) {
        return RetrofitFactory.createService(ApiService.class)
                .getSeneschalList(userId, fastsValue)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchBalance(String userId, String houseId, String dbt, String dst, String fastsValue) {
        return RetrofitFactory.createService(ApiService.class)
                .getSeneschalBalance(userId, houseId, dbt, dst, fastsValue)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> saveKeeper(String userId, String houseId, String name, String money) {
        return RetrofitFactory.createService(ApiService.class)
                .saveSeneschal(userId, houseId, name, money)
                .compose(RetryTransformers.retryTransformer());
    }
}
