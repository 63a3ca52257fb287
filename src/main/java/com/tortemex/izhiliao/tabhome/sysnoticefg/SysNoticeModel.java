package com.tortemex.izhiliao.tabhome.sysnoticefg;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

/**
 * 系统通知
 */
public class SysNoticeModel implements SysNoticeContract.Model {

    @Override
    public Observable<Result> fetchNotices(String type, String page, String rows) {
        return RetrofitFactory.createService(AccountApi.class).getMsgList(type, page, rows).compose(RetryTransformers.retryTransformer());
    }
}
