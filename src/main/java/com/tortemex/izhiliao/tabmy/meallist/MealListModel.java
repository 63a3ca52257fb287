/*
 * Builds an ApiService through RetrofitFactory, calls getMealList and applies
 * RetryTransformers.retryTransformer to the observable before returning it.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class MealListModel implements MealListContract.Model {

  @Override
  public Observable<Result> fetchMeals() {
    return RetrofitFactory.createService(ApiService.class).getMealList()
        .compose(RetryTransformers.retryTransformer());
  }
}
