/*
 * Keeps the paging state for the track screen and turns each server answer into view calls.
 * loadPage requests 20 items at the current pageIndex. onResponse parses the JSON into a page,
 * replaces the list on page 1 or appends to it on later pages, and then either marks the end or
 * advances pageIndex. Both callbacks clear loading, which the activity sets before a
 * scroll-triggered request.
 */
package com.tortemex.izhiliao.tabmy.track;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.bean.TrackBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class TrackPresenter extends TrackContract.Presenter implements ResponseListener {

    /**
     * This is the same list object the adapter receives in showTracks, so addAll and clear here
     * appear on screen after notifyDataChanged.
     */
    List<TrackBean> tracks;

    /**
     * pageIndex is the next page to request, and totalCount is read from the page-1 answer only.
     */
    int pageIndex = 1, totalCount;

    boolean loading = false;

    @Override
    protected void loadPage(String id) {
        requestPage(id, String.valueOf(pageIndex), "20");
    }

    @Override
    protected void requestPage(String id, String pageIndex, String pageSize) {
        // This presenter is passed as the ResponseListener for the result, with an empty tag.
        mRxManager.add(mModel.fetchTracks(id, pageIndex, pageSize)
                .subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String tag, String response) {
        mView.dismissLoadingPage();
        Result<PageBean<List<TrackBean>>> result = JsonUtils.fromJson(response, new TypeToken<Result<PageBean<List<TrackBean>>>>() {
        }.getType());
        if (result != null && result.data != null) {
            PageBean<List<TrackBean>> mTrackBeanPageBean = result.data;
            if (mTrackBeanPageBean.data != null && mTrackBeanPageBean.data.size() > 0) {
                if (1 == pageIndex) {
                    totalCount = mTrackBeanPageBean.totalCount;
                    tracks = mTrackBeanPageBean.data;
                    mView.completeRefresh();
                    mView.showTracks(tracks);
                } else if (pageIndex > 1) {
                    if (mTrackBeanPageBean.data.size() > 0) {
                        tracks.addAll(mTrackBeanPageBean.data);
                        mView.notifyDataChanged();
                    }
                }
                // Example with totalCount 45 and pages of 20: after page 1 the list holds 20, the
                // footer is set to pull and pageIndex becomes 2. After page 3 it holds 45, so the
                // footer is set to no-more and pageIndex stays at 3.
                if (totalCount == tracks.size()) {
                    mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
                } else {
                    mView.setFooterState(LoadMoreAdapter.STATE_PULL);
                    pageIndex++;
                }
            } else {
                // An empty page 1 shows the no-data page, while an empty later page only ends
                // paging.
                if (1 == pageIndex) {
                    mView.completeRefresh();
                    mView.showErrorPage(R.mipmap.no_replace_data, "暂时没有数据…");
                } else {
                    mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
                }
            }
        }
        loading = false;
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoadingPage();
        // A failed page 1 shows the error page and empties any earlier list so old rows are
        // cleared. A failed later page only shows a toast and leaves pageIndex unchanged, so the
        // next scroll retries the same page.
        if (1 == pageIndex) {
            mView.completeRefresh();
            mView.showErrorPage();
            if (tracks != null) {
                tracks.clear();
                mView.notifyDataChanged();
            }
        } else {
            mView.showErrorToast(msg);
        }
        loading = false;
    }

}
