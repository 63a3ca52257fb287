/*
 * Builds the account-detail request: each call creates an ApiService through RetrofitFactory,
 * calls getAccountDetail with the page and page size as strings, and wraps the result with
 * RetryTransformers.retryTransformer() before the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.accountdetail;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class AccountDetailModel implements AccountDetailContract.Model
{

    @Override
    public Observable<Result> fetchAccountDetail(String page, String pageSize)
    {
        return RetrofitFactory.createService(ApiService.class)
                              .getAccountDetail(page, pageSize)
                              .compose(RetryTransformers.retryTransformer());
    }
}
