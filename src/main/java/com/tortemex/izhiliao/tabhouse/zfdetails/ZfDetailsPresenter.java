/*
 * Runs each detail-screen operation by subscribing to the model's Observable with a
 * ResultSubscriber tagged by operation name, and registers the subscription with mRxManager.
 * onResponse and onFailure then switch on that tag. Successful loads are parsed and handed to the
 * view; successful edits post a refresh_houselist event carrying a listing status index and close
 * the screen. onStart subscribes to close_publish and refresh_houselist so that either event
 * closes this screen. That includes the refresh_houselist events this presenter posts itself.
 */
package com.tortemex.izhiliao.tabhouse.zfdetails;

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

public class ZfDetailsPresenter extends ZfDetailsContract.Presenter implements ResponseListener {
    @Override
    protected void getDetails(String houseId, String type) {
        // Each tag string must match the one tested in onResponse exactly; a mismatch means the
        // success is ignored apart from dismissing loading.
        mRxManager.add(mModel.getDetails(houseId, type).subscribe(new ResultSubscriber(this, "GETDETAILS")));
    }

    @Override
    protected void batchDelete(String type, String ids) {
        mRxManager.add(mModel.batchDelete(type, ids).subscribe(new ResultSubscriber(this, "BATCHDEL")));
    }

    @Override
    protected void cancelTopping(String type, String houseId) {
        mRxManager.add(mModel.cancelTopping(type, houseId).subscribe(new ResultSubscriber(this, "CANCELTOPPING")));
    }

    @Override
    protected void updateOffline(String ids, String type, String onLineType) {
        // onLineType "0" maps to OFFLINE_DOWN and "1" to OFFLINE_UP. onResponse uses that tag to
        // choose which list status to refresh.
        String tag = null;
        if ("0".equals(onLineType)) {
            tag = "OFFLINE_DOWN";
        } else if ("1".equals(onLineType)) {
            tag = "OFFLINE_UP";
        }
        mRxManager.add(mModel.updateOffline(ids, type, onLineType).subscribe(new ResultSubscriber(this, tag)));
    }

    @Override
    protected void batchRecommend(String ids, String type, String generalizeType) {
        mRxManager.add(mModel.batchRecommend(ids, type, generalizeType).subscribe(new ResultSubscriber(this, "BATCHRECOMMEND")));
    }

    @Override
    protected void validateTopping(String type, String ids) {
        mRxManager.add(mModel.validateTopping(type, ids).subscribe(new ResultSubscriber(this, "VALIDATETOPPING")));
    }

    @Override
    protected void republish(String ids, String type) {
        mRxManager.add(mModel.republish(ids, type).subscribe(new ResultSubscriber(this, "REPUBLISH")));
    }

    @Override
    protected void shareInfo(String houseId, String houseType) {
        mRxManager.add(mModel.shareInfo(houseId, houseType).subscribe(new ResultSubscriber(this, "SHAREINFO")));
    }

    @Override
    protected void onStart() {
        // Both events only close the view; the posted payload is ignored.
        mRxManager.on("close_publish", new Action1<Object>() {
            @Override
            public void call(Object s) {
                mView.exit();
            }
        });
        mRxManager.on("refresh_houselist", new Action1<Object>() {
            @Override
            public void call(Object s) {
                mView.exit();
            }
        });
    }

    @Override
    public void onResponse(String tag, String data) {
        // Loading is dismissed first for every tag, whatever branch follows.
        mView.dismissLoading();
        if ("GETDETAILS".equals(tag)) {
            mView.dismissLoadingPage();
            // The TypeToken keeps the generic type so Gson builds a HouseDetailBean. If parsing
            // yields null or the data field is missing, nothing is shown, but the loading page is
            // already gone.
            Result<HouseDetailBean> result = JsonUtils.fromJson(data, new TypeToken<Result<HouseDetailBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                HouseDetailBean bean = result.data;
                mView.showDetail(bean);
            }
        } else if ("BATCHDEL".equals(tag)) {
            Result result = JsonUtils.fromJson(data, (Type) Result.class);
            if (result != null && !StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
            }
            // After a delete, the result is set to OK and the screen exits even when the response
            // is null or has no message.
            mView.setResultOK();
            mView.exit();
        } else if ("VALIDATETOPPING".equals(tag)) {
            Result<TopObj> result = JsonUtils.fromJson(data, new TypeToken<Result<TopObj>>() {
            }.getType());
            if (result != null && result.data != null) {
                TopObj bean = result.data;
                // The topping choice is shown only with a non-empty genericList. Otherwise the
                // server's message, if any, is toasted and the screen stays open.
                if (bean.genericList != null && bean.genericList.size() > 0) {
                    mView.showTopping(bean);
                } else {
                    if (!StringUtils2.isEmpty(result.msg)) {
                        mView.toast(result.msg);
                    }
                }
            }
        } else if ("CANCELTOPPING".equals(tag)) {
            // The posted index tells listeners which status list to refresh: PORT after cancelling
            // topping, FREE after going up or recommending, OFF_SHELF after going down, and
            // EXPIRED after republishing.
            mRxManager.post("refresh_houselist", ListingStatus.PORT.getIndex());
            mView.exit();
        } else if (tag.contains("OFFLINE")) {
            if ("OFFLINE_UP".equals(tag)) {
                mRxManager.post("refresh_houselist", ListingStatus.FREE.getIndex());
                mView.exit();
            } else if ("OFFLINE_DOWN".equals(tag)) {
                mRxManager.post("refresh_houselist", ListingStatus.OFF_SHELF.getIndex());
                mView.exit();
            }
        } else if ("BATCHRECOMMEND".equals(tag)) {
            mRxManager.post("refresh_houselist", ListingStatus.FREE.getIndex());
            mView.exit();
        } else if ("REPUBLISH".equals(tag)) {
            mRxManager.post("refresh_houselist", ListingStatus.EXPIRED.getIndex());
            mView.exit();
        } else if ("SHAREINFO".equals(tag)) {
            // Share info is parsed as an untyped Result and its data is cast to String before
            // reaching the view.
            Result result = JsonUtils.fromJson(data, (Type) Result.class);
            if (result != null && result.data != null) {
                mView.showShareInfo((String) result.data);
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoading();
        mView.dismissLoadingPage();
        // Only a failed detail load replaces the screen with the error page, since there is then
        // no listing to display. Every other operation keeps the page and toasts the failure
        // message.
        if ("GETDETAILS".equals(tag)) {
            mView.showErrorPage();
        } else {
            mView.showErrorToast(msg);
        }
    }
}
