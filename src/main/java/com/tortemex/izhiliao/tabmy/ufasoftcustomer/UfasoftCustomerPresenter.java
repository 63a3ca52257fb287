/*
 * Holds the paging state for the customer screen and turns each answer into view calls. loadPage
 * asks for 20 customers at the current pageIndex. onResponse parses the JSON as a page, replacing
 * the list on page 1 or appending to it later, then sets the footer and advances pageIndex until
 * the list reaches totalCount. When the answer has no page object, it is parsed again as a plain
 * string result and passed to showEmptyMessage.
 */
package com.tortemex.izhiliao.tabmy.ufasoftcustomer;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.CustomerBean;
import com.tortemex.izhiliao.bean.PageBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class UfasoftCustomerPresenter extends UfasoftCustomerContract.Presenter implements ResponseListener {

    /**
     * This is the same list instance the adapter displays, so appends and clears here appear on
     * screen after notifyDataChanged.
     */
    List<CustomerBean> customers;

    int pageIndex = 1, totalCount;

    boolean loading = false;

    @Override
    protected void loadPage() {
        mRxManager.add(mModel.fetchCustomers(String.valueOf(pageIndex), "20")
                .subscribe(new ResultSubscriber(this, "")));
    }

    @Override
    public void onResponse(String tag, String response) {
        mView.dismissLoadingPage();
        Result<PageBean<List<CustomerBean>>> result = JsonUtils.fromJson(response, new TypeToken<Result<PageBean<List<CustomerBean>>>>() {
        }.getType());
        if (result != null && result.data != null) {
            if (result.data.data != null) {
                PageBean<List<CustomerBean>> UfasoftCustomerBeanPageBean = result.data;
                if (UfasoftCustomerBeanPageBean.data.size() > 0) {
                    if (1 == pageIndex) {
                        totalCount = UfasoftCustomerBeanPageBean.totalCount;
                        customers = UfasoftCustomerBeanPageBean.data;
                        mView.completeRefresh();
                        mView.showCustomers(customers);
                    } else if (pageIndex > 1) {
                        if (UfasoftCustomerBeanPageBean.data.size() > 0) {
                            customers.addAll(UfasoftCustomerBeanPageBean.data);
                            mView.notifyDataChanged();
                        }
                    }
                    // Example with totalCount 25: page 1 brings 20, the footer is set to pull and
                    // pageIndex becomes 2. Page 2 brings 5 more, so the list reaches 25, the
                    // footer is set to no-more and the scroll check stops requesting.
                    if (totalCount == customers.size()) {
                        mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
                    } else {
                        mView.setFooterState(LoadMoreAdapter.STATE_PULL);
                        pageIndex++;
                    }
                } else {
                    // An empty page 1 shows the no-data page with a hint, while an empty later
                    // page only closes paging.
                    if (1 == pageIndex) {
                        mView.showErrorPage(R.mipmap.no_replace_data, "暂时没有挖到客户…<br/>快去使用挖掘机 获取客户吧～");
                    } else {
                        mView.setFooterState(LoadMoreAdapter.STATE_NO_MORE);
                    }
                }
            }
            // Reset outside the inner check, so a page object whose list is null still releases
            // the flag.
            loading = false;
        } else {
            // no page data: the response carries a sales contact number instead
            Result<String> result1 = JsonUtils.fromJson(response, new TypeToken<Result<String>>() {
            }.getType());
            // result1 is checked because the parse may return null. In that case, or when its data
            // field is missing, the view receives null.
            mView.showEmptyMessage(result1 != null ? result1.data : null);
            loading = false;
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoadingPage();
        // A failed page 1 shows the error page and empties any earlier list. A failed later page
        // only shows a toast with msg and keeps pageIndex, so the next scroll retries the same
        // page.
        if (1 == pageIndex) {
            mView.showErrorPage();
            if (customers != null) {
                customers.clear();
                mView.notifyDataChanged();
            }
        } else {
            mView.showErrorToast(msg);
        }
        loading = false;
    }
}
