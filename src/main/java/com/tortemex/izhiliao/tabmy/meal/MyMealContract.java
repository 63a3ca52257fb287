/*
 * Defines the three roles for the my-meals screen. The view renders either a list or an empty
 * state, and the presenter loads the data. The model returns an Observable of Result for a page
 * number and page size, both passed as strings.
 */
package com.tortemex.izhiliao.tabmy.meal;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MealBean;

import java.util.List;

import rx.Observable;

public interface MyMealContract {

    interface MyMealView extends BaseView {

        void showMealList(List<MealBean> data);

        void showEmptyView();
    }

    abstract class Presenter extends BasePresenter<Model, MyMealView> {

        protected abstract void loadData();

        protected abstract void fetchMeals(String pageNum, String pageSize);

    }

    interface Model extends BaseModel {

        Observable<Result> requestMeals(String pageNum, String pageSize);

    }

}
