/*
 * Ties the payment-result screen's view, model and presenter together. The model fetches an
 * order's state, the presenter loads it and can broadcast success, and the view displays the
 * returned state code.
 */
package com.tortemex.izhiliao.tabmy.payresult;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface PayResultContract {

    interface PayResultView extends BaseView {
        void showPayState(String type);
    }

    interface Model extends BaseModel {
        Observable<Result> getPayState(String orderNo);
    }

    abstract class Presenter extends BasePresenter<Model, PayResultView> {
        @Override
        public void onStart() {

        }

        protected abstract void loadPayState(String orderNo);
        protected abstract void notifyPaySuccess();
    }
}
