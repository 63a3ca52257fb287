/*
 * Drives the house search screen. Each request method subscribes to a Model call through
 * mRxManager with a ResultSubscriber tagged by a flag string. When the call completes, onResponse
 * or onFailure branches on that flag to update the view. The search parameters and the paging
 * state live in fields, so the first page, the next pages and the reloads after batch actions all
 * reuse the last query. Actions that change houses, such as offline, republish or cancelling
 * topping, reset pageIndex to 1 and repeat the stored search, which replaces the list.
 */
package com.tortemex.izhiliao.tabhouse.search;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.HouseRecyclerAdapter;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.DictionaryBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.db.model.SearchKeyword;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends SearchContract.Presenter implements ResponseListener {
    /**
     * Reset to false whenever a list request finishes, whether it succeeds or fails.
     */
    boolean loading = false;
    /**
     * One-based index of the next page to request. It grows by one after each page that still
     * leaves items unloaded, and it is reset to 1 before every refresh.
     */
    int pageIndex = 1;
    /**
     * Server total recorded from the first page; the paging check compares against each response's
     * own totalCount instead.
     */
    int totalCount;
    /**
     * Sort order sent with every list request; nothing in this class changes it from "1".
     */
    String sort = "1";
    //搜索到的数据列表
    List<HouseBean.HouseListBean> houseList;
    //列表类型，"1" 对应 ESF，否则为 ZF
    String type;
    /**
     * The last query, stored by searchHouses and replayed by the refreshes that follow batch
     * actions.
     */
    String queryCondition;
    String lpId;
    String buildArea;
    String bedroom;

    @Override
    protected void searchHouses(String type, String queryCondition, String lpId, String buildArea, String bedroom) {
        if (!StringUtils2.isEmpty(type)) {
            this.type = type;
        }
        this.queryCondition = queryCondition;
        this.lpId = lpId;
        this.buildArea = buildArea;
        this.bedroom = bedroom;
        requestHouseList(this.type, "" + 20, pageIndex + "", sort, queryCondition, lpId, buildArea, bedroom);
    }

    @Override
    protected void requestHouseList(String type, String size, String index, String sort,  String queryCondition,String lpId, String buildArea, String bedroom) {
        // The flag names the list kind: type "1" gives GETHOUELIST_ESF and any other type gives
        // GETHOUELIST_ZF. onResponse maps ESF to showHouseList(1, ...) and ZF to showHouseList(2,
        // ...).
        String filter = "GETHOUELIST_ZF";
        if ("1".equals(type)) {
            filter = "GETHOUELIST_ESF";
        }
        mRxManager.add(mModel.getHouseList(type, size, index, sort,  queryCondition,lpId, buildArea, bedroom)
                .subscribe(new ResultSubscriber(this, filter)));
    }

    // 保存历史记录
    @Override
    protected void saveHistory(String keyword) {
        // Uses the stored type rather than a parameter, so a search must have set type before any
        // keyword is saved.
        mModel.recordHistory(type, keyword);
    }


    @Override
    protected void loadHistory(String type) {
        // Keeps the newest-first order from the Model and passes on only the keyword text.
        List<SearchKeyword> d = mModel.queryHistory(type);
        List<String> d2 = new ArrayList<>();
        for (int i = 0; i < d.size(); i++) {
            d2.add(d.get(i).getKeyword());
        }
        mView.showHistory(d2);
    }


    @Override
    protected void loadFilters(String type) {
        // The flag is FILTER_ plus the type, e.g. FILTER_1. onResponse stores results for type 1
        // as the city dictionary and for type 2 as the area dictionary, judging by the flag's last
        // character.
        mRxManager.add(mModel.getFilters(type)
                .subscribe(new ResultSubscriber(this, "FILTER_" + type)));
    }

    @Override
    protected void takeOffline(String houseId, String houseType, String onLineType) {
        mRxManager.add(mModel.takeOffline(houseId, houseType, onLineType)
                .subscribe(new ResultSubscriber(this, "OFFLINE")));
    }

    @Override
    protected void takeOfflineZd(String houseId, String houseType, String onLineType) {
        // Same request as takeOffline; the distinct OFFLINE_ZD flag makes onResponse also call
        // showHouseUpdated(null).
        mRxManager.add(mModel.takeOffline(houseId, houseType, onLineType)
                .subscribe(new ResultSubscriber(this, "OFFLINE_ZD")));

    }

    //获取房源详情
    @Override
    protected void loadDetails(String houseId, String houseType) {
        mRxManager.add(mModel.getDetail(houseId, houseType)
                .subscribe(new ResultSubscriber(this, "GETDETAILS")));
    }


    @Override
    protected void batchDelete(String houseType, String houseIds) {
        mRxManager.add(mModel.deleteBatch(houseType, houseIds)
                .subscribe(new ResultSubscriber(this, "BATCHDEL")));
    }

    @Override
    protected void batchRecommend(String houseIds, String houseType, String generalizeType) {
        mRxManager.add(mModel.recommendBatch(houseIds, houseType, generalizeType)
                .subscribe(new ResultSubscriber(this, "BATCHRECOMMEND")));
    }

    @Override
    protected void republish(String houseId, String houseType) {
        mRxManager.add(mModel.republish(houseId, houseType)
                .subscribe(new ResultSubscriber(this, "REPUBLISH")));

    }


    @Override
    protected void loadBreadRule(String houseId, String houseType) {
        mRxManager.add(mModel.getBreadRule(houseId, houseType)
                .subscribe(new ResultSubscriber(this, "BREADRULE")));
    }


    @Override
    protected void cancelTopping(String houseType, String houseId) {
        mRxManager.add(mModel.cancelTopping(houseType, houseId)
                .subscribe(new ResultSubscriber(this, "CANCELTOPPING")));
    }

    @Override
    protected void validateTopping(String houseType, String houseIds) {
        mRxManager.add(mModel.validateTopping(houseType, houseIds)
                .subscribe(new ResultSubscriber(this, "VALIDATETOPPING")));
    }

    @Override
    public void onResponse(String flag, String jsonStr) {
        // Dismissed for every flag before any parsing, so the loading indicator closes even when
        // no branch matches.
        mView.dismissLoading();
        if (flag.contains("GETHOUELIST")) {
            Result<HouseBean> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<HouseBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                if (result.data.data != null && result.data.data.size() > 0) {
                    // The first page replaces the whole list with the server's data and picks the
                    // view type from the flag.
                    if (1 == pageIndex) {
                        houseList = new ArrayList<>();
                        houseList = result.data.data;
                        totalCount = result.data.totalCount;
                        if (flag.contains("ESF")) {
                            mView.showHouseList(1, houseList);
                        } else if (flag.contains("ZF")) {
                            mView.showHouseList(2, houseList);
                        }
                    } else if (pageIndex > 1 && result.data.data.size() > 0) {
                        houseList.addAll(result.data.data);
                        mView.notifyListChanged();
                    }
                    // Worked case: with totalCount 45 and pages of 20, the first page gives 20
                    // items and pageIndex 2. The second gives 40 items and pageIndex 3. The third
                    // gives 45 items, sets LOAD_STATE_NO_MORE and leaves pageIndex at 3.
                    if (result.data.totalCount == houseList.size()) {
                        mView.setLoadMoreState(HouseRecyclerAdapter.LOAD_STATE_NO_MORE);
                    } else {
                        mView.setLoadMoreState(HouseRecyclerAdapter.LOAD_STATE_PULL);
                        pageIndex += 1;
                    }
                } else if (1 == pageIndex) {
                    // An empty first page clears any earlier results, so no stale list stays on
                    // screen.
                    mView.toast("没有找到您要搜索的数据哦~");
                    if (houseList != null) {
                        houseList.clear();
                        mView.notifyListChanged();
                    }
                } else {
                    // An empty later page only ends paging; the items already shown stay.
                    mView.setLoadMoreState(HouseRecyclerAdapter.LOAD_STATE_NO_MORE);
                }
            } else {
                mView.toast("没有找到您要搜索的数据哦~");
            }
            loading = false;
        } else if (flag.contains("FILTER")) {
            Result<DictionaryBean> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<DictionaryBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                // The flag's last character, i.e. the requested type, decides which global
                // dictionary is replaced; refreshFilters runs even when parsing yields nothing.
                if (flag.endsWith("1")) {
                    AppGlobals.cityDictionary = result.data;
                } else if (flag.endsWith("2")) {
                    AppGlobals.areaDictionary = result.data;
                }
            }
            mView.refreshFilters();
        } else if ("BATCHDEL".equals(flag)) {
            Result result = JsonUtils.fromJson(jsonStr, new TypeToken<Result>() {
            }.getType());
            // The list is reloaded from page 1 only when the server sends a non-empty message, and
            // that message is shown.
            if (!StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
                pageIndex = 1;
                searchHouses(type, queryCondition, lpId, buildArea, bedroom);
            }
        } else if ("BREADRULE".equals(flag)) {
            Result<BreadRuleBean> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<BreadRuleBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                BreadRuleBean obj = result.data;
                mView.showBreadRule(obj);
            }
        } else if ("GETMYDETAIL".equals(flag)) {
            Result<MyBean> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<MyBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                MyBean obj = result.data;

                MyApplication.getInstance().setMyBean(obj);
                mView.refreshAgentInfo();
            }
        } else if (flag.contains("VALIDATETOPPING")) {
            Result<TopObj> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<TopObj>>() {
            }.getType());
            if (result != null && result.data != null) {
                TopObj obj = result.data;
                if (obj.genericList != null && obj.genericList.size() > 0) {
                    // Entries in genericList open the topping check with no preselected houses;
                    // otherwise only the server message is shown.
                    mView.showToppingCheck(obj, null);
                } else {
                    if (!StringUtils2.isEmpty(result.msg)) {
                        mView.toast(result.msg);
                    }
                }
            }
        } else if ("CANCELTOPPING".equals(flag) || flag.contains("VALIDATETOPPING") || "BATCHRECOMMEND".equals(flag) || flag.contains("OFFLINE") || "REPUBLISH".equals(flag)) {
            // Parsed as a plain Result, because only its msg is read.
            Result result = JsonUtils.fromJson(jsonStr, (Type) Result.class);
            if (result != null) {
                //刷新列表
                pageIndex = 1;
                searchHouses(type, queryCondition, lpId, buildArea, bedroom);
            }
            if (result != null && !StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
            }
            // 关闭房源
            if ("OFFLINE_ZD".equals(flag)) {
                mView.showHouseUpdated(null);
            }
        } else if ("GETDETAILS".equals(flag)) {
            Result<HouseDetailBean> result = JsonUtils.fromJson(jsonStr, new TypeToken<Result<HouseDetailBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                HouseDetailBean obj = result.data;
                // Only the house inside the detail wrapper reaches the view.
                mView.showHouseDetail(obj.house);
            }
        }
    }

    @Override
    public void onFailure(String flag, String error) {
        // Failures also dismiss loading. A filter failure still calls refreshFilters, so the
        // filter UI is refreshed in either case.
        mView.dismissLoading();
        if (flag.contains("FILTER")) {
            mView.refreshFilters();
        } else if (flag.contains("GETHOUELIST")) {
            // Only a failed first page clears the list. A failed later page keeps the loaded items
            // and pageIndex, so the same page can be requested again.
            if (1 == pageIndex) {
                if (houseList != null) {
                    houseList.clear();
                    mView.notifyListChanged();
                }
            }
            mView.showErrorToast(error);
            loading = false;
        } else if ("BATCHRECOMMEND".equals(flag)) {
            // Empty error text falls back to the generic ToastError; otherwise the text goes to
            // showRecommendMessage.
            if (StringUtils2.isAnyEmpty(new String[]{error})) {
                mView.ToastError();
            } else {
                mView.showRecommendMessage(error);
            }
        } else if ("GETMYDETAIL".equals(flag) || flag.contains("VALIDATETOPPING") || "CANCELTOPPING".equals(flag) || flag.contains("OFFLINE") ||
                "REPUBLISH".equals(flag) || "GETDETAILS".equals(flag) || "BATCHDEL".equals(flag)) {
            mView.showErrorToast(error);
        }
    }

}
