/*
 * Creates the house service through RetrofitFactory on each call and returns its template request
 * for the given type with RetryTransformers.retryTransformer() composed on, so nothing is sent
 * until the presenter subscribes.
 */
package com.tortemex.izhiliao.tabhouse.zfpublishtwo;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ZfPublishTwoModel implements ZfPublishTwoContract.Model {

    @Override
    public Observable<Result> fetchTemplates(String templateType) {
        return RetrofitFactory.createService(HouseService.class)
                .getHouseTemplate(templateType)
                .compose(RetryTransformers.retryTransformer());
    }
}
