/*
 * Account network calls for the login screen. Each method creates an AccountApi service through
 * RetrofitFactory and calls the matching endpoint. It then composes
 * RetryTransformers.retryTransformer onto the result. The Observables are returned unsubscribed;
 * LoginPresenter subscribes to them.
 */
package com.tortemex.izhiliao.tabmain.login;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * desc   : 登录页
 */
public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<Result> sendCode(String mobile) {
        // A service is requested from RetrofitFactory on every call rather than kept in a field.
        return RetrofitFactory.createService(AccountApi.class)
                .sendSms(mobile)
                .compose(RetryTransformers.retryTransformer());
    }
    @Override
    public Observable<Result> login(String mobile, String pwd,String code,String source,String registrationId,String anonymousId) {
        return RetrofitFactory.createService(AccountApi.class)
                .login(mobile,pwd,code,source,registrationId,anonymousId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> getImInfo() {
        // Takes no arguments; the request carries no user input from here.
        return RetrofitFactory.createService(AccountApi.class)
                .getImInfo()
                .compose(RetryTransformers.retryTransformer());
    }
}
