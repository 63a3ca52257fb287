/*
 * Sends the registration screen's network requests and handles their replies. Each request comes
 * from mModel, is wrapped in a ResultSubscriber carrying a string tag, and is added to mRxManager;
 * the replies come back to onResponse or onFailure under that tag. A successful quick registration
 * stores the returned token as the session secret, logs the analytics SDK in with the agent ID,
 * and then requests IM info, whose username and password go to the view.
 */
package com.tortemex.izhiliao.tabmain.register;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ImInfoBean;
import com.tortemex.izhiliao.bean.LoginBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class RegisterPresenter extends RegisterContract.Presenter implements ResponseListener {

    @Override
    protected void sendVerifyCode(String phone) {
        mRxManager.add(mModel
                .sendVerifyCode(phone)
                .subscribe(new ResultSubscriber(this, "SEND")));
    }

    @Override
    protected void quickRegister(String phone, String verifyCode, String pwd, String source, String registrationId, String siteId) {
        // The analytics SDK's anonymous ID is sent with the registration, so the server receives
        // the device's pre-login analytics identity alongside the account data.
        String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        mRxManager.add(mModel
                .quickRegister(phone, verifyCode, pwd, source, registrationId, anonymousId, siteId)
                .subscribe(new ResultSubscriber(this, "QUICKREGISTER")));
    }


    @Override
    protected void getImInfo() {
        mRxManager.add(mModel
                .getImInfo()
                .subscribe(new ResultSubscriber(this, "GETIMINFO")));
    }

    @Override
    public void onResponse(String tag, String response) {
        // Tags are compared as plain strings, so each must match the literal given to its
        // ResultSubscriber exactly. An unknown tag is ignored.
        if ("QUICKREGISTER".equals(tag)) {
            Result<LoginBean> result = JsonUtils.fromJson(response, new TypeToken<Result<LoginBean>>() {
            }.getType());
            // A reply that does not parse, or that has no data, is dropped without any view
            // callback.
            if (result != null && result.data != null) {
                LoginBean loginBean = result.data;
                MyApplication.getInstance().setSessionSecret(loginBean.token);
                SensorsDataAPI.sharedInstance().login(loginBean.agentId);
                // The IM info request is chained here, so it only runs after the session secret
                // has been set by the line above.
                getImInfo();
            }
        } else if ("GETIMINFO".equals(tag)) {
            Result<ImInfoBean> result = JsonUtils.fromJson(response, new TypeToken<Result<ImInfoBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                ImInfoBean bean = result.data;
                mView.setImAccount(bean.username, bean.password);
            }
        } else if ("SEND".equals(tag)) {
            // Only the SEND branch hides the loading indicator on success.
            mView.dismissLoading();
            mView.onCodeSent();
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // All tags share this handler, so any failed request hides the loading indicator and shows
        // the error message as a toast.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
