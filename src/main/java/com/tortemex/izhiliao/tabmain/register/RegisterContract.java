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

        /** referralCode is the request source, inviteCode the push registration id, agentId the city (siteId). */
        Observable<Result> quickRegister(String phone, String verifyCode, String psd, String referralCode,
                                         String inviteCode, String anonymousId, String agentId);

        Observable<Result> getImInfo();
    }

    abstract class Presenter extends BasePresenter<Model, RegisterView> {
        @Override
        protected void onStart() {
        }

        protected abstract void sendVerifyCode(String phone);

        protected abstract void quickRegister(String phone, String verifyCode, String psd, String referralCode,
                                              String inviteCode, String agentId);

        protected abstract void getImInfo();
    }
}
