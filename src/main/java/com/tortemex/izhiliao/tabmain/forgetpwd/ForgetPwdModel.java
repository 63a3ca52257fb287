/*
 * Wraps three AccountApi calls. Each is built through RetrofitFactory and composed with
 * RetryTransformers.retryTransformer, so a failed request goes through that retry policy before
 * the presenter's subscriber sees it.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ForgetPwdModel implements ForgetPwdContract.Model {

    @Override
    public Observable<Result> sendCode(String mobile) {
        // A new service instance is requested on every call. Nothing here subscribes; the
        // presenter subscribes to the returned Observable.
        return RetrofitFactory.createService(AccountApi.class)
                .sendSms(mobile)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> verifyCode(String mobile, String code) {
        return RetrofitFactory.createService(AccountApi.class)
                .checkResetPwdCode(mobile, code)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> resetPassword(String mobile, String password, String check_pwd) {
        return RetrofitFactory.createService(AccountApi.class)
                .validateResetPwd(mobile, password, check_pwd)
                .compose(RetryTransformers.retryTransformer());
    }


}
