/*
 * Presenter for the replace screen that pages through candidate houses and submits the chosen
 * replacement. loadList requests page pageIndex with a fixed page size of 20. The REPLACELIST
 * reply either starts a new list on page 1 or appends to items on later pages, then advances
 * pageIndex and sets the adapter's footer state. items, totalCount, pageIndex and loading are
 * shared with ReplaceListActivity, which reads them to decide when to page and resets pageIndex on
 * reload.
 */
package com.tortemex.izhiliao.tabmy.replace;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseReplaceObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReplacePresenter extends ReplaceContract.Presenter implements ResponseListener {
    /**
     * Rows of the current list: reset on page 1 and appended to on later pages.
     */
    List<HouseBean.HouseListBean> items;
    /**
     * Total row count taken from the first page's reply; later pages do not update it.
     */
    int totalCount;
    /**
     * Next page to request, starting at 1 and advanced after each reply that carries a row list.
     */
    int pageIndex = 1;
    /**
     * True while a page request is in flight; cleared on every REPLACELIST reply.
     */
    boolean loading = false;
    List<String> dateList;

    @Override
    protected void loadList(String type, String toppingId) {
        // For example, after two replies with rows pageIndex is 3, so page "3" of size "20" is
        // requested.
        fetchPage(type, toppingId, pageIndex + "", "20");
    }

    @Override
    protected void fetchPage(String type, String toppingId, String pageIndex, String pageSize) {
        mRxManager.add(mModel.fetchPage(type, toppingId, pageIndex, pageSize).subscribe(new ResultSubscriber(this, "REPLACELIST")));
    }

    @Override
    protected void replaceTopping(String type, String topping, String oldHouseId, String houseId, String days) {
        mRxManager.add(mModel.replaceTopping(type, topping, oldHouseId, houseId, days).subscribe(new ResultSubscriber(this, "TOPPINGREPLACE")));
    }

    @Override
    public void onResponse(String tag, String response) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        if ("REPLACELIST".equals(tag)) {
            Result<HouseReplaceObj> baseModel = JsonUtils.fromJson(response, new TypeToken<Result<HouseReplaceObj>>() {
            }.getType());
            // A reply without data or a page shows the empty state; one with a page but no row
            // list changes nothing except clearing loading.
            if (baseModel != null && baseModel.data != null && baseModel.data.page != null) {
                dateList = baseModel.data.dateList;

                HouseBean o = baseModel.data.page;
                if (o.data != null) {
                    if (1 == pageIndex) {
                        mView.getReloadLayout().setVisibility(View.GONE);
                        // On page 1, items is reset so a reload replaces the old rows; an empty
                        // first page keeps an empty list and shows the empty state.
                        items = new ArrayList<>();
                        if (o.data.size() > 0) {
                            items = o.data;
                            mView.hideEmpty();
                        } else {
                            mView.showEmpty();

                        }
                        totalCount = o.totalCount;
                        mView.showList(items, dateList);
                    } else if (pageIndex > 1) {
                        if (o.data.size() > 0) {
                            items.addAll(o.data);
                            mView.getAdapter().notifyDataSetChanged();

                        }
                    }
                    // pageIndex advances even when a later page returns no rows. With totalCount
                    // 45, items reach 20, 40 and 45 after three pages, so the footer is set to 0,
                    // then 0, then 2.
                    pageIndex++;
                    // footer state: 2 when everything is loaded, 0 otherwise
                    if (o.totalCount == items.size()) {
                        mView.getAdapter().setLoadState(2);
                    } else {
                        mView.getAdapter().setLoadState(0);
                    }
                }
            } else {
               mView.showEmpty();
            }
            loading = false;
        } else if ("TOPPINGREPLACE".equals(tag)) {
            // Parsed as a raw Result because only msg is read.
            Result s = JsonUtils.fromJson(response, (Type) Result.class);
            if (null != s && !StringUtils2.isEmpty(s.msg)) {
                mView.toast(s.msg);
            }
            // The screen closes with an OK result whenever a replace reply arrives; the message is
            // shown only when it is non-empty.
            mView.setResultOK();
            mView.exit();
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoadingPage();
        mView.dismissLoading();
        // A failed list request shows the error page, while a failed replacement only shows the
        // message and leaves the list in place.
        if ("REPLACELIST".equals(tag)) {
            mView.showErrorToast(msg);
            mView.showErrorPage();
        } else if ("TOPPINGREPLACE".equals(tag)) {
            mView.showErrorToast(msg);
        }
    }
}
