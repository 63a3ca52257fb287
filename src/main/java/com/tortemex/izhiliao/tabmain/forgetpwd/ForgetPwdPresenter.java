/*
 * Subscribes to the model's three requests with ResultSubscriber instances tagged "SEND",
 * "CHECKCODE" and "VALIDATE", and registers each subscription with mRxManager. Replies come back
 * to onResponse, which dispatches them by tag.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter implements ResponseListener {

    @Override
    protected void sendCode(String mobile) {
        mRxManager.addSubscription(mModel.sendCode(mobile)
                .subscribe(new ResultSubscriber(this, "SEND")));
    }

    @Override
    protected void verifyCode(String mobile, String code) {
        mRxManager.addSubscription(mModel.verifyCode(mobile, code)
                .subscribe(new ResultSubscriber(this, "CHECKCODE")));
    }

    @Override
    protected void resetPassword(String mobile, String password, String check_pwd) {
        mRxManager.addSubscription(mModel.resetPassword(mobile, password, check_pwd)
                .subscribe(new ResultSubscriber(this, "VALIDATE")));
    }

    @Override
    public void onResponse(String tag, String json) {
        // Every tag first dismisses loading. CHECKCODE and SEND only notify the view and ignore
        // the body. VALIDATE parses the body as Result, shows its msg if it is non-empty, posts
        // "reset_pwd" so that ForgetPwdActivity can finish, and exits the view. If parsing yields
        // null, nothing happens after the dismissal.
        mView.dismissLoading();
        if("CHECKCODE".equals(tag)){
            mView.onCodeVerified();
        }else if("SEND".equals(tag)){
            mView.onCodeSent();
        }else if("VALIDATE".equals(tag)){
            Result result = JsonUtils.fromJson(json, (Type) Result.class);
            if(null != result){
                if(!StringUtils2.isEmpty(result.msg)){
                    mView.toast(result.msg);
                }
                mRxManager.post("reset_pwd", null);
                mView.exit();
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Every failed request, whatever its tag, ends with the same dismissal and error toast.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }

}
