/*
 * Subscribes to the model's search Observables and feeds the parsed list to the view. Each
 * ResultSubscriber gets this presenter as its ResponseListener, together with a request tag, and
 * the answers are handled in onResponse and onFailure.
 */
package com.tortemex.izhiliao.tabmy.search;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter implements ResponseListener {


    @Override
    protected void searchCompanies(String cityId, String keyword) {
        mRxManager.add(
                mModel.searchCompanies(cityId, keyword)
                        .subscribe(new ResultSubscriber(this, "GETCOMPANYBYCITYID"))
        );
    }

    @Override
    protected void searchBranches(String companyId, String keyword) {
        mRxManager.add(
                mModel.searchBranches(companyId, keyword)
                        .subscribe(new ResultSubscriber(this, "GETBRANCHBYCOMPANYID"))
        );
    }

    @Override
    public void onResponse(String requestTag, String json) {
        mView.dismissLoading();

        Result<List<IdNameBean>> result = JsonUtils.fromJson(json, new TypeToken<Result<List<IdNameBean>>>() {
        }.getType());

        // When parsing gives null or the result has no data, showResults is not called and the
        // earlier list stays on screen; an empty list still replaces it.
        if (result != null && result.data != null) {
            List<IdNameBean> list = (List<IdNameBean>) result.data;
            mView.showResults(list);
        }
    }

    @Override
    public void onFailure(String requestTag, String msg) {
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
