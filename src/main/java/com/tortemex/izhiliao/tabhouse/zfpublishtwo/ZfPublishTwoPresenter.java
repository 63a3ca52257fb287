/*
 * Requests templates through the model and subscribes with a ResultSubscriber tagged HOUSETEMPLATE
 * that calls back into this presenter, registering the subscription with mRxManager. A successful
 * response is parsed into the public templates field, which the fragment reads when it opens its
 * description dialog.
 */
package com.tortemex.izhiliao.tabhouse.zfpublishtwo;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.TemplateBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class ZfPublishTwoPresenter extends ZfPublishTwoContract.Presenter implements ResponseListener {

	public List<TemplateBean> templates; //房源描述模板

	@Override
	protected void loadTemplates(String templateType) {
		mRxManager.add(mModel.fetchTemplates(templateType)
				.subscribe(new ResultSubscriber(this, "HOUSETEMPLATE")));
	}

	/********************
	 * ResponseListener
	 ********************/
	@Override
	public void onResponse(String tag, String json) {
		// Only this tag is handled; a null parse result or null data leaves the previous templates
		// in place.
		if (tag.equals("HOUSETEMPLATE")) {
			Result<List<TemplateBean>> result = JsonUtils.fromJson(json, new TypeToken<Result<List<TemplateBean>>>() {
			}.getType());
			if (null != result && null != result.data) {
				templates = result.data;
			}
		}
	}

	@Override
	public void onFailure(String tag, String error) {
		// On failure the loading indicator is hidden and the error is shown; templates keeps its
		// previous value.
		mView.dismissLoading();
		mView.showErrorToast(error);
	}
}
