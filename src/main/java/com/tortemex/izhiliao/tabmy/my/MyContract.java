/*
 * Declares the roles for the profile tab. The presenter loads user info, unread counts, the
 * current meal and a coupon switch through the model's Observables. The view shows the info,
 * toggles the discount entry, shows a notice count, opens the house-keeper screen and stores a
 * refresh flag.
 */
package com.tortemex.izhiliao.tabmy.my;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MyBean;

import rx.Observable;

public interface MyContract {

    interface MyView extends BaseView{
        void showMyInfo(MyBean myBean);

        void openHouseKeeper();

        void setDiscountVisible(boolean visible);

        void showNoticeCount(int noticeCount);

        void setNeedRefresh(boolean needRefresh);

    }

    /**
     * onStart has an empty body here, so concrete presenters need not override it.
     */
    abstract class Presenter extends BasePresenter<Model,MyView>{
        @Override
        public void onStart() {
        }

        public abstract void loadMyInfo();

        /**
         * type is passed through to fetchCount. MyFg calls this with "1", "2" and "3" on
         * every resume.
         */
        protected abstract void loadCount(String type);

        protected abstract void loadCurrentMeal();

        protected abstract void loadCouponSwitch();

    }

    /**
     * Every fetch returns an untyped Result Observable, and nothing in this interface fixes its
     * payload type.
     */
    interface Model extends BaseModel{

        Observable<Result> fetchMyInfo();

        Observable<Result> fetchCount(String type);

        Observable<Result> fetchCurrentMeal();

        Observable<Result> fetchCouponSwitch();

    }
}
