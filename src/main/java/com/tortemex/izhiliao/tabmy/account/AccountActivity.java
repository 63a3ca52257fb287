/*
 * Shows the user's coin and gift-coin balances on a page that has loading and error states.
 * processData and the reload button both ask the presenter to load the account, and the presenter
 * calls showAccount on success. The right header button opens the account detail screen. The pay
 * button opens PayActivity only after verifyId passes.
 */
package com.tortemex.izhiliao.tabmy.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AccountBean;
import com.tortemex.izhiliao.tabmy.accountdetail.AccountDetailActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;

public class AccountActivity extends IfengBaseActivity<AccountPresenter, AccountModel> implements
    AccountContract.AccountView {

  @BindView(R.id.tv_coin)
  TextView tv_coin;
  @BindView(R.id.tv_coingift)
  TextView tv_coingift;
  @BindView(R.id.tv_pay)
  TextView tv_pay;

  @Override
  protected void setLayout() {
    setView(R.layout.my_account, TYPE_HEADER_PROGRESS);
    setHeaderBar("", "");
  }

  @Override
  protected void processData() {
    mPresenter.loadAccount();
  }

  @Override
  public void onReLoadButtonClick() {
    super.onReLoadButtonClick();
    // The loading page is shown before the request, and either presenter callback dismisses it
    // again.
    showLoadingPage();
    mPresenter.loadAccount();
  }

  @Override
  protected void onRightButtonClick() {
    super.onRightButtonClick();
    Intent intent = new Intent(mContext, AccountDetailActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.tv_pay)
  protected void onClick() {
    // The pay screen opens only when verifyId returns true. Otherwise this tap does nothing here.
    if (verifyId()) {
      Intent intent = new Intent(mContext, PayActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void showAccount(AccountBean loadAccount) {
    tv_coin.setText(loadAccount.coin);
    // coin is passed to setText directly. coinGift is joined to "" first, so it becomes text
    // whatever its type.
    tv_coingift.setText("" + loadAccount.coinGift);
    // This only ever makes the pay button visible. If a later reload returns some other value,
    // nothing here hides the button again.
    if ("open".equals(loadAccount.aountPayButton)) {
      tv_pay.setVisibility(View.VISIBLE);
    }
  }
}
