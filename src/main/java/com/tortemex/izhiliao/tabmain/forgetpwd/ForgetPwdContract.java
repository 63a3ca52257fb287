/*
 * Declares the three roles of the password-reset flow. The view receives send and verify results,
 * the model returns an Observable<Result> for each of the send, verify and reset requests, and an
 * abstract presenter holds both.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface ForgetPwdContract {

    /**
     * view接口
     */
    interface ForgetPwdView extends BaseView {

        void onCodeSent();

        void onCodeVerified();

    }

    /**
     * model接口
     */
    interface Model extends BaseModel {

        Observable<Result> sendCode(String mobile);

        Observable<Result> verifyCode(String mobile, String code);

        Observable<Result> resetPassword(String mobile, String password, String check_pwd);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<Model, ForgetPwdView> {

        /**
         * Left empty, so this presenter does no work when it is started.
         */
        @Override
        protected void onStart() {
        }

        protected abstract void sendCode(String mobile);

        protected abstract void verifyCode(String mobile, String code);

        protected abstract void resetPassword(String mobile, String password, String check_pwd);

    }
}
