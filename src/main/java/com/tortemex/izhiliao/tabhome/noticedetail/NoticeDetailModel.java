/*
 * Builds each notice request from a service created through RetrofitFactory and wraps it in the
 * app's retry transformer. The Observable is returned without a subscriber, and the presenter
 * subscribes to it. deleteNotice and markRead send the given notice id, while loadCurrentMeal
 * takes no argument.
 */
package com.tortemex.izhiliao.tabhome.noticedetail;

import com.tortemex.izhiliao.api.AccountApi;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class NoticeDetailModel implements NoticeDetailContract.Model{
    @Override
    public Observable<Result> deleteNotice(String nid) {
        // A new service instance is created on every call instead of being stored in a field.
        AccountApi api = RetrofitFactory.createService(AccountApi.class);
        return api.deleteMsg(nid).compose(RetryTransformers.<Result>retryTransformer());
    }

    @Override
    public Observable<Result> markRead(String nid) {
        AccountApi api = RetrofitFactory.createService(AccountApi.class);
        return api.readMsg(nid).compose(RetryTransformers.<Result>retryTransformer());
    }

    @Override
    public Observable<Result> loadCurrentMeal() {
        HouseService houseService= RetrofitFactory.createService(HouseService.class);
        return houseService.getCurrentMeal().compose(RetryTransformers.<Result>retryTransformer());
    }
}
