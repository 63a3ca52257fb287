/*
 * Turns the presenter's paging arguments into a house list request through a Retrofit
 * HouseService. It returns the request as an Observable with RetryTransformers.retryTransformer()
 * composed onto it, and nothing is sent until the presenter subscribes.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class HouseCardModel implements HouseCardContract.Model {

    @Override
    public Observable<Result> queryHouseList(String type, String recommend, String pageSize, String currentPage, String sort, String queryCondition) {
        // The three trailing parameters of getHouseList are null for house cards.
        return RetrofitFactory.createService(HouseService.class)
                .getHouseList(type, recommend, pageSize, currentPage, sort, queryCondition, null, null, null)
                .compose(RetryTransformers.retryTransformer());
    }

}
