/*
 * Declares the three roles of the listing-detail screen. The model returns an Observable of the
 * raw Result for each server operation. The view adds three display callbacks to BaseView. The
 * abstract presenter has methods that mirror the model's one-to-one but return nothing, delivering
 * outcomes through the view instead. Argument order differs between operations, type first in some
 * and ids first in others, so callers must follow each signature exactly.
 */
package com.tortemex.izhiliao.tabhouse.zfdetails;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;

import rx.Observable;

/**
 * Ties together the model, view and presenter for one listing detail screen. Every operation is
 * keyed by a house id and a house type.
 */
public interface ZfDetailsContract {

    /**
     * Each method returns the unparsed Result; decoding the data field is left to the presenter.
     */
    interface Model extends BaseModel{
        Observable<Result> getDetails(String houseId, String type) ;
        /**
         * Type comes before ids here and in cancelTopping and validateTopping, the reverse of
         * updateOffline, batchRecommend and republish.
         */
        Observable<Result> batchDelete(String type, String ids) ;
        Observable<Result> cancelTopping(String type, String houseId);
        Observable<Result> updateOffline(String ids,String type,String onLineType) ;
        /**
         * Takes ids, as updateOffline does. The third argument is generalizeType, not onLineType.
         */
        Observable<Result> batchRecommend(String ids,String type,String generalizeType) ;
        Observable<Result> validateTopping(String type, String ids);
        Observable<Result> republish(String ids, String type);
        Observable<Result> shareInfo(String houseId, String houseType);
    }

    /**
     * showDetail receives the parsed detail bean, showTopping the topping options, and
     * showShareInfo the share payload as a plain String.
     */
    interface ZfDetailsView extends BaseView{
        void showDetail(HouseDetailBean detailBean);
        void showTopping(TopObj bean);
        void showShareInfo(String shareInfo);
    }

    /**
     * The methods are protected and void, so callers get no result back; every outcome reaches the
     * screen through ZfDetailsView.
     */
    abstract class Presenter extends BasePresenter<Model,ZfDetailsView>{
        protected abstract void getDetails(String houseId, String type);
        protected abstract void batchDelete(String type, String ids);
        protected abstract void cancelTopping(String type, String houseId);
        protected abstract void updateOffline(String ids, String type, String onLineType);
        protected abstract void batchRecommend(String ids,String type,String generalizeType) ;
        protected abstract void validateTopping(String type, String ids);
        protected abstract void republish(String ids, String type);
        protected abstract void shareInfo(String houseId, String houseType);
    }

}
