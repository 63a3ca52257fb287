/*
 * Builds the Retrofit requests behind SetPwdContract, each with the shared retry transformer
 * composed in; the Observables stay unsubscribed until the presenter subscribes.
 */
package com.tortemex.izhiliao.tabmy.set;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class SetPwdModel implements SetPwdContract.IModel {

    @Override
    public Observable<Result> logout() {
        // Logout is the ApiService.stopMineral request, and no other call is made for it here.
        return RetrofitFactory.createService(ApiService.class)
                .stopMineral()
                .compose(RetryTransformers.<Result>retryTransformer());
    }

    @Override
    public Observable<Result> changePassword(String password, String checkPwd) {
        // changePassword is sent to agent/changePwd with both values in the same order.
        return RetrofitFactory.createService(ApiService.class)
                .changePwd(password, checkPwd)
                .compose(RetryTransformers.<Result>retryTransformer());
    }
}
