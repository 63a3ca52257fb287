/*
 * Shows the user's coupons. processData asks the presenter to load them, and the presenter calls
 * showCoupons with the parsed list. Reloading from the error state shows the loading page with
 * "正在加载..." and repeats the request.
 */
package com.tortemex.izhiliao.tabmy.discount;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.DiscountRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.DiscountBean;

import java.util.List;

public class DiscountActivity extends IfengBaseActivity<DiscountPresenter, DiscountModel> implements DiscountContract.DiscountView {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler, TYPE_HEADER_PROGRESS);
        setHeaderBar("我的优惠券");
    }

    @Override
    protected void processData() {
        mPresenter.loadCoupons();
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingPage("正在加载...");
        mPresenter.loadCoupons();
    }

    /**
     * 优惠券
     */
    @Override
    public void showCoupons(List<DiscountBean> discountBeans) {
        // Each call builds a new adapter and a new vertical LinearLayoutManager, replacing any
        // earlier ones on rv_recycler.
        DiscountRecyclerAdapter adapter = new DiscountRecyclerAdapter(mContext, discountBeans);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rv_recycler.setLayoutManager(mLayoutManager);
        rv_recycler.setAdapter(adapter);
    }
}
