package com.tortemex.izhiliao.tabhouse.esfdetails;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;

import rx.Observable;

/**
 * MVP contract for the house detail screen. Model issues the requests, the presenter drives them,
 * and the view shows the results.
 */
public interface EsfDetailsContract {
    /**
     * Every call returns an Observable of raw Result; turning it into beans is left to the caller.
     */
    interface Model extends BaseModel {

        Observable<Result> loadHouseDetail(String token, String id);

        Observable<Result> loadHouseDetailByType(String token, String id, String houseType);

        Observable<Result> loadTopList(String token, String uhhid);

        /**
         * houseType comes before uhhid here, unlike loadHouseDetailByType where the id comes
         * first. Swapping them still compiles.
         */
        Observable<Result> loadTopListByType(String token, String houseType, String uhhid);

        Observable<Result> loadFavorite(String token, String uhhid);

        Observable<Result> loadShare(String token, String uhhid);

        Observable<Result> loadReport(String token, String uhhid);

        Observable<Result> loadComments(String token, String uhhid);
    }

    interface EsfDetailsView extends BaseView {

        void showHouseDetail(HouseDetailBean houseDetailBean);

        void showError(String errMsg);

        void showTopObj(TopObj topList);
    }

    /**
     * The presenter methods mirror the Model one to one with the same parameter order.
     */
    abstract class Presenter extends BasePresenter<Model,EsfDetailsView> {
        protected abstract void loadHouseDetail(String token, String id);

        protected abstract void loadHouseDetailByType(String token, String id, String houseType);

        protected abstract void loadTopList(String token, String uhhid);

        protected abstract void loadTopListByType(String token, String houseType, String uhhid);

        protected abstract void loadFavorite(String token, String uhhid);

        protected abstract void loadShare(String token, String uhhid);

        protected abstract void loadReport(String token, String uhhid);

        protected abstract void loadComments(String token, String uhhid);
    }
}
