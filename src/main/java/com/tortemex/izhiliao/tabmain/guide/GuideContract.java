/*
 * Declares the MVP contract for the guide screen: a view protocol with no methods, a model that
 * returns an rx Observable of Result for a string, and an abstract presenter typed on both.
 */
package com.tortemex.izhiliao.tabmain.guide;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

/**
 * desc   : 引导页
 */
public interface GuideContract {
    /**
     * View 层协议
     */
    interface GuideView extends BaseView {

    }

    /**
     * Model 提供的数据接口
     */
    interface Model extends BaseModel {
        /**
         * Returns an rx Observable of Result for the given string.
         */
        Observable<Result> fetchGuide(String value);
    }

    /**
     * Presenter 提供的转发接口
     */
    abstract class Presenter extends BasePresenter<Model, GuideView> {
        /**
         * onStart has an empty body, so presenters of this contract need no start-up work.
         */
        @Override
        protected void onStart() {
        }

        /**
         * Each concrete guide presenter must supply loadData.
         */
        protected abstract void loadData(String key);
    }
}
