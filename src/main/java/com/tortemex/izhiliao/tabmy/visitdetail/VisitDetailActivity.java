/*
 * Shows one share's visit details as a vertical list that pages in as the user scrolls and reloads
 * on pull-to-refresh. processData reads the id extra and asks the presenter for the current page.
 * The presenter answers with showDetails for a first page, notifyDataChanged for later pages and
 * setFooterState for the footer. The scroll listener reads and writes the presenter's loading,
 * totalCount, items and pageIndex fields directly, so those fields are the paging state the two
 * classes share.
 */
package com.tortemex.izhiliao.tabmy.visitdetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.VisitDetailRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.VisitDetailBean;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class VisitDetailActivity extends IfengBaseActivity<VisitDetailPresenter, VisitDetailModel> implements VisitDetailContract.VisitDetailView {

    private String detailId;
    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;
    private LinearLayoutManager layoutManager;
    private VisitDetailRecyclerAdapter adapter;
    int lastVisiblePosition;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler_pulldown, TYPE_HEADER_PROGRESS);
        setHeaderBar("访客详情");
    }


    @Override
    protected void processData() {
        // Kept in a field because reload, refresh and every later page request send the same id
        // again; a missing extra leaves it null.
        detailId = getIntent().getStringExtra("id");
        mPresenter.loadPage(detailId);
    }


    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();

        showLoadingPage();
        // Asks for whatever page pageIndex names, so after a first-page failure this retries page
        // 1.
        mPresenter.loadPage(detailId);
    }

    @Override
    public void showDetails(List<VisitDetailBean> items) {
        // Runs on each first-page result, including every pull-to-refresh, so the adapter and
        // layout manager are rebuilt each time.
        adapter = new VisitDetailRecyclerAdapter(mContext, items);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        // Dropping the old listeners keeps a refresh from stacking a second scroll listener that
        // would send duplicate page requests.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滑动到底部且还有数据时加载下一页
                if (!mPresenter.loading && mPresenter.totalCount > mPresenter.items.size() &&  lastVisiblePosition == adapter.getItemCount()){
                    // Setting loading before the request blocks further triggers until onResponse
                    // or onFailure clears it.
                    mPresenter.loading = true;
                    setFooterState(LoadMoreAdapter.STATE_LOADING);
                    mPresenter.loadPage(detailId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Updated on every scroll step so the state-change check compares against the
                // latest last visible row.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the presenter treat the reply as a fresh first page,
                // replacing totalCount and the list.
                mPresenter.pageIndex = 1;
                mPresenter.loadPage(detailId);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    public void onRefreshComplete(){
        rv_recycler.refreshComplete();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int state) {
        adapter.setState(state);
    }
}
