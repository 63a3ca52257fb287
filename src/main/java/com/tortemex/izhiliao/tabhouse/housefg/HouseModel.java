package com.tortemex.izhiliao.tabhouse.housefg;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * Every request gets a new service from RetrofitFactory and goes through
 * RetryTransformers.retryTransformer(), so subscribers see a failure only after that transformer
 * gives up.
 */
public class HouseModel implements HouseContract.Model {

    @Override
    public Observable<Result> fetchFilteredHouses(String houseType, String sortType, String
            sortOrder, String pageSize, String pageIndex, String houseIds) {
        // The three trailing getHouseList arguments are always null from this model.
        return RetrofitFactory.createService(HouseService.class)
                .getHouseList(houseType, sortType, sortOrder, pageSize, pageIndex,
                        houseIds, null, null, null)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchHouseDetail(String url) {
        // Calls getCount (house/getCount); the presenter reads this reply as a CountBean under the GETCOUNT
        // tag.
        return RetrofitFactory.createService(HouseService.class)
                .getCount(url)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchHouseList(String url, String houseType) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(url, houseType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchRecommendList(String url, String info) {
        return RetrofitFactory.createService(HouseService.class)
                .getBreadRule(url,info)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchBreadRule(String url, String info) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(url,info)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchTags(String url, String params) {
        // Calls validateTopping despite the method name; replies are handled under the
        // VALIDATETOPPING tags.
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(url,params)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchFollowState(String url,String params) {
        // Calls cancelTopping; the presenter routes its reply under CANCELTOPPING.
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(url,params)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchHouseListByType(String url, String info,String params) {
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(url,info,params)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchHouseListPage(String url, String info,String params) {
        return RetrofitFactory.createService(HouseService.class)
                .offLine(url,info,params)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> submitFollow(String url,String houseid) {
        // Calls viewHouse; the presenter subscribes it as GETDETAILS and parses a
        // HouseDetailBean.
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(url,houseid)
                .compose(RetryTransformers.retryTransformer());
    }


}
