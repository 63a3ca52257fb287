/*
 * Supplies registration's three network calls as Observables: each method builds an AccountApi
 * service and appends the shared retry transformer, leaving subscription and scheduling to the
 * caller.
 */
package com.tortemex.izhiliao.tabmain.register;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<Result> sendVerifyCode(String phone) {
        return RetrofitFactory.createService(AccountApi.class).sendSms(phone)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * The API takes the password before the code, the reverse of this method's parameter order;
     * keep that swap when editing, or the code would be sent as the password.
     */
    @Override
    public Observable<Result> quickRegister(String phone, String verifyCode, String pwd, String source,
                                            String registrationId, String anonymousId, String siteId) {
        // agent/quickRegister takes mobile, pwd, code, source, registrationId, anonymousId, siteId.
        return RetrofitFactory.createService(AccountApi.class)
                .quickRegister(phone, pwd, verifyCode, source, registrationId, anonymousId, siteId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> getImInfo() {
        return RetrofitFactory.createService(AccountApi.class).getImInfo()
                .compose(RetryTransformers.retryTransformer());
    }
}
