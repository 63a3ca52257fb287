/*
 * Declares the account-detail roles: a model that returns an Observable for one page, a view that
 * exposes the adapter, list display and empty-state text, and a presenter that adds page loading
 * on top of BasePresenter.
 */
package com.tortemex.izhiliao.tabmy.accountdetail;

import android.widget.TextView;

import com.tortemex.izhiliao.adapter.AccountDetailRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AccountBean;

import java.util.List;

import rx.Observable;

public interface AccountDetailContract
{
    interface Model extends BaseModel
    {
        Observable<Result> fetchAccountDetail(String page, String pageSize);
    }


    interface AccountDetailView extends BaseView
    {
        AccountDetailRecyclerAdapter getAdapter();

        void showAccounts(List<AccountBean> accounts);

        TextView getEmptyView();
    }


    abstract class Presenter extends BasePresenter<Model,AccountDetailView>
    {

        /**
         * Nothing happens here; loading starts when the activity calls loadPage from processData.
         */
        @Override
        public void onStart() {

        }

        protected abstract void requestAccountDetail(String page, String pageSize);

        protected abstract void loadPage();
    }
}
