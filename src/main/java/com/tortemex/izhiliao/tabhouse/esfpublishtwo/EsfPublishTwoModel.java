/*
 * Requests the template list for one title from HouseService, using a service built by
 * RetrofitFactory, and applies the shared retry transformer before returning the Observable for
 * the presenter to subscribe to.
 */
package com.tortemex.izhiliao.tabhouse.esfpublishtwo;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class EsfPublishTwoModel implements EsfPublishTwoContract.Model {
    @Override
    public Observable<Result> fetchTemplate(String title) {
        return RetrofitFactory.createService(HouseService.class).getHouseTemplate(title)
                .compose(RetryTransformers.retryTransformer());
    }
}
