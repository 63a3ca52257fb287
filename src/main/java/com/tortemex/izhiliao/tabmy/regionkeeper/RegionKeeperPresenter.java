/*
 * Presenter for the region keeper screen that starts the model's three requests and turns their
 * JSON replies into view updates. Each request is subscribed with a ResultSubscriber that carries
 * a string tag and this presenter as listener, and the subscription is added to mRxManager.
 * onResponse and onFailure branch on that tag to decide how to handle the reply. Every reply first
 * dismisses the loading indicator. A reply whose data is missing changes nothing else on screen.
 */
package com.tortemex.izhiliao.tabmy.regionkeeper;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.SeneschalObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegionKeeperPresenter extends RegionKeeperContract.Presenter implements ResponseListener {
    @Override
    protected void loadList(String houseType, String type) {
        // The tag string must match the branch in onResponse exactly, or the reply is ignored
        // apart from dismissing the loading indicator.
        mRxManager.add(mModel.fetchList(houseType, type).subscribe(new ResultSubscriber(this, "SENESCHALLIST")));
    }

    @Override
    protected void loadSoldDays(String houseType, String type, String locationId, String beginDate, String endDate) {
        mRxManager.add(mModel.fetchSoldDays(houseType, type, locationId, beginDate, endDate).subscribe(new ResultSubscriber(this, "SENESCHALBLANCE")));
    }

    @Override
    protected void saveKeeper(String houseType, String type, String locationId, String days) {
        mRxManager.add(mModel.saveKeeper(houseType, type, locationId, days).subscribe(new ResultSubscriber(this, "SENESCHALSAVE")));
    }

    @Override
    public void onResponse(String tag, String response) {
        mView.dismissLoading();
        if (tag.equals("SENESCHALLIST")) {
            Result<SeneschalObj> baseModel = JsonUtils.fromJson(response, new TypeToken<Result<SeneschalObj>>() {
            }.getType());
            if (null != baseModel && null != baseModel.data) {
                SeneschalObj obj = baseModel.data;

                mView.showList(obj);
            }
        } else if (tag.equals("SENESCHALBLANCE")) {
            Result<List<String>> baseModel = JsonUtils.fromJson(response, new TypeToken<Result<List<String>>>() {
            }.getType());
            if (null != baseModel && null != baseModel.data) {
                List<String> list = baseModel.data;
                List<String> l = new ArrayList<>();
                // keep only the day of month of each "yyyyMMdd" date
                for (int i = 0; i < list.size(); i++) {
                    // Each entry is parsed with the yyyyMMdd pattern and formatted again with dd,
                    // so an eight-digit date string yields only its two-digit day.
                    Date date = DateUtils.parseDate(list.get(i), "yyyyMMdd");
                    String day = DateUtils.formatDate(date, "dd");
                    l.add(day);
                }

                mView.showSoldDays(l);
            }
        } else if (tag.equals("SENESCHALSAVE")) {
            Result<KeeperResultBean> baseModel = JsonUtils.fromJson(response, new TypeToken<Result<KeeperResultBean>>() {
            }.getType());
            if (null != baseModel && null != baseModel.data) {
                KeeperResultBean obj = baseModel.data;
                // An empty errorDay leads to the success path: the server message is shown, the
                // result is marked OK and the screen closes. Otherwise the view is handed the
                // whole bean to show.
                if (StringUtils2.isEmpty(obj.errorDay)) {
                    mView.toast(baseModel.msg);
                    mView.setResultOK();
                    mView.exit();
                } else {
                    mView.showSaveResult(obj);
                }
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Failures are handled the same way for all three tags: the loading indicator is dismissed
        // and the message is shown as an error toast.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
