/*
 * Implements each model operation by asking RetrofitFactory for the HouseService client, calling
 * the matching endpoint and applying the shared transformer from RetryTransformers before handing
 * the Observable back. The model holds no state of its own. Arguments pass through unchanged and
 * in the order received, so any mapping of values happens in the presenter.
 */
package com.tortemex.izhiliao.tabhouse.zfdetails;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ZfDetailsModel implements ZfDetailsContract.Model {

    @Override
    public Observable<Result> getDetails(String houseId, String type) {
        // The detail load uses the viewHouse endpoint; the service method names do not always
        // match the model's.
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(houseId, type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchDelete(String type, String ids) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(type, ids)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String type, String houseId) {
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(type, houseId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateOffline(String ids, String type, String onLineType) {
        // One endpoint, offLine, serves both directions. onLineType is forwarded as-is, and the
        // presenter is what turns "0" or "1" into its response tag.
        return RetrofitFactory.createService(HouseService.class)
                .offLine(ids, type,onLineType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> batchRecommend(String ids, String type, String generalizeType) {
        // generalizeType goes to the server untouched, in the third position, just as onLineType
        // does for offLine.
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(ids, type,generalizeType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> validateTopping(String type, String ids) {
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(type, ids)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> republish(String ids, String type) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(ids, type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> shareInfo(String houseId, String houseType) {
        // Share data comes from getShareInfo; the presenter later treats its data field as a
        // String.
        return RetrofitFactory.createService(HouseService.class)
                .getShareInfo(houseId, houseType)
                .compose(RetryTransformers.retryTransformer());
    }

}
