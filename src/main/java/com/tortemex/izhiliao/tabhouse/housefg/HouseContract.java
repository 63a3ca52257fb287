package com.tortemex.izhiliao.tabhouse.housefg;

import android.view.View;
import android.widget.TextView;

import com.tortemex.izhiliao.adapter.HouseRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

import rx.Observable;

/**
 * Groups the model, view and presenter roles for the house screens, so each side depends only on
 * these interfaces.
 */
public interface HouseContract {

    interface Model extends BaseModel {

        Observable<Result> fetchHouseList(String cityId, String sort);

        /**
         * Same query as fetchHouseList plus a page, which is passed as a string.
         */
        Observable<Result> fetchHouseListPage(String cityId, String sort, String page);

        Observable<Result> fetchHouseDetail(String id);

        Observable<Result> fetchHouseListByType(String cityId, String type, String page);

        Observable<Result> fetchFilteredHouses(String cityId, String area, String price, String type, String level, String page);

        Observable<Result> fetchRecommendList(String cityId, String id);

        Observable<Result> fetchBreadRule(String cityId, String gbkey);

        Observable<Result> fetchTags(String cityId, String gbkey);

        Observable<Result> fetchFollowState(String cityId, String gbkey);

        Observable<Result> submitFollow(String cityId, String followType);
    }

    interface HouseView extends BaseView {

        void showHouse(HouseBean.HouseListBean house);

        void showHouseDetail(HouseDetailBean.HouseDetail houseDetail);

        void showTopHouses(TopObj top, List<HouseBean.HouseListBean> houseList);

        /**
         * These accessors hand widgets to the presenter, so it can update the count, the empty
         * state and the list directly instead of through show calls.
         */
        TextView getCountView();

        View getEmptyView();

        XRecyclerView getRecyclerView();

        HouseRecyclerAdapter getAdapter();

        void setLoadState(int status);

        void showHouseList(int fetchStatus, List<HouseBean.HouseListBean> recommendList);

        void showBreadRule(BreadRuleBean breadRuleBean);

        void showMessage(String msg);

        void showTags(List<String> tags);

    }

    abstract class Presenter extends BasePresenter<Model, HouseView> {

        protected abstract void loadHouseList(String cityId, String sort);

        protected abstract void loadHouseListPage(String cityId, String sort, String page);

        protected abstract void loadHouseDetail(String id);

        /**
         * The parameters differ in name and order from Model.fetchFilteredHouses, so an
         * implementation has to map them rather than pass them through in order.
         */
        protected abstract void loadFilteredHouses(String cityId, String area, String cata, String level, String sort, String page);

        protected abstract void loadRecommendList(String cityId, String id);

        protected abstract void loadHouseListByType(String cityId, String type, String page);

        protected abstract void loadBreadRule(String cityId, String gbKey);

        protected abstract void loadTags(String cityId, String gbKey);

        protected abstract void followHouse(String cityId, String gbKey);

        protected abstract void unfollowHouse(String cityId, String gbKey);

        protected abstract void loadHouseDetailByRegion(String cityId, String gbKey);

        protected abstract void loadTopHouses(String cityId, String gbKey, String sort);

        protected abstract String getCityId();

        protected abstract List<HouseBean.HouseListBean> getHouseList();

        /**
         * Nothing is fetched on start here, and subclasses keep this no-op unless they override
         * it.
         */
        @Override
        public void onStart() {}

    }
}
