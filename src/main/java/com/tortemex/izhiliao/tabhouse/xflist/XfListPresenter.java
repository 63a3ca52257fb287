/*
 * Keeps the list screen's paging state and turns each page reply into view updates. loadPage
 * requests the current page with a fixed size of 20. onResponse rebuilds the list on page 1 or
 * appends to it, then advances page and sets the footer. The activity reads items, totalCount and
 * loading, and sets page back to 1 to refresh.
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.bean.XfListObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class XfListPresenter extends XfListContract.Presenter implements ResponseListener {


    /**
     * Next page to request; after a page-1 reply with non-null data it becomes 2, even if that
     * page was empty.
     */
    int page = 1;
    List<XfListBean> items;
    /**
     * The activity sets this true before a scroll-triggered load; it is cleared at the end of
     * onResponse.
     */
    boolean loading = false;
    int totalCount;

    @Override
    protected void loadPage() {
        requestList("" + page, "20");
    }

    @Override
    protected void requestList(String pageNo, String pageSize) {
        mRxManager.add(
                mModel.fetchList(pageNo, pageSize).subscribe(new ResultSubscriber(this, "GETNEWHOUSESELLLIST")));
    }

    @Override
    public void onResponse(String ak, String json) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        Result<XfListObj> result = JsonUtils.fromJson(json, new TypeToken<Result<XfListObj>>() {
        }.getType());

        if (result != null && result.data != null) {
            XfListObj listObj = result.data;
            if (listObj.data != null) {
                // On page 1, items becomes the reply's list, or a fresh empty list if the reply is
                // empty, and showList builds a new adapter from it.
                if (1 == page) {
                    items = new ArrayList<>();
                    if (listObj.data.size() > 0) {
                        items = listObj.data;
                        mView.hideEmpty();
                    } else {
                        mView.showEmpty();

                    }
                    totalCount = result.data.totalCount;
                    mView.showList(items);
                    mView.refreshComplete();
                } else if (page > 1 && listObj.data.size() > 0) {
                    items.addAll(listObj.data);
                    mView.notifyDataChanged();
                }
                page += 1;
                // "No more data" is shown when the held count reaches the server total or a page
                // comes back empty. For example, 45 of 45 items gives footer state 2. totalCount
                // then becomes the held count, so scrolling requests no further page.
                if (items.size() >= listObj.totalCount || listObj.data.isEmpty()) {
                    totalCount = items.size();
                    mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE); //没有更多数据
                } else {
                    mView.setFooterState(LoadMoreAdapter.STATE_PULL); //加载更多数据
                }
            }
        } else {
            mView.showEmpty();

        }
        loading = false;
    }

    @Override
    public void onFailure(String ak, String failMessage) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        // Only a failure on the first page replaces the screen with the error page; later pages
        // keep the list and show a toast.
        if (1 == page) {
            mView.showErrorPage();
        } else {
            mView.showErrorToast(failMessage);
        }
    }
}
