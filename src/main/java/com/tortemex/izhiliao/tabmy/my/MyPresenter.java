/*
 * Sends four kinds of requests through the model, each subscribed with a ResultSubscriber tagged
 * by request, and answers come back to onResponse and onFailure with that tag, which picks the
 * branch. Unread counts for the three notice types arrive separately; each is stored in its own
 * AppGlobals field, and the three are summed for the view whenever any one arrives. The
 * current-meal request is the only one that opens another screen: it stores the meal in
 * MyApplication and then opens the housekeeper.
 */
package com.tortemex.izhiliao.tabmy.my;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.bean.NoticeObj;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

/**
 * 我的：个人信息 (ucenter/detail)、未读通知数 (weiLiao/getUnReadCount, types 1-3, kept in AppGlobals
 * as the notice screens keep them)、优惠券开关 (coupon/couponSwitch)、当前套餐后进入知了管家
 * (meal/getCurrentMeal).
 */
public class MyPresenter extends MyContract.Presenter implements ResponseListener {

    @Override
    public void loadMyInfo() {
        mRxManager.add(mModel.fetchMyInfo().subscribe(new ResultSubscriber(this, "GETMYDETAIL")));
    }

    @Override
    protected void loadCount(String type) {
        // The type is appended to the tag, so type "2" gives GETUNREADCOUNT2, which onResponse
        // reads back to choose the global.
        mRxManager.add(mModel.fetchCount(type).subscribe(new ResultSubscriber(this, "GETUNREADCOUNT" + type)));
    }

    @Override
    protected void loadCurrentMeal() {
        // Shown before the request because opening the housekeeper waits on it; the response and
        // the failure branch both dismiss it.
        mView.showLoading("");
        mRxManager.add(mModel.fetchCurrentMeal().subscribe(new ResultSubscriber(this, "GETCURRENTMEAL")));
    }

    @Override
    protected void loadCouponSwitch() {
        mRxManager.add(mModel.fetchCouponSwitch().subscribe(new ResultSubscriber(this, "COUPONSWITCH")));
    }

    @Override
    public void onResponse(String tag, String json) {
        if ("GETMYDETAIL".equals(tag)) {
            mView.dismissLoading();
            Result<MyBean> result = JsonUtils.fromJson(json, new TypeToken<Result<MyBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                // Runs only when data arrived; a response without data leaves the flag and the
                // shown info unchanged.
                mView.setNeedRefresh(true);
                mView.showMyInfo(result.data);
            }
        } else if (tag.startsWith("GETUNREADCOUNT")) {
            Result<NoticeObj> result = JsonUtils.fromJson(json, new TypeToken<Result<NoticeObj>>() {
            }.getType());
            // A missing result or missing data counts as 0 unread.
            int count = result != null && result.data != null ? result.data.unReadCount : 0;
            // Tags ending in "1" and "2" go to the first two globals; any other ending, such as
            // "3", goes to selectedArea.
            if (tag.endsWith("1")) {
                AppGlobals.selectedTab = count;
            } else if (tag.endsWith("2")) {
                AppGlobals.selectedCity = count;
            } else {
                AppGlobals.selectedArea = count;
            }
            // The badge is the sum of all three stored counts, so 2, 0 and 5 show 7; a type not
            // yet loaded adds whatever value its global last held.
            mView.showNoticeCount(AppGlobals.selectedTab + AppGlobals.selectedCity + AppGlobals.selectedArea);
        } else if ("COUPONSWITCH".equals(tag)) {
            Result<String> result = JsonUtils.fromJson(json, new TypeToken<Result<String>>() {
            }.getType());
            // Coupons are shown only when data is the string "1"; any other value or a failed
            // parse hides them.
            mView.setDiscountVisible(result != null && "1".equals(result.data));
        } else if ("GETCURRENTMEAL".equals(tag)) {
            mView.dismissLoading();
            Result<MealBean> result = JsonUtils.fromJson(json, new TypeToken<Result<MealBean>>() {
            }.getType());
            // Set to null when parsing fails, and the housekeeper is opened either way.
            MyApplication.mealBean = result != null ? result.data : null;
            mView.openHouseKeeper();
        }
    }

    /**
     * Only the detail and meal requests react to failure; a failed count or coupon-switch request
     * leaves the previously shown values.
     */
    @Override
    public void onFailure(String tag, String msg) {
        if ("GETMYDETAIL".equals(tag)) {
            mView.dismissLoading();
            // The tab reloads when it is shown again.
            mView.setNeedRefresh(false);
            mView.showErrorToast(msg);
        } else if ("GETCURRENTMEAL".equals(tag)) {
            mView.dismissLoading();
            mView.showErrorToast(msg);
        }
    }
}
