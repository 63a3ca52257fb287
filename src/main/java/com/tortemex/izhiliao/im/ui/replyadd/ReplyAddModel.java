/*
 * Builds the reply-template requests. addReply and editReply each create a ReplyApi service, call
 * the save or update endpoint with the given text (and the id for edits), and wrap the observable
 * with the shared retry transformer before returning it to the presenter.
 */
package com.tortemex.izhiliao.im.ui.replyadd;

import com.tortemex.izhiliao.api.ReplyApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ReplyAddModel implements ReplyAddContract.Model {

    @Override
    public Observable<Result> addReply(String content) {
        return RetrofitFactory
                .createService(ReplyApi.class)
                .saveMsgTemplate(content)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> editReply(String id, String content) {
        return RetrofitFactory
                .createService(ReplyApi.class)
                .updateTemplate(id,content)
                .compose(RetryTransformers.retryTransformer());
    }
}
