/*
 * Turns each search into a Retrofit request on ApiService with the retry transformer composed in;
 * nothing is subscribed here, so no request goes out until the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.search;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<Result> searchCompanies(String cityId, String keyword) {
        // A new service is created on every call, and the keyword is passed on unchanged, empty
        // strings included.
        return RetrofitFactory.createService(ApiService.class)
                .getCompanyByCityId(cityId, keyword)
                .compose(RetryTransformers.<Result>retryTransformer());
    }

    @Override
    public Observable<Result> searchBranches(String companyId, String keyword) {
        return RetrofitFactory.createService(ApiService.class)
                .getBranchByCompanyId(companyId, keyword)
                .compose(RetryTransformers.<Result>retryTransformer());
    }
}
