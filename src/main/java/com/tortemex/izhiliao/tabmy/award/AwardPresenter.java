/*
 * Loads reward pages and decides how the view changes for each reply. pageNo names the next page
 * to request: it starts at 1, the view resets it to 1 on refresh, and it rises only after a page
 * that is not the last has been shown. awards is the list the adapter displays; it is replaced on
 * page one and appended to after that. totalCount is taken from page one's reply, and the view
 * reads loading, totalCount and awards to decide when to ask for more.
 */
package com.tortemex.izhiliao.tabmy.award;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AwardBean;
import com.tortemex.izhiliao.bean.AwardObj;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class AwardPresenter extends AwardContract.Presenter implements ResponseListener {

    List<AwardBean> awards;
    int totalCount;

    int pageNo = 1;
    boolean loading = false;

    @Override
    protected void loadAwards() {
        // Page size is fixed at 20, so a totalCount of 45 needs pages 1, 2 and 3.
        requestAwards(String.valueOf(pageNo), "20");
    }

    @Override
    protected void requestAwards(String pageNo, String pageSize) {
        // One empty tag is enough, because this presenter sends only one kind of request.
        mRxManager.add(mModel.fetchAwards(pageNo, pageSize).subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String tag, String result) {
        mView.dismissLoadingPage();
        // loading is cleared on every reply, even one that shows nothing, so a later scroll can
        // try again.
        loading = false;

        Result<AwardObj<PageBean<List<AwardBean>>>> data = JsonUtils.fromJson(result, new TypeToken<Result<AwardObj<PageBean<List<AwardBean>>>>>() {
        }.getType());

        if (null != data && null != data.data) {
            AwardObj<PageBean<List<AwardBean>>> awardObj = data.data;
            // When both totals are zero the user has no rewards at all, and the empty page is
            // shown whatever the page number.
            if (0 == awardObj.coinTotal && 0 == awardObj.customerTotal) {
                mView.showErrorPage(R.mipmap.no_replace_data, "暂时没有奖励…<br/>快去使用挖掘机 获取奖励吧～");
                return;
            }

            // With no page object, page one shows the empty page, and a later page only sets the
            // adapter state to 2.
            if (null == awardObj.page) {
                if (1 == pageNo) {
                    mView.showErrorPage(R.mipmap.no_replace_data, "暂时没有奖励…<br/>快去使用挖掘机 获取奖励吧～");
                    return;
                }

                mView.removeItem(2);
                return;
            }

            PageBean<List<AwardBean>> pageBean = awardObj.page;
            List<AwardBean> pageItems = pageBean.data;
            {
                mView.showTotals(awardObj.coinTotal + "", awardObj.customerTotal + "");

                if (pageItems != null && pageItems.size() > 0) {
                    if (1 == pageNo) {
                        // totalCount is taken only from page one and kept for the later pages.
                        totalCount = pageBean.totalCount;
                        awards = pageItems;

                        mView.onRefreshComplete();
                        mView.showAwards(awards);
                    } else if (pageNo > 1 && pageItems.size() > 0) {
                        awards.addAll(pageItems);

                        mView.refreshList();
                    }

                    // Worked example with totalCount 45: page one gives 20, so state 0 and pageNo
                    // becomes 2; page two brings the list to 40, so pageNo becomes 3; page three
                    // brings it to 45, which equals totalCount, so state 2 and pageNo stays 3.
                    if (totalCount == awards.size()) {
                        mView.removeItem(2);
                    } else {
                        mView.removeItem(0);
                        pageNo++;
                    }

                } else {
                    // An empty later page sets state 2, and an empty first page leaves the view as
                    // it was.
                    if (pageNo > 1) {
                        mView.removeItem(2);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // On page one the loading page is dismissed and any list already shown is emptied; on a
        // later page the items stay and only the message is shown.
        if (1 == pageNo) {
            mView.dismissLoadingPage();

            if (null != awards) {
                awards.clear();
                mView.refreshList();
            }
        } else {
            mView.showErrorToast(msg);
        }

        // Cleared last; pageNo was not advanced, so the next scroll stop retries the same page.
        loading = false;
    }
}
