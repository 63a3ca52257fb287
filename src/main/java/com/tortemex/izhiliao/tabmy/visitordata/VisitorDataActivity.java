/*
 * Shows visitor records as a paged list under two count labels, with pull-to-refresh, loading at
 * the bottom of the list, and a route to a track screen for each visitor. The presenter sends
 * setCounts on every parsed reply, showRecords for a first page and notifyDataChanged for later
 * ones. The scroll listener reads and writes the presenter's loading, totalCount, records and
 * pageIndex fields directly, so those fields are the paging state both classes share. The router
 * consumer is registered each time the list is rebuilt.
 */
package com.tortemex.izhiliao.tabmy.visitordata;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.VisitorDataRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.VisitorDataBean;
import com.tortemex.izhiliao.router.Router;
import com.tortemex.izhiliao.router.RouteConsumer;
import com.tortemex.izhiliao.tabmy.track.TrackActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class VisitorDataActivity extends IfengBaseActivity<VisitorDataPresenter, VisitorDataModel> implements VisitorDataContract.VisitorDataView {

    @BindView(R.id.tv_esfcount)
    TextView tv_esfcount;
    @BindView(R.id.tv_rentcount)
    TextView tv_rentcount;
    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    private LinearLayoutManager layoutManager;
    private VisitorDataRecyclerAdapter adapter;
    int lastVisiblePosition;

    @Override
    protected void setLayout() {
        setView(R.layout.my_visitor,TYPE_PROGRESS);
    }

    @Override
    protected void processData() {
        // No id is needed; the presenter pages by its own pageIndex.
        mPresenter.loadPage();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void setCounts(int esfCount, int rentCount) {
        // Adding "" turns each int into decimal text; passing the raw int to setText would be read
        // as a string resource id.
        tv_esfcount.setText(esfCount + "");
        tv_rentcount.setText(rentCount + "");
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();

        showLoadingPage();
        // Asks for the page pageIndex names, so after a first-page failure this retries page 1.
        mPresenter.loadPage();
    }

    @Override
    public void showRecords(List<VisitorDataBean> items) {
        // Runs on each first-page result, including every pull-to-refresh, so the adapter and
        // layout manager are rebuilt each time.
        adapter = new VisitorDataRecyclerAdapter(mContext, items);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        // Objects sent to the router under the adapter's simple class name reach this consumer,
        // which opens TrackActivity with the visitor's nickName as title and visitorId as id.
        Router.getInstance().registerConsumer(new RouteConsumer(adapter.getClass().getSimpleName()) {
            @Override
            public void accept(Object object) {

                Intent intent = new Intent(mContext,TrackActivity.class);
                // Throws ClassCastException if anything other than a VisitorDataBean is sent under
                // that name.
                VisitorDataBean data = (VisitorDataBean)object;
                intent.putExtra("title",data.nickName);
                intent.putExtra("id",data.visitorId);
                startActivity(intent);
            }
        });
        // Clearing first keeps a refresh from stacking a second listener that would send duplicate
        // page requests.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滑动到底部且还有数据时加载下一页
                if (!mPresenter.loading && mPresenter.totalCount > mPresenter.records.size() &&  lastVisiblePosition == adapter.getItemCount()){
                    // Setting loading before the request blocks further triggers until the
                    // presenter's callback clears it.
                    mPresenter.loading = true;
                    setFooterState(LoadMoreAdapter.STATE_LOADING);
                    mPresenter.loadPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Refreshed on every scroll step so the state-change check sees the current last
                // visible row.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the reply replaces totalCount and the record list.
                mPresenter.pageIndex = 1;
                mPresenter.loadPage();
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
