/*
 * Holds the paging state for the visitor list and turns each JSON reply into view calls. Each
 * reply wraps two counts and a record page. Counts go to setCounts, and records fill or extend the
 * list and set the footer. Failures show an error page for page 1 or a toast for later pages. Both
 * callbacks clear loading, which the activity sets before asking for a later page.
 */
package com.tortemex.izhiliao.tabmy.visitordata;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.bean.VisitorDataBean;
import com.tortemex.izhiliao.bean.VisitorDataObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class VisitorDataPresenter extends VisitorDataContract.Presenter implements ResponseListener {

    /**
     * Page 1 supplies this list and later pages are appended to it, so its size is the number of
     * rows loaded so far.
     */
    List<VisitorDataBean> records;
    int totalCount;
    int pageIndex = 1;
    boolean loading = false;

    @Override
    protected void loadPage() {
        // Pages of 20: with totalCount 45, pages 1 and 2 bring 40 rows and page 3 the last 5.
        requestRecords(pageIndex + "", "20");
    }

    @Override
    protected void requestRecords(String pageIndex, String pageSize) {
        mRxManager.add(mModel.fetchRecords(pageIndex, pageSize).subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String biz, String response) {
        mView.dismissLoadingPage();

        //结果处理
        Result<VisitorDataObj<PageBean<List<VisitorDataBean>>>> result = JsonUtils.fromJson(response, new TypeToken<Result<VisitorDataObj<PageBean<List<VisitorDataBean>>>>>() {
        }.getType());

        // An unparseable reply or one without data only dismisses the loading page and clears
        // loading; the counts are left as they were.
        if (result == null || result.data == null) {
            loading = false;
            return;
        }

        VisitorDataObj<PageBean<List<VisitorDataBean>>> obj = result.data;
        PageBean<List<VisitorDataBean>> pageBean = obj.recordPage;
        // Set before the record check, so the counts update even when the page holds no records.
        mView.setCounts(obj.esfCount,obj.rentCount);
        if (pageBean.data != null && pageBean.data.size() > 0) {
            // A page-1 reply replaces totalCount and the list and rebuilds the view's adapter.
            if (1 == pageIndex) {
                totalCount = pageBean.totalCount;
                records = pageBean.data;
                mView.onRefreshComplete();
                mView.showRecords(records);
            } else if (pageIndex > 1 && pageBean.data.size() > 0) {
                records.addAll(pageBean.data);
                mView.notifyDataChanged();
            }

            //判断是否已经加载完全部数据
            if (totalCount == records.size()) {
                mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
            } else {
                mView.setFooterState(LoadMoreAdapter.STATE_PULL);
                // Advances only while rows remain: after 20 of 45 it becomes 2, and once 45 of 45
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
            // records stays null until a first page has arrived.
            if (records != null) {
                records.clear();
                mView.notifyDataChanged();
            }
        } else {
            mView.showErrorToast(msg);
        }
        loading = false;
    }
}
