/*
 * Shows a confirmation screen reached after a topping save succeeds; its single action posts a
 * list refresh event and closes.
 */
package com.tortemex.izhiliao.tabhouse.top;

import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.config.ListingStatus;
import com.tortemex.izhiliao.core.RxEventHub;

public class TopSuccessActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

    @Override
    protected void setLayout() {
        setView(R.layout.top_success, TYPE_HEADER);
        setHeaderBar("购买成功");
    }

    @Override
    protected void processData() {

    }

    /**
     * Tapping tv_action posts refresh_houselist carrying the index of ListingStatus.zd, then
     * finish closes this screen.
     */
    @OnClick({R.id.tv_action})
    protected void onClick() {
        //刷新置顶房源列表
        new RxEventHub().post("refresh_houselist", ListingStatus.zd.getIndex());
        finish();
    }
}
