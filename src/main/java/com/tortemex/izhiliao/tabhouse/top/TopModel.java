package com.tortemex.izhiliao.tabhouse.top;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Builds each request from RetrofitFactory.
 */
public class TopModel implements TopContract.Model {

    @Override
    public Observable<Result> fetchNoteCase() {
        // Every request passes through the same retry transformer before it is handed to the
        // presenter.
        Observable<Result> observable = RetrofitFactory.createService(ApiService.class).getNoteCase().compose(RetryTransformers.retryTransformer());
        return observable;
    }

    @Override
    public Observable<Result> loadBalances(String accntNo, String startDay, String endDay, String channelNo, String budget) {
        // Balances and topping use HouseService, while the note case uses ApiService.
        Observable<Result> observable = RetrofitFactory.createService(HouseService.class).getToppingBalances(accntNo, startDay, endDay, channelNo, budget).compose(RetryTransformers.retryTransformer());
        return observable;
    }

    @Override
    public Observable<Result> submitTopping(String budget, String houses, String dateList, String channelNo) {
        Observable<Result> observable = RetrofitFactory.createService(HouseService.class).saveTopping(budget, houses, dateList, channelNo).compose(RetryTransformers.retryTransformer());
        return observable;
    }
}
