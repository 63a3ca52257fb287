/*
 * Drives the house list screen. Each action subscribes a model call with a ResultSubscriber under
 * a string tag, and onResponse or onFailure branches on that tag to parse the JSON and update the
 * view. List loading is paged through pageIndex and houseList, which onResponse updates as pages
 * arrive. A first-page reply also triggers loadCount, whose reply fills the status tags. Edits
 * such as delete, republish, recommend, offline and cancel-topping reset to page 1 and reload when
 * their reply parses. getCheckedHouseIds must run before getCheckedHouses or a multi-house topping
 * check, since it rebuilds checkedHouses.
 */
package com.tortemex.izhiliao.tabhouse.housefg;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.adapter.HouseRecyclerAdapter;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.CountBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.config.ListingStatus;
import com.tortemex.izhiliao.config.ResultCodes;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HousePresenter extends HouseContract.Presenter implements ResponseListener {

    /**
     * Reset to false after every list reply and list failure; onFailure treats a page-1 failure as
     * an empty list only while this is false.
     */
    boolean loading = false;
    /**
     * Rows of the current list: replaced on page 1, appended to on later pages, cleared on a
     * page-1 failure, and scanned for isChecked by getCheckedHouseIds.
     */
    List<HouseBean.HouseListBean> houseList;
    /**
     * Rebuilt by getCheckedHouseIds and passed to showTopHouses when a multi-house topping check
     * replies.
     */
    List<HouseBean.HouseListBean> checkedHouses;
    /**
     * Type of the last list request, reused by loadCount after a first-page reply.
     */
    String houseType;
    int totalCount;

    /**
     * One-based page to request next. It is bumped after each list reply that carries data, and
     * reset to 1 before each reload triggered by an edit.
     */
    int pageIndex = 1;

    String type;
    /**
     * Sent as the sort argument of every list request; nothing here changes it.
     */
    String sortOrder = "1";
    String recommend;

    /**
     * Returns six formatted labels in a fixed status order, or null when countBean is null.
     */
    protected List<String> buildCountList(CountBean countBean) {
        List<String> tagList = null;
        if (countBean != null) {
            tagList = new ArrayList<>();
            tagList.add(formatCount(countBean.advanceCount, ListingStatus.dk));
            tagList.add(formatCount(countBean.topCount, ListingStatus.zd));
            tagList.add(formatCount(countBean.nAdvanceCount, ListingStatus.mf));
            tagList.add(formatCount(countBean.offlineCount, ListingStatus.xj));
            tagList.add(formatCount(countBean.breakRuleCount, ListingStatus.wg));
            tagList.add(formatCount(countBean.overdueCount, ListingStatus.gq));
        }
        return tagList;
    }

    /**
     * Prefixes the status label to the count. For example, a count of "3" yields the label
     * followed by "3", while an empty count yields the label alone.
     */
    public String formatCount(String count, ListingStatus status) {
        if (!StringUtils2.isEmpty(count)) {
            count = status.getLabel() + count;
        } else {
            count = status.getLabel();
        }
        return count;
    }

    @Override
    protected void loadHouseList(String type,String recommend) {
        // Hides the count view until the reply decides whether the first page is empty.
        mView.getCountView().setVisibility(View.GONE);
        // Empty arguments keep the previous type and recommend, so loadHouseList(null, null)
        // reloads with the last filters at the current pageIndex.
        if(!StringUtils2.isEmpty(type)){
            this.type = type;
        }
        if(!StringUtils2.isEmpty(recommend)){
            this.recommend = recommend;
        }
        // Page size is fixed at 20, and no query condition is sent.
        loadFilteredHouses(this.type, this.recommend,"20",""+pageIndex,sortOrder,null);
    }

    @Override
    protected void loadFilteredHouses(String type, String recommend, String size,
                                      String index, String sort, String queryCondition) {
        // Remembered so a first-page reply can request counts for the same type.
        this.houseType = type;
        // Only "1" and "2" map to list tags; any other type yields a null tag.
        String tag = "1".equals(type) ? "GETHOUELIST_ESF" :
                "2".equals(type) ? "GETHOUELIST_ZF" : null;

        mRxManager.add(mModel.fetchFilteredHouses(type, recommend, size, index, sort,
                queryCondition).subscribe(new ResultSubscriber(this, tag)));
    }

    @Override
    protected void loadCount(String type) {
        mRxManager.add(mModel.fetchCount(type).subscribe(new ResultSubscriber(this, "GETCOUNT")));

    }

    @Override
    protected void batchDelete(String type, String ids) {
        mRxManager.add(mModel.batchDelete(type,ids).subscribe(new ResultSubscriber(this, "BATCHDEL")));
    }


    @Override
    protected void loadBreadRule(String houseId, String type) {
        mRxManager.add(mModel.fetchBreadRule(houseId,type).subscribe(new ResultSubscriber(this, "BREADRULE")));
    }

    @Override
    protected void republish(String ids, String type) {
        mRxManager.add(mModel.republish(ids,type).subscribe(new ResultSubscriber(this, "REPUBLISH")));
    }

    @Override
    protected String getCheckedHouseIds() {
        // Walks houseList, joins the ids of checked rows with commas, and rebuilds checkedHouses.
        // For example, rows a (checked), b and c (checked) give "a,c". A null or empty list
        // returns "" and leaves checkedHouses as it was.
        StringBuilder ids = new StringBuilder("");
        if (houseList != null && houseList.size() > 0) {
            checkedHouses = new ArrayList<>();
            for (int i = 0; i < houseList.size(); i++) {
                HouseBean.HouseListBean house = houseList.get(i);
                if (house.isChecked) {
                    String houseId = house.id;
                    ids.append(houseId + ",");
                    checkedHouses.add(house);
                }
            }
            // Drops the trailing comma left by the loop.
            if (ids.toString().endsWith(",")) {
                ids.deleteCharAt(ids.length() - 1);
            }
        }
        return ids.toString();
    }

    @Override
    protected List<HouseBean.HouseListBean> getCheckedHouses() {
        // Reflects the last getCheckedHouseIds() call; null if it never ran on a non-empty list.
        return checkedHouses;
    }

    @Override
    protected void validateTopping(String type, String ids) {
        // A comma means several ids, so the reply is tagged VALIDATETOPPING_MORE and later shown
        // with checkedHouses. For example, "5,7" gets the MORE tag while "5" does not.
        String tag = ids.contains(",") ? "VALIDATETOPPING_MORE" : "VALIDATETOPPING";
        mRxManager.add(mModel.validateTopping(type,ids).subscribe(new ResultSubscriber(this, tag)));
    }

    @Override
    protected void cancelTopping(String type, String houseId) {
        mRxManager.add(mModel.cancelTopping(type,houseId).
                subscribe(new ResultSubscriber(this, "CANCELTOPPING")));
    }


    @Override
    protected void batchRecommend(String ids, String type,String generalizeType) {
        mRxManager.add(mModel.batchRecommend(ids,type,generalizeType).
                subscribe(new ResultSubscriber(this, "BATCHRECOMMEND")));
    }

    @Override
    protected void takeOffline(String ids, String type,String onLineType) {
        mRxManager.add(mModel.offLine(ids,type,onLineType).
                subscribe(new ResultSubscriber(this, "OFFLINE")));
    }

    @Override
    protected void takeOfflineTop(String ids, String type,String onLineType) {
        // Same call as takeOffline; the OFFLINE_ZD tag makes onResponse also call showHouse(null)
        // after the reload.
        mRxManager.add(mModel.offLine(ids,type,onLineType).
                subscribe(new ResultSubscriber(this, "OFFLINE_ZD")));
    }

    @Override
    protected void loadDetail(String houseId,String type) {
        mRxManager.add(mModel.viewHouse(houseId,type).
                subscribe(new ResultSubscriber(this, "GETDETAILS")));
    }

    @Override
    public void onResponse(String tag, String json) {
        // Both list tags share this branch; the ESF or ZF suffix only picks the list kind passed
        // to showHouseList.
        if (tag.contains("GETHOUELIST")) {
            mView.dismissLoading();
            Result<HouseBean> result = JsonUtils.fromJson(json, new TypeToken<Result<HouseBean>>() {
            }.getType());
            // Error code 4220 only shows the server message and leaves the list and paging as they
            // were.
            if (result != null && ResultCodes.CODE_4220 == result.errno) {
                mView.toast(result.msg);
            } else if (result != null && result.data != null) {
                HouseBean houseBean = result.data;
                if (houseBean.data != null) {
                    // Page 1 replaces houseList, shows the count view only when the page is empty,
                    // and then requests counts. Later pages append and notify the adapter.
                    if (1 == pageIndex) {
                        mView.getEmptyView().setVisibility(View.GONE);
                        houseList = new ArrayList<HouseBean.HouseListBean>();
                        if (houseBean.data.size() > 0) {
                            houseList = houseBean.data;
                            mView.getCountView().setVisibility(View.GONE);
                        } else {
                            mView.getCountView().setVisibility(View.VISIBLE);
                        }

                        totalCount = result.data.totalCount;

                        if (tag.contains("ESF")) {
                            mView.showHouseList(1, houseList);
                        } else if (tag.contains("ZF")) {
                            mView.showHouseList(2, houseList);
                        }
                        mView.getRecyclerView().refreshComplete();

                        loadCount(this.houseType);
                    } else if (pageIndex > 1) {
                        if (houseBean.data.size() > 0) {
                            houseList.addAll(houseBean.data);
                            mView.getAdapter().notifyDataSetChanged();
                        }
                    }
                    pageIndex++;
                    // For example, with totalCount 45 and 20 rows per page, the list holds 20 and
                    // then 40 rows, so the state stays PULL. It becomes NO_MORE once the third
                    // page brings the total to 45.
                    if (houseBean.totalCount == houseList.size()) {
                        mView.getAdapter().setLoadState(HouseRecyclerAdapter.LOAD_STATE_NO_MORE);
                    } else {
                        mView.getAdapter().setLoadState(HouseRecyclerAdapter.LOAD_STATE_PULL);
                    }
                }
            } else {
                // A reply that did not parse or has no data shows the count view instead of
                // touching the list.
                mView.getCountView().setVisibility(View.VISIBLE);
            }

            loading = false;

        } else if ("GETCOUNT".equals(tag)) {
            Result<CountBean> countBean =
                    JsonUtils.fromJson(json, new TypeToken<Result<CountBean>>() {
                    }.getType());
            if (countBean != null && countBean.data != null) {
                // Stored on MyApplication and announced through the intro_remind event before the
                // tags are shown.
                MyApplication.countBean = countBean.data;
                mRxManager.post("intro_remind", "");
                /**
                 * 显示各种分类数量
                 */
                List<String> countList = buildCountList(countBean.data);
                mView.showTags(countList);
            }

        } else if ("BATCHDEL".equals(tag)) {
            mView.dismissLoading();
            Result result = JsonUtils.fromJson(json, new TypeToken<Result>() {
            }.getType());
            // Reloads from page 1 only when the reply carries a message.
            if (result != null && !StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
                pageIndex=1;
                loadHouseList(null,null);
            }

        } else if ("BREADRULE".equals(tag)) {
            mView.dismissLoading();
            Result<BreadRuleBean> breadRuleBeanResult =
                    JsonUtils.fromJson(json, new TypeToken<Result<BreadRuleBean>>() {
                    }.getType());
            if (breadRuleBeanResult != null && breadRuleBeanResult.data != null) {
                BreadRuleBean data = breadRuleBeanResult.data;
                mView.showBreadRule(data);

            }
        } else if (tag.contains("VALIDATETOPPING")) {
            mView.dismissLoading();
            Result<TopObj> result = JsonUtils.fromJson(json, new TypeToken<Result<TopObj>>() {
            }.getType());
            if (result != null && result.data != null) {
                TopObj data = result.data;
                // A non-empty genericList opens the topping view; otherwise only the server
                // message, if any, is shown.
                if (data.genericList != null && data.genericList.size() > 0) {
                    if ("VALIDATETOPPING_MORE".equals(tag)) {
                        mView.showTopHouses(data,checkedHouses);
                    } else {
                        mView.showTopHouses(data,null);
                    }
                } else {
                    if (!StringUtils2.isEmpty(result.msg)) {
                        mView.toast(result.msg);
                    }
                }
            }

        } else if ("CANCELTOPPING".equals(tag) || tag.contains("VALIDATETOPPING") ||
                "BATCHRECOMMEND".equals(tag) || tag.contains("OFFLINE") || "REPUBLISH".equals(tag)) {
            mView.dismissLoading();
            // Parsed as a plain Result; any parsed reply resets to page 1 and reloads before the
            // message toast.
            Result result = JsonUtils.fromJson(json, (Type) Result.class);
            if (result != null) {
                pageIndex=1;
                loadHouseList(null,null);
            }
            if (result != null && !StringUtils2.isEmpty(result.msg)) {
                mView.toast(result.msg);
            }
            if("OFFLINE_ZD".equals(tag)){
                mView.showHouse(null);
            }

        } else if ("GETDETAILS".equals(tag)) { //查询房源详情接口
            Result<HouseDetailBean> result = JsonUtils.fromJson(json, new TypeToken<Result<HouseDetailBean>>() {
            }.getType());
            if (result != null && result.data != null) {
                HouseDetailBean data = result.data;
                // Only the house part of the detail is passed on.
                mView.showHouseDetail(data.house);
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Every failure dismisses the loading indicator before the tag is checked.
        mView.dismissLoading();
        if (tag.contains("GETHOUELIST")) {
            mView.getRecyclerView().refreshComplete();
            // A first-page failure shows the empty view and clears the list; a failure on a later
            // page restores the pull state and toasts the message.
            if (1 == pageIndex && !loading) {
                // The empty view stays hidden when the message contains this phrase.
                if(!msg.contains("完善个人信息后")){
                    mView.getEmptyView().setVisibility(View.VISIBLE);
                }
                if(houseList!=null){
                    houseList.clear();
                }

            } else {
                mView.setLoadState(HouseRecyclerAdapter.LOAD_STATE_PULL);
                mView.showErrorToast(msg);
            }

            loading = false;
        } else if ("BATCHRECOMMEND".equals(tag)) {
            mView.dismissLoading();
            // Without a message a generic error is shown; otherwise the server message is shown.
            if(StringUtils2.isEmpty(new String[]{msg})){
                mView.ToastError();
            }else{
                mView.showMessage(msg);
            }
        } else if ("GETMYDETAIL".equals(tag) || tag.contains("VALIDATETOPPING") ||
                "CANCELTOPPING".equals(tag) || tag.contains("OFFLINE") || "REPUBLISH".equals(tag)
                || "GETDETAILS".equals(tag) || "BATCHDEL".equals(tag)) {
            // These tags only toast the failure message and do not reload the list.
            mView.showErrorToast(msg);
        }
    }
}
