/*
 * Declares the MVP parts of the visit detail screen: a model that fetches one page for a share id,
 * the view callbacks the presenter drives, and an abstract presenter whose loadPage builds the
 * request from its own state and hands it to requestDetail.
 */
package com.tortemex.izhiliao.tabmy.visitdetail;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.VisitDetailBean;

import java.util.List;

import rx.Observable;

public interface VisitDetailContract {

    public interface Model extends BaseModel {

        Observable<Result> fetchDetail(String shareId, String pageIndex, String pageSize);

    }

    public interface VisitDetailView extends BaseView {
        void showDetails(List<VisitDetailBean> items);
        void notifyDataChanged();
        void setFooterState(int state);
        void onRefreshComplete();//结束下拉刷新
    }

    abstract public static class Presenter extends BasePresenter<Model, VisitDetailView> {

        @Override
        public void onStart() {
        }

        protected abstract void requestDetail(String id, String pageIndex, String pageSize);

        protected abstract void loadPage(String id);

    }
}
