/*
 * Asks RetrofitFactory for a HouseService on every call, requests the new-house sale detail for
 * the given id, and composes the resulting Observable with RetryTransformers.retryTransformer().
 */
package com.tortemex.izhiliao.tabhouse.xfdetails;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class XfDetailsModel implements XfDetailsContract.IModel {

    @Override
    public Observable<Result> requestDetail(String id) {
        return RetrofitFactory.createService(HouseService.class).getNewHouseSellDetail(id).compose(RetryTransformers.retryTransformer());
    }

}
