/*
 * Handles the replies to the password change and logout requests. Each request is sent through the
 * model with its own tag, and onResponse and onFailure branch on that tag. Both callbacks first
 * close the loading view.
 */
package com.tortemex.izhiliao.tabmy.set;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class SetPwdPresenter extends SetPwdContract.Presenter implements ResponseListener {
    @Override
    protected void changePassword(String oldPwd, String newPwd) {
        // A reply with the "CHANGEPWD" tag is handled in onResponse, which reads it as a plain
        // Result.
        mRxManager.add(mModel.changePassword(oldPwd,newPwd).subscribe(new ResultSubscriber(this, "CHANGEPWD")));
    }

    @Override
    protected void logout() {
        mRxManager.add(mModel.logout().subscribe(new ResultSubscriber(this, "MINERALSTOP")));
    }

    @Override
    public void onResponse(String tag, String data) {
        mView.dismissLoading();
        if ("CHANGEPWD".equals(tag)) {
            Result resultBean = JsonUtils.fromJson(data, new TypeToken<Result>() {
            }.getType());

            // If the reply cannot be parsed into a Result, only the loading view closes. No
            // message is shown and the screen stays open.
            if (resultBean != null) {
                mView.toast(resultBean.msg);
                mView.exit();
            }
        } else if ("MINERALSTOP".equals(tag)) {
            mView.logout();
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
