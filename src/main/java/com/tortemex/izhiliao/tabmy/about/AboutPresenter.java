/*
 * Carries out the update check. checkUpdate fixes the app type to "3" and passes it to
 * fetchUpdate. fetchUpdate subscribes to the model with a ResultSubscriber that calls this
 * presenter back. onResponse parses the JSON into Result<UpdateBean>, stores the bean in
 * AppGlobals.appUpdate, and only then passes it to the view.
 */
package com.tortemex.izhiliao.tabmy.about;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.UpdateBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

public class AboutPresenter extends AboutContract.Presenter implements
    ResponseListener {

  @Override
  protected void checkUpdate(String version) {
    fetchUpdate("3", version);
  }

  @Override
  protected void fetchUpdate(String appType, String version) {
    // mRxManager keeps the subscription. The empty tag goes unused, because onResponse ignores its
    // tag.
    mRxManager.add(mModel.fetchUpdate(appType, version)
        .subscribe(new ResultSubscriber(this, "")));
  }


  @Override
  public void onResponse(String tag, String response) {
    mView.dismissLoading();
    Result<UpdateBean> result = JsonUtils.fromJson(response, new TypeToken<Result<UpdateBean>>() {
    }.getType());
    // If parsing gives null or data is null, the dialog still closes, but the view gets no call
    // and AppGlobals.appUpdate keeps its previous value.
    if (result != null && result.data != null) {
      UpdateBean updateBean = AppGlobals.appUpdate = result.data;
      mView.showUpdate(updateBean);
    }
  }

  @Override
  public void onFailure(String requestId, String errMsg) {
    mView.dismissLoading();
    mView.showErrorToast(errMsg);
  }
}
