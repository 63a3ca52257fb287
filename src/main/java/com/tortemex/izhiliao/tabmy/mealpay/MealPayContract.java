/*
 * Declares the three roles for paying for a meal package: the presenter asks the model to create a
 * payment, and the view receives either a PayAliBean or a PayWechatBean to start the matching
 * payment.
 */
package com.tortemex.izhiliao.tabmy.mealpay;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayWechatBean;

import rx.Observable;

public interface MealPayContract {

    interface PayView extends BaseView {
        void showAliPay(PayAliBean payAliBean);

        void showWechatPay(PayWechatBean payWechatBean);
    }

    abstract class Presenter extends BasePresenter<Model, PayView> {
        /**
         * In MealPayPresenter the first argument goes to createPayment as packageId, and type
         * picks which response parser is used.
         */
        protected abstract void requestPay(String orderId, String type, String price);

    }

    interface Model extends BaseModel {
        /**
         * The third argument, price, receives the price in MealPayModel.
         */
        Observable<Result> createPayment(String packageId, String type, String price);

    }
}
