/*
 * Lists the user's shares page by page. processData asks the presenter to load; the presenter
 * calls showList for the first page and refreshList for later ones. This view drives paging by
 * reading and setting the presenter's pageNo, total, items and loading fields directly. Scrolling
 * to the end requests the next page, pull-down refresh starts again at page one, and tapping a row
 * opens its visit detail.
 */
package com.tortemex.izhiliao.tabmy.myshare;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.MyShareRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.MyShareBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabmy.visitdetail.VisitDetailActivity;
import com.tortemex.izhiliao.tabmy.visitordata.VisitorDataActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

// 我的分享
public class MyShareActivity extends IfengBaseActivity<MySharePresenter, MyShareModel> implements MyShareContract.MyShareView {

    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    private MyShareRecyclerAdapter adapter;
    /**
     * Last visible adapter position. It is updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    int lastVisibleItem;
    private LinearLayoutManager layoutManager;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler_pulldown, TYPE_HEADER_PROGRESS);
        setHeaderBar("我的分享", "访客数据");
    }

    @Override
    protected void processData() {
        mPresenter.loadData();
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // The loading page is shown before retrying. pageNo is not reset here, so the retry asks
        // for whatever page the presenter is on.
        showLoadingPage();
        processData();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Right header button set up in setLayout; the opened screen gets no extras.
        startActivity(new Intent(mContext, VisitorDataActivity.class));
    }

    @Override
    public void showList(final List<MyShareBean> list) {
        // This runs for every first page, including after a pull-down refresh, so the adapter,
        // layout manager and all listeners are rebuilt each time.
        adapter = new MyShareRecyclerAdapter(mContext, list);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        adapter.setListener(new ViewClickListener() {
            @Override
            public void onClick(View v, Object obj) {
                // The adapter hands back the clicked MyShareBean, and its id is the only extra the
                // detail screen receives.
                MyShareBean bean = (MyShareBean) obj;
                Intent intent = new Intent(mContext, VisitDetailActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        });


        // Each refresh rebuilds the list, so without clearing, another scroll listener would be
        // stacked each time and one scroll stop could start several page loads.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when no request is in flight, the server total
                // exceeds what is loaded, and the last visible position has reached the item
                // count. For example, with total 45 and 20 loaded, stopping at the end loads page
                // 2. loading is set here and cleared by the presenter in onResponse or onFailure.
                if (!mPresenter.loading) {
                    if (mPresenter.total > mPresenter.items.size()) {
                        if (lastVisibleItem == adapter.getItemCount()) {
                            mPresenter.loading = true;
                            setLoadState(LoadMoreAdapter.STATE_LOADING);
                            mPresenter.loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                mPresenter.pageNo = 1;
                // Setting pageNo back to 1 first makes onResponse replace items and call showList
                // again instead of appending.
                mPresenter.loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-down spinner; the presenter calls this on first-page results.
        rv_recycler.refreshComplete();
    }

    @Override
    public void refreshList() {
        // Redraws after the presenter appends a page to the list given to showList, or clears it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadState(int state) {
        // The presenter passes STATE_PULL or STATE_NO_MORE, and the scroll listener passes
        // STATE_LOADING.
        adapter.setState(state);
    }
}
