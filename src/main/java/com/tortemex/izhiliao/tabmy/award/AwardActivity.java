/*
 * Shows the user's reward totals and a paged list of reward entries, with rows that open the coin
 * detail and customer screens. processData asks the presenter for a page; the presenter calls
 * showTotals and, for page one, showAwards, which builds the adapter and the scroll and refresh
 * listeners. Later pages are appended by the presenter to the same list, and the view only redraws
 * through refreshList. The scroll listener reads and writes the presenter's loading, totalCount,
 * awards and pageNo fields directly, so both classes share the paging state.
 */
package com.tortemex.izhiliao.tabmy.award;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.AwardRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AwardBean;
import com.tortemex.izhiliao.tabmy.accountdetail.AccountDetailActivity;
import com.tortemex.izhiliao.tabmy.ufasoftcustomer.UfasoftCustomerActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class AwardActivity extends IfengBaseActivity<AwardPresenter, AwardModel> implements AwardContract.AwardView {
    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;
    @BindView(R.id.tv_coin_total)
    TextView tv_coin_total;
    @BindView(R.id.tv_customer_total)
    TextView tv_customer_total;

    AwardRecyclerAdapter awardAdapter;

    LinearLayoutManager layoutManager;
    /**
     * Updated on every scroll from the layout manager and checked when scrolling stops.
     */
    int lastVisiblePosition;

    @Override
    protected void setLayout() {
        setView(R.layout.award, TYPE_HEADER_PROGRESS);

        setHeaderBar("我的奖励");
    }

    @Override
    protected void processData() {
        mPresenter.loadAwards();
    }

    @OnClick({R.id.ll_coin, R.id.ll_customer})
    public void OnClick(View v) {
        // Only the two ids bound through @OnClick reach this switch.
        switch (v.getId()) {
            case R.id.ll_coin:
                startActivity(new Intent(mContext, AccountDetailActivity.class));
                break;
            case R.id.ll_customer:
                startActivity(new Intent(mContext, UfasoftCustomerActivity.class));
                break;
        }
    }

    @Override
    public void showTotals(String coinTotal, String customerTotal) {
        tv_coin_total.setText(coinTotal);
        tv_customer_total.setText(customerTotal);
    }

    @Override
    public void showAwards(List<AwardBean> awards) {
        // Runs for page one both on first load and after each pull-to-refresh, so the adapter,
        // layout manager and listeners are rebuilt every time.
        awardAdapter = new AwardRecyclerAdapter(mContext, awards);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(awardAdapter);
        // Old scroll listeners are removed first, so repeated refreshes do not stack listeners
        // that would each start a page load.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the end of the list is visible
                if (!mPresenter.loading && mPresenter.totalCount > mPresenter.awards.size()
                        && lastVisiblePosition == awardAdapter.getItemCount()) {
                    // For example, with totalCount 45 and 20 awards loaded, a stop with the list's
                    // end in view passes the check. loading is set before the request so further
                    // stops cannot send the same page again, and the presenter clears it on reply
                    // or failure.
                    mPresenter.loading = true;

                    // The adapter state is set to 1 while the page loads; the presenter sets 0 or
                    // 2 when the reply comes in.
                    removeItem(1);
                    mPresenter.loadAwards();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This remembered position is what onScrollStateChanged compares with the item
                // count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator stops at once rather than after the reply. Setting pageNo back to
                // 1 makes the reply replace the list instead of appending to it.
                rv_recycler.refreshComplete();

                mPresenter.pageNo = 1;
                mPresenter.loadAwards();
            }

            // Paging is driven by the scroll listener above, so this callback does nothing.
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        rv_recycler.refreshComplete();
    }

    @Override
    public void refreshList() {
        // Redraws after the presenter has changed the list the adapter holds; it must only be
        // called after showAwards has created awardAdapter.
        awardAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeItem(int itemViewType) {
        awardAdapter.setState(itemViewType);
    }
}
