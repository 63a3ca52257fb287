package com.tortemex.izhiliao.tabhome.sysnotice;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * 消息通知
 */
public class NoticeModel implements NoticeContract.Model {

    @Override
    public Observable<Result> markRead(String type) {

        return RetrofitFactory.createService(AccountApi.class).updateMsgRead(type)
                .compose(RetryTransformers.retryTransformer());
    }

}
