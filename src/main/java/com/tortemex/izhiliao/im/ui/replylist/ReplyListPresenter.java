/*
 * Loads and deletes quick replies for FastReplyListActivity and feeds the outcome back to it. Each
 * request subscribes with a tag, "GET" or "DEL", and onResponse branches on that tag. A load is
 * parsed into a list and shown, while a delete triggers a fresh load and a toast of the server
 * message.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ImReplyBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;
import java.util.List;

public class ReplyListPresenter extends ReplyListContract.Presenter implements ResponseListener {

    @Override
    protected void loadReplies() {
        mRxManager.add(mModel.fetchReplies()
                .subscribe(new ResultSubscriber(this,"GET")));
    }

    @Override
    protected void deleteReply(String id) {
        mRxManager.add(mModel.deleteReply(id)
                .subscribe(new ResultSubscriber(this,"DEL")));
    }

    @Override
    public void onResponse(String requestTag, String response) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        if("GET".equals(requestTag)){
            // The TypeToken keeps the generic list type, so Gson parses the data field into
            // ImReplyBean objects rather than generic maps.
            Type type = new TypeToken<Result<List<ImReplyBean>>>() {}.getType();
            Result result = JsonUtils.fromJson(response, type);
            if (result != null && result.data!=null){
                List<ImReplyBean> imReplyBeans =  (List<ImReplyBean>)result.data;
                mView.showReplies(imReplyBeans);
            }
        }else  if("DEL".equals(requestTag)){
            Result result = JsonUtils.fromJson(response, (Type) Result.class);
            if (result != null){
                //删除后重新拉取列表
                loadReplies();
                if (!StringUtils2.isEmpty(result.msg)) {
                    mView.toast(result.msg);
                }
            }
        }
    }


    @Override
    public void onFailure(String requestTag, String msg) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        // Any failure, including a failed delete, replaces the content with the error page.
        mView.showErrorPage();
    }
}
