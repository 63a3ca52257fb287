/*
 * Declares the MVP contract for login. The view is told when a code was sent and is given IM
 * credentials to sign in with. The model returns Observables for sending the SMS code, logging in
 * and fetching IM info. The abstract presenter exposes matching operations.
 */
package com.tortemex.izhiliao.tabmain.login;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

/**
 * desc   : 登录页
 */
public interface LoginContract {
    /**
     * View 层协议
     */
    interface LoginView extends BaseView {
        /**
         * Receives the username and password from the IM info response once login has succeeded.
         */
        void startImLogin(String username, String password);
        /**
         * Signals that the SMS code request returned a response.
         */
        void onSendCodeSuccess();
    }

    /**
     * Model 提供的数据接口
     */
    interface Model extends BaseModel {
        Observable<Result> sendCode(String mobile);
        /**
         * LoginModel passes all six strings straight to the account API login in this order.
         */
        Observable<Result> login(String mobile, String pwd,String code,String source,String registrationId,String anonymousId);
        Observable<Result> getImInfo();
    }

    /**
     * Presenter 提供的转发接口
     */
    abstract class Presenter extends BasePresenter<Model, LoginView> {
        /**
         * onStart has an empty body; no work runs when a login presenter starts.
         */
        @Override
        protected void onStart() {
        }

        protected abstract void sendCode(String mobile);
        /**
         * login has no anonymousId. LoginPresenter supplies the analytics anonymous id in that
         * position of Model.login.
         */
        protected abstract void login(String mobile, String pwd,String code,String source,String registrationId);
        protected abstract void getImInfo();

    }
}
