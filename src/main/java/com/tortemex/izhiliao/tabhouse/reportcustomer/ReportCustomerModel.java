/*
 * Creates the house service and issues the new-house report request with the four form values,
 * composing the project's retry transformer typed for Result. A new service is created for each
 * call, and the request runs only once it is subscribed.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import rx.Observable;

public class ReportCustomerModel implements ReportCustomerContract.IModel {
    @Override
    public Observable<Result> submitReport(String houseIds, String name, String mobile, String sex) {
        HouseService service = RetrofitFactory.createService(HouseService.class);
        return service.applyNewHouseSell(houseIds, name, mobile, sex).compose(RetryTransformers.<Result>retryTransformer());
    }
}
