/*
 * Declares the roles of the customer screen: a model returning a paged request observable, a view
 * that the presenter drives with list, refresh, footer and empty-message updates, and an abstract
 * presenter whose loadPage takes no id and whose onStart does nothing.
 */
package com.tortemex.izhiliao.tabmy.ufasoftcustomer;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.CustomerBean;

import java.util.List;

import rx.Observable;

public interface UfasoftCustomerContract {

    //IModel
    interface Model extends BaseModel {
        Observable<Result> fetchCustomers(String pageIndex, String pageSize);
    }

    //IView
    interface UfasoftCustomerView extends BaseView {
        void showCustomers(List<CustomerBean> customerBeanList);

        void completeRefresh();

        /**
         * The message may be null. The activity treats a non-empty message as a phone number to
         * dial.
         */
        void showEmptyMessage(final String message);

        void notifyDataChanged();

        void setFooterState(final int state);
    }

    //IPresenter
    abstract class Presenter extends BasePresenter<Model, UfasoftCustomerView> {

        protected abstract void loadPage();

        @Override
        public void onStart() {
        }

    }

}
