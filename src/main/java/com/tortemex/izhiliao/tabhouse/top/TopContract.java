/*
 * Declares the three roles of the topping screen. The view receives a coin balance, day-of-month
 * strings, a list and a save result. The presenter starts the three requests, and the model turns
 * each request into an Observable of the generic Result.
 */
package com.tortemex.izhiliao.tabhouse.top;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.TopBean;

import java.util.List;

import rx.Observable;

public interface TopContract {

    /**
     * Presenter side: coin balance, sold-out days for a topping, and saving a topping order.
     */
    abstract class Presenter extends BasePresenter<Model, TopView> {
        protected abstract void loadNoteCase();

        /**
         * beginDay and endDay bound the range asked for; the presenter reads the reply as a list
         * of yyyyMMdd strings.
         */
        protected abstract void loadSoldDays(String type, String houseIds, String topping, String beginDay, String endDay);

        /**
         * days is passed through as one string; the reply's errorDay decides between the success
         * screen and showKeeperResult.
         */
        protected abstract void submitTopping(String type, String houseIds, String topping, String days);
    }

    interface TopView extends BaseView {

        void showCoin(String coins);

        void showDays(List<String> days);

        void showTopList(List<TopBean> list);

        void showKeeperResult(KeeperResultBean bean);
    }

    /**
     * Each method returns the untyped Result, so parsing into beans is left to the presenter's
     * tag-based onResponse.
     */
    interface Model extends BaseModel {
        Observable<Result> fetchNoteCase();

        Observable<Result> fetchSoldDays(String type, String houseIds, String topping, String beginDay, String endDay);

        Observable<Result> submitTopping(String type, String houseIds, String topping, String days);
    }
}
