/*
 * Builds the two network calls for rebinding. requestCode sends an SMS through AccountApi, and
 * bindPhone sends the new number and code through ApiService. Each wraps its Retrofit observable
 * in the shared retry transformer.
 */
package com.tortemex.izhiliao.tabmy.phoneupdate;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class PhoneUpdateModel implements PhoneUpdateContract.Model {

    @Override
    public Observable<Result> requestCode(String phone) {
        return RetrofitFactory.createService(AccountApi.class)
                .sendSms(phone)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> bindPhone(String mobile, String code) {
        return RetrofitFactory.createService(ApiService.class)
                .changeBind(mobile, code)
                .compose(RetryTransformers.retryTransformer());
    }
}
