/*
 * Runs the add and edit reply requests for FastReplyAddActivity and turns their results into
 * screen actions. Each subscription is registered with mRxManager and reports back to this
 * presenter through ResultSubscriber. On success it shows the server message and ends the screen
 * with an OK result; on failure it shows an error toast.
 */
package com.tortemex.izhiliao.im.ui.replyadd;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class ReplyAddPresenter extends ReplyAddContract.Presenter implements ResponseListener {

    @Override
    protected void addReply(String content) {
        mRxManager.add(mModel.addReply(content)
                .subscribe(new ResultSubscriber(this,"")));
    }

    @Override
    protected void editReply(String id, String content) {
        mRxManager.add(mModel.editReply(id,content)
                .subscribe(new ResultSubscriber(this,"")));
    }

    @Override
    public void onResponse(String requestTag, String response) {
        mView.dismissLoading();
        Result result = JsonUtils.fromJson(response, (Type) Result.class);
        // The screen closes only when the parsed result carries a non-empty message; otherwise
        // only the loading dialog goes away.
        if (result != null && !StringUtils2.isEmpty(result.msg)){
            mView.toast(result.msg);
            mView.setResultOK();
            mView.exit();
        }
    }

    @Override
    public void onFailure(String requestTag, String msg) {
        mView.dismissLoading();
        if (StringUtils2.isAnyEmpty(new String[]{msg})) {
            mView.ToastError();
        } else {
            mView.ToastError(msg);
        }
    }
}
