/*
 * Holds the paging state for the visit detail list and turns each JSON reply into view calls.
 * loadPage sends pageIndex with a page size of 20. onResponse parses the reply into a page of
 * beans, fills or extends items, and sets the footer. onFailure shows an error page for page 1 or
 * a toast for later pages. Both callbacks clear loading, which the activity sets before asking for
 * a later page.
 */
package com.tortemex.izhiliao.tabmy.visitdetail;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.bean.VisitDetailBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class VisitDetailPresenter extends VisitDetailContract.Presenter implements ResponseListener {

    /**
     * Page 1 supplies this list and later pages are appended to it, so its size is the number of
     * rows loaded so far.
     */
    List<VisitDetailBean> items;
    int totalCount;
    int pageIndex = 1;
    boolean loading = false;

    @Override
    protected void loadPage(String id) {
        // With totalCount 45, pages 1 and 2 bring 40 rows and page 3 brings the last 5.
        requestDetail(id, pageIndex + "", "20");
    }

    @Override
    protected void requestDetail(String id, String pageIndex, String pageSize) {
        mRxManager.add(mModel.fetchDetail(id, pageIndex, "20").subscribe(new ResultSubscriber(this, "GETSHAREDETAIL")));
    }

    @Override
    public void onResponse(String biz, String response) {
        mView.dismissLoadingPage();

        //结果处理
        Result<PageBean<List<VisitDetailBean>>> result = JsonUtils.fromJson(response, new TypeToken<Result<PageBean<List<VisitDetailBean>>>>() {
        }.getType());

        // If the reply can't be parsed or has no data, only the loading page is dismissed and the loading flag cleared.
        if (result == null || result.data == null) {
            loading = false;
            return;
        }

        PageBean<List<VisitDetailBean>> pageBean = result.data;
        if (pageBean.data != null && pageBean.data.size() > 0) {
            // A page-1 reply replaces totalCount and the list and rebuilds the view's adapter.
            if (1 == pageIndex) {
                totalCount = pageBean.totalCount;
                items = pageBean.data;
                mView.onRefreshComplete();
                mView.showDetails(items);
            } else if (pageIndex > 1 && pageBean.data.size() > 0) {
                items.addAll(pageBean.data);
                mView.notifyDataChanged();
            }

            //判断是否已经加载完全部数据
            if (totalCount == items.size()) {
                mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
            } else {
                mView.setFooterState(LoadMoreAdapter.STATE_PULL);
                // Advances only while rows remain: after 20 of 45 it becomes 2, and once all 45
                // are held it stays at 3.
                pageIndex++;
            }

        } else {
            // An empty first page shows the no-data page; an empty later page only marks the
            // footer as finished.
            if (1 == pageIndex){
                mView.onRefreshComplete();
                mView.showErrorPage(R.mipmap.no_replace_data,"暂时没有数据…");
            }else{
                mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
            }
        }

        loading = false;
    }

    @Override
    public void onFailure(String biz, String msg) {
        mView.dismissLoadingPage();
        // pageIndex is not advanced on failure, so the next scroll or reload asks for the same
        // page again.
        if (1 == pageIndex) {
            mView.onRefreshComplete();
            mView.showErrorPage();
            // items stays null until a first page has arrived.
            if (items != null) {
                items.clear();
                mView.notifyDataChanged();
            }
        } else {
            mView.showErrorToast(msg);
        }
        loading = false;
    }
}
