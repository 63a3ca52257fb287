/*
 * Declares the three roles of the house search screen: a Model for remote house calls and local
 * keyword history, a SearchView that receives results, and an abstract Presenter bound to both
 * through BasePresenter. The presenter starts work through the Model and answers by calling
 * SearchView methods. Remote calls return Observable<Result>, while the history methods read and
 * write directly. onStart is left empty, so nothing is requested until the screen calls a
 * presenter method.
 */
package com.tortemex.izhiliao.tabhouse.search;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.db.model.SearchKeyword;

import java.util.List;

import rx.Observable;

public interface SearchContract {

    interface Model extends BaseModel {

        /**
         * Every argument is a string, size and index included; SearchPresenter sends a page size
         * of 20 and a one-based page index.
         */
        Observable<Result> getHouseList(String type, String size, String index, String sort, String queryCondition, String lpId, String buildArea, String bedroom);

        Observable<Result> getFilters(String type);

        /**
         * Both history methods work synchronously within the given type and the current agent;
         * SearchModel keeps at most 20 keywords per scope and queryHistory returns them newest
         * first.
         */
        void recordHistory(String type, String keyword);

        List<SearchKeyword> queryHistory(String type);

        Observable<Result> takeOffline(String houseId, String houseType, String onLineType);

        Observable<Result> getDetail(String houseId, String houseType);

        Observable<Result> deleteBatch(String houseType, String houseIds);

        Observable<Result> recommendBatch(String houseIds, String houseType, String generalizeType);

        Observable<Result> republish(String houseIds, String houseType);

        Observable<Result> getBreadRule(String houseId, String houseType);

        Observable<Result> cancelTopping(String houseType, String houseId);

        Observable<Result> validateTopping(String houseType, String houseIds);

    }

    interface SearchView extends BaseView {

        /**
         * type is 1 when the request was made for list type "1" and 2 otherwise, as
         * SearchPresenter derives it from its request flag; later pages arrive through
         * notifyListChanged instead.
         */
        void showHouseList(int type, List<HouseBean.HouseListBean> data);

        void refreshFilters();

        void showHistory(List<String> list);

        /**
         * Receives HouseRecyclerAdapter load states: LOAD_STATE_NO_MORE once the list holds the
         * server's total, and LOAD_STATE_PULL while more pages remain.
         */
        void setLoadMoreState(int state);

        void notifyListChanged();

        void refreshAgentInfo();

        void showRecommendMessage(String message);

        void showBreadRule(BreadRuleBean obj);

        void showHouseDetail(HouseDetailBean.HouseDetail obj);

        void showOptions(List<IdNameBean> data);

        void showToppingCheck(TopObj obj, List<HouseBean.HouseListBean> selected);

        void showHouseUpdated(HouseBean.HouseListBean house);
    }


    abstract class Presenter extends BasePresenter<Model, SearchView> {

        protected abstract void loadFilters(String type);

        protected abstract void loadHistory(String type);

        protected abstract void saveHistory(String keyword);

        protected abstract void batchDelete(String houseType, String houseIds);

        protected abstract void batchRecommend(String houseIds, String houseType, String generalizeType);

        protected abstract void republish(String houseIds, String houseType);

        protected abstract void loadBreadRule(String houseId, String houseType);

        protected abstract void loadDetails(String houseId, String houseType);

        protected abstract void takeOffline(String houseId, String houseType, String onLineType);

        /**
         * Sends the same request as takeOffline; SearchPresenter answers it with an extra
         * showHouseUpdated(null) call.
         */
        protected abstract void takeOfflineZd(String houseId, String houseType, String onLineType);

        protected abstract void requestHouseList(String type, String size, String index, String sort,   String queryCondition,String lpId, String buildArea, String bedroom);

        /**
         * Stores the query so that refreshes after batch actions can repeat it; an empty type
         * keeps the previous one.
         */
        protected abstract void searchHouses(String type, String queryCondition, String lpId, String buildArea, String bedroom);


        protected abstract void cancelTopping(String houseType, String houseId);

        protected abstract void validateTopping(String houseType, String houseIds);

        @Override
        protected void onStart() {
        }
    }
}
