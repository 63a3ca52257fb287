/*
 * Holds the paging state for the share list and turns each page response into view calls. loadData
 * requests page pageNo with a size of 20. onResponse stores the first page and the total, appends
 * later pages, and advances pageNo only while fewer than total items are loaded. Both callbacks
 * clear loading, which the activity sets before a scroll-triggered request.
 */
package com.tortemex.izhiliao.tabmy.myshare;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MyShareBean;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 个人中心分享Presenter层
 */

public class MySharePresenter extends MyShareContract.Presenter implements ResponseListener {

    /**
     * The page to request next. It is advanced after each non-final page and reset to 1 by the
     * activity on refresh.
     */
    int pageNo = 1;
    /**
     * totalCount as reported with the first page; later pages do not update it.
     */
    int total;
    List<MyShareBean> items;
    boolean loading = false;

    @Override
    protected void loadData() {
        // The page size is fixed at 20, and the tag is what arrives back as requestTag.
        mRxManager.add(mModel.fetchShares(pageNo + "", "20")
                .subscribe(new ResultSubscriber(this, "GETSHAREDETAIL")));

    }

    @Override
    public void onResponse(String requestTag, String responseBody) {
        mView.dismissLoadingPage();
        Type type = new TypeToken<Result<PageBean<List<MyShareBean>>>>() {
        }.getType();
        Result<PageBean<List<MyShareBean>>> result = JsonUtils.fromJson(responseBody, type);
        // A null result or null data changes no state, but loading is still cleared below.
        if (result != null && result.data != null) {
            PageBean<List<MyShareBean>> data = result.data;
            if (data.data != null && data.data.size() > 0) {
                if (1 == pageNo) {
                    total = data.totalCount;
                    items = data.data;
                    mView.stopRefresh();
                    mView.showList(items);
                } else if (pageNo > 1 && data.data.size() > 0) {
                    items.addAll(data.data);
                    mView.refreshList();
                }
                // Worked case with total 45: page 1 gives 20 items and pageNo becomes 2, page 2
                // gives 40 and pageNo becomes 3, page 3 gives 45, which equals total, so
                // STATE_NO_MORE is set and pageNo stays 3.
                if (total == items.size()) {
                    mView.setLoadState(LoadMoreAdapter.STATE_NO_MORE);
                } else {
                    mView.setLoadState(LoadMoreAdapter.STATE_PULL);
                    pageNo++;
                }
            } else {
                // An empty first page shows the empty page; an empty later page just ends paging.
                if (1 == pageNo) {
                    mView.stopRefresh();
                    mView.showErrorPage(R.mipmap.no_replace_data, "暂时没有数据…<br/>快去分享房源吧～");
                } else {
                    mView.setLoadState(LoadMoreAdapter.STATE_NO_MORE);
                }
            }
        }
        loading = false;
    }

    @Override
    public void onFailure(String requestTag, String errorMessage) {
        mView.dismissLoadingPage();
        // A failed first page clears any rows still shown. A failed later page leaves pageNo
        // unchanged, so the next scroll retries the same page.
        if (1 == pageNo) {
            mView.stopRefresh();
            mView.showErrorPage();
            if (items != null) {
                items.clear();
                mView.refreshList();
            }
        } else {
            mView.showErrorToast(errorMessage);
        }
        loading = false;
    }
}
