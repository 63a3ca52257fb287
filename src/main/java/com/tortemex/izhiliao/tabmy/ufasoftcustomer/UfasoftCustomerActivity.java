/*
 * Shows the user's found customers with pull-to-refresh and scroll-triggered paging. When the
 * server returns no page, it shows a no-data message instead, with an optional call button.
 * processData asks UfasoftCustomerPresenter for the current page and fills the header text. The
 * presenter then calls showCustomers for page 1, notifyDataChanged and setFooterState for later
 * pages, or showEmptyMessage. The paging fields pageIndex, totalCount, customers and loading
 * belong to the presenter, and the listeners here read and set them directly.
 */
package com.tortemex.izhiliao.tabmy.ufasoftcustomer;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.UfasoftCustomerRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.CustomerBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class UfasoftCustomerActivity extends IfengBaseActivity<UfasoftCustomerPresenter, UfasoftCustomerModel> implements UfasoftCustomerContract.UfasoftCustomerView {

    @BindView(R.id.rl_header_bg)
    RelativeLayout rl_header_bg;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_load)
    TextView tv_load;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.tv_action)
    TextView tv_action;

    UfasoftCustomerRecyclerAdapter adapter;

    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the
     * adapter's item count when scrolling stops.
     */
    int lastVisiblePosition;

    LinearLayoutManager layoutManager;

    @Override
    protected void setLayout() {
        setView(R.layout.ufasoft_customer, TYPE_HEADER_PROGRESS);
        setHeaderBar("挖掘的客户");
    }

    @Override
    protected void processData() {
        mPresenter.loadPage();
        // The header text is filled in here, but rl_header_bg is made visible only in
        // showCustomers, once a non-empty page 1 has arrived.
        tv_content.setText(Html.fromHtml("我是知了找房的认证经纪人，我们了解到您有" + "<font color=\"#FF6600\">朝阳区-百子湾-光彩家园 </font>" + "的购房意向，现在想要和您明确一下意向！"));
    }

    /**
     * The presenter calls this only while pageIndex is 1, which includes answers after a refresh.
     * It rebuilds the adapter around the presenter's customers list and clears earlier scroll
     * listeners, so repeated calls leave a single listener.
     */
    @Override
    public void showCustomers(List<CustomerBean> customerBeanList) {
        rl_header_bg.setVisibility(View.VISIBLE);
        adapter = new UfasoftCustomerRecyclerAdapter(mContext, customerBeanList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is reached and more items remain
                if (!mPresenter.loading && mPresenter.totalCount > mPresenter.customers.size() && lastVisiblePosition == adapter.getItemCount()) {
                    // Loading blocks further scroll requests until the presenter's answer resets
                    // it. Example: with totalCount 30 and 20 customers shown, stopping at the last
                    // row requests page 2.
                    mPresenter.loading = true;
                    setFooterState(LoadMoreAdapter.STATE_LOADING);
                    mPresenter.loadPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed right away, before the request is made. The list
                // is replaced when the page-1 answer reaches showCustomers.
                rv_recycler.refreshComplete();
                mPresenter.pageIndex = 1;
                mPresenter.loadPage();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void completeRefresh() {
        rv_recycler.refreshComplete();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFooterState(final int state) {
        adapter.setState(state);
    }

    @Override
    public void showEmptyMessage (final String msg) {
        if (StringUtils2.isEmpty(msg)) {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(Html.fromHtml("暂时没有挖到客户…<br/>快去使用挖掘机 获取客户吧~"));
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(Html.fromHtml("暂时没有挖到客户…<br/>快去使用挖掘机 获取客户吧~<br/><br/>开通端口，获取奖励的几率更大哦~"));
            tv_action.setVisibility(View.VISIBLE);
            tv_action.setText("联系销售");
            tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The click is reported to the analytics helper before the dialer opens.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    SystemUtils.callPhone(mContext, msg);
                }
            });
        }
    }

}
