/*
 * Fetches one page of shares through the API service with the shared retry transformer applied,
 * returning an Observable that the presenter subscribes to.
 */
package com.tortemex.izhiliao.tabmy.myshare;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * 个人中心分享Model层
 */

public class MyShareModel implements MyShareContract.Model {

    @Override
    public Observable<Result> fetchShares(String pageNo, String pageSize) {
        // A new service is created through RetrofitFactory on each call.
        return RetrofitFactory.createService(ApiService.class).getShareDetail(pageNo, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }
}
