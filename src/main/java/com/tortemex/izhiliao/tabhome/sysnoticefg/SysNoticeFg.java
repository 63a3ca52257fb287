package com.tortemex.izhiliao.tabhome.sysnoticefg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.NoticeRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.IndexedResultListener;
import com.tortemex.izhiliao.listener.RefreshListener;
import com.tortemex.izhiliao.tabhome.noticedetail.NoticeDetailActivity;
import com.tortemex.izhiliao.tabhome.sysnotice.SysNoticeActivity;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

/**
 * 通知列表
 */
public class SysNoticeFg extends BaseFragment<SysNoticePresenter, SysNoticeModel> implements SysNoticeContract.SysNoticeView {

    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;

    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;

    public NoticeRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;

    int lastVisiblePosition;

    String type;

    int requestCode = 6;

    public static SysNoticeFg newInstance(String type) {
        SysNoticeFg fg = new SysNoticeFg();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.recycler_pulldown;
    }

    @Override
    public void processData() {
        ll_reload.setVisibility(View.GONE);
        if (null != getArguments()) {
            type = getArguments().getString("type");
            showLoadingDialog();
            mPresenter.loadList(type);
        }

        initialized = false;
    }

    boolean initialized = true;

    @OnClick(R.id.ll_reload)
    protected void onClick() {
        processData();
    }

    @Override
    public void showNotices(List<NoticeBean> notices) {
        adapter = new NoticeRecyclerAdapter(mContext, notices);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        adapter.setListener(new IndexedResultListener() {
            @Override
            public void onResult(int position, Object data) {


                verifyRefresh(new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                        intent.putExtra("notice", (Parcelable) data);

                        String title = null;
                        switch (type) {
                            case "1":
                                title = "通知详情";
                                break;
                            case "2":
                                title = "公告详情";
                                break;
                            case "3":
                                title = "访客详情";
                                break;
                        }

                        intent.putExtra("title", title);
                        startActivityForResult(intent, requestCode);
                    }
                });
            }
        });

        rv_recycler.clearOnScrollListeners();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);

                if (!((SysNoticePresenter) mPresenter).loading && ((SysNoticePresenter) mPresenter).notices.size() < ((SysNoticePresenter) mPresenter).totalCount) {
                    if (lastVisiblePosition == adapter.getItemCount()) {
                        ((SysNoticePresenter) mPresenter).loading = true;

                        // 显示加载中
                        adapter.setLoadState(NoticeRecyclerAdapter.STATE_LOADING);
                        mPresenter.loadList(type);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // 刷新
        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ((SysNoticePresenter) mPresenter).page = 1;
                mPresenter.loadList(type);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void showEmpty() {
        ll_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public NoticeRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void stopRefresh() {
        rv_recycler.refreshComplete();
    }

    @Override
    public void updateUnreadBadge() {
        int unReadCount = 0;
        TextView dotView = null;

        switch (type) {
            case "3":
                unReadCount = AppGlobals.selectedArea;
                dotView = ((SysNoticeActivity) getActivity()).tabDot0;
                break;
            case "2":
                unReadCount = AppGlobals.selectedCity;
                dotView = ((SysNoticeActivity) getActivity()).tabDot1;
                break;
            case "1":
                unReadCount = AppGlobals.selectedTab;
                dotView = ((SysNoticeActivity) getActivity()).tabDot2;
                break;
        }

        if (unReadCount > 0) {
            dotView.setVisibility(View.VISIBLE);
            dotView.setText("" + unReadCount);

            if (unReadCount > 99) {
                dotView.setText("99+");
            }
        } else {
            dotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (Activity.RESULT_OK == resultCode || ((SysNoticePresenter) mPresenter).unReadCount > 0) {
                ((SysNoticePresenter) mPresenter).page = 1;
                mPresenter.loadList(type);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断状态 切换Fragment时 进行刷新
        try {
            if (!initialized && isVisibleToUser) {
                if (mPresenter != null) {
                    ((SysNoticePresenter) mPresenter).page = 1;
                    processData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
