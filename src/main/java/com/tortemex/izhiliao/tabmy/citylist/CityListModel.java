/*
 * Builds the site-list request from the ApiService created by RetrofitFactory. It wraps the
 * request with RetryTransformers.retryTransformer() before returning it to the presenter.
 */
package com.tortemex.izhiliao.tabmy.citylist;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class CityListModel implements CityListContract.Model {

    @Override
    public Observable<Result> fetchCityList() {
        return RetrofitFactory.createService(ApiService.class).getSiteList()
                .compose(RetryTransformers.retryTransformer());
    }
}
