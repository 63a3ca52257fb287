/*
 * Creates the ApiService through RetrofitFactory, builds the paged customer request for the given
 * page number and size, and returns it wrapped with RetryTransformers.retryTransformer.
 */
package com.tortemex.izhiliao.tabmy.ufasoftcustomer;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class UfasoftCustomerModel implements UfasoftCustomerContract.Model {

    @Override
    public Observable<Result> fetchCustomers(String pageIndex, String pageSize) {
        return RetrofitFactory.createService(ApiService.class)
                .getMineralCustomer(pageIndex, pageSize)
                .compose(RetryTransformers.retryTransformer());
    }

}
