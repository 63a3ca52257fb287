/*
 * Shows account entries in a paged vertical list. processData asks AccountDetailPresenter for the
 * first page, and the presenter answers through showAccounts, which builds the adapter plus a
 * scroll listener that requests the next page once the last row is in view. The listener reads the
 * presenter's loading flag, accounts list and totalCount. The presenter reaches the adapter and
 * the empty-state text through getAdapter and getEmptyView.
 */
package com.tortemex.izhiliao.tabmy.accountdetail;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.AccountDetailRecyclerAdapter;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AccountBean;

import java.util.List;

public class AccountDetailActivity extends IfengBaseActivity<AccountDetailPresenter,AccountDetailModel>
        implements AccountDetailContract.AccountDetailView{

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.tv_nodetail)
    TextView     tv_nodetail;


    private AccountDetailRecyclerAdapter adapter;

    /**
     * Last visible row position, refreshed on each onScrolled call and tested when scrolling
     * stops; it is 0 until the first scroll.
     */
    int lastVisiblePosition;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler, TYPE_HEADER_PROGRESS);
        setHeaderBar("账户明细");
    }

    @Override
    protected void processData() {
        mPresenter.loadPage();
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // The loading page comes back before the retry; page still holds the number that failed,
        // because the presenter advances it only after a response with data.
        showLoadingPage();
        mPresenter.loadPage();
    }

    @Override
    public void showAccounts(List<AccountBean> accounts) {
        adapter = new AccountDetailRecyclerAdapter(mContext, accounts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        // showAccounts can run more than once, for example after a reload, so earlier listeners
        // are removed to leave a single one tied to the new adapter.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
                         {
                             // A page is requested only when no request is in flight, fewer rows
                             // are held than totalCount, and the last visible position is the
                             // adapter's final row; with an adapter count of 21, position 20
                             // triggers the request.
                             @Override
                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                 super.onScrollStateChanged(recyclerView, newState);
                                 // 最后可见的position+1 等于 item总数（底部有个加载更多）时，执行加载更多
                                 if (!mPresenter.loading && mPresenter.accounts.size() < mPresenter.totalCount && lastVisiblePosition + 1 == adapter.getItemCount()) {
                                     // Set before the request so later scroll-state changes don't
                                     // start a duplicate; the presenter clears it on response or
                                     // failure.
                                     mPresenter.loading = true;
                                     adapter.setState(LoadMoreAdapter.STATE_LOADING);
                                     mPresenter.loadPage();
                                 }
                             }

                             @Override
                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                 super.onScrolled(recyclerView, dx, dy);
                                 lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                             }
                         }
        );
    }

    @Override
    public AccountDetailRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public TextView getEmptyView() {
        return tv_nodetail;
    }
}
