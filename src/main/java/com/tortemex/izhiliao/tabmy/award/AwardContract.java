/*
 * Declares the roles for the award list: a model with one paged fetch, a presenter that loads the
 * current page or a given one, and a view that shows totals, builds or redraws the list and
 * switches the adapter's state. onStart is empty, so loading starts from processData.
 */
package com.tortemex.izhiliao.tabmy.award;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AwardBean;

import java.util.List;

import rx.Observable;

public interface AwardContract {

    interface AwardView extends BaseView {

        void onRefreshComplete();

        void showTotals(String coinTotal, String customerTotal);

        void showAwards(List<AwardBean> items);

        void refreshList();

        /**
         * The value is passed to the adapter as its state; callers use 0, 1 and 2.
         */
        void removeItem(int itemViewType);
    }

    interface Model extends BaseModel {

        Observable<Result> fetchAwards(String pageNo, String pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, AwardView> {

        protected abstract void loadAwards();

        protected abstract void requestAwards(String pageNo, String pageSize);

        @Override
        public void onStart() {
        }
    }
}
