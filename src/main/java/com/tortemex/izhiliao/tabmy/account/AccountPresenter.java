/*
 * Loads the account and reloads it after payment. loadAccount subscribes to the model through a
 * ResultSubscriber that calls this presenter back. onResponse parses the result and passes the
 * bean to the view. onFailure switches the page to its error state. Both callbacks dismiss the
 * loading page first.
 */
package com.tortemex.izhiliao.tabmy.account;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AccountBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import rx.functions.Action1;

public class AccountPresenter extends AccountContract.Presenter implements
    ResponseListener {

  @Override
  protected void loadAccount()  {
    // The "GETNOTECASE" tag travels with the request, but onResponse never checks it.
    mRxManager.add(mModel.loadAccount()
        .subscribe(new ResultSubscriber(this, "GETNOTECASE")));
  }

  /**
   * Every "pay_success" event starts a new request without showing the loading page, though
   * onResponse still calls dismissLoadingPage.
   */
  @Override
  protected void onStart() {
    // reload the account after a successful payment
    mRxManager.on("pay_success", new Action1<Object>() {
      @Override
      public void call(Object o) {
        loadAccount();
      }
    });
  }

  @Override
  public void onResponse(String tag, String response) {
    mView.dismissLoadingPage();
    Result<AccountBean> result = JsonUtils.fromJson(response, new TypeToken<Result<AccountBean>>() {
    }.getType());
    // If parsing gives null or data is null, the loading page closes, but the balances stay as
    // they were.
    if (result != null && result.data != null) {
      AccountBean accountBean = result.data;
      mView.showAccount(accountBean);
    }
  }

  @Override
  public void onFailure(String requestId, String errMsg) {
    mView.dismissLoadingPage();
    // On the error page, the reload button leads to the activity's onReLoadButtonClick, which
    // calls loadAccount again.
    mView.showErrorPage();
  }
}
