/*
 * Shared contract for the settings and set-password screens. The presenter offers logout and
 * changePassword, the model maps both to Result Observables, and SetPwdView.logout is the callback
 * each screen implements.
 */
package com.tortemex.izhiliao.tabmy.set;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface SetPwdContract {

    interface SetPwdView extends BaseView {
        void logout();
    }

    abstract class Presenter extends BasePresenter<IModel, SetPwdView> {
        /**
         * Nothing is requested on start; work begins only when a screen calls logout or
         * changePassword.
         */
        @Override
        public void onStart() {
        }

        protected abstract void logout();

        protected abstract void changePassword(String password, String checkPwd);
    }

    interface IModel extends BaseModel {
        Observable<Result> logout();

        Observable<Result> changePassword(String password, String checkPwd);
    }
}
