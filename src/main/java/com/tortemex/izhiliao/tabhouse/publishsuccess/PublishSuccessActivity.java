/*
 * Confirmation screen shown after a listing is published, with a header bar and no back icon.
 * Tapping the house text view posts the "close_publish" event with the payload "success_publish"
 * and then finishes this activity.
 */
package com.tortemex.izhiliao.tabhouse.publishsuccess;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.core.RxEventHub;

/**
 * 房源发布成功页面
 */

public class PublishSuccessActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

  @BindView(R.id.tv_house)
  TextView tv_house;

  @Override
  protected void processData() {
  }

  @Override
  protected void setLayout() {
    setView(R.layout.success, TYPE_HEADER);
    setHeaderBar("");
  }

  @Override
  protected void setToolbar() {
    toolbar.setNavigationIcon(null);
  }

  @OnClick(R.id.tv_house)
  protected void onClick() {
    // The event name matches the one PublishPresenter.closePublish posts, but this one carries a
    // payload so listeners can tell the two apart.
    new RxEventHub().post("close_publish", "success_publish");
    finish();
  }
}
