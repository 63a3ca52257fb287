/*
 * Loads account entries 20 at a time and hands them to the view. loadPage sends the current page
 * number. onResponse builds the list on page 1 or appends to it later, advances page, and sets the
 * adapter footer to no-more or pull depending on whether the server's totalCount is reached.
 * onFailure shows the error page on page 1 and otherwise resets the footer.
 */
package com.tortemex.izhiliao.tabmy.accountdetail;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AccountBean;
import com.tortemex.izhiliao.bean.AccountDetailBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailPresenter extends AccountDetailContract.Presenter implements ResponseListener
{
    /**
     * Next page to request, starting at 1; advanced only after a response with non-null data, so a
     * failed page is retried with the same number.
     */
    int page = 1;

    /**
     * Taken from the first page; the activity stops asking for pages once accounts.size() reaches
     * it.
     */
    int totalCount;

    /**
     * Guards against overlapping page requests. It is cleared when a response or failure arrives.
     */
    boolean loading = false;

    /**
     * Null until the first page arrives; later pages are appended to this same list, the one
     * passed to showAccounts.
     */
    List<AccountBean> accounts;

    @Override
    protected void loadPage() {
        requestAccountDetail(page + "", "20");
    }

    @Override
    protected void requestAccountDetail(String page, String pageSize) {
        mRxManager.add(mModel.fetchAccountDetail(page, pageSize)
                           .subscribe(new ResultSubscriber(this, "GETACCOUNDETAIL")));
    }

    @Override
    public void onResponse(String tag, String jsonString) {
        mView.dismissLoadingPage();
        loading = false;
        Result<AccountDetailBean> result = JsonUtils.fromJson(jsonString, new TypeToken<Result<AccountDetailBean>>()
                                                       {
                                                       }
                                                               .getType());

        if (result != null && result.data != null)
        {
            AccountDetailBean bean = result.data;
            if (bean.data == null)
            {
                return;
            }

            // showAccounts creates the adapter, so on page 1 it has to run before getAdapter() is
            // used further down.
            if (1 == page)
            {
                totalCount = bean.totalCount;
                accounts =  new ArrayList<>();

                if (bean.data.size() > 0)
                {
                    accounts = bean.data;
                }
                else
                {
                    mView.getEmptyView()
                         .setVisibility(View.VISIBLE);
                    mView.getEmptyView()
                         .setText("您还未产生任何账户明细哦~");
                }
                mView.showAccounts(accounts);
            }
            else if (page > 1)
            {
                if (bean.data.size() > 0)
                {
                    accounts.addAll(bean.data);
                    mView.getAdapter()
                         .notifyDataSetChanged();
                }
            }

            page++;

            // With totalCount 45, accounts holds 20, 40 and then 45 items after pages 1 to 3, so
            // the footer goes pull, pull, no-more.
            if (bean.totalCount == accounts.size())
            {
                mView.getAdapter()
                     .setState(LoadMoreAdapter.STATE_NO_MORE);
            }
            else
            {
                mView.getAdapter()
                     .setState(LoadMoreAdapter.STATE_PULL);
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoadingPage();
        // On page 1 there is no list yet, so the error page replaces the screen and its reload
        // button retries.
        if (1 == page)
        {
            mView.showErrorPage();
        }
        else
        {
            mView.getAdapter()
                 .setState(LoadMoreAdapter.STATE_PULL);
        }
        loading = false;
    }
}
