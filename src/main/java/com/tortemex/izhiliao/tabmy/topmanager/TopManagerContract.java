/*
 * Defines the model, view and presenter roles for the top-item list. The presenter pages data
 * through the model and pushes it into the view. The view hands the adapter, the recycler and the
 * reload layout back to the presenter so it can update them directly.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import android.widget.LinearLayout;

import com.tortemex.izhiliao.adapter.HouseTopRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseTopBean;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

import rx.Observable;

public interface TopManagerContract {

    interface Model extends BaseModel {
        /**
         * As the presenter calls it, pageNum carries the page size ("20") and page carries the
         * 1-based page number, both as strings.
         */
        Observable<Result> fetchTopList(String type, String pageNum, String page);

        /**
         * houseId is the item's houseId field from HouseTopBean.
         */
        Observable<Result> cancelTopping(String houseType, String houseId);
    }

    interface View2 extends BaseView {
        void showList(List<HouseTopBean> mainList, String type);

        HouseTopRecyclerAdapter getAdapter();

        void showEmpty();

        void hideEmpty();

        LinearLayout getReloadLayout();

        void setFooterState(int state);

        XRecyclerView getRecyclerView();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        @Override
        public void onStart() {
        }

        protected abstract void loadTopList(String type);

        protected abstract void fetchTopList(String type, String pageNum, String page);

        protected abstract void cancelTopping(String houseType, String houseId);
    }
}
