/*
 * Builds the list requests: fetchReplies calls the template list endpoint, and deleteReply calls
 * the delete endpoint with an id. Each goes through a fresh ReplyApi service and the shared retry
 * transformer, and returns a raw Result observable for the presenter to parse.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import com.tortemex.izhiliao.api.ReplyApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ReplyListModel implements ReplyListContract.Model {


    @Override
    public Observable<Result> fetchReplies() {
        return RetrofitFactory
                .createService(ReplyApi.class)
                .getListTemplate()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> deleteReply(String id) {
        return RetrofitFactory
                .createService(ReplyApi.class)
                .deleteTemplate(id)
                .compose(RetryTransformers.retryTransformer());
    }


}
