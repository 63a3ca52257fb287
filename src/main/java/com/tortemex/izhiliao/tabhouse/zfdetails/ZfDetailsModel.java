package com.tortemex.izhiliao.tabhouse.zfdetails;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Each method builds a HouseService through RetrofitFactory and returns the request without
 * subscribing. Nothing is sent until the presenter subscribes.
 */
public class ZfDetailsModel implements ZfDetailsContract.Model {

    @Override
    public Observable<Result> getDetails(String token, String predetermineId) {
        // The same RetryTransformers.retryTransformer() wraps every call, including delete,
        // republish and status changes. Any retry policy there therefore applies to requests that
        // change server state as well.
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchDelete(String token, String predetermineId) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String token, String predetermineId) {
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateOffline(String token, String predetermineId, String offline) {
        return RetrofitFactory.createService(HouseService.class)
                .offLine(token, predetermineId,offline)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchRecommend(String token, String predetermineIds, String offline) {
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(token, predetermineIds,offline)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> validateTopping(String token, String predetermineId) {
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> republish(String token, String predetermineId) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> shareInfo(String token, String predetermineId) {
        return RetrofitFactory.createService(HouseService.class)
                .getShareInfo(token, predetermineId)
                .compose(RetryTransformers.retryTransformer());
    }

}
