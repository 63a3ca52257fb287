/*
 * Drives the login flow and turns responses into view calls. Each request is subscribed with a
 * ResultSubscriber tagged by a method string, and the subscription is added to mRxManager.
 * Responses return to onResponse with that tag. A LOGIN response stores the token and chains a
 * GETIMINFO request, whose credentials go to the view. A SEND response only hides loading and
 * notifies the view. Any failure hides loading and shows the error text.
 */
package com.tortemex.izhiliao.tabmain.login;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ImInfoBean;
import com.tortemex.izhiliao.bean.LoginBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * desc   : 登录页
 */
public class LoginPresenter extends LoginContract.Presenter implements ResponseListener {
    @Override
    protected void sendCode(String mobile) {
        // The tag "SEND" must match the string tested in onResponse, or the response falls through
        // every branch.
        mRxManager.add(mModel.sendCode(mobile).subscribe(new ResultSubscriber(this, "SEND")));
    }

    @Override
    protected void login(String mobile, String pwd,String code,String source,String registrationId) {
        // The analytics anonymous id is read at login time and sent as anonymousId.
        String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        // The subscription is kept in mRxManager alongside the others; responses arrive under the
        // "LOGIN" tag.
        mRxManager.add(mModel.login(mobile,pwd,code,source,registrationId,anonymousId).subscribe(new ResultSubscriber(this, "LOGIN")));
    }

    @Override
    protected void getImInfo() {
        mRxManager.add(mModel.getImInfo().subscribe(new ResultSubscriber(this, "GETIMINFO")));
    }

    @Override
    public void onResponse(String method, String response) {
        if ("LOGIN".equals(method)) {
            // The anonymous TypeToken subclass keeps the generic type Result<LoginBean>, so
            // JsonUtils can parse data as a LoginBean.
            Result<LoginBean> t = JsonUtils.fromJson(response, new TypeToken<Result<LoginBean>>() {
            }.getType());
            // If parsing gives null or no data, nothing further runs for this response.
            if (t!=null&&t.data!=null){
                LoginBean loginBean = t.data;
                // Steps run in order: the token is saved as the session secret, analytics logs in
                // with the agent id, and then the IM info request is issued.
                MyApplication.getInstance().setSessionSecret(loginBean.token);
                SensorsDataAPI.sharedInstance().login(loginBean.agentId);
                getImInfo();
            }
        } else if ("GETIMINFO".equals(method)) {
            Result<ImInfoBean> t = JsonUtils.fromJson(response, new TypeToken<Result<ImInfoBean>>() {
            }.getType());
            if (t!=null&&t.data!=null){
                ImInfoBean imInfoBean = t.data;
                // Hands the IM username and password to the view, which performs the IM sign-in.
                mView.startImLogin(imInfoBean.username,imInfoBean.password);
            }
        } else if ("SEND".equals(method)) {
            // Only this branch dismisses loading itself; the LOGIN and GETIMINFO branches leave
            // that to the view.
            mView.dismissLoading();
            mView.onSendCodeSuccess();
        }
    }

    @Override
    public void onFailure(String method, String errMsg) {
        // Failures of all three tags take this path, so the error text shows whichever request
        // failed.
        mView.dismissLoading();
        mView.showErrorToast(errMsg);
    }
}
