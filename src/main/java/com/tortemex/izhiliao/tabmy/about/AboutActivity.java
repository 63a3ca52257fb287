/*
 * Shows the installed version name and lets the user check for an update. A tap on the update
 * button opens a loading dialog and hands the current version to the presenter. The presenter
 * later calls showUpdate with the server's answer.
 */
package com.tortemex.izhiliao.tabmy.about;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.UpdateBean;
import com.tortemex.izhiliao.net.ApiClient;
import com.tortemex.izhiliao.utils.StringUtils2;

public class AboutActivity extends IfengBaseActivity<AboutPresenter, AboutModel> implements
    AboutContract.AboutView {

  @BindView(R.id.tv_version)
  TextView tv_version;
  @Override
  protected void setLayout() {
    setView(R.layout.about, TYPE_HEADER);
    setHeaderBar("");
  }

  @Override
  protected void processData() {
    tv_version.setText("" + ApiClient.getVersionName());
  }

  @OnClick(R.id.tv_update)
  protected void onClick() {
    // The presenter's onResponse or onFailure closes this dialog through dismissLoading, so
    // showUpdate itself never closes it.
    showLoadingDialog();
    mPresenter.checkUpdate(ApiClient.getVersionName());
  }

  @Override
  public void showUpdate(UpdateBean updateBean) {
    // An update dialog needs flag "1" and a non-empty url. Flag "0" only shows an up-to-date
    // toast. Any other flag, or "1" without a url, shows nothing.
    if ("1".equals(updateBean.updateFlag) && !StringUtils2.isEmpty(updateBean.url)) {
      showUpdateDialog();
    } else if ("0".equals(updateBean.updateFlag)) {
      toast("当前已是最新版本");
    }
  }
}
