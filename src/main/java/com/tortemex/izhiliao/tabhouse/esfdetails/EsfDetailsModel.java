package com.tortemex.izhiliao.tabhouse.esfdetails;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Each call creates a HouseService through RetrofitFactory and applies the same retry transformer.
 * The Observables are cold, so nothing is sent until subscribe.
 */
public class EsfDetailsModel implements EsfDetailsContract.Model {
    @Override
    public Observable<Result> loadHouseDetail(String token, String id) {
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(token,id)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadTopList(String token, String uhhid) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(token, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadFavorite(String token, String uhhid) {
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(token, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadHouseDetailByType(String token, String id, String houseType) {
        // The arguments go through in interface order: token, id, houseType.
        return RetrofitFactory.createService(HouseService.class)
                .offLine(token, id, houseType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadTopListByType(String token, String houseType, String uhhid) {
        // houseType goes before uhhid here, matching the contract's order for this call.
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(token, houseType, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadShare(String token, String uhhid) {
        // Share, report and favorite all go through the retry transformer too. Changing the retry
        // policy for one call means editing that call alone.
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(token, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadReport(String token, String uhhid) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(token, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadComments(String token, String uhhid) {
        return RetrofitFactory.createService(HouseService.class)
                .getShareInfo(token, uhhid)
                .compose(RetryTransformers.retryTransformer());
    }
}
