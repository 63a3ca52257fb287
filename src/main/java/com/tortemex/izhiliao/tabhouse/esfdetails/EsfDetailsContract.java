/*
 * Defines the three roles of the house detail view: a Model whose calls each return an
 * Observable<Result>, a view that receives a HouseDetailBean, a share URL or a TopObj, and a
 * Presenter that mirrors the Model calls as void methods. Presenter is typed on both, tying a
 * Model implementation such as EsfDetailsModel to the view.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;

import rx.Observable;

public interface EsfDetailsContract {
    interface Model extends BaseModel {

        Observable<Result> loadHouseDetail(String houseId, String type);

        Observable<Result> updateOffline(String ids, String type, String onLineType);

        /**
         * type comes first here, unlike updateOffline and republish, which take ids first;
         * cancelTopping and validateTopping also start with type.
         */
        Observable<Result> batchDelete(String type, String ids);

        /**
         * ids comes first and generalizeType last, the same order as updateOffline. Swapping them
         * still compiles.
         */
        Observable<Result> batchRecommend(String ids, String type, String generalizeType);

        Observable<Result> cancelTopping(String type, String houseId);

        Observable<Result> validateTopping(String type, String ids);

        Observable<Result> republish(String ids, String type);

        /**
         * Takes houseType where the other calls take type.
         */
        Observable<Result> loadShareInfo(String houseId, String houseType);
    }

    interface EsfDetailsView extends BaseView {

        void showHouseDetail(HouseDetailBean houseDetailBean);

        void showShareInfo(String shareUrl);

        void showTopObj(TopObj topList);
    }

    /**
     * The methods return nothing, so results have to go back through the view's show methods or
     * other state.
     */
    abstract class Presenter extends BasePresenter<Model,EsfDetailsView> {
        protected abstract void loadHouseDetail(String houseId, String type);

        protected abstract void updateOffline(String ids, String type, String onLineType);

        protected abstract void batchDelete(String type, String ids);

        protected abstract void batchRecommend(String ids, String type, String generalizeType);

        protected abstract void cancelTopping(String type, String houseId);

        protected abstract void validateTopping(String type, String ids);

        protected abstract void republish(String ids, String type);

        protected abstract void loadShareInfo(String houseId, String houseType);
    }
}
