/*
 * Turns a house query into a getHouseList request wrapped in the app's retry transformer. The last
 * three arguments of that call are null, so only the six query fields reach the service.
 */
package com.tortemex.izhiliao.tabhome.searchhouse;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class SearchHouseModel implements SearchHouseContract.Model{
    @Override
    public Observable<Result> queryHouses(String type, String recommend, String pageSize, String pageNo, String sort, String queryCondition) {
        HouseService houseService = RetrofitFactory.createService(HouseService.class);
        return houseService.getHouseList(type,recommend,pageSize,pageNo,sort,queryCondition,null,null,null)
                .compose(RetryTransformers.<Result>retryTransformer());
    }
}
