/*
 * Implements the replace model by building an ApiService through RetrofitFactory for each call.
 * Each method passes its arguments through unchanged and composes the shared retry transformer
 * onto the returned Observable. Nothing is subscribed here, so no request runs until the presenter
 * subscribes.
 */
package com.tortemex.izhiliao.tabmy.replace;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ReplaceModel implements ReplaceContract.Model {

    @Override
    public Observable<Result> fetchPage(String type, String toppingId, String pageIndex, String pageSize) {
        return RetrofitFactory.createService(ApiService.class)
                .getToppingReplaceList(type, toppingId, pageIndex, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> replaceTopping(String type, String topping, String oldHouseId, String houseId, String days) {
        return RetrofitFactory.createService(ApiService.class)
                .replaceTopping(type, topping, oldHouseId, houseId, days)
                .compose(RetryTransformers.retryTransformer());
    }

}
