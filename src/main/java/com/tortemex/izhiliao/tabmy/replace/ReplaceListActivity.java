/*
 * Lists houses that can replace the one given by the houseId extra, and sends the replacement the
 * user picks. processData reads the id, houseId and type extras and asks the presenter for the
 * first page. The presenter then calls showList, which builds the adapter and a scroll listener,
 * and that listener requests later pages. The activity reads and writes the presenter's
 * package-visible loading, items, totalCount and pageIndex fields, so paging state lives in the
 * presenter and both classes must keep it consistent.
 */
package com.tortemex.izhiliao.tabmy.replace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseReplaceRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class ReplaceListActivity extends IfengBaseActivity<ReplacePresenter, ReplaceModel> implements ReplaceContract.ReplaceView {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    @BindView(R.id.tv_nodetail)
    TextView tv_no_data;


    private HouseReplaceRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last visible adapter position; it is updated on every scroll and read when scrolling stops
     * to decide whether the end was reached.
     */
    int lastVisiblePosition;
    private String type;
    private String id;
    private String houseId;


    @Override
    protected void setLayout() {
        setView(R.layout.recycler, TYPE_HEADER_PROGRESS);
        setHeaderBar("替换房源");
    }


    @Override
    protected void processData() {
        // id is sent as the topping id for paging, and houseId is sent as the house being
        // replaced.
        id = getIntent().getStringExtra("id");
        houseId = getIntent().getStringExtra("houseId");
        type = getIntent().getStringExtra("type");

        mPresenter.loadList(type, id);
    }


    @Override
    public void showList(List<HouseBean.HouseListBean> dataSources, List<String> dateList) {
        // A fresh adapter and layout manager are built on each call, which happens on every
        // first-page reply, including after a reload.
        adapter = new HouseReplaceRecyclerAdapter(mContext, dataSources, dateList, type);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        // Clearing first keeps a reload from stacking a second paging listener on the same
        // RecyclerView.
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is reached and more items remain
                if (!mPresenter.loading && mPresenter.items.size() < mPresenter.totalCount && (lastVisiblePosition + 1 == adapter.getItemCount())) {
                    // Setting loading before the request blocks further page requests until the
                    // presenter clears it on the list reply, and footer state 1 is shown
                    // meanwhile. For example, with totalCount 45 and 20 items loaded, reaching the
                    // last row requests the next page.
                    mPresenter.loading = true;
                    adapter.setLoadState(1);
                    mPresenter.loadList(type, id);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });
        adapter.setOnReplaceListener(new HouseReplaceRecyclerAdapter.OnReplaceListener() {
            @Override
            public void onReplaceClick(Object object, String days) {

                // An empty days string stops here with a prompt, and no request is sent.
                if (StringUtils2.isEmpty(days)) {
                    toast("请选择替换日期");
                    return;
                }
                showLoadingDialog();

                HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) object;
                // houseId from the intent is passed as the old house and the clicked item's id as
                // the new one; topping comes from the clicked item.
                mPresenter.replaceTopping(type, houseListBean.topping, houseId, houseListBean.id, days);

            }
        });
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // Resetting pageIndex to 1 makes the presenter treat the reply as a first page, replacing
        // the items and rebuilding the adapter through showList.
        mPresenter.pageIndex = 1;
        mPresenter.loading = true;
        showLoadingPage("正在加载...");
        mPresenter.loadList(type, id);
    }

    @Override
    public HouseReplaceRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showEmpty() {
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("没有符合条件的房源哦~");
        // Places the empty-state image above the text.
        tv_no_data.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.no_replace_data), null, null);
    }


    @Override
    public void hideEmpty() {
        tv_no_data.setVisibility(View.GONE);

    }

    @Override
    public LinearLayout getReloadLayout() {
        return ll_reload;
    }

    @Override
    public void setFooterState(int state) {
        // This code sets footer states 0, 1 and 2: 1 from the scroll listener while a page loads,
        // and 0 or 2 from the presenter after each list reply.
        adapter.setLoadState(state);
    }
}
