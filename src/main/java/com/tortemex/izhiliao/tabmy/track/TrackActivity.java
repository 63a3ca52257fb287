/*
 * Shows a paged list of track entries for the id passed in the launching Intent, and lets the user
 * copy the title and open an external messaging app to search for it. processData reads the extras
 * and asks TrackPresenter for the first page. The presenter then calls showTracks, which builds
 * the adapter and installs the scroll and refresh listeners, and later calls notifyDataChanged and
 * setFooterState. The paging fields pageIndex, totalCount, tracks and loading live in the
 * presenter, and the listeners here read and set them directly.
 */
package com.tortemex.izhiliao.tabmy.track;

import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.TrackRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.TrackBean;
import com.tortemex.izhiliao.config.SharePlatform;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

public class TrackActivity extends IfengBaseActivity<TrackPresenter, TrackModel> implements TrackContract.TrackView {

    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    private TrackRecyclerAdapter adapter;

    /**
     * Both come from the Intent extras "title" and "id". trackId is resent with every page
     * request, and title is shown in the header and copied on the right-button click.
     */
    private String trackId, title;

    /**
     * Adapter position of the last visible row, refreshed on every scroll so the scroll-state
     * listener can compare it with the adapter's item count when scrolling stops.
     */
    int lastVisiblePosition;

    private LinearLayoutManager layoutManager;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler_pulldown, TYPE_HEADER_PROGRESS);
    }

    @Override
    protected void processData() {
        title = getIntent().getStringExtra("title");
        trackId = getIntent().getStringExtra("id");
        // The second argument is the right-button label, whose click is handled by
        // onRightButtonClick.
        setHeaderBar(title, "搜微信");
        mPresenter.loadPage(trackId);
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // If the package named by SharePlatform.WX is installed, the title is copied to the
        // clipboard first. That app's launcher activity is then started explicitly in a new task,
        // so the user can paste the title into its search.
        if (SystemUtils.isPackageInstalled(mContext, SharePlatform.WX.getPackageName())) {
            SystemUtils.copyAndToast(mContext, title, "用户昵称已复制，即将打开微信搜索");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            toast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * The presenter calls this only while pageIndex is 1, which includes answers after a
     * pull-to-refresh, so it rebuilds the adapter around the presenter's own list. Clearing the
     * scroll listeners first keeps repeated calls from stacking them.
     */
    @Override
    public void showTracks(List<TrackBean> trackBeanList) {
        adapter = new TrackRecyclerAdapter(mContext, trackBeanList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is reached and more items remain
                if (!mPresenter.loading && mPresenter.totalCount > mPresenter.tracks.size() && lastVisiblePosition == adapter.getItemCount()) {
                    // Example: with totalCount 45 and 20 tracks shown, stopping at the last row
                    // sets loading and shows the loading footer, then requests page 2. Loading
                    // stays true until the presenter answers, which blocks duplicate requests.
                    mPresenter.loading = true;
                    setFooterState(LoadMoreAdapter.STATE_LOADING);
                    mPresenter.loadPage(trackId);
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
                // Resetting pageIndex makes the presenter treat the answer as page 1, so it
                // replaces the list and calls showTracks again.
                mPresenter.pageIndex = 1;
                mPresenter.loadPage(trackId);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingPage();
        mPresenter.loadPage(trackId);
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
    public void setFooterState(int state) {
        adapter.setState(state);
    }

}
