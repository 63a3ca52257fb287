/*
 * Starts the model request and receives its outcome through the ResponseListener callbacks.
 * onResponse parses the raw JSON into a Result of DateObj and passes the data to the view.
 * onFailure shows the error message instead. Both paths dismiss the loading indicator first.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.DateObj;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.json.JsonUtils;

public class HouseKeeperPresenter extends HouseKeeperContract.Presenter implements
        ResponseListener {
    @Override
    protected void loadDateInfo(String type) {
        // The subscription goes into mRxManager, and ResultSubscriber reports back to this
        // presenter under the tag "MALL".
        mRxManager.add(mModel.fetchDateInfo(type).subscribe(
                new ResultSubscriber(this, "MALL")));
    }

    @Override
    public void onResponse(String s, String json) {
        mView.dismissLoading();
        // An anonymous TypeToken subclass keeps the full generic type Result<DateObj> for
        // JsonUtils to parse into.
        TypeToken<Result<DateObj>> typeToken = new TypeToken<Result<DateObj>>() {
        };
        Result<DateObj> result = JsonUtils.fromJson(json, typeToken.getType());
        // When parsing yields no result or no data, loading is dismissed but the view gets neither
        // data nor an error message.
        if (result != null && result.data != null) {
            DateObj data = result.data;
            mView.showDateInfo(data)  ;
        }
    }

    @Override
    public void onFailure(String s, String errMsg) {
        mView.dismissLoading();
        mView.showErrorToast(errMsg);
    }
}
