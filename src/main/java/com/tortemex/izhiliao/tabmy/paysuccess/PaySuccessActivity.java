/*
 * Shows a fixed payment-success page whose only action opens the main tabs on the house tab.
 */
package com.tortemex.izhiliao.tabmy.paysuccess;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;

public class PaySuccessActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_house)
    TextView tv_house;

    @Override
    protected void setLayout() {
        setView(R.layout.success, TYPE_HEADER);
        setHeaderBar("支付成功");
    }

    @Override
    protected void setToolbar() {
        // Removing the navigation icon leaves the header without a back arrow.
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected void processData() {
        tv_name.setText("支付成功");
        tv_hint.setText("快去试试推广房源吧~");
        tv_house.setText("查看房源列表");
    }

    @OnClick(R.id.tv_house)
    protected void onClick() {
        // Opens MainTabActivity with the "index" extra set to TAB_HOUSE; this page does not finish
        // itself.
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("index", MainTabActivity.TAB_HOUSE);
        startActivity(intent);
    }
}
