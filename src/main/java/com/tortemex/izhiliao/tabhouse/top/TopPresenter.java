/*
 * Starts the coin balance, sold-days and topping-save requests, each subscribed with a
 * ResultSubscriber that reports back to this presenter under a string tag, and keeps the
 * subscriptions in mRxManager. onResponse matches the tag to parse the JSON body into the right
 * Result type and update the view. onFailure handles all three tags the same way, and a
 * pay_success event triggers a fresh balance load.
 */
package com.tortemex.izhiliao.tabhouse.top;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AccountBean;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TopPresenter extends TopContract.Presenter implements ResponseListener {

    @Override
    protected void submitTopping(String type, String houseIds, String topping, String days) {
        // The tag given here must match the string checked in onResponse, or the reply falls
        // through every branch.
        mRxManager.add(mModel.submitTopping(type, houseIds, topping, days)
                .subscribe(new ResultSubscriber(TopPresenter.this, "TOPPINGSAVE")));
    }

    @Override
    protected void loadNoteCase() {
        mRxManager.add(mModel.fetchNoteCase()
                .subscribe(new ResultSubscriber(TopPresenter.this, "GETNOTECASE")));
    }

    @Override
    protected void loadSoldDays(String type, String houseIds, String topping, String beginDay, String endDay) {
        mRxManager.add(mModel.fetchSoldDays(type, houseIds, topping, beginDay, endDay)
                .subscribe(new ResultSubscriber(TopPresenter.this, "GETBLANCES")));
    }

    @Override
    protected void onStart() {
        // Registered in onStart so that after a payment the coin balance shown is refreshed
        // without user action.
        mRxManager.on("pay_success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadNoteCase();
            }
        });
    }

    @Override
    public void onResponse(String tag, String response) {
        // Loading is dismissed before the tag checks, so it closes even when the parsed result or
        // its data is null and no view update follows.
        mView.dismissLoading();
        if ("TOPPINGSAVE".equals(tag)) {
            Result<KeeperResultBean> result = JsonUtils.fromJson(response, new TypeToken<Result<KeeperResultBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                KeeperResultBean bean = result.data;
                // An empty errorDay opens TopSuccessActivity and closes this screen; any errorDay
                // hands the bean to showKeeperResult instead.
                if (StringUtils2.isEmpty(bean.errorDay)) {
                    mView.go(TopSuccessActivity.class);
                    mView.exit();
                } else {
                    mView.showKeeperResult(bean);
                }
            }
        } else if ("GETNOTECASE".equals(tag)) {
            Result<AccountBean> result = JsonUtils.fromJson(response, new TypeToken<Result<AccountBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                AccountBean bean = result.data;
                mView.showCoin(bean.coin);
            }
        } else if ("GETBLANCES".equals(tag)) {
            Result<List<String>> result = JsonUtils.fromJson(response, new TypeToken<Result<List<String>>>() {
            }.getType());
            if (result != null && result.data != null) {
                List<String> days = result.data;
                // Reduce each yyyyMMdd date to its day of month
                List<String> tempDays = new ArrayList<>();
                for (int i = 0; i < days.size(); i++) {
                    // Format "dd" keeps the leading zero, so a date ending in 07 yields "07"; year
                    // and month are dropped and order follows the reply's list.
                    tempDays.add(DateUtils.formatDate(DateUtils.parseDate(days.get(i), "yyyyMMdd"), "dd"));
                }
                mView.showDays(tempDays);
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Every tag fails the same way, so the toast text comes only from msg.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
