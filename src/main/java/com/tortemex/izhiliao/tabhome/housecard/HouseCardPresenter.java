/*
 * Loads house lists page by page and updates the HouseCardView from each reply. page, totalCount,
 * houses and loading are shared with HouseCardFg, which reads them to decide when to ask for more
 * and resets page on refresh. Replies arrive in onResponse or onFailure through ResultSubscriber,
 * tagged "GETHOUELIST".
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HouseCardPresenter extends HouseCardContract.Presenter implements ResponseListener {

    /**
     * Next page to request. It starts at 1 and grows by one after each reply that has data, so a
     * first-page reply is recognised by page still being 1.
     */
    int page = 1;
    int totalCount;
    List<HouseBean.HouseListBean> houses;
    /**
     * True while a next-page request is in flight. Both onResponse and onFailure clear it.
     */
    boolean loading = false;

    @Override
    protected void loadHouseList(String type, String keyword) {
        // Fixed recommend "5", page size "20" and ordering "1". Page 3 therefore asks for rows 41
        // to 60.
        fetchHouseList(type, "5", "20", page + "", "1", keyword);
    }

    @Override
    protected void fetchHouseList(String type, String recommend, String pageSize, String currentPage, String sort, String queryCondition) {
        // ResultSubscriber reports back to this presenter with the tag "GETHOUELIST", which
        // onFailure checks.
        mRxManager.add(mModel.queryHouseList(type, recommend, pageSize, currentPage, sort, queryCondition)
                .subscribe(new ResultSubscriber(HouseCardPresenter.this, "GETHOUELIST")));
    }

    @Override
    protected void onStart() {
        // When a "send_housecard" event arrives through mRxManager, the view exits.
        mRxManager.on("send_housecard", new Action1<Object>() {
            @Override
            public void call(Object object) {
                mView.exit();
            }
        });
    }

    @Override
    public void onResponse(String type, String result) {
        mView.dismissLoading();
        // If parsing yields null or the data is missing, the list and page stay unchanged and only
        // loading is reset.
        Result<HouseBean> res = JsonUtils.fromJson(result, new TypeToken<Result<HouseBean>>(){}.getType());

        if(res != null && res.data != null && res.data.data != null) {
            if(1 == page) {
                mView.getReloadView().setVisibility(View.GONE);
                // Starts from an empty list so that an empty first page still goes through
                // showHouses, with the no-detail text shown.
                houses = new ArrayList<>();
                if(res.data.data.size() > 0) {
                    houses = res.data.data;
                    mView.getNoDetailView().setVisibility(View.GONE);
                } else {
                    mView.getNoDetailView().setVisibility(View.VISIBLE);
                }
                totalCount = res.data.totalCount;
                mView.showHouses(houses);
                mView.getRecyclerView().refreshComplete();
            } else if (page > 1 && res.data.data.size() > 0){
                houses.addAll(res.data.data);

                mView.getAdapter().notifyDataSetChanged();
            }
            page++;
            // With totalCount 45, the sizes after three pages are 20, 40 and 45, and only the
            // third sets state 2. Any other size sets state 0.
            if(res.data.totalCount == houses.size()) {
                mView.getAdapter().setLoadState(2);
            } else {
                mView.getAdapter().setLoadState(0);
            }
        }
        loading = false;
    }

    @Override
    public void onFailure(String type, String error) {
        mView.dismissLoading();

        if (type.contains("GETHOUELIST")) {
            mView.getRecyclerView().refreshComplete();
            // A failed first load with no next-page request in flight shows the reload view and
            // empties the list. A failure while paging only resets the footer and shows the error.
            if (1 == page && !loading) {
                mView.getReloadView().setVisibility(View.VISIBLE);
                if (houses != null) {
                    houses.clear();
                }
            } else {
                mView.setFooterState(0);
                mView.showErrorToast(error);
            }
            loading = false;
        }
    }
}
