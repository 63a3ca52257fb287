package com.tortemex.izhiliao.tabhome.sysnoticefg;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.NoticeRecyclerAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.tortemex.izhiliao.bean.NoticeObj;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class SysNoticePresenter extends SysNoticeContract.Presenter implements ResponseListener {

    public int page = 1;

    int totalCount;

    boolean loading = false;

    List<NoticeBean> notices;

    public List<NoticeBean> getNotices() {
        return notices;
    }

    public int unReadCount;
    String type;

    @Override
    protected void loadList(String type) {
        this.type = type;
        fetchNotices(type, page + "", "20");
    }

    @Override
    protected void fetchNotices(String type, String page, String rows) {
        mRxManager.add(mModel.fetchNotices(type, page, rows).subscribe(new ResultSubscriber(this, "GETNOTICELIST")));
    }

    @Override
    public void onResponse(String requestCode, String data) {
        mView.dismissLoading();
        // 解析数据
        Result<NoticeObj> result = JsonUtils.fromJson(data, new TypeToken<Result<NoticeObj>>() {
        }.getType());
        if (null == result || null == result.data) {
            loading = false;
            return;
        }

        NoticeObj datas = result.data;
        unReadCount = datas.unReadCount;
        if ("1".equals(type)) {
            AppGlobals.selectedTab = unReadCount;
        } else if ("2".equals(type)) {
            AppGlobals.selectedCity = unReadCount;
        } else if ("3".equals(type)) {
            AppGlobals.selectedArea = unReadCount;
        }

        mView.updateUnreadBadge();
        mRxManager.post("unread_total", "");

        if (null != datas.page && null != datas.page.data) {
            if (1 == page) {
                // 总数更新
                totalCount = datas.page.totalCount;
                notices = new ArrayList<>();

                if (datas.page.data.size() > 0) {
                    notices = datas.page.data;
                }

                // 结束刷新
                mView.stopRefresh();

                mView.showNotices(notices);
            } else if (page > 1) {
                if (datas.page.data.size() > 0) {
                    notices.addAll(datas.page.data);
                    mView.getAdapter().notifyDataSetChanged();
                }
            }

            // 页码加一
            page++;

            // 如果所有通知已经加载完毕，则设置footer显示已加载完毕
            if (datas.page.totalCount == notices.size()) {
                mView.getAdapter().setLoadState(NoticeRecyclerAdapter.STATE_NO_MORE);
            } else {
                mView.getAdapter().setLoadState(NoticeRecyclerAdapter.STATE_PULL);
            }
        }

        loading = false;
    }

    @Override
    public void onFailure(String requestCode, String msg) {
        mView.dismissLoading();
        loading = false;

        if (1 == page) {

            if (null != notices) {
                notices.clear();
                mView.getAdapter().notifyDataSetChanged();
            }

            mView.showEmpty();
        } else {
            mView.showErrorToast(msg);
        }

        if ("1".equals(type)) {
            AppGlobals.selectedTab = 0;
        } else if ("2".equals(type)) {
            AppGlobals.selectedCity = 0;
        } else if ("3".equals(type)) {
            AppGlobals.selectedArea = 0;
        }
    }
}
