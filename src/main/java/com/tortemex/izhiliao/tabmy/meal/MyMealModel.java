/*
 * Builds the meal request through ApiService for the given page number and size. It wraps the
 * returned Observable with the shared retry transformer before handing it to the presenter.
 */
package com.tortemex.izhiliao.tabmy.meal;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.api.ApiService;

import rx.Observable;

public class MyMealModel implements MyMealContract.Model {

    @Override
    public Observable<Result> requestMeals(String pageNum, String pageSize) {
        return RetrofitFactory.createService(ApiService.class)
                .getMealDetail(pageNum, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }
}
