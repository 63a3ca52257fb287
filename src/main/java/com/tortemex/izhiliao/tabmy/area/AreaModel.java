/*
 * Builds the two area requests through the shared Retrofit service, each wrapped in the common
 * retry transformer. Each observable is returned without a subscription, so the request only runs
 * when the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.area;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class AreaModel implements AreaContract.Model {
    @Override
    public Observable<Result> fetchLocations(String cityId) {
        return RetrofitFactory.createService(ApiService.class)
                .getLocationListBySiteId(cityId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchAreas(String districtId) {
        return RetrofitFactory.createService(ApiService.class)
                .getAreaListByLocationId(districtId)
                .compose(RetryTransformers.retryTransformer());
    }
}
