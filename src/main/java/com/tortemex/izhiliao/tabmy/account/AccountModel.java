/*
 * Builds the account request from ApiService's getNoteCase call and composes
 * RetryTransformers.retryTransformer onto it. Each call returns a new Observable that runs only
 * when the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.account;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class AccountModel implements AccountContract.Model {
    @Override
    public Observable<Result> loadAccount() {
        return RetrofitFactory.createService(ApiService.class)
                .getNoteCase()
                .compose(RetryTransformers.retryTransformer());
    }
}
