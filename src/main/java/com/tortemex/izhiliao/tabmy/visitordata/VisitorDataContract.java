/*
 * Declares the MVP parts of the visitor data screen: a model that fetches one page of records by
 * index and size, the view callbacks including setCounts for the two summary numbers, and an
 * abstract presenter whose loadPage builds the request from its own paging state.
 */
package com.tortemex.izhiliao.tabmy.visitordata;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.VisitorDataBean;

import java.util.List;

import rx.Observable;

public interface VisitorDataContract {

    public interface Model extends BaseModel {

        Observable<Result> fetchRecords(String pageIndex, String pageSize);

    }

    public interface VisitorDataView extends BaseView {
        void showRecords(List<VisitorDataBean> items);
        void setCounts(int esfCount,int rentCount);
        void notifyDataChanged();
        void setFooterState(int state);
        void onRefreshComplete();//结束下拉刷新
    }

    abstract public static class Presenter extends BasePresenter<Model, VisitorDataView> {

        @Override
        public void onStart() {
        }

        protected abstract void requestRecords(String pageIndex, String pageSize);

        protected abstract void loadPage();

    }
}
