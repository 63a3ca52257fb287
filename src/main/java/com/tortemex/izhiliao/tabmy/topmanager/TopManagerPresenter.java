/*
 * Pages the top-item list and handles cancellations. loadTopList sends a request for 20 items at
 * the current page. onResponse either replaces the list (page 1) or appends to it, advances page,
 * and sets the footer by comparing the loaded count with totalCount. The fragment reads and writes
 * page, loading, topList and totalCount directly. Cancellations carry the house id in their tag so
 * the reply can find the item to mark.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.HouseTopRecyclerAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseObj;
import com.tortemex.izhiliao.bean.HouseTopBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TopManagerPresenter extends TopManagerContract.Presenter implements ResponseListener {
    /**
     * This is the 1-based page for the next request. It advances only after a reply with non-null
     * data, and loadData resets it to 1.
     */
    int page = 1;
    /**
     * Only the fragment's scroll listener sets this to true. It is cleared after every list reply
     * or failure.
     */
    boolean loading = false;
    List<HouseTopBean> topList;
    /**
     * This is the server's total count, compared with topList.size() to decide whether more pages
     * exist.
     */
    int totalCount;
    private String type;

    @Override
    protected void loadTopList(String type) {
        this.type = type;
        // The page size is fixed at "20". For example, page 3 requests items 41 to 60.
        fetchTopList(type, "20", "" + page);
    }

    @Override
    protected void fetchTopList(String type, String pageNum, String page) {
        mRxManager.add(mModel.fetchTopList(type, pageNum, page)
                .subscribe(new ResultSubscriber(this, "TOPPINGLIST")));
    }

    @Override
    protected void cancelTopping(String houseType, String houseId) {
        mRxManager.add(mModel.cancelTopping( houseType, houseId)
                .subscribe(new ResultSubscriber(this, "CANCELTOPPING_"+houseId)));
    }

    @Override
    public void onResponse(String tag, String data) {
        mView.dismissLoading();
        if ("TOPPINGLIST".equals(tag)) {
            Result resultBean = JsonUtils.fromJson(data, new TypeToken<Result<HouseObj>>() {
            }.getType());

            if(resultBean!=null&&resultBean.data!=null){
            HouseObj houseListBean = (HouseObj) resultBean.data;
            if (houseListBean.data != null) {
                // A page-1 reply rebuilds the list and the adapter. A later page with no new items
                // leaves the list as it is but still advances page.
                if (1 == page ) {
                    mView.getReloadLayout().setVisibility(View.GONE);
                    topList = new ArrayList<HouseTopBean>();
                    if (houseListBean.data.size() > 0) {
                        topList = houseListBean.data;
                        mView.hideEmpty();
                    } else {
                        mView.showEmpty();
                    }
                    totalCount = houseListBean.totalCount;
                    ((TopManagerContract.View2) mView).showList(topList, type);
                    mView.getRecyclerView().refreshComplete();
                } else if (page > 1 && houseListBean.data.size() > 0) {
                    topList.addAll(houseListBean.data);
                    mView.getAdapter().notifyDataSetChanged();
                }
                // For example, after the page-1 reply, page becomes 2, so the next scroll load
                // asks for the second page.
                page++;
                // For example, with totalCount 20 and 20 items loaded, the footer shows no more.
                // With 35 it stays in the pull state.
                if (houseListBean.totalCount == topList.size()) {
                    mView.getAdapter().setFooterState(HouseTopRecyclerAdapter.STATE_NO_MORE);
                } else {
                    mView.getAdapter().setFooterState(HouseTopRecyclerAdapter.STATE_PULL);
                }
            }
            }else {
                // A reply without data shows the empty state whatever page was requested.
                mView.showEmpty();
            }
            loading = false;
        } else if (tag.contains("CANCELTOPPING")) {
            // the cancelled house id is carried after the last "_" of the tag
            String[] arr=tag.split("_");
            if(arr.length>1) {
                String houseId=arr[arr.length-1];
                // Only the first matching item is marked with status "2". If no item matches, only
                // the adapter is refreshed.
                for(int i=0;i<topList.size();i++) {
                    HouseTopBean obj=topList.get(i);
                    if(houseId.equals(obj.houseId)){
                        obj.status="2";
                        break;
                    }
                }
            }
            mView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoading();
        if ("TOPPINGLIST".equals(tag)) {
            mView.getRecyclerView().refreshComplete();
            // A page-1 failure outside a scroll load shows the reload layout and empties the list.
            // A failed scroll load returns the footer to the pull state and shows the message.
            if (1 == page && !loading) {
                mView.getReloadLayout().setVisibility(View.VISIBLE);
                if (topList != null) {
                    topList.clear();
                }
            } else {
                mView.setFooterState(HouseTopRecyclerAdapter.STATE_PULL);
                mView.showErrorToast(msg);
            }
            loading = false;
        } else if (tag.contains("CANCELTOPPING")) {
            mView.showErrorToast(msg);
        }
    }
}
