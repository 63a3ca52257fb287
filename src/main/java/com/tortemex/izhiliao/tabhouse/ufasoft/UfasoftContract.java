/*
 * Defines how the start and winners screen splits its work. The model returns an observable of
 * Result for each of the two requests. The presenter issues those requests. The view receives a
 * loading flag and a list of winner strings.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import java.util.List;

import rx.Observable;

public interface UfasoftContract {

    interface Model extends BaseModel {

        Observable<Result> fetchStart();

        Observable<Result> fetchWinners();
    }

    interface UfasoftView extends BaseView {

        void setLoading(boolean loading);

        void showWinners(List<String> winners);
    }

    abstract class Presenter extends BasePresenter<Model, UfasoftView> {

        /**
         * The empty override means the presenter starts no request by itself. Data arrives only
         * through requestStart and requestWinners.
         */
        @Override
        protected void onStart() {
        }

        protected abstract void requestStart();

        protected abstract void requestWinners();
    }
}
