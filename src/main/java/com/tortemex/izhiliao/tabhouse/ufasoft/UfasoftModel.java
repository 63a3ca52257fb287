/*
 * Obtains the HouseService through RetrofitFactory for each request. Both the start call and the
 * winners call are wrapped in the shared retry transformer before being returned to the presenter.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class UfasoftModel implements UfasoftContract.Model {

    @Override
    public Observable<Result> fetchStart() {
        // The service is fetched through createService on every call rather than kept in a field.
        // The retry transformer is applied before the presenter subscribes.
        return RetrofitFactory.createService(HouseService.class).startMineral().compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchWinners() {
        return RetrofitFactory.createService(HouseService.class).getMineralWinners().compose(RetryTransformers.retryTransformer());
    }
}
