/*
 * Builds the update-check request from the AccountApi service and composes
 * RetryTransformers.retryTransformer onto it before handing it to the presenter.
 */
package com.tortemex.izhiliao.tabmy.about;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class AboutModel implements AboutContract.Model {
  @Override
  public Observable<Result<String>> fetchUpdate(String appType, String version) {
    // A new service is created on every call, and nothing runs until the presenter subscribes.
    return RetrofitFactory.createService(AccountApi.class)
        .checkUpdate(appType, version)
        .compose(RetryTransformers.retryTransformer());
  }
}
