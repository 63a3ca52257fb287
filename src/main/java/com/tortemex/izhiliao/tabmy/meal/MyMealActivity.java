/*
 * Shows the user's purchased meal packages: processData asks the presenter to load them, and the
 * presenter calls back either showMealList or showEmptyView. These two methods toggle the same
 * three views in opposite ways, so the list header with its buy button and the no-data block are
 * never visible together. Both buy buttons open MealListActivity. The reload button puts up the
 * loading page and repeats the load.
 */
package com.tortemex.izhiliao.tabmy.meal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.MyMealRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.tabmy.meallist.MealListActivity;

import java.util.List;

/**
 * 我的套餐页
 */

public class MyMealActivity extends IfengBaseActivity<MyMealPresenter, MyMealModel> implements MyMealContract.MyMealView {

    @BindView(R.id.tv_my_combo)
    TextView tv_my_combo;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.rl_mycombo)
    RelativeLayout rl_mycombo;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @Override
    protected void setLayout() {
        setView(R.layout.my_meal, TYPE_HEADER_PROGRESS);
        setHeaderBar("我的套餐");
    }

    @Override
    protected void processData() {
        mPresenter.loadData();
    }

    /**
     * Both ids fall through to one case, so the buy button above the list and the one in the empty
     * state behave the same.
     */
    @OnClick({R.id.tv_buy,R.id.tv_nodata_buy})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
            case R.id.tv_nodata_buy:
                startActivity(new Intent(mContext,MealListActivity.class));
                break;
        }
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // The loading page is shown first because the presenter dismisses it in both its success
        // and failure callbacks.
        showLoadingPage();
        mPresenter.loadData();
    }

    @Override
    public void showMealList(List<MealBean> data) {
        // A new adapter and layout manager are built on each call, so a reload replaces the whole
        // list rather than adding to it.
        MyMealRecyclerAdapter adapter = new MyMealRecyclerAdapter(mContext, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        tv_my_combo.setVisibility(View.VISIBLE);
        ll_nodata.setVisibility(View.GONE);
        tv_buy.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        tv_my_combo.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.VISIBLE);
        tv_buy.setVisibility(View.GONE);
    }
}
