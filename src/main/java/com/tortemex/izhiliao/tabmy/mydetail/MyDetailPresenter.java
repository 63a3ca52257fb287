/*
 * Starts each detail-screen request through the model and tags its ResultSubscriber with a string
 * request code; replies come back through ResponseListener, where that code decides how the JSON
 * is parsed. Subscriptions are added to mRxManager from BasePresenter. A successful fetch or
 * either update stores the parsed MyBean on MyApplication and then asks the view to redraw. An
 * upload hands the returned URL to the view. Every reply and every failure first dismisses the
 * view's loading state.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.lang.reflect.Type;

public class MyDetailPresenter extends MyDetailContract.Presenter implements ResponseListener {

	@Override
	protected void loadDetail() {
		// The request code given to ResultSubscriber must match the string tested in onResponse
		// and onFailure, or the reply falls through every branch and is ignored.
		mRxManager.add(mModel.fetchDetail()
				.subscribe(new ResultSubscriber(this, "GETMYDETAIL")));
	}

	@Override
	protected void uploadImage(String filename) {
		mRxManager.add(mModel.uploadImage(filename)
				.subscribe(new ResultSubscriber(this, "UPLOADIMAGE")));
	}

	@Override
	protected void updateDetail(String realName, String cityId, String locationId, String areaId, String companyId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage) {
		mRxManager.add(mModel.updateDetail(realName, cityId,locationId, areaId, companyId, idcard, visitingCard, portrait, branchId, jobInformation, advantage)
				.subscribe(new ResultSubscriber(this, "UPDATE")));
	}

	@Override
	protected void updateAuthAlter(String realName, String locationId, String areaId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage) {
		mRxManager.add(mModel.updateAuthAlter(realName, locationId, areaId, idcard, visitingCard, portrait, branchId, jobInformation, advantage)
				.subscribe(new ResultSubscriber(this, "UPDATEAUTHALTER")));
	}

	@Override
	public void onResponse(String requestCode, String t) {
		mView.dismissLoading();
		if ("GETMYDETAIL".equals(requestCode)){
			// Parsing with the generic type Result<MyBean> makes data come back as a MyBean. If
			// the reply parses to null or has no data, nothing is shown, though loading has
			// already been dismissed.
			Result result = JsonUtils.fromJson(t, new TypeToken<Result<MyBean>>(){}.getType());
			if(result != null && result.data != null){
				MyBean myBean = (MyBean) result.data;
				MyApplication.getInstance().setMyBean(myBean);
                mView.showDetail();
			}
		} else if("UPLOADIMAGE".equals(requestCode)){
			// Parsed as a raw Result, so data is cast to String and used as the image URL. The
			// view receives both the URL and the server's message.
			Result result = JsonUtils.fromJson(t, (Type) Result.class);
			if (result != null && result.data != null){
                String imageurl = (String) result.data;
                mView.showImage(imageurl);
				mView.toast(result.msg);
			}
		} else if ("UPDATE".equals(requestCode) || "UPDATEAUTHALTER".equals(requestCode)){
			Result result = JsonUtils.fromJson(t, new TypeToken<Result<MyBean>>(){}.getType());
			if(result != null && result.data != null){
				MyBean myBean = (MyBean) result.data;
				MyApplication.getInstance().setMyBean(myBean);
				mView.showDetail();
			}
			// Unlike the other branches, the message is shown whenever the reply parses, even when
			// data is null.
			if (result != null) {
				mView.showMessage(result.msg);
			}
		}
	}

	@Override
	public void onFailure(String requestCode, String t) {
		mView.dismissLoading();
		mView.showErrorToast(t);
		if ("GETMYDETAIL".equals(requestCode)) {
			// A failed fetch still calls showDetail, so the view renders from whatever bean
			// MyApplication already holds. A failed upload or update only shows the error toast.
			mView.showDetail();
		}
	}
}
