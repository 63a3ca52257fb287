/*
 * Asks RetrofitFactory for a HouseService on every call, requests one page of new houses for sale
 * for the given page number and size, and composes the Observable with
 * RetryTransformers.retryTransformer().
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class XfListModel implements XfListContract.IModel {

    @Override
    public Observable<Result> fetchList(String pageNo, String pageSize) {
        return RetrofitFactory.createService(HouseService.class).getNewHouseSellList(pageNo,pageSize).compose(RetryTransformers.retryTransformer());
    }

}
