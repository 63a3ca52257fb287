/*
 * Defines the model-view-presenter contract for a house list screen. Model declares remote
 * operations that each return an rx Observable of Result. HouseView declares display callbacks and
 * getters for its count text, empty view, recycler view and adapter. Presenter ties a Model to a
 * HouseView through BasePresenter and declares abstract operations, many of which take the same
 * string arguments as a Model method.
 */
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

public interface HouseContract {

    interface Model extends BaseModel {

        /**
         * Argument order is not uniform across these methods: batchDelete, fetchCount,
         * validateTopping and cancelTopping put type first, while offLine, batchRecommend,
         * republish, fetchBreadRule and viewHouse put type second, so callers must match each
         * signature.
         */
        Observable<Result> batchDelete(String type, String ids);

        /**
         * Same keys as batchDelete plus onLineType, which is passed as a string.
         */
        Observable<Result> offLine(String ids, String type, String onLineType);

        Observable<Result> fetchCount(String type);

        Observable<Result> batchRecommend(String ids, String type, String generalizeType);

        Observable<Result> fetchFilteredHouses(String type, String recommend, String size, String index, String sort, String queryCondition);

        Observable<Result> fetchBreadRule(String houseId, String type);

        Observable<Result> republish(String ids, String type);

        Observable<Result> validateTopping(String type, String ids);

        Observable<Result> cancelTopping(String type, String houseId);

        Observable<Result> viewHouse(String houseId, String type);
    }

    interface HouseView extends BaseView {

        void showHouse(HouseBean.HouseListBean house);

        void showHouseDetail(HouseDetailBean.HouseDetail houseDetail);

        /**
         * Receives the top object together with a house list, so one call supplies both.
         */
        void showTopHouses(TopObj top, List<HouseBean.HouseListBean> houseList);

        /**
         * These getters hand out the view's own widgets, letting a presenter update the count,
         * empty state, list and adapter directly instead of through a callback.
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

    /**
     * Both Model and HouseView are fixed as the generic types of BasePresenter, so subclasses work
     * with exactly these two interfaces.
     */
    abstract class Presenter extends BasePresenter<Model, HouseView> {

        protected abstract void loadHouseList(String type, String recommend);

        protected abstract void takeOffline(String ids, String type, String onLineType);

        protected abstract void loadCount(String type);

        /**
         * The parameters are the same as Model.fetchFilteredHouses, in the same order: the first
         * six keys of house/list.
         */
        protected abstract void loadFilteredHouses(String type, String recommend, String size, String index, String sort, String queryCondition);

        protected abstract void batchDelete(String type, String ids);

        protected abstract void batchRecommend(String ids, String type, String generalizeType);

        protected abstract void loadBreadRule(String houseId, String type);

        protected abstract void republish(String ids, String type);

        protected abstract void validateTopping(String type, String ids);

        protected abstract void cancelTopping(String type, String houseId);

        protected abstract void loadDetail(String houseId, String type);

        protected abstract void takeOfflineTop(String ids, String type, String onLineType);

        /**
         * Returns ids as a single String, the same type the ids parameters of the batch operations
         * take.
         */
        protected abstract String getCheckedHouseIds();

        protected abstract List<HouseBean.HouseListBean> getCheckedHouses();

        /**
         * Overridden with an empty body, so a subclass does nothing on start unless it overrides
         * this again.
         */
        @Override
        public void onStart() {}

    }
}
