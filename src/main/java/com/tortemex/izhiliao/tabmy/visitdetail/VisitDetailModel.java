/*
 * Fetches one page of visit records for a share id through the app's Retrofit API service and
 * wraps the call in the shared retry transformer; the request runs when the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.visitdetail;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class VisitDetailModel implements VisitDetailContract.Model {

    @Override
    public Observable<Result> fetchDetail(String shareId, String pageIndex, String pageSize) {

        return RetrofitFactory.createService(ApiService.class)
                .getVisitRecordDetail(shareId,pageIndex, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }

}
