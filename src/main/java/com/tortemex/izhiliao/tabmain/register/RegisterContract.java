package com.tortemex.izhiliao.tabmain.register;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

/**
 * desc   : 注册
 */
public interface RegisterContract {
    interface RegisterView extends BaseView {
        /** The new agent's chat account, for the chat login that ends registration. */
        void setImAccount(String username, String password);

        void onCodeSent();
    }

    interface Model extends BaseModel {
        Observable<Result> sendVerifyCode(String phone);

        /** source is the request source, registrationId the push registration id, siteId the city. */
        Observable<Result> quickRegister(String phone, String verifyCode, String pwd, String source,
                                         String registrationId, String anonymousId, String siteId);

        Observable<Result> getImInfo();
    }

    abstract class Presenter extends BasePresenter<Model, RegisterView> {
        @Override
        protected void onStart() {
        }

        protected abstract void sendVerifyCode(String phone);

        protected abstract void quickRegister(String phone, String verifyCode, String pwd, String source,
                                              String registrationId, String siteId);

        protected abstract void getImInfo();
    }
}
