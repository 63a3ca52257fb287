/*
 * Builds the update-check request by calling checkUpdate on an AccountApi service made by
 * RetrofitFactory, passing platform and version. The resulting Observable is composed with the
 * shared retry transformer.
 */
package com.tortemex.izhiliao.tabmain.splash;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class SplashModel implements SplashContract.Model {


    @Override
    public Observable<Result<String>> fetchUpdate(String platform, String versionCode) {

        return RetrofitFactory.createService(AccountApi.class)
                .checkUpdate(platform, versionCode)
                .compose(RetryTransformers.<Result<String>>retryTransformer());
    }
}
