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
 * keyed by a token and a predetermineId.
 */
public interface ZfDetailsContract {

    interface Model extends BaseModel{
        Observable<Result> getDetails(String token, String predetermineId) ;
        Observable<Result> batchDelete(String token, String predetermineId) ;
        Observable<Result> cancelTopping(String token, String predetermineId);
        Observable<Result> updateOffline(String token,String predetermineId,String offline) ;
        /**
         * Takes predetermineIds, not a single id. The third argument is named offline here too.
         */
        Observable<Result> batchRecommend(String token,String predetermineIds,String offline) ;
        Observable<Result> validateTopping(String token, String predetermineId);
        Observable<Result> republish(String token, String predetermineId);
        Observable<Result> shareInfo(String token, String predetermineId);
    }

    /**
     * Results reach the screen only through these callbacks and BaseView; presenter methods return
     * nothing.
     */
    interface ZfDetailsView extends BaseView{
        void showDetail(HouseDetailBean detailBean);
        void showTopping(TopObj bean);
        void showShareInfo(String shareInfo);
    }

    /**
     * Each method mirrors a Model call of the same name and arguments.
     */
    abstract class Presenter extends BasePresenter<Model,ZfDetailsView>{
        protected abstract void getDetails(String token, String predetermineId);
        protected abstract void batchDelete(String token, String predetermineId);
        protected abstract void cancelTopping(String token, String predetermineId);
        protected abstract void updateOffline(String token, String predetermineId, String offline);
        protected abstract void batchRecommend(String token,String predetermineIds,String offline) ;
        protected abstract void validateTopping(String token, String predetermineId);
        protected abstract void republish(String token, String predetermineId);
        protected abstract void shareInfo(String token, String predetermineId);
    }

}
