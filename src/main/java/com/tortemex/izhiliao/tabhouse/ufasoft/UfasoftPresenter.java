/*
 * Subscribes to the model's start and winners observables, each with a ResultSubscriber carrying a
 * string tag. Each subscription is registered with mRxManager. Replies come back as raw JSON in
 * onResponse, where the tag chooses the parse type and the view update. Failures for either tag
 * dismiss loading and show the message as an error toast.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class UfasoftPresenter extends UfasoftContract.Presenter implements ResponseListener {

    @Override
    protected void requestStart() {
        // This tag must equal the string checked in onResponse, or the reply matches no branch and
        // is dropped.
        mRxManager.add(mModel.fetchStart().subscribe(new ResultSubscriber(this, "MINERALSTART")));
    }

    @Override
    protected void requestWinners() {
        mRxManager.add(mModel.fetchWinners().subscribe(new ResultSubscriber(this, "MINERALWINNERS")));
    }

    @Override
    public void onResponse(String requestTag, String string) {
        mView.dismissLoading();
        if ("MINERALSTART".equals(requestTag)) {
            Result<String> result = JsonUtils.fromJson(string, new TypeToken<Result<String>>(){}.getType());
            if (result != null && result.data != null) {
                mView.toast(result.data);
            }
            // These two steps run even when the parsed body has no data. The global current page
            // is reset to 1 and the loading flag is cleared after every start reply.
            AppGlobals.currentPage = 1;
            mView.setLoading(false);

        } else if ("MINERALWINNERS".equals(requestTag)) {
            // Winners are parsed as a Result holding a list of strings. If the result or its list
            // is null, the view is left unchanged.
            Result<List<String>> result = JsonUtils.fromJson(string, new TypeToken<Result<List<String>>>(){}.getType());
            if (result != null && result.data != null) {
                List<String> winners = result.data;
                mView.showWinners(winners);
            }
        }
    }

    @Override
    public void onFailure(String requestTag, String message) {
        mView.dismissLoading();
        mView.showErrorToast(message);
    }
}
