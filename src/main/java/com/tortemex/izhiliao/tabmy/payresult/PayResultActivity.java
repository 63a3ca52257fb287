/*
 * Shows the outcome of a third-party payment. processData finds the order number and origin, then
 * asks the presenter for the order's state. showPayState turns the returned code into a title,
 * icon and button label. The button either just closes the page or, after a success, first posts
 * the event that closes the top-up screen.
 */
package com.tortemex.izhiliao.tabmy.payresult;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.utils.StringUtils2;

public class PayResultActivity extends IfengBaseActivity<PayResultPresenter, PayResultModel> implements PayResultContract.PayResultView {

    private String orderNo; // 订单号
    /**
     * Origin of the payment: 1, 2 or 3 picks the success button label, and the default 0 leaves
     * the label as it was.
     */
    private int from;

    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.tv_action)
    TextView tv_action;

    @Override
    protected void setLayout() {
        setView(R.layout.pay_result, TYPE_HEADER_PROGRESS);
    }

    @Override
    protected void processData() {
        orderNo = getIntent().getStringExtra("orderNo");
        from = getIntent().getIntExtra("from", 0);
        // Without an "orderNo" extra, the page falls back to the order and origin held in
        // AppGlobals.pendingUrl and pendingAction, but only when pendingUrl is not empty.
        if (StringUtils2.isEmpty(orderNo)) {
            if (!StringUtils2.isEmpty(AppGlobals.pendingUrl)) {
                orderNo = AppGlobals.pendingUrl;
                from = AppGlobals.pendingAction;
            }
        }
        mPresenter.loadPayState(orderNo);
    }

    @OnClick(R.id.tv_action)
    protected void onClick() {
        // The label tells the states apart: the pending and failed pages only close, while a
        // success page first notifies the top-up screen.
        if (tv_action.getText().toString().contains("返回重新充值")) {
            finish();
        } else {
            mPresenter.notifyPaySuccess();
            finish();
        }
    }

    @Override
    public void showPayState(String type) {
        // Codes other than "1", "2" and "3" change nothing on screen.
        if ("1".equals(type)) { // 待支付
            setHeaderBar("待支付");
            tv_result.setText("待支付!");
            Drawable mes_ico = ContextCompat.getDrawable(mContext, R.mipmap.error);
            tv_result.setCompoundDrawablesWithIntrinsicBounds(null, mes_ico, null, null);
            tv_action.setText("返回重新充值");
        } else if ("2".equals(type)) { // 支付成功
            setHeaderBar("支付成功");
            tv_result.setText("支付成功!");
            Drawable mes_ico = ContextCompat.getDrawable(mContext, R.mipmap.success);
            tv_result.setCompoundDrawablesWithIntrinsicBounds(null, mes_ico, null, null);
            if (1 == from) { // 套餐
                tv_action.setText("返回我的套餐");
            } else if (2 == from) { // 推广
                tv_action.setText("返回置顶房源");
            } else if (3 == from) { // 钱包
                tv_action.setText("返回我的钱包");
            }
        } else if ("3".equals(type)) { // 支付失败
            setHeaderBar("支付失败");
            tv_result.setText("支付失败!");
            Drawable mes_ico = ContextCompat.getDrawable(mContext, R.mipmap.error);
            tv_result.setCompoundDrawablesWithIntrinsicBounds(null, mes_ico, null, null);
            tv_action.setText("返回重新充值");
        }
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingPage();
        // Retries with the order number kept from processData.
        mPresenter.loadPayState(orderNo);
    }
}
