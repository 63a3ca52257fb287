/*
 * Starts the three notice requests and gives each a tag, so one onResponse can tell the replies
 * apart; every subscription is handed to mRxManager. A delete reply shows the server message, sets
 * the result to OK and closes the screen. A current-meal reply is cached in MyApplication.mealBean
 * and its type passed to showExpand. A READMSG reply matches neither branch and is ignored.
 */
package com.tortemex.izhiliao.tabhome.noticedetail;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class NoticeDetailPresenter extends NoticeDetailContract.Presenter implements ResponseListener{

    @Override
    protected void deleteNotice(String nid) {
        mRxManager.add(
                mModel.deleteNotice(nid)
                .subscribe(new ResultSubscriber(this,"DELNOTICE")));

    }

    @Override
    protected void markRead(String nid) {
        mRxManager.add(
                mModel.markRead(nid)
                        .subscribe(new ResultSubscriber(this,"READMSG")));
    }

    @Override
    protected void loadCurrentMeal() {
        mRxManager.add(
                mModel.loadCurrentMeal()
                    .subscribe(new ResultSubscriber(this, "GETCURRENTMEAL")));
    }

    @Override
    public void onResponse(String tag, String response) {
        if ("DELNOTICE".equals(tag)) {
            mView.dismissLoading();
            // The delete reply is parsed as a plain Result because only its msg is read.
            Result result = JsonUtils.fromJson(response, (Type) Result.class);
            if (result != null) {
                if (!StringUtils2.isEmpty(result.msg)) {
                    mView.toast(result.msg);
                }
                // The screen closes only when parsing yields a non-null result; a null parse
                // leaves it open with the loading dialog already dismissed.
                mView.setResultOK();
                mView.exit();
            }
        }else if("GETCURRENTMEAL".equals(tag)){
        TypeToken<Result<MealBean>> mealType = new TypeToken<Result<MealBean>>() {
        };
        Result<MealBean> result = JsonUtils.fromJson(response,mealType.getType());
        if(result != null && result.data != null){
            MealBean mealBean = result.data;
            // The meal is cached for the whole app before the type check, so it is stored even
            // when its type is empty.
            MyApplication.mealBean = mealBean;
            if(!StringUtils2.isEmpty(mealBean.type)){
                mView.showExpand(mealBean.type);
            }
        }
    }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
