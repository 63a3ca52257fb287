/*
 * Defines the contract for the replace screen. The model fetches one page of candidate houses and
 * submits a replacement, while the presenter pages through the list and the view shows it. The
 * view exposes its adapter and reload layout so the presenter can set the footer state, refresh
 * rows and hide the reload layout directly.
 */
package com.tortemex.izhiliao.tabmy.replace;

import android.widget.LinearLayout;

import com.tortemex.izhiliao.adapter.HouseReplaceRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;

import java.util.List;

import rx.Observable;

public interface ReplaceContract {

    interface Model extends BaseModel {

        Observable<Result> fetchPage(String type, String toppingId, String pageIndex, String pageSize);

        Observable<Result> replaceTopping(String type, String topping, String oldHouseId, String houseId, String days);

    }

    interface ReplaceView extends BaseView {

        void setFooterState(int state);

        HouseReplaceRecyclerAdapter getAdapter();

        void showEmpty();

        void hideEmpty();

        LinearLayout getReloadLayout();

        void showList(List<HouseBean.HouseListBean> houses, List<String> dateList);
    }


    abstract class Presenter extends BasePresenter<Model, ReplaceView> {

        protected abstract void fetchPage(String type, String toppingId, String pageIndex, String pageSize);

        protected abstract void replaceTopping(String type, String topping, String oldHouseId, String houseId, String days);

        /**
         * Loads the next page using a page index kept by the presenter, unlike fetchPage, which
         * takes the page explicitly.
         */
        protected abstract void loadList(String type, String toppingId);


        @Override
        public void onStart() {

        }
    }
}
