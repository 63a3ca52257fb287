package com.tortemex.izhiliao.tabmy.replace;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Both calls apply the shared retry transformer. Arguments reach ApiService in the order received.
 */
public class ReplaceModel implements ReplaceContract.Model {

    @Override
    public Observable<Result> fetchPage(String bid, String houseId, String pageIndex, String pageSize) {
        return RetrofitFactory.createService(ApiService.class)
                .getToppingReplaceList(bid, houseId, pageIndex, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> replaceTopping(String roomId, String houseId, String topping, String replaceTopping, String replaceId) {
        return RetrofitFactory.createService(ApiService.class)
                .replaceTopping(roomId, houseId, topping, replaceTopping, replaceId)
                .compose(RetryTransformers.retryTransformer());
    }

}
