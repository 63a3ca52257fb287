/*
 * Sets out the account screen's MVP roles. The view shows a parsed AccountBean, the presenter
 * starts loading it, and the model returns the response as an Observable of raw Result.
 */
package com.tortemex.izhiliao.tabmy.account;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AccountBean;

import rx.Observable;

public interface AccountContract{
    interface AccountView extends BaseView {

        void showAccount(AccountBean loadAccount);
    }

    abstract class Presenter extends BasePresenter<Model, AccountView> {
        protected abstract void loadAccount();
    }

    interface Model extends BaseModel{
        /**
         * The raw Result type carries no type for its data. The presenter parses the response
         * string itself as Result<AccountBean>.
         */
        Observable<Result> loadAccount();
    }
}
