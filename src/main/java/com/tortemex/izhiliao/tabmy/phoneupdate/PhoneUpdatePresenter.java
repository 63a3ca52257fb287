/*
 * Runs the rebind requests for PhoneUpdateActivity. Each call subscribes the model's observable
 * with a ResultSubscriber tagged SEND or CHANGEBIND and registers the subscription with
 * mRxManager. The tag comes back in onResponse or onFailure and decides what the view is told. A
 * failure of either request shows the error text.
 */
package com.tortemex.izhiliao.tabmy.phoneupdate;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class PhoneUpdatePresenter extends PhoneUpdateContract.Presenter implements ResponseListener {

    @Override
    protected void sendCode(String phone) {
        mRxManager.add(
                mModel.requestCode(phone)
                        .subscribe(
                                new ResultSubscriber(this, "SEND")
                        )
        );
    }

    @Override
    protected void changePhone(String mobile, String code) {
        mRxManager.add(
                mModel.bindPhone(mobile, code)
                        .subscribe(
                                new ResultSubscriber(this, "CHANGEBIND")
                        )
        );
    }

    @Override
    public void onResponse(String target, String response) {
        mView.dismissLoading();
        // A rebind counts as done only if the reply parses and carries a non-empty msg; otherwise
        // only the loading indicator is dismissed.
        if ("CHANGEBIND".equals(target)) {
            Result data = JsonUtils.fromJson(response, (Type) Result.class);
            if (data != null && !StringUtils2.isEmpty(data.msg)) {
                mView.toast(data.msg);
                mView.onPhoneChanged();
            }
        } else if("SEND".equals(target)) {
            mView.onCodeSent();
        }
    }

    @Override
    public void onFailure(String target, String exception) {
        mView.dismissLoading();
        mView.showErrorToast(exception);
    }
}
