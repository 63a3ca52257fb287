/*
 * Implements the model side of the house detail contract with one Retrofit call per method. Each
 * method asks RetrofitFactory for a HouseService on every call, invokes the matching endpoint with
 * its arguments in order, and wraps the returned Observable with
 * RetryTransformers.retryTransformer before handing it back to the caller.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class EsfDetailsModel implements EsfDetailsContract.Model {
    @Override
    public Observable<Result> loadHouseDetail(String houseId, String type) {
        // The service method for this call is viewHouse; loadHouseDetail is only the contract's
        // name for it.
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(houseId,type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchDelete(String type, String ids) {
        // Order stays type then ids from the contract down to the service call; swapping the two
        // strings would still compile.
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(type, ids)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String type, String houseId) {
        // Takes one houseId where batchDelete and validateTopping take ids.
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(type, houseId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateOffline(String ids, String type, String onLineType) {
        // The arguments go through in interface order: ids, type, onLineType.
        return RetrofitFactory.createService(HouseService.class)
                .offLine(ids, type, onLineType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchRecommend(String ids, String type, String generalizeType) {
        // type goes before generalizeType here, matching the contract's order for this call.
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(ids, type, generalizeType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> validateTopping(String type, String ids) {
        // validateTopping, republish and cancelTopping all go through the retry transformer too.
        // Changing the retry policy for one call means editing that call alone.
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(type, ids)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> republish(String ids, String type) {
        // republish takes ids before type, the reverse of batchDelete.
        return RetrofitFactory.createService(HouseService.class)
                .republish(ids, type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> loadShareInfo(String houseId, String houseType) {
        // The endpoint is getShareInfo; loadShareInfo is only the contract's name for it.
        return RetrofitFactory.createService(HouseService.class)
                .getShareInfo(houseId, houseType)
                .compose(RetryTransformers.retryTransformer());
    }
}
