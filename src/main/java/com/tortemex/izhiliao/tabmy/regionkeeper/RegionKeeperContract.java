/*
 * Defines the contract for the region keeper screen. The model issues three network calls that
 * return Observable<Result>, and the presenter exposes matching load and save methods. The view
 * receives a parsed list, the sold days and a save result.
 */
package com.tortemex.izhiliao.tabmy.regionkeeper;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.SeneschalObj;

import java.util.List;

import rx.Observable;

public interface RegionKeeperContract {
    interface Model extends BaseModel {
        Observable<Result> fetchList(String houseType, String type);

        Observable<Result> saveKeeper(String houseType, String type, String locationId, String days);

        /**
         * beginDate and endDate are forwarded unchanged to the sold-days request.
         */
        Observable<Result> fetchSoldDays(String houseType, String type, String locationId, String beginDate, String endDate);
    }

    interface RegionKeeperView extends BaseView {
        void showList(SeneschalObj obj);

        /**
         * Receives the sold days already reduced by the presenter to two-digit day-of-month
         * strings.
         */
        void showSoldDays(List<String> res);

        void showSaveResult(KeeperResultBean res);
    }

    /**
     * Base presenter typed on this contract's model and view; onStart does nothing, so no request
     * is sent until a subclass method is called.
     */
    abstract class Presenter extends BasePresenter<Model, RegionKeeperView> {

        @Override
        public void onStart() {

        }

        protected abstract void loadList(String houseType, String type);

        protected abstract void loadSoldDays(String houseType, String type, String locationId, String beginDate, String endDate);

        protected abstract void saveKeeper(String houseType, String type, String locationId, String days);
    }
}
