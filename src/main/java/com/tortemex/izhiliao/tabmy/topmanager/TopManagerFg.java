/*
 * Shows one paged list of top items for the type held in its arguments. processData starts the
 * first load. The presenter then calls showList, which builds the adapter and sets up the scroll,
 * refresh and item-click listeners. The presenter and fragment share paging state: page, loading,
 * topList and totalCount live on the presenter and are read and written from here. When an item
 * screen returns RESULT_OK, the list reloads from page 1.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseTopRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.HouseTopBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabhouse.houselist.HouseListActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.replace.ReplaceListActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class TopManagerFg extends BaseFragment<TopManagerPresenter, TopManagerModel> implements TopManagerContract.View2 {
    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;
    /**
     * This is replaced on every first-page response by showList. Code that holds an older adapter
     * reference will not see newer data.
     */
    HouseTopRecyclerAdapter adapter;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    LinearLayoutManager layoutManager;
    /**
     * onScrolled updates this value and onScrollStateChanged reads it to decide whether the list
     * has reached its end.
     */
    int lastVisiblePosition;
    private String type;
    /**
     * This is the request code for the item screen. onActivityResult matches it before reloading.
     */
    private final int requestCode = 6;
    public static TopManagerFg newInstance(String type) {
        TopManagerFg topManagerFg = new TopManagerFg();
        Bundle arg = new Bundle();
        // The type is stored in the arguments rather than in a field, so it is read back again in
        // processData.
        arg.putString("type", type);
        topManagerFg.setArguments(arg);
        return topManagerFg;
    }

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.recycler_pulldown;
    }

    @Override
    protected void processData() {
        // Without arguments, type stays null and nothing is loaded.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            showLoadingDialog();
            mPresenter.loadTopList(type);
        }
    }

    @OnClick({R.id.tv_action, R.id.ll_reload})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reload:
                // The reload layout becomes visible only after a first-page failure. Tapping it
                // restarts from page 1 and shows a dialog.
                loadData(true);
                break;
            case R.id.tv_action:
                // The main tab screen is started first and the house list second. The host
                // activity is then finished, which removes the top-manager screen from the back
                // stack.
                Intent mainTabIntent = new Intent(mContext, MainTabActivity.class);
                mainTabIntent.putExtra("index", MainTabActivity.TAB_HOME);
                startActivity(mainTabIntent);
                Intent houseListIntent = new Intent(mContext, HouseListActivity.class);
                houseListIntent.putExtra("type", type);
                startActivity(houseListIntent);
                getActivity().finish();
                break;
          }
    }


    @Override
    public void showList(final List<HouseTopBean> items, final String type) {
        // The presenter calls this only for page 1, so each refresh gets a fresh adapter and
        // layout manager built around the presenter's topList.
        adapter = new HouseTopRecyclerAdapter(mContext, items, type);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        // showList runs on every refresh, so old scroll listeners are cleared first. Otherwise
        // they would pile up and each one would trigger another load.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load starts only if none is in flight, more items exist on the server, and the
                // last visible position equals the item count. For example, with 20 of 35 items
                // loaded, reaching the end requests page 2.
                if (!mPresenter.loading && mPresenter.topList.size() < mPresenter.totalCount && lastVisiblePosition == (adapter.getItemCount())) {
                    // Setting loading here makes a failure use the footer-and-toast path instead
                    // of the reload layout.
                    mPresenter.loading = true;
                    adapter.setFooterState(HouseTopRecyclerAdapter.STATE_LOADING);
                    mPresenter.loadTopList(type);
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
                // Pull-to-refresh reloads page 1 without a dialog. The XRecyclerView's refresh
                // indicator is stopped by the presenter.
                loadData(false);
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object data) {
                final HouseTopBean obj = (HouseTopBean) data;
                Intent intent = new Intent(mContext, ReplaceListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", obj.id);
                intent.putExtra("houseId", obj.houseId);
                // The type, item id and houseId go to the item screen. A RESULT_OK answer to
                // requestCode triggers a reload.
                startActivityForResult(intent,requestCode);
            }
        });
    }

    protected void loadData(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog();
        }
        // Resetting to page 1 makes the presenter's response path replace the list instead of
        // appending to it.
        mPresenter.page = 1;
        mPresenter.loadTopList(type);
    }


    @Override
    public HouseTopRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showEmpty() {
        // The empty message and the action button are made visible together. The action button
        // leads on to the house list.
        tv_no_data.setText("您还没有购买任何置顶哦~");
        tv_no_data.setVisibility(View.VISIBLE);
        tv_action.setVisibility(View.GONE);
        tv_action.setText("去置顶");
        tv_action.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        tv_no_data.setVisibility(View.GONE);
        tv_action.setVisibility(View.GONE);
    }

    @Override
    public LinearLayout getReloadLayout() {
        return ll_reload;
    }

    @Override
    public void setFooterState(int state) {
        adapter.setFooterState(state);
    }

    @Override
    public XRecyclerView getRecyclerView() {
        return rv_recycler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result other than RESULT_OK, leave the list unchanged.
        if (this.requestCode==requestCode && Activity.RESULT_OK == resultCode) {//更新列表
            loadData(false);
        }
    }
}
