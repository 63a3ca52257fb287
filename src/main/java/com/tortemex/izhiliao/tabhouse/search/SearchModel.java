/*
 * Implements the search Model. Each remote method creates a HouseService through RetrofitFactory
 * and returns its Observable wrapped in the shared retry transformer. The history methods run
 * their DBFlow queries synchronously on the calling thread. They read agentId from MyApplication's
 * current bean on every call, so that bean and its agent must already be set.
 */
package com.tortemex.izhiliao.tabhouse.search;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.db.model.SearchKeyword;
import com.tortemex.izhiliao.db.model.SearchKeyword_Table;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;

/**
 * Remote calls go through Retrofit with RetryTransformers' transformer. Search history is kept locally
 * with DBFlow, separated by list type and the current agent.
 */
public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<Result> getHouseList(String type, String size, String index, String sort, String queryCondition, String lpId, String buildArea, String bedroom) {
        // A fixed "7" is always sent between type and size, and callers cannot change it.
        return RetrofitFactory.createService(HouseService.class)
                .getHouseList(type, "7", size, index, sort, queryCondition, lpId, buildArea, bedroom)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> getFilters(String type) {
        return RetrofitFactory.createService(HouseService.class)
                .filterHouse(type)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Re-adding a keyword moves it to the newest position. The matching row for this type and
     * agent is deleted first, the new row is saved with a fresh id, and then every row beyond the
     * newest 20 is removed.
     */
    @Override
    public void recordHistory(String type, String keyword) {
        SearchKeyword s = new SearchKeyword();
        s.setKeyword(keyword);
        s.setType(type);
        s.setAgentId(MyApplication.getInstance().getMyBean().agent.agentId);

        // Matches keyword, type and agent together, so the same keyword stored under another type
        // or another agent is left in place.
        OperatorGroup where00 = OperatorGroup.clause()
                .and(SearchKeyword_Table.keyword.eq(keyword))
                .and(SearchKeyword_Table.type.eq(type))
                .and(SearchKeyword_Table.agentId.eq(MyApplication.getInstance().getMyBean().agent.agentId));
        SQLite.delete(SearchKeyword.class)
                .where(where00)
                .execute();

        // Saved only after the delete, so this scope ends with a single row for the keyword.
        s.save();

        OperatorGroup where = OperatorGroup.clause()
                .and(SearchKeyword_Table.type.eq(type))
                .and(SearchKeyword_Table.agentId.eq(MyApplication.getInstance().getMyBean().agent.agentId));
        // Ascending id puts the oldest rows first, and the trim loop removes them from that end.
        List<SearchKeyword> list = SQLite.select()
                .from(SearchKeyword.class)
                .where(where)
                .orderBy(SearchKeyword_Table.id, true)
                .queryList();
        // 只保留最新的 20 条记录
        if (list.size() - 20 > 0) {
            // Deletes the first size - 20 entries: with 23 rows it removes indices 0, 1 and 2 and
            // keeps the 20 highest ids. The deletes change only the database, so the in-memory
            // list and its size stay fixed while the loop runs.
            for (int i = 0; i < list.size() - 20; i++) {
                SQLite.delete(SearchKeyword.class)
                        .where(SearchKeyword_Table.id.eq(list.get(i).getId()))
                        .execute();
            }
        }
    }

    @Override
    public List<SearchKeyword> queryHistory(String type) {
        // Descending id order returns the most recently recorded keyword first, the order
        // SearchPresenter passes on to the view.
        OperatorGroup where = OperatorGroup.clause()
                .and(SearchKeyword_Table.type.eq(type))
                .and(SearchKeyword_Table.agentId.eq(MyApplication.getInstance().getMyBean().agent.agentId));

        //获取历史记录
        return SQLite.select()
                .from(SearchKeyword.class)
                .where(where)
                .orderBy(SearchKeyword_Table.id, false)
                .queryList();
    }

    @Override
    public Observable<Result> takeOffline(String houseId, String houseType, String onLineType) {
        return RetrofitFactory.createService(HouseService.class)
                .offLine(houseId, houseType, onLineType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> getDetail(String houseId, String houseType) {
        return RetrofitFactory.createService(HouseService.class)
                .viewHouse(houseId, houseType)
                .compose(RetryTransformers.retryTransformer());
    }


    @Override
    public Observable<Result> deleteBatch(String houseType, String houseIds) {
        return RetrofitFactory.createService(HouseService.class)
                .batchDelete(houseType, houseIds)
                .compose(RetryTransformers.retryTransformer());

    }

    @Override
    public Observable<Result> recommendBatch(String houseIds, String houseType, String generalizeType) {
        return RetrofitFactory.createService(HouseService.class)
                .batchRecommend(houseIds, houseType, generalizeType)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * The parameter is named houseId here, but it fills the contract's houseIds slot and is passed
     * to the service unchanged.
     */
    @Override
    public Observable<Result> republish(String houseId, String houseType) {
        return RetrofitFactory.createService(HouseService.class)
                .republish(houseId, houseType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> getBreadRule(String houseId, String houseType) {
        return RetrofitFactory.createService(HouseService.class)
                .getBreadRule(houseId, houseType)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> cancelTopping(String houseType, String houseId) {
        return RetrofitFactory.createService(HouseService.class)
                .cancelTopping(houseType, houseId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> validateTopping(String houseType, String houseIds) {
        return RetrofitFactory.createService(HouseService.class)
                .validateTopping(houseType, houseIds)
                .compose(RetryTransformers.retryTransformer());
    }
}
