/*
 * Declares the MVP parts of the meal list: the view receives ready-built fragments, the model
 * returns an observable of the raw list result, and the presenter base leaves onStart empty while
 * requiring loadMeals.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import androidx.fragment.app.Fragment;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import java.util.List;

import rx.Observable;

public interface MealListContract {
  interface MealListView extends BaseView {
    void showFragments(List<Fragment> fragmentList);


  }

  interface Model extends BaseModel {

    Observable<Result> fetchMeals();
  }

  abstract class Presenter extends BasePresenter<MealListContract.Model, MealListContract.MealListView> {

    @Override
    public void onStart() {

    }

    protected abstract void loadMeals();

  }
}
