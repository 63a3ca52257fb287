/*
 * Declares the house search contract: one model query with six string parameters, a view callback
 * that receives the houses found, and a presenter with a short search entry point plus the full
 * request it delegates to. onStart is empty, so nothing is fetched until the view calls
 * searchHouses.
 */
package com.tortemex.izhiliao.tabhome.searchhouse;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;

import java.util.List;

import rx.Observable;

public interface SearchHouseContract {
    interface Model extends BaseModel{
        /**
         * Paging and sorting values all travel as strings, so page 1 is sent as "1".
         */
        Observable<Result> queryHouses(String type, String recommend, String pageSize,
                                       String pageNo, String sort, String queryCondition);
        
    }
    interface SearchHouseView extends BaseView{
        void showHouses(List<HouseBean.HouseListBean> houses);
    }

    abstract class Presenter extends BasePresenter<Model,SearchHouseView>{
        @Override
        public void onStart() {
        }

        protected abstract void searchHouses(String type, String key);
        protected abstract void requestHouses(String type, String recommend, String pageSize,
                                              String pageNo, String sort, String queryCondition);

    }
}
