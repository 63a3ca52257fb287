/*
 * Builds each request from a Retrofit service created per call through RetrofitFactory and wraps
 * it with the shared retry transformer. The Observable is returned unsubscribed, so the presenter
 * decides when it runs.
 */
package com.tortemex.izhiliao.tabhouse.top;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class TopModel implements TopContract.Model {

    @Override
    public Observable<Result> fetchNoteCase() {
        // Nothing is sent until a subscriber attaches; compose applies the retry transformer to
        // the whole call.
        return RetrofitFactory.createService(ApiService.class).getNoteCase().compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchSoldDays(String type, String houseIds, String topping, String beginDay, String endDay) {
        // Sold days and topping use HouseService, while the note case uses ApiService.
        return RetrofitFactory.createService(HouseService.class).getToppingBalances(type, houseIds, topping, beginDay, endDay).compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> submitTopping(String type, String houseIds, String topping, String days) {
        return RetrofitFactory.createService(HouseService.class).saveTopping(type, houseIds, topping, days).compose(RetryTransformers.retryTransformer());
    }
}
