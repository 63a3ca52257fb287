/*
 * Fetches one page of visitor records through the app's Retrofit API service with the shared retry
 * transformer applied; no id is sent, and the request runs only once the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.visitordata;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class VisitorDataModel implements VisitorDataContract.Model {

    @Override
    public Observable<Result> fetchRecords(String pageIndex, String pageSize) {

        return RetrofitFactory.createService(ApiService.class)
                .getVisitorDetail(pageIndex, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }


}
