/*
 * Defines the coupon screen's roles: the model returns the coupon list as an Observable of Result,
 * the view shows a list of DiscountBean, and the presenter loads them. onStart is empty, so
 * loading starts only from loadCoupons.
 */
package com.tortemex.izhiliao.tabmy.discount;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.DiscountBean;

import java.util.List;

import rx.Observable;

public interface DiscountContract {

    interface Model extends BaseModel {
        Observable<Result> fetchCoupons();
    }

    interface DiscountView extends BaseView {
        void showCoupons(List<DiscountBean> discountBeans);
    }

    abstract class Presenter extends BasePresenter<Model, DiscountView> {
        @Override
        public void onStart() {
        }
        protected abstract void loadCoupons();
    }
}
