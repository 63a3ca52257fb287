/*
 * Shows the paged list of new houses for sale and opens the report or detail screen for an item
 * once verifyId() passes. The presenter owns the items, page number, total count and loading flag.
 * This activity reads those fields to decide when to request another page. Refresh and reload both
 * reset the presenter to page 1 first.
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.XfRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.tabhouse.reportcustomer.ReportCustomerActivity;
import com.tortemex.izhiliao.tabhouse.xfdetails.XfDetailsActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class XfListActivity extends IfengBaseActivity<XfListPresenter, XfListModel> implements XfListContract.XfListView {


    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    XfRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the last visible item position recorded in onScrolled, not a page number; the scroll
     * listener compares it with the adapter's item count.
     */
    int page;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler_pulldown, TYPE_HEADER_PROGRESS);
        setHeaderBar("卖新房");
    }

    @Override
    protected void processData() {
        mPresenter.loadPage();
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        loadFirstPage(true);
    }

    private void loadFirstPage(boolean showLoading) {
        // Reload shows the full loading page, while pull-to-refresh passes false and ends through
        // refreshComplete.
        if (showLoading) showLoadingPage();
        // The presenter's package-private fields can be set from here. Resetting to 1 makes
        // onResponse rebuild the list instead of appending to it.
        mPresenter.page = 1;
        mPresenter.loadPage();
    }

    @Override
    public void showList(List<XfListBean> list) {

        // Runs on every first-page reply, so each refresh builds a new adapter and layout manager.
        adapter = new XfRecyclerAdapter(mContext, list);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        adapter.setListener(new XfRecyclerAdapter.XfItemListener() {
            @Override
            public void onReportClick(Object object) {
                if (verifyId()) {
                    Intent intent = new Intent(mContext, ReportCustomerActivity.class);
                    // The cast needs the adapter to hand over a Parcelable item; any other object
                    // throws ClassCastException.
                    intent.putExtra("houseDetail", (Parcelable) object);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(Object object) {
                if (verifyId()) {
                    Intent intent = new Intent(mContext, XfDetailsActivity.class);
                    XfListBean bean = (XfListBean) object;
                    intent.putExtra("id", bean.id);
                    intent.putExtra("title", bean.name);
                    startActivity(intent);
                }
            }
        });

        // showList runs again on each refresh; without this, listeners would pile up and one
        // scroll could start several page loads.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when no request is in flight, fewer items are held than
                // totalCount, and the last visible position equals the item count. Setting loading
                // first keeps later scroll events from repeating the request.
                if (!mPresenter.loading && mPresenter.items.size() < mPresenter.totalCount && page == adapter.getItemCount()) {
                    mPresenter.loading = true;
                    adapter.setFooterState(LoadMoreAdapter.STATE_LOADING);
                    mPresenter.loadPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                page = layoutManager.findLastVisibleItemPosition();
            }
        });

        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadFirstPage(false);
            }

            // Paging is driven by the scroll listener above, so this stays empty.
            @Override
            public void onLoadMore() {

            }
        });


    }

    @Override
    public void hideEmpty() {
        tv_no_data.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("还没有新房数据哦~");
    }

    @Override
    public void refreshComplete() {
        rv_recycler.refreshComplete();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataChanged();
    }

    @Override
    public void setFooterState(int state) {
        adapter.setFooterState(state);
    }
}
