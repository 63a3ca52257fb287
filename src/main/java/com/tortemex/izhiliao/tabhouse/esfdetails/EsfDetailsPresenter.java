/*
 * Drives the listing-detail screen: each protected action starts a model request, registers the
 * subscription with mRxManager and tags its ResultSubscriber with an action string, and onResponse
 * or onFailure later branches on that same string. Successful responses are parsed with JsonUtils
 * into a Result and handed to the view. The state-changing actions instead post a
 * refresh_houselist event carrying a ListingStatus index and then close the view. A tag that
 * matches no branch in onResponse only dismisses the loading indicator.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.config.ListingStatus;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

import rx.functions.Action1;

public class EsfDetailsPresenter extends EsfDetailsContract.Presenter implements ResponseListener {

    @Override
    protected void loadHouseDetail(String houseId, String type) {
        // The tag given to ResultSubscriber is the action string that onResponse and onFailure
        // receive back, so renaming it on one side alone sends the response to no branch.
        mRxManager.add(mModel.loadHouseDetail(houseId, type)
                .subscribe(new ResultSubscriber(this, "GETDETAILS")));
    }

    @Override
    protected void batchDelete(String type, String ids) {
        mRxManager.add(mModel.batchDelete(type, ids)
                .subscribe(new ResultSubscriber(this, "BATCHDEL")));
    }

    @Override
    protected void cancelTopping(String type, String houseId) {
        mRxManager.add(mModel.cancelTopping(type, houseId)
                .subscribe(new ResultSubscriber(this, "CANCELTOPPING")));
    }

    @Override
    protected void updateOffline(String ids, String type, String onLineType) {
        // onLineType "0" maps to OFFLINE_DOWN and "1" to OFFLINE_UP; any other leaves the tag null.
        String groupName = null;
        if ("0".equals(onLineType)) groupName = "OFFLINE_DOWN";
        else if ("1".equals(onLineType)) groupName = "OFFLINE_UP";
        // Passing groupName as the tag routes the reply to the OFFLINE_DOWN or OFFLINE_UP branch
        // in onResponse.
        mRxManager.add(mModel.updateOffline(ids, type, onLineType)
                .subscribe(new ResultSubscriber(this, groupName)));
    }

    @Override
    protected void batchRecommend(String ids, String type, String generalizeType) {
        mRxManager.add(mModel.batchRecommend(ids, type, generalizeType)
                .subscribe(new ResultSubscriber(this, "BATCHRECOMMEND")));
    }

    @Override
    protected void validateTopping(String type, String ids) {
        mRxManager.add(mModel.validateTopping(type, ids)
                .subscribe(new ResultSubscriber(this, "VALIDATETOPPING")));
    }

    @Override
    protected void republish(String ids, String type) {
        mRxManager.add(mModel.republish(ids, type)
                .subscribe(new ResultSubscriber(this, "REPUBLISH")));
    }

    @Override
    protected void loadShareInfo(String houseId, String houseType) {
        mRxManager.add(mModel.loadShareInfo(houseId, houseType)
                .subscribe(new ResultSubscriber(this, "SHAREINFO")));
    }

    @Override
    protected void onStart() {
        // Listens for the close_publish event on the shared mRxManager bus, so a post of that
        // event from elsewhere also closes this view.
        mRxManager.on("close_publish", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                mView.exit();
            }
        });
    }

    @Override
    public void onResponse(String action, String response) {
        // Runs for every tag and before any parsing, so the loading indicator goes away even when
        // the body cannot be parsed.
        mView.dismissLoading();
        if ("GETDETAILS".equals(action)) {
            mView.dismissLoadingPage();
            // The TypeToken keeps the generic argument, so result.data comes back typed as
            // HouseDetailBean; a null result or null data leaves the view unchanged.
            Result<HouseDetailBean> result = JsonUtils.fromJson(response,
                    new TypeToken<Result<HouseDetailBean>>() {
                    }.getType());
            if (result != null && result.data != null) {
                HouseDetailBean houseDetailBean = result.data;
                mView.showHouseDetail(houseDetailBean);
            }
        } else if ("BATCHDEL".equals(action)) {
            // Parsed with the raw Result class because only msg is read; the result flag is set
            // and the view exits whether or not parsing succeeded.
            Result<Object> result = JsonUtils.fromJson(response, (Type) Result.class);
            if (result != null && !StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
            }
            mView.setResultOK();
            mView.exit();
        } else if ("VALIDATETOPPING".equals(action)) {
            Result<TopObj> result = JsonUtils.fromJson(response,
                    new TypeToken<Result<TopObj>>() {
                    }.getType());
            if (result != null && result.data != null) {
                TopObj topObj = result.data;
                // A non-empty genericList shows the topping choices; an empty or null list falls
                // back to toasting the server message, if there is one.
                if (topObj.genericList != null && topObj.genericList.size() > 0) {
                    mView.showTopObj(topObj);
                } else {
                    if (!StringUtils2.isEmpty(result.msg)) {
                        mView.toast(result.msg);
                    }
                }
            }
        } else if ("CANCELTOPPING".equals(action)) {
            // Each state change posts the status index the list should refresh to: PORT after
            // topping is cancelled, FREE after going online or a batch recommend, OFF_SHELF after
            // going offline, and EXPIRED after a republish.
            mRxManager.post("refresh_houselist", ListingStatus.PORT.getIndex());
            mView.exit();
        } else if (action.contains("OFFLINE")) {
            if ("OFFLINE_UP".equals(action)) {
                mRxManager.post("refresh_houselist", ListingStatus.FREE.getIndex());
                mView.exit();
            } else if ("OFFLINE_DOWN".equals(action)) {
                mRxManager.post("refresh_houselist", ListingStatus.OFF_SHELF.getIndex());
                mView.exit();
            }
        } else if ("BATCHRECOMMEND".equals(action)) {
            mRxManager.post("refresh_houselist", ListingStatus.FREE.getIndex());
            mView.exit();
        } else if ("REPUBLISH".equals(action)) {
            mRxManager.post("refresh_houselist", ListingStatus.EXPIRED.getIndex());
            mView.exit();
        } else if ("SHAREINFO".equals(action)) {
            // data is cast straight to String, so this branch expects the share payload to arrive
            // as a plain string.
            Result result = JsonUtils.fromJson(response, (Type) Result.class);
            if (result != null && result.data != null) {
                mView.showShareInfo((String) result.data);
            }
        }
    }

    @Override
    public void onFailure(String action, String response) {
        mView.dismissLoading();
        mView.dismissLoadingPage();
        // Only the detail load replaces the page with an error view; every other action keeps the
        // screen and toasts the failure text.
        if ("GETDETAILS".equals(action)) {
            mView.showErrorPage();
        } else {
            mView.showErrorToast(response);
        }
    }
}
