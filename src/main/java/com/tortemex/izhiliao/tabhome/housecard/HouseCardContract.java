/*
 * Declares the three roles of the house card list. The presenter asks the Model for a page of
 * houses as an Observable<Result> and drives the HouseCardView. The view exposes its recycler,
 * empty-state text, reload view and adapter, so the presenter can change their state directly.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.view.View;
import android.widget.TextView;

import com.tortemex.izhiliao.adapter.HouseCardRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

import rx.Observable;

public interface HouseCardContract {
    abstract class Presenter extends BasePresenter<Model, HouseCardView> {
        /**
         * Callers give only type and keyword. The presenter supplies recommend, page size, page
         * number and ordering.
         */
        protected abstract void loadHouseList(String type, String keyword);

        /**
         * All paging arguments are strings, and the Model passes them unchanged into the house
         * list request.
         */
        protected abstract void fetchHouseList(String type, String recommend, String pageSize, String currentPage, String sort, String queryCondition);
    }

    interface Model extends BaseModel {
        Observable<Result> queryHouseList(String type, String recommend, String pageSize, String currentPage, String sort, String queryCondition);
    }

    interface HouseCardView extends BaseView {

        /**
         * Forwards a footer load state to the list adapter.
         */
        void setFooterState(int loadState);

        XRecyclerView getRecyclerView();

        View getReloadView();

        HouseCardRecyclerAdapter getAdapter();

        void showHouses(List<HouseBean.HouseListBean> houses);

        TextView getNoDetailView();

    }
}
