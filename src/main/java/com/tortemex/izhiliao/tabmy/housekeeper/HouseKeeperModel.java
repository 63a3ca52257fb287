/*
 * Creates the ApiService through RetrofitFactory and calls getSeneschalMall with the type. It
 * wraps the Observable with the RetryTransformers transformer before handing it to the presenter.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class HouseKeeperModel implements HouseKeeperContract.Model {
    @Override
    public Observable<Result> fetchDateInfo(String type) {
        return RetrofitFactory.createService(ApiService.class).getSeneschalMall(type)
                .compose(RetryTransformers.<Result>retryTransformer());
    }
}
