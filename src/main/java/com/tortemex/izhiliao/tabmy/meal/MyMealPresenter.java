/*
 * Loads the meal list for MyMealActivity and turns the server reply into either a list or an empty
 * view. A load subscribes to the model's request with a ResultSubscriber, which reports back to
 * this class as a ResponseListener under the "GETMEALDETAIL" tag. Both callbacks first clear the
 * loading indicators. onStart also registers an action under "pay_success" that reloads the list.
 */
package com.tortemex.izhiliao.tabmy.meal;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ComboBean;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

import rx.functions.Action1;

public class MyMealPresenter extends MyMealContract.Presenter implements ResponseListener {

    int pageNum = 1;
    // fetch all meals in a single page
    int pageSize = Integer.MAX_VALUE;

    @Override
    protected void loadData() {
        // With the defaults this sends pageNum "1" and pageSize "2147483647".
        fetchMeals(pageNum + "", pageSize + "");
    }

    @Override
    protected void fetchMeals(String pageNum, String pageSize) {
        mRxManager.add(mModel.requestMeals(pageNum,pageSize)
                .subscribe(new ResultSubscriber(this, "GETMEALDETAIL")));
    }

    @Override
    protected void onStart() {
        mRxManager.on("pay_success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadData();
            }
        });
    }

    @Override
    public void onResponse(String reqTag, String responseStr) {
        mView.dismissLoading();
        mView.dismissLoadingPage();

        Result<ComboBean> result = JsonUtils.fromJson(responseStr, new TypeToken<Result<ComboBean>>() {
        }.getType());
        // If the body, its data or the inner list is missing, nothing is shown beyond clearing the
        // loading indicators.
        if (result != null && result.data != null && result.data.data != null) {
            ComboBean comboBean = result.data;
            List<MealBean> data = result.data.data;
            if (data.size() > 0) {
                mView.showMealList(data);
            } else {
                mView.showEmptyView();
            }
        }
    }

    @Override
    public void onFailure(String reqTag, String responseStr) {
        mView.dismissLoading();
        mView.dismissLoadingPage();

        // pageNum is never changed in this class, so a failure here shows the error page; the
        // activity's reload button retries from there.
        if (1 == pageNum) {
            mView.showErrorPage();
        }
    }
}
