/*
 * Builds the house service and issues the new-house search for a keyword, wrapping the returned
 * Observable with the project's retry transformer. A new service is created on every call, and the
 * request runs only once the presenter subscribes.
 */
package com.tortemex.izhiliao.tabhouse.reportadd;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ReportAddModel implements ReportAddContract.IModel {
    @Override
    public Observable<Result> search(String keywords) {
        HouseService houseService = RetrofitFactory.createService(HouseService.class);
        return houseService.searchNewHouseSell(keywords).compose(RetryTransformers.retryTransformer());
    }
}
