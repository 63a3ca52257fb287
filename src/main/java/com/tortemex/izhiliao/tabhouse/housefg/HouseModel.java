/*
 * Supplies the house screen's network calls. Each method builds a HouseService through
 * RetrofitFactory, calls one endpoint with the given arguments, and applies the retry transformer
 * from RetryTransformers before returning the Observable. No request state is kept here. The
 * presenter subscribes to each result and tags the reply so it can route it.
 */
package com.tortemex.izhiliao.tabhouse.housefg;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class HouseModel implements HouseContract.Model {

    /**
     * Forwards the six filter arguments and passes null for the last three getHouseList
     * parameters. index is the page number and size the page length, both as strings; the
     * presenter sends "20" for size.
     */
    @Override
    public Observable<Result> fetchFilteredHouses(String type, String recommend, String
            size, String index, String sort, String queryCondition) {
        return RetrofitFactory.createService(HouseService.class)
                .getHouseList(type, recommend, size, index, sort,
                        queryCondition, null, null, null)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchCount(String type) {
        // Calls getCount (house/getCount); the presenter reads this reply as a CountBean under the GETCOUNT
        // tag.
        return RetrofitFactory.createService(HouseService.class)
                .getCount(type)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Argument order is type then ids here, while republish, batchRecommend and offLine take ids
     * first, so callers must match each signature.
     */
    @Override
    public Observable<Result> batchDelete(String type, String ids) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(type, ids)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Fetches the rule record for one house; the presenter parses the reply as a BreadRuleBean.
     */
    @Override
    public Observable<Result> fetchBreadRule(String houseId, String type) {
        return RetrofitFactory.createService(HouseService.class)
                .getBreadRule(houseId,type)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * The presenter handles this reply under REPUBLISH by resetting to page 1 and reloading the
     * list.
     */
    @Override
    public Observable<Result> republish(String ids, String type) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(ids,type)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> validateTopping(String type, String ids) {
        // Calls validateTopping; replies are handled under the
        // VALIDATETOPPING tags.
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(type,ids)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String type,String houseId) {
        // Calls cancelTopping; the presenter routes its reply under CANCELTOPPING.
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(type,houseId)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * The presenter routes this reply under BATCHRECOMMEND and reloads page 1 when the reply
     * parses.
     */
    @Override
    public Observable<Result> batchRecommend(String ids, String type,String generalizeType) {
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(ids,type,generalizeType)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Shared by the presenter's takeOffline and takeOfflineTop, which differ only in the reply tag
     * they subscribe with.
     */
    @Override
    public Observable<Result> offLine(String ids, String type,String onLineType) {
        return RetrofitFactory.createService(HouseService.class)
                .offLine(ids,type,onLineType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> viewHouse(String houseId,String type) {
        // Calls viewHouse; the presenter subscribes it as GETDETAILS and parses a
        // HouseDetailBean.
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(houseId,type)
                .compose(RetryTransformers.retryTransformer());
    }


}
