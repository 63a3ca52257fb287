/*
 * Turns a search key into a house query with fixed parameters, subscribes with an empty tag, and
 * passes the house list from a successful reply to the view.
 */
package com.tortemex.izhiliao.tabhome.searchhouse;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class SearchHousePresenter extends SearchHouseContract.Presenter implements ResponseListener {
    /**
     * This class never changes it, so every search asks for page 1.
     */
    int page = 1;

    @Override
    protected void searchHouses(String type, String key) {
        // fixed query: recommend "5", page size "100", sort "1"
        requestHouses(type,"5","100",page+"","1",key);
    }

    @Override
    protected void requestHouses(String type, String recommend, String pageSize, String pageNo, String sort, String queryCondition) {
        mRxManager.add(
                mModel.queryHouses(type,recommend,pageSize,pageNo,sort,queryCondition).
                        subscribe(new ResultSubscriber(this,"")));
    }

    @Override
    public void onResponse(String tag, String response) {
        TypeToken<Result<HouseBean>> houseTYpe = new TypeToken<Result<HouseBean>>() {
        };
        Result<HouseBean> result = JsonUtils.fromJson(response, houseTYpe.getType());
        // A reply that cannot be parsed, or that lacks its data object or house list, leaves the
        // current list on screen.
        if (result == null || result.data == null)return;
        HouseBean houseBean=result.data;
        if(houseBean.data != null){
            mView.showHouses(houseBean.data);
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
    }
}
