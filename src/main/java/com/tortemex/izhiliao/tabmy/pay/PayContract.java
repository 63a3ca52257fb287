/*
 * Declares the recharge screen's roles. The presenter loads package info, prices a typed amount
 * and submits an order. The view shows packages and gift coins and starts an Alipay or WeChat
 * payment. The model exposes one Observable request per presenter action.
 */
package com.tortemex.izhiliao.tabmy.pay;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ChargeObj;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayWechatBean;

import rx.Observable;

public interface PayContract {

    interface PayView extends BaseView {

        void showChargeInfo(ChargeObj chargeInfo);

        void launchAliPay(PayAliBean aliBean);

        void launchWechatPay(PayWechatBean wechatBean);

        void showGiftCoin(String price);
    }

    abstract class Presenter extends BasePresenter<Model, PayView> {

        protected abstract void loadChargeInfo();

        /**
         * price is the raw text of the amount field; the result goes to showGiftCoin.
         */
        protected abstract void calculateGift(String price);

        /**
         * The activity passes either a package id with a null coin, or a typed amount as coin with
         * a null chargeId; payCode is "1" or "3".
         */
        protected abstract void submitOrder(String chargeId, String payCode, String coin);
    }

    interface Model extends BaseModel {

        Observable<Result> fetchChargeInfo();

        Observable<Result> fetchGiftCoin(String price);

        Observable<Result> createOrder(String chargeId, String payCode, String coin);
    }
}
